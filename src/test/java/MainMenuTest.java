/*
 * Checks that up from item 0 wraps to item 6, down from 6 wraps back to 0, and fire on item 2
 * enters state 3.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainMenuTest {

    @Test
    public void arrowsMoveAndWrapTheSelectionAndFireOpensIt() throws Exception {
        Game.startStepped();
        Game.press(Game.canvas.fireKey);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(0, Game.selection());
        Game.press(Game.canvas.upKey);
        assertEquals(6, Game.selection());
        Game.press(Game.canvas.downKey);
        assertEquals(0, Game.selection());
        Game.press(Game.canvas.downKey, Game.canvas.downKey);
        Game.press(Game.canvas.fireKey);
        assertEquals(3, GameCanvas.gameState);
    }
}
