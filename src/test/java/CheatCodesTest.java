/*
 * Types digit cheat codes on the main menu and checks that they set the canvas flags, and that the
 * flags then stop shells and health from dropping in a new game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CheatCodesTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.startStepped();
    }

    @Before
    public void mainMenu() {
        GameCanvas.gameState = 1;
        // An up press followed by a down press leaves the selection where it was, and the arrow
        // keys throw away any half-typed code left by the previous test.
        Game.press(Game.canvas.upKey, Game.canvas.downKey);
    }

    private static void type(String digits) {
        for (char digit : digits.toCharArray()) {
            // Each char is passed as its key code, so '6' arrives as Canvas.KEY_NUM6.
            Game.press(digit);
        }
    }

    @Test
    public void theFireCodeGivesUnlimitedShells() throws Exception {
        type("6874350129");
        assertTrue(Game.canvas.ischeatFire);
        Game.newGame();
        Game.press(Game.canvas.fireKey);
        Game.tick(1);
        // With the fire cheat on, the shot leaves the count at 50 instead of 49.
        assertEquals(50, GameCanvas.mShells);
    }

    @Test
    public void theHealthCodeGivesUnlimitedHealth() throws Exception {
        type("9463215870");
        assertTrue(Game.canvas.ischeatHealth);
        Game.newGame();
        // A trooper one pixel above the bottom of the game area lands on the next tick, and that
        // landing would otherwise cost five health.
        Game.canvas.mTroopers.add(new Trooper(10, Trooper.mGameAreaHeight - 1, 4));
        Game.tick(1);
        assertEquals(100, GameCanvas.mHealth);
    }

    @Test
    public void anArrowKeyThrowsAwayAHalfTypedCode() {
        Game.canvas.ischeatFire = false;
        type("68743");
        Game.press(Game.canvas.downKey);
        type("50129");
        assertFalse(Game.canvas.ischeatFire);
    }
}
