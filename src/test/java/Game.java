import java.lang.reflect.Field;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet in MicroEmulator, headless and in-process, once per JVM (each
 * test class has its own), and drives the game by key codes and by the game's own timer task.
 */
class Game {

    static CombatTankTChinese midlet;
    static GameCanvas canvas;
    private static GameCanvas.GameTimer timer;

    /** Starts the MIDlet and waits until the game canvas shows its intro. */
    static void start() throws Exception {
        // "--rms memory" keeps the record store in memory, so each JVM starts with no saved score
        // or settings.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "CombatTankTChinese"});
        midlet = (CombatTankTChinese) MIDletBridge.getCurrentMIDlet();
        long deadline = System.currentTimeMillis() + 20000;
        while (midlet.canvas == null || midlet.display.getCurrent() != midlet.canvas) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the game canvas never showed");
            }
            Thread.sleep(50);
        }
        canvas = midlet.canvas;
    }

    /** Starts the MIDlet, then stops its timer so that each tick of the game runs when a test asks. */
    static void startStepped() throws Exception {
        start();
        // Cancelling does not stop a run already under way; the pause lets it end before the tests
        // tick by hand.
        canvas.timer.cancel();
        Thread.sleep(300);
        // This task is never scheduled; it runs only from tick, on the test's thread.
        timer = new GameCanvas.GameTimer(canvas);
    }

    /** Runs the game's timer task n times: a play step, a repaint and the paint it waits for. */
    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            timer.run();
        }
    }

    static void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            canvas.keyPressed(keyCode);
            canvas.keyReleased(keyCode);
        }
    }

    /** Writes a high score to the record store through the game's own code and loads it back. */
    static void storeHighScore(String name, int score) {
        GameDataManager.Score = score;
        canvas.gdm.nameStr = name;
        canvas.gdm.saveRecords();
        canvas.gdm.GetRecords();
    }

    /** The selected item of the menu on screen. */
    static int selection() throws Exception {
        Field field = GameCanvas.class.getDeclaredField("selRectPos");
        field.setAccessible(true);
        // The field is static, hence null for the instance.
        return field.getInt(null);
    }

    /** Moves the menu selection down to the item and opens it with the fire key. */
    static void open(int item) throws Exception {
        for (int presses = 0; selection() != item; presses++) {
            // Eight presses go once round a menu of eight items, as the pause menu with exit at 7.
            if (presses == 8) {
                throw new AssertionError("the menu never selected item " + item);
            }
            press(canvas.downKey);
        }
        press(canvas.fireKey);
    }

    /**
     * Starts a new game from the intro, the main menu or play (through the pause menu), then plays
     * past the level intro.
     */
    static void newGame() throws Exception {
        if (GameCanvas.gameState == 0) {
            press(canvas.fireKey);
        }
        if (GameCanvas.gameState == 4) {
            // State 4 is play, where -6 opens the pause menu with new game at item 1; the main
            // menu has it at 0.
            press(-6);
            open(1);
        } else {
            open(0);
        }
        tick(11);
    }

    /** Fires the last shell and plays through the tank's explosion and the game-over summary. */
    static void loseTheGame() {
        GameCanvas.mShells = 1;
        press(canvas.fireKey);
        // One tick starts the explosion (status 1), six reach status 6, and 26 more finish the
        // summary.
        tick(1 + 6 + 26);
    }
}
