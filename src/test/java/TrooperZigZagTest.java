/*
 * Raises the game to level ten, drops one trooper, and ticks until it is removed. It must fall on
 * every tick, move both left and right on the way, end at the bottom of the game area and cost
 * five health.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrooperZigZagTest {

    @Test
    public void fromLevelTenTroopersSwayDownAndLand() throws Exception {
        Game.startStepped();
        Game.newGame();
        // newLevel is called until level 10, and the 11 ticks after the loop pass that level's
        // intro.
        while (Game.canvas.mLevel < 10) {
            Game.canvas.newLevel();
        }
        Game.tick(11);
        Trooper trooper = new Trooper(150, 100, GameCanvas.mTrooperYSpeed);
        Game.canvas.mTroopers.add(trooper);
        int x = trooper.mXTroopPos;
        int y = trooper.mYTroopPos;
        int health = GameCanvas.mHealth;
        boolean left = false;
        boolean right = false;
        while (Game.canvas.mTroopers.contains(trooper)) {
            Game.tick(1);
            assertTrue(trooper.mYTroopPos > y);
            left |= trooper.mXTroopPos < x;
            right |= trooper.mXTroopPos > x;
            x = trooper.mXTroopPos;
            y = trooper.mYTroopPos;
        }
        assertTrue(left && right);
        // The loop exits once the trooper is removed, so its last position shows it reached the
        // ground rather than leaving some other way.
        assertTrue(trooper.mYTroopPos + Trooper.mTroopHeight >= Trooper.mGameAreaHeight);
        assertEquals(health - 5, GameCanvas.mHealth);
    }
}
