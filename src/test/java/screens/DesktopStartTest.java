/*
 * Checks in a real desktop window that the game opens on the splash screen, has its assets loaded
 * by the time home shows, and has built the ground for the track's first two tiles.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import utils.AssestManager;
import utils.AssetsLoader;

public class DesktopStartTest extends DesktopGame {

    @Test
    public void showsTheSplashThenLoadsEveryAssetAndShowsHome() throws Exception {
        assertTrue(firstScreen instanceof SplashScreen);
        assertTrue(game.getScreen() instanceof HomeScreen);
        assertNotNull(AssestManager.popupbg2);
        assertNotNull(AssestManager.popupblackbg);
        assertNotNull(AssestManager.next_icon);
        assertNotNull(AssestManager.exit);
        assertNotNull(AssetsLoader.popupHeaderFont);
        // Both map slots of the track give their wall shapes, tile 0 and tile 1 above it.
        TiledTest track = game.getGameWorld().track;
        assertEquals(4, track.getTotalNoOfBodies().size());
        // The first body of tile 1 sits 12.8 m up for its tile at 0.01 metres per pixel, plus 6.4
        // m for its rectangle's centre within the tile.
        assertEquals(12.8f + 6.4f, track.getBodies().get(0).getPosition().y, 0.001f);
    }
}
