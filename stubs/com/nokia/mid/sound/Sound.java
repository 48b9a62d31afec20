// Stand-in for the Nokia UI API's tone player, Sound (not served on Maven Central). These
// machines have no sound device, so it plays nothing: it keeps the state that callers read,
// 0 while a tune plays and non-zero before the first play and after stop().
package com.nokia.mid.sound;

public class Sound {

    private static final int PLAYING = 0;
    private static final int STOPPED = 1;

    private int state = STOPPED;

    /**
     * Unlike Nokia's Sound, the tune data is never loaded.
     */
    public Sound(byte[] data, int type) {
    }

    public int getState() {
        return state;
    }

    public void play(int loop) {
        state = PLAYING;
    }

    public void stop() {
        state = STOPPED;
    }
}
