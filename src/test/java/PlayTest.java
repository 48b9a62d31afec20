/*
 * Checks play on a fresh level-one game in each test: moving the tank, turning the gun, firing,
 * bombs, and how shells and troopers change score, shells and health. Each case places its own
 * target or bomb near the gun and runs only the ticks it needs before reading the canvas counters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.startStepped();
    }

    @Before
    public void newGame() throws Exception {
        Game.newGame();
    }

    @Test
    public void keysMoveTheTankTurnTheGunAndFire() {
        int x = GameCanvas.mGunX;
        // Each tick moves the tank 5 pixels: one tick left gives x - 5, then two ticks right give
        // x - 5 + 10 = x + 5.
        Game.press(Canvas.KEY_NUM4);
        Game.tick(1);
        assertEquals(x - 5, GameCanvas.mGunX);
        Game.press(Game.canvas.rightKey);
        Game.tick(2);
        assertEquals(x + 5, GameCanvas.mGunX);
        for (int i = 0; i < 3; i++) {
            Game.press(Canvas.KEY_NUM1);
            Game.tick(1);
        }
        assertEquals(1, GameCanvas.mDirection);
        for (int i = 0; i < 5; i++) {
            Game.press(Game.canvas.downKey);
            Game.tick(1);
        }
        assertEquals(5, GameCanvas.mDirection);
        // KEY_NUM2 sets direction 3 straight away, with no tick needed.
        Game.press(Canvas.KEY_NUM2);
        assertEquals(3, GameCanvas.mDirection);
        Game.press(Canvas.KEY_NUM5);
        Game.tick(1);
        Game.press(Game.canvas.fireKey);
        Game.tick(1);
        // Two shells are fired, one with KEY_NUM5 and one with fireKey, giving 50 - 2 = 48.
        assertEquals(48, GameCanvas.mShells);
    }

    @Test
    public void theLevelIntroHoldsFire() {
        Game.canvas.newLevel();
        Game.press(Game.canvas.fireKey);
        Game.tick(1);
        // During the level intro, fire neither ends status 4 nor spends a shell.
        assertEquals(4, Game.canvas.mStatus);
        assertEquals(50, GameCanvas.mShells);
    }

    @Test
    public void aBombFallingDownIsFreedAtTheBottom() {
        Bullet bomb = Game.canvas.mBombs[0];
        // A bomb fired from the gun's point falls out at the bottom within ten ticks, and its
        // status returns to 0.
        bomb.fire(GameCanvas.mGunX, GameCanvas.mGunY, 0, 3, 3);
        Game.tick(10);
        assertEquals(0, bomb.mStatus);
    }

    @Test
    public void aShellThatHitsATrooperScoresAndGivesTheShellBack() {
        // The trooper sits where the shell meets its body within two ticks; the hit scores 1 and
        // gives the shell back, so the count stays at 50.
        Trooper trooper = new Trooper(GameCanvas.mGunX - 6, GameCanvas.mGunY - 20, 0);
        Game.canvas.mTroopers.add(trooper);
        Game.press(Game.canvas.fireKey);
        Game.tick(2);
        assertFalse(Game.canvas.mTroopers.contains(trooper));
        assertEquals(1, GameCanvas.mScore);
        assertEquals(50, GameCanvas.mShells);
    }

    @Test
    public void aTrooperWhoseChuteIsShotFallsAndLiesWithoutCostingHealth() {
        // Five pixels further left and three higher, the shell hits the chute instead. Status is 2
        // after three ticks and 5 after another 12, and five ticks later the trooper is gone
        // without any loss of health.
        Trooper trooper = new Trooper(GameCanvas.mGunX - 11, GameCanvas.mGunY - 23, 0);
        Game.canvas.mTroopers.add(trooper);
        Game.press(Game.canvas.fireKey);
        Game.tick(3);
        assertEquals(2, trooper.mStatus);
        assertEquals(1, GameCanvas.mScore);
        Game.tick(12);
        assertEquals(5, trooper.mStatus);
        Game.tick(5);
        assertFalse(Game.canvas.mTroopers.contains(trooper));
        assertEquals(100, GameCanvas.mHealth);
    }

    @Test
    public void aTrooperThatLandsCostsFiveHealthAndTheLastHealthBlowsUpTheTank() {
        // One pixel above the ground with speed 4, the trooper lands on the next tick: 100 - 5 =
        // 95.
        Game.canvas.mTroopers.add(new Trooper(10, Trooper.mGameAreaHeight - 1, 4));
        Game.tick(1);
        assertEquals(95, GameCanvas.mHealth);
        // At health 5 the next landing reaches 0, and status 1 begins the tank's explosion.
        GameCanvas.mHealth = 5;
        Game.canvas.mTroopers.add(new Trooper(10, Trooper.mGameAreaHeight - 1, 4));
        Game.tick(1);
        assertEquals(0, GameCanvas.mHealth);
        assertEquals(1, Game.canvas.mStatus);
    }
}
