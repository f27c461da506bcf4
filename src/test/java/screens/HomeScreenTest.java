/*
 * Drives the home screen: two taps on the sound button must mute and then unmute before a game is
 * started, and the back key must end the app thread within 20 seconds.
 */
package screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.Test;

import utils.AppSettings;
import utils.SoundEffect;

public class HomeScreenTest extends DesktopGame {

    /**
     * Taps the centre at 30% of world height, where the sound toggle sits, and returns the mute
     * flag read after that tap.
     */
    private boolean tapSound() throws Exception {
        return onGl(() -> {
            tap(((HomeScreen) game.getScreen()).stage, AppSettings.WORLD_WIDTH / 2, AppSettings.WORLD_HEIGHT * 0.3f);
            return SoundEffect.isMute();
        });
    }

    @Test
    public void soundToggleMutesAndUnmutesAndStartOpensTheGame() throws Exception {
        assertTrue(tapSound());
        assertFalse(tapSound());
        play();
    }

    @Test
    public void backKeyExits() throws Exception {
        onGl(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
        appThread.join(20000);
        assertFalse(appThread.isAlive());
    }
}
