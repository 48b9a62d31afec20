/*
 * Leaves the intro with fire, picks main menu item 6, and expects this MIDlet to no longer be
 * MicroEmulator's current one.
 */
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitOnTheMainMenuEndsTheMidlet() throws Exception {
        Game.startStepped();
        Game.press(Game.canvas.fireKey);
        Game.open(6);
        assertNotSame(Game.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
