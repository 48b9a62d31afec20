/*
 * Plays games to their end on one stepped MIDlet and follows what comes next. A score above the
 * stored record brings up a name form, and its continue command stores the name and shows the
 * record screen. A lower score goes straight back to the main menu, with the health cheat and
 * keyboard mode cleared. A third test drives the on-screen name keyboard directly. The display
 * changes screens on its own thread, so the first test polls for each change before asserting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameOverTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.startStepped();
    }

    /** Waits up to five seconds for the condition: the display switches screens on its own thread. */
    private static void await(BooleanSupplier condition) throws Exception {
        // The loop ends after 100 waits of 50 ms without failing, so a condition that never holds
        // is caught by the assertion that follows.
        for (int wait = 0; wait < 100 && !condition.getAsBoolean(); wait++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void aNewHighScoreIsNamedSavedAndShown() throws Exception {
        Game.newGame();
        // 5000 is above the 1000 that the other record test stores, and the single shell makes the
        // next fire end the game.
        GameCanvas.mScore = 5000;
        GameCanvas.mShells = 1;
        Game.press(Game.canvas.fireKey);
        Game.tick(1);
        assertEquals(1, Game.canvas.mStatus);
        // Status is 1 right after the last shot and 6 after six more ticks; 26 further ticks bring
        // up the form, the same 1 + 6 + 26 ticks that loseTheGame runs.
        Game.tick(6);
        assertEquals(6, Game.canvas.mStatus);
        Game.tick(26);
        // The form hides the canvas, whose hideNotify turns play into the pause menu (25).
        await(() -> Game.midlet.display.getCurrent() instanceof Form && GameCanvas.gameState == 25);
        Displayable form = Game.midlet.display.getCurrent();
        assertTrue(form instanceof Form);
        Game.midlet.highscorename.setString("ACE");
        // cmdBack is private, so reflection fetches it to fire the form's continue command as a
        // key press on the device would.
        Field continueCommand = CombatTankTChinese.class.getDeclaredField("cmdBack");
        continueCommand.setAccessible(true);
        Game.midlet.commandAction((Command) continueCommand.get(Game.midlet), form);
        await(() -> Game.midlet.display.getCurrent() == Game.canvas);
        assertEquals(Game.canvas, Game.midlet.display.getCurrent());
        assertEquals(5, GameCanvas.gameState);
        assertEquals("ACE", GameCanvas.rname);
        assertEquals(5000, Game.canvas.rscore);
        Game.press(Game.canvas.fireKey);
        // Fire on the record screen returns to state 1, the main menu.
        assertEquals(1, GameCanvas.gameState);
    }

    @Test
    public void aScoreThatDoesNotBeatTheStoredOneGoesBackToTheMainMenu() throws Exception {
        Game.storeHighScore("TOP", 1000);
        Game.newGame();
        // The cheat is set first to show that losing the game clears it.
        Game.canvas.ischeatHealth = true;
        Game.loseTheGame();
        assertEquals(1, GameCanvas.gameState);
        assertFalse(Game.canvas.keyboardmode);
        assertFalse(Game.canvas.ischeatHealth);
        assertEquals("TOP", GameCanvas.rname);
    }

    @Test
    public void theKeyboardHighlightStaysOnTheKeyItTypes() {
        GameDataManager keyboard = GameCanvas.gdm;
        keyboard.SetupKeyBoard(keyboard.keyboardImg);
        // curx read right after setup is the highlight position that column 0 must give again once
        // the cursor has moved through other rows.
        int firstColumn = keyboard.curx;
        // Column 9 of the clear key, down to submit, up to delete, then left to column 0.
        for (int i = 0; i < 9; i++) keyboard.HandleKeyInput(Game.canvas.rightKey);
        for (int i = 0; i < 4; i++) keyboard.HandleKeyInput(Game.canvas.downKey);
        keyboard.HandleKeyInput(Game.canvas.upKey);
        for (int i = 0; i < 6; i++) keyboard.HandleKeyInput(Game.canvas.leftKey);
        // Both the column index and the highlight's x must be back at column 0.
        assertEquals(0, keyboard.curposx);
        assertEquals(firstColumn, keyboard.curx);
    }
}
