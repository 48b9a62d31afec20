/*
 * Opens the settings from main menu item 4 (state 1001). One test checks that choosing on or off
 * is stored. The other checks that settings item 2 returns to whichever menu opened them, with
 * that menu's item still selected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class SoundSettingsTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.startStepped();
    }

    @Test
    public void onAndOffAreSavedAndReadBackAtStart() throws Exception {
        GameCanvas.gameState = 1;
        Game.open(4);
        assertEquals(1001, GameCanvas.gameState);
        assertEquals(0, Game.selection());
        Game.open(1);
        assertFalse(GameCanvas.sndEnable);
        // Setting the flag to the opposite value before getSettings shows that the value read back
        // comes from the record store.
        GameCanvas.sndEnable = true;
        Game.canvas.gdm.getSettings();
        assertFalse(GameCanvas.sndEnable);
        Game.open(0);
        GameCanvas.sndEnable = false;
        Game.canvas.gdm.getSettings();
        assertTrue(GameCanvas.sndEnable);
    }

    @Test
    public void theMenuItemReturnsToTheMenuThatOpenedTheSettings() throws Exception {
        GameCanvas.gameState = 1;
        Game.open(4);
        // The main menu reopens with item 4 selected; from the pause menu the settings are item 5,
        // and it stays selected on return.
        Game.open(2);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(4, Game.selection());
        Game.newGame();
        Game.press(-7);
        Game.open(5);
        Game.open(2);
        assertEquals(25, GameCanvas.gameState);
        assertEquals(5, Game.selection());
    }
}
