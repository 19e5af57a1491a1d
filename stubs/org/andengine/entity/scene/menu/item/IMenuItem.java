// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void onSelected();

	void onUnselected();
}
