/*
 * Starts the MIDlet without stepping and checks that, by the time the canvas shows, all media
 * counted in totalMedia has loaded, the state is 0 and the midlet's lg field is null.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStartTest {

    @Test
    public void leavesTheLogoForTheIntroOnceLoaded() throws Exception {
        Game.start();
        assertTrue(GameCanvas.medialoaded);
        assertEquals(GameCanvas.totalMedia, GameCanvas.loadedMedia);
        assertEquals(0, GameCanvas.gameState);
        assertEquals(null, Game.midlet.lg);
    }
}
