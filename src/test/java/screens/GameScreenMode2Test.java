/*
 * Plays the second game mode in a desktop app and checks steering, help display, the distance
 * label, track tile reuse and obstacle cars. Each test enters through play, most through
 * playWithHelpSeen. Changes to game state and readings of it run inside onGl, whose return value
 * carries them out to the asserts, and await polls until a condition holds before the test asserts
 * on it.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import model.ObstaclesMode2;

import org.junit.Test;

import utils.AppSettings;

public class GameScreenMode2Test extends DesktopGame {

    /**
     * A help count of 4 makes the screen open without its help image; the help test shows that a
     * count of 3 still brings it up.
     */
    private GameScreenMode2 playWithHelpSeen() throws Exception {
        onGl(() -> {
            game.scorePref.putInteger("helpcount", 4);
            return null;
        });
        return play();
    }

    @Test
    public void draggingOnTheBarSteersTheCarByStepsBelowFortyPixels() throws Exception {
        GameScreenMode2 screen = playWithHelpSeen();
        float[] x = onGl(() -> {
            Body car = screen.car.getBody();
            // Input processors take screen pixels, so the row at a tenth of world height is
            // converted from stage coordinates, and every drag stays on that row.
            int y = (int) screen.stage.stageToScreenCoordinates(new Vector2(0, AppSettings.WORLD_HEIGHT * 0.1f)).y;
            InputProcessor input = Gdx.input.getInputProcessor();
            input.touchDown(180, y, 0, 0);
            float start = car.getPosition().x;
            input.touchDragged(190, y, 0);
            float baseline = car.getPosition().x;
            input.touchDragged(200, y, 0);
            float right = car.getPosition().x;
            input.touchDragged(260, y, 0);
            float jump = car.getPosition().x;
            input.touchDragged(250, y, 0);
            return new float[] {start, baseline, right, jump, car.getPosition().x, car.getLinearVelocity().y};
        });
        // Traced from the touch at 180: the drag to 190 leaves the car still, 200 moves it 0.1
        // right, the 60-pixel leap to 260 is ignored, and 250 brings it back to its start; the
        // touch also gives it an upward speed of 4.
        assertEquals(x[0], x[1], 0.0001f);
        assertEquals(x[0] + 0.1f, x[2], 0.0001f);
        assertEquals(x[2], x[3], 0.0001f);
        assertEquals(x[0], x[4], 0.0001f);
        assertEquals(4f, x[5], 0.0001f);
    }

    @Test
    public void helpShowsOnTheFirstFourPlaysUntilTappedAndBackReturnsHome() throws Exception {
        onGl(() -> {
            game.scorePref.putInteger("helpcount", 3);
            return null;
        });
        GameScreenMode2 screen = play();
        assertNotNull(screen.helpImage.getStage());
        onGl(() -> {
            tap(screen.stage, AppSettings.WORLD_WIDTH / 2, AppSettings.WORLD_HEIGHT / 2);
            return null;
        });
        assertNull(screen.helpImage.getStage());
        onGl(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
        await(() -> game.getScreen() instanceof HomeScreen);
        // The count went up during the play above, so this next play opens with no help, matching
        // the first-four-plays rule.
        assertNull(play().helpImage.getStage());
    }

    @Test
    public void theCarStartsOnTheFirstTouchAndTheLabelShowsItsDistance() throws Exception {
        GameScreenMode2 screen = playWithHelpSeen();
        // The label reads 5 before any touch; reaching 7 after the tap near the bottom shows that
        // the car has moved.
        await(() -> screen.distanceLabel.getText().toString().equals("Distance : 5"));
        onGl(() -> {
            tap(screen.stage, 10, AppSettings.WORLD_HEIGHT * 0.1f);
            return null;
        });
        await(() -> screen.distanceLabel.getText().toString().equals("Distance : 7"));
    }

    @Test
    public void tilesSwapAsTheCameraClimbsAndEachIsBuiltOneTileHigher() throws Exception {
        GameScreenMode2 screen = playWithHelpSeen();
        TiledTest track = game.getGameWorld().track;
        for (int tile = 2; tile <= 3; tile++) {
            // A tile is 1280 pixels, or 12.8 world units, tall, so tile 2's wall centre is at 32.0
            // and tile 3's at 44.8; the car is placed 7.5 below that centre so the camera climbs.
            float wallCentre = tile * 12.8f + 6.4f;
            onGl(() -> {
                screen.car.getBody().setTransform(3.6f, wallCentre - 7.5f, 0);
                return null;
            });
            await(() -> track.getBodies().get(0).getPosition().y > wallCentre - 1);
            assertEquals(wallCentre, track.getBodies().get(0).getPosition().y, 0.001f);
        }
        // Tile 3, in slot 2, stands above slot 1's tile 2, so its camera is one tile lower.
        assertEquals(track.getCamera().position.y - 1280, track.getCamera1().position.y, 0.01f);
    }

    @Test
    public void obstacleCarsTurnAtTheirBoundsAndNewOnesComeOnMapTypesZeroAndSeven() throws Exception {
        playWithHelpSeen();
        ArrayList<ObstaclesMode2> obstacles = game.getGameWorld().getObstaclesList();
        ObstaclesMode2 first = obstacles.get(0);
        await(() -> first.getBody().getLinearVelocity().x < 0);
        // Moving left, the car faces -90 degrees after turning near x 5.616; moving right, it
        // faces 90 after turning near 1.44, each within 0.2.
        assertEquals(-90f, first.getRotation(), 0f);
        assertEquals(5.616f, first.getBody().getPosition().x, 0.2f);
        await(() -> first.getBody().getLinearVelocity().x > 0);
        assertEquals(90f, first.getRotation(), 0f);
        assertEquals(1.44f, first.getBody().getPosition().x, 0.2f);

        int before = onGl(() -> {
            int count = obstacles.size();
            game.getGameWorld().addNewObstacles(3);
            game.getGameWorld().addNewObstacles(7);
            game.getGameWorld().addNewObstacles(0);
            return count;
        });
        // Map type 3 adds no car, while 7 and 0 add one each, at y 40.96 and 53.76, which are 256
        // pixels into tiles 3 and 4.
        assertEquals(before + 2, obstacles.size());
        assertEquals((3 * 1280 + 256) * 0.01f, obstacles.get(before).getBody().getPosition().y, 0.001f);
        assertEquals((4 * 1280 + 256) * 0.01f, obstacles.get(before + 1).getBody().getPosition().y, 0.001f);
    }
}
