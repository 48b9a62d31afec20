/*
 * Covers three pause menu cases on one stepped MIDlet. Resuming leaves the troopers as they were,
 * and New Game resets the level and score. After a game is resumed and then lost, help on the main
 * menu still returns to the main menu. Each test first sets state 1 so that Game.newGame starts
 * from the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class PauseMenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.startStepped();
    }

    @Test
    public void aSoftKeyPausesAndResumeGoesOnAsItWas() throws Exception {
        GameCanvas.gameState = 1;
        Game.newGame();
        Game.tick(5);
        // Soft key -7 opens the pause menu too; the five ticks that follow must not move the
        // troopers or change how many there are.
        Game.press(-7);
        assertEquals(25, GameCanvas.gameState);
        int troopers = Game.canvas.mTroopers.size();
        int y = ((Trooper) Game.canvas.mTroopers.elementAt(0)).mYTroopPos;
        Game.tick(5);
        Game.open(0);
        assertEquals(4, GameCanvas.gameState);
        assertEquals(2, Game.canvas.mStatus);
        assertEquals(troopers, Game.canvas.mTroopers.size());
        assertEquals(y, ((Trooper) Game.canvas.mTroopers.elementAt(0)).mYTroopPos);
    }

    @Test
    public void newGameStartsOverAtLevelOne() throws Exception {
        GameCanvas.gameState = 1;
        Game.newGame();
        Game.canvas.newLevel();
        GameCanvas.mScore = 9;
        Game.press(-6);
        Game.open(1);
        assertEquals(4, GameCanvas.gameState);
        assertEquals(1, Game.canvas.mLevel);
        assertEquals(0, GameCanvas.mScore);
    }

    @Test
    public void afterAResumedGameTheMainMenusHelpReturnsToTheMainMenu() throws Exception {
        Game.storeHighScore("TOP", 1000);
        GameCanvas.gameState = 1;
        Game.newGame();
        Game.press(-6);
        Game.open(0);
        Game.loseTheGame();
        assertEquals(1, GameCanvas.gameState);
        Game.open(1);
        // Two fire presses page through help's two screens, and ending in state 1 shows that the
        // return target is the main menu rather than the pause menu opened earlier.
        Game.press(Game.canvas.fireKey, Game.canvas.fireKey);
        assertEquals(1, GameCanvas.gameState);
    }
}
