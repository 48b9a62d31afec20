import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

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

    /** What the display shows once it shows a screen of that kind, or after five seconds. */
    private static Displayable shown(Class<?> kind) throws Exception {
        for (int wait = 0; wait < 100 && !kind.isInstance(Game.midlet.display.getCurrent()); wait++) {
            Thread.sleep(50);
        }
        return Game.midlet.display.getCurrent();
    }

    @Test
    public void aNewHighScoreIsNamedSavedAndShown() throws Exception {
        Game.newGame();
        GameCanvas.mScore = 5000;
        GameCanvas.mShells = 1;
        Game.press(Game.canvas.fireKey);
        Game.tick(1);
        assertEquals(1, Game.canvas.mStatus);
        Game.tick(6);
        assertEquals(6, Game.canvas.mStatus);
        Game.tick(26);
        Displayable form = shown(Form.class);
        assertTrue(form instanceof Form);
        Game.midlet.highscorename.setString("ACE");
        Field continueCommand = CombatTankTChinese.class.getDeclaredField("cmdBack");
        continueCommand.setAccessible(true);
        Game.midlet.commandAction((Command) continueCommand.get(Game.midlet), form);
        assertEquals(Game.canvas, shown(GameCanvas.class));
        assertEquals(5, GameCanvas.gameState);
        assertEquals("ACE", GameCanvas.rname);
        assertEquals(5000, Game.canvas.rscore);
        Game.press(Game.canvas.fireKey);
        assertEquals(1, GameCanvas.gameState);
    }

    @Test
    public void aScoreThatDoesNotBeatTheStoredOneGoesBackToTheMainMenu() throws Exception {
        Game.storeHighScore("TOP", 1000);
        Game.newGame();
        Game.canvas.ischeatHealth = true;
        Game.loseTheGame();
        assertEquals(1, GameCanvas.gameState);
        assertFalse(Game.canvas.keyboardmode);
        assertFalse(Game.canvas.ischeatHealth);
        assertEquals("TOP", GameCanvas.rname);
    }
}
