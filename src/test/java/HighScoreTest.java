/*
 * Opens main menu item 3 (state 5) once with no record and once after a record is saved and loaded
 * through the game's own code.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HighScoreTest {

    @Test
    public void showsNoRecordUntilOneIsStoredThenItsNameAndScore() throws Exception {
        Game.startStepped();
        Game.press(Game.canvas.fireKey);
        Game.open(3);
        assertEquals(5, GameCanvas.gameState);
        assertNull(GameCanvas.rname);
        Game.press(Game.canvas.fireKey);
        assertEquals(1, GameCanvas.gameState);
        Game.storeHighScore("BOB", 120);
        // Both values are cleared before the second visit, so matching values prove that opening
        // the screen reads the record again.
        GameCanvas.rname = null;
        Game.canvas.rscore = 0;
        Game.open(3);
        assertEquals("BOB", GameCanvas.rname);
        assertEquals(120, Game.canvas.rscore);
    }
}
