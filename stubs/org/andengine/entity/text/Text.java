// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Measures its size from its font's typeface and size, again on each setText. */
public class Text extends Shape {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence pText) {
		mText = pText;
		final Paint paint = mFont.getPaint();
		final String[] lines = pText.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, paint.measureText(line));
		}
		setSize(width, lines.length * paint.getFontSpacing());
	}
}
