/*
 * Shows a full-screen splash image, then after a short delay runs the game's asset loading and
 * switches to HomeScreen. The load is an action on the stage, so it runs only when render calls
 * act. hide defers disposing the stage and the splash texture until after the current frame.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.veltafen.game.CarRaceGame;

import utils.AppSettings;

public class SplashScreen implements Screen
{

    CarRaceGame game;
    Stage stage;
    Image bg;

    public SplashScreen(CarRaceGame g) {
        game=g;
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 1, 1);
        Gdx.gl.glBlendFunc(GL30.GL_SRC_ALPHA, GL30.GL_ONE_MINUS_SRC_ALPHA);
        // act advances the delay and then fires the load action; without it the screen would never
        // leave.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        System.out.println("splash screen called "+AppSettings.getWorldSizeRatio());
        stage=new Stage();


        // This texture is built here rather than taken from AssestManager, and dispose releases
        // it.
        bg=new Image(new TextureRegion(new Texture("data/splash.jpg")));
        // Sized to the AppSettings world size, which stays zero until AppSettings.setUp has run.
        bg.setBounds(0,0, AppSettings.WORLD_WIDTH,AppSettings.WORLD_HEIGHT);
        stage.addActor(bg);

        // load the assets after a short delay so the splash is drawn first
        stage.addAction(Actions.sequence(Actions.delay(0.1f),new Action() {
            @Override
            public boolean act(float delta) {
                game.loadAssets();
                game.setScreen(new HomeScreen(game));
                // Returning true marks the action finished, so the sequence completes after one
                // run.
                return true;
            }

        }));
    }

    @Override
    public void hide() {
        // The load action hides this screen from inside render, which still draws the stage, so
        // the release waits for the end of the frame.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispose();
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        ((TextureRegionDrawable) bg.getDrawable()).getRegion().getTexture().dispose();
    }
}
