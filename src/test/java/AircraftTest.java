/*
 * Checks what a shell from the gun does to planes and helicopters, and what a bomb at the tank
 * does. Each test starts a new game on one stepped MIDlet. Each shot holds the aircraft still over
 * the gun, fires, and runs two ticks before the score, shell count and down counters are read.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AircraftTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.startStepped();
    }

    @Before
    public void newGame() throws Exception {
        Game.newGame();
    }

    /** Holds the aircraft still just above the gun and fires a shell straight up at it. */
    private static void shootOverTheGun(Plane plane) {
        // Speed 0 keeps the aircraft in place during the two ticks the shell needs to climb to it.
        plane.speed = 0;
        plane.x = GameCanvas.mGunX - 15;
        plane.y = GameCanvas.mGunY - 30;
        Game.press(Canvas.KEY_NUM5);
        Game.tick(2);
    }

    private static void nextLevel() {
        Game.canvas.newLevel();
        Game.tick(11);
    }

    @Test
    public void aShotPlaneGivesThreePointsAndThreeShells() {
        shootOverTheGun(Game.canvas.planes[0]);
        assertEquals(2, Game.canvas.planes[0].state);
        assertEquals(3, GameCanvas.mScore);
        // The game starts with 50 shells, as PlayTest's level-intro case shows, so one shell spent
        // and three given back leave 50 - 1 + 3 = 52.
        assertEquals(52, GameCanvas.mShells);
        assertEquals(1, Game.canvas.planeDown);
    }

    @Test
    public void helicoptersCanBeShotFromLevelTwoForTwoPointsAndTwoShells() {
        shootOverTheGun(Game.canvas.choppers[0]);
        // At level one the shot leaves the helicopter in state 1 and scores nothing, so the same
        // shot is repeated after the next level starts.
        assertEquals(1, Game.canvas.choppers[0].state);
        assertEquals(0, GameCanvas.mScore);
        nextLevel();
        shootOverTheGun(Game.canvas.choppers[0]);
        assertEquals(2, Game.canvas.choppers[0].state);
        assertEquals(2, GameCanvas.mScore);
        assertEquals(50, GameCanvas.mShells);
        assertEquals(1, Game.canvas.chopperDown);
    }

    @Test
    public void aBombThatHitsTheTankCostsFiveHealth() {
        nextLevel();
        Plane plane = Game.canvas.planes[0];
        // With bombDrop cleared and the bomb placed on the gun's point, the next tick counts a hit
        // on the tank, taking health from 100 to 95.
        plane.bombDrop = false;
        plane.bombX = GameCanvas.mGunX;
        plane.bombY = GameCanvas.mGunY;
        Game.tick(1);
        assertEquals(95, GameCanvas.mHealth);
    }
}
