/*
 * Fills level one's quota of dead troopers and steps the game through the level summary into level
 * two's intro and then play.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelProgressionTest {

    @Test
    public void theQuotaShowsTheSummaryThenTheNextLevelsIntroAndPlay() throws Exception {
        Game.startStepped();
        Game.newGame();
        assertEquals(1, Game.canvas.mLevel);
        // Setting the dead count to the quota ends the level. After 26 ticks status is 5, one more
        // tick starts level 2 at status 4 with a quota of 20, and 11 more reach play at status 2.
        TrooperVector.mDeadTroopers = Game.canvas.mMaxTroopersOnThisLevel;
        Game.tick(26);
        assertEquals(5, Game.canvas.mStatus);
        Game.tick(1);
        assertEquals(4, Game.canvas.mStatus);
        assertEquals(2, Game.canvas.mLevel);
        assertEquals(20, Game.canvas.mMaxTroopersOnThisLevel);
        Game.tick(11);
        assertEquals(2, Game.canvas.mStatus);
    }
}
