package screens;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import in.veltafen.carracemodetwo.desktop.DesktopLauncher;
import in.veltafen.game.CarRaceGame;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;

import utils.AppSettings;

/**
 * Starts the game through DesktopLauncher in a real window (Xvfb in tests) for each test, waits for
 * the home screen with cleared score preferences, and runs test steps on the game's render thread.
 */
public abstract class DesktopGame {
    protected CarRaceGame game;
    protected Screen firstScreen;
    protected Thread appThread;

    @Before
    public void startGame() throws Exception {
        // Cleared so the wait below sees this test's application, not the last test's.
        Gdx.app = null;
        // main blocks while the window is open, so it runs off the test thread.
        appThread = new Thread(() -> DesktopLauncher.main(new String[0]));
        appThread.start();
        long end = System.currentTimeMillis() + 20000;
        while (Gdx.app == null && System.currentTimeMillis() < end) Thread.sleep(10);
        // Read on the first frames, while the splash is still the screen.
        firstScreen = onGl(() -> ((CarRaceGame) Gdx.app.getApplicationListener()).getScreen());
        game = onGl(() -> (CarRaceGame) Gdx.app.getApplicationListener());
        await(() -> game.getScreen() instanceof HomeScreen);
        onGl(() -> {
            // Cleared and flushed so scores from earlier runs do not carry over.
            game.scorePref.clear();
            game.scorePref.flush();
            return null;
        });
    }

    @After
    public void stopGame() throws Exception {
        // Only while the window still runs; a task posted to a stopped app would never run, and
        // onGl would wait out its 20 s.
        if (appThread.isAlive()) onGl(() -> {
            Gdx.app.exit();
            return null;
        });
        appThread.join(20000);
    }

    /** Runs the step between two frames and gives its result. */
    protected <T> T onGl(Callable<T> step) throws Exception {
        FutureTask<T> task = new FutureTask<T>(step);
        // The task runs on the render thread, where GL and scene2d state may be touched. get
        // blocks for at most 20 s.
        Gdx.app.postRunnable(task);
        return task.get(20, TimeUnit.SECONDS);
    }

    protected void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // Each check runs on the render thread, with 5 ms sleeps on the test thread in between.
        while (!onGl(condition)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(5);
        }
    }

    /** A touch at stage coordinates, through the input processor that the screen has set. */
    protected static void tap(Stage stage, float x, float y) {
        // Turns stage coordinates into screen pixels with y pointing down, as touchDown expects.
        Vector2 screen = stage.stageToScreenCoordinates(new Vector2(x, y));
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown((int) screen.x, (int) screen.y, 0, 0);
        input.touchUp((int) screen.x, (int) screen.y, 0, 0);
    }

    /** Taps start on the home screen and gives the game screen that it opens. */
    protected GameScreenMode2 play() throws Exception {
        onGl(() -> {
            float w = AppSettings.WORLD_WIDTH, h = AppSettings.WORLD_HEIGHT;
            // The start button is tapped at mid-width, 45% of the world height up.
            tap(((HomeScreen) game.getScreen()).stage, w / 2, h * 0.45f);
            return null;
        });
        await(() -> game.getScreen() instanceof GameScreenMode2);
        GameScreenMode2 screen = (GameScreenMode2) game.getScreen();
        // The screen shown must be the one the game keeps as its game screen.
        assertTrue(screen == game.getGameScreen());
        return screen;
    }
}
