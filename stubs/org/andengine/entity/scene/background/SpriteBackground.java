// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		super(0, 0, 0);
		mSprite = pSprite;
	}

	@Override
	public void onDraw(Camera pCamera) {
		mSprite.onDraw(pCamera);
	}
}
