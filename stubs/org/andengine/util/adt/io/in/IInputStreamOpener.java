// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
	InputStream open() throws IOException;
}
