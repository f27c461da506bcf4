/*
 * Plays desktop races that end in a wall crash and checks the game-over panel: the distance
 * labels, the stored best distance, the restart and home taps, and the interstitial requests,
 * counted by a listener that does nothing else. crash drags the touch from x 350 down to 10 in
 * 20-pixel steps near the bottom of the stage. It then waits for the contact listener to report a
 * collision and for the panel group to join the stage, which must take more than 800 ms.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

import in.veltafen.listener.AdsHandlerListener;

import org.junit.Test;

import utils.AppSettings;

public class GameOverTest extends DesktopGame {
    /**
     * The listener set in the test counts here, and the test thread reads the count after each
     * await.
     */
    private int interstitials;

    /** Drives the car and steers it left into the track's wall. */
    private void crash(GameScreenMode2 screen) throws Exception {
        onGl(() -> {
            int y = (int) screen.stage.stageToScreenCoordinates(new Vector2(0, AppSettings.WORLD_HEIGHT * 0.1f)).y;
            InputProcessor input = Gdx.input.getInputProcessor();
            input.touchDown(350, y, 0, 0);
            for (int x = 350; x >= 10; x -= 20) input.touchDragged(x, y, 0);
            return null;
        });
        await(() -> screen.contactListener.isCollision());
        long crashedAt = System.currentTimeMillis();
        await(() -> screen.group.getStage() != null);
        assertTrue(System.currentTimeMillis() - crashedAt > 800);
    }

    private String text(com.badlogic.gdx.scenes.scene2d.ui.Label label) throws Exception {
        return onGl(() -> label.getText().toString());
    }

    @Test
    public void aCrashShowsTheDistancesKeepsTheBestAndAsksForEveryThirdInterstitial() throws Exception {
        onGl(() -> {
            // With these counters stored before play, the first crash asks for no interstitial and
            // the second asks for one, as checked below.
            game.scorePref.putInteger("helpcount", 4);
            game.scorePref.putInteger("adscount", 1);
            game.setAdsHandlerListener(new AdsHandlerListener() {
                public void showInterstitial() { interstitials++; }
                public void showAds() {}
                public void hideAds() {}
            });
            return null;
        });
        GameScreenMode2 screen = play();
        crash(screen);
        // The first crash stores the distance just run as the best, so both labels show that same
        // number.
        int best = game.scorePref.getInteger("highscore");
        assertTrue(best >= 5);
        assertEquals("Current Distance " + best, text(screen.scoreLabel));
        assertEquals("Max Distance " + best, text(screen.highScorelabel));
        assertEquals(0, interstitials);

        onGl(() -> {
            // A best of 99 is stored before the restart, and the second run's distance leaves it
            // in place.
            game.scorePref.putInteger("highscore", 99);
            // A tap at 70% of the width just above 35% of the height restarts; the same height at
            // 30% goes home.
            tap(screen.stage, AppSettings.WORLD_WIDTH * 0.7f, AppSettings.WORLD_HEIGHT * 0.35f + 10);
            return null;
        });
        await(() -> game.getScreen() instanceof GameScreenMode2 && game.getScreen() != screen);
        GameScreenMode2 replay = (GameScreenMode2) game.getScreen();
        // The restarted run puts the car back at its start, 5.12 m up.
        assertEquals(5.12f, replay.car.getBody().getPosition().y, 0.01f);
        crash(replay);
        assertEquals("Max Distance 99", text(replay.highScorelabel));
        assertEquals(99, game.scorePref.getInteger("highscore"));
        assertEquals(1, interstitials);

        onGl(() -> {
            tap(replay.stage, AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT * 0.35f + 10);
            return null;
        });
        await(() -> game.getScreen() instanceof HomeScreen);
        assertNotSame(screen, replay);
    }
}
