/*
 * Opens the pause menu with soft key -6 during play, picks item 7, and expects MicroEmulator to no
 * longer hold this MIDlet as current.
 */
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitFromPauseMenuTest {

    @Test
    public void exitOnThePauseMenuEndsTheMidlet() throws Exception {
        Game.startStepped();
        Game.newGame();
        Game.press(-6);
        Game.open(7);
        assertNotSame(Game.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
