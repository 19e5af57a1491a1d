// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public interface ITextureRegion {
	Texture getTexture();

	float getTextureX();

	float getTextureY();

	float getWidth();

	float getHeight();
}
