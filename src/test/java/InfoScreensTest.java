/*
 * Opens the help, controls and about screens from the main menu and from the pause menu, and
 * checks that each returns to the menu that opened it.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class InfoScreensTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.startStepped();
    }

    /** Opens help, controls and about from the menu on screen, pages each through with fire. */
    private static void pageThroughFrom(int menu, int help) throws Exception {
        // Each row is {menu item, state while shown, fire presses}: help shows state 2 for two
        // pages, help + 1 state 3 for one, help + 4 state 88 for two. So main menu items 1, 2 and
        // 5 are opened, or pause menu items 2, 3 and 6.
        int[][] screens = {{help, 2, 2}, {help + 1, 3, 1}, {help + 4, 88, 2}};
        for (int[] screen : screens) {
            Game.open(screen[0]);
            for (int page = 0; page < screen[2]; page++) {
                assertEquals(screen[1], GameCanvas.gameState);
                Game.press(Game.canvas.fireKey);
            }
            assertEquals(menu, GameCanvas.gameState);
        }
    }

    @Test
    public void fromTheMainMenuTheyReturnToIt() throws Exception {
        GameCanvas.gameState = 1;
        pageThroughFrom(1, 1);
    }

    @Test
    public void fromThePauseMenuTheyReturnToIt() throws Exception {
        // State 1 makes Game.newGame take its main menu path whatever state the other test left.
        GameCanvas.gameState = 1;
        Game.newGame();
        Game.press(-6);
        pageThroughFrom(25, 2);
    }
}
