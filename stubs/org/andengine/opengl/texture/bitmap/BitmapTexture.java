// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Reads the image's size through its opener; a missing image throws IOException. */
public class BitmapTexture extends Texture {
	public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener, TextureOptions pTextureOptions) throws IOException {
		super(pTextureManager);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pInputStreamOpener.open()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}
}
