// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.audio.sound;

import org.andengine.audio.AudioEntity;

public class Sound extends AudioEntity {
}
