/*
 * Builds the home menu each time the screen is shown: a full-screen background, a centred start
 * button that switches to GameScreenMode2, and a sound checkbox that mutes or resumes background
 * music through SoundEffect. The layout uses fractions of the Box2dVars screen size, the images
 * come from AssestManager's static regions, and a stage listener exits the app on the Back key.
 * The stage and the checkbox font exist only between show and hide, since hide disposes them.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.veltafen.game.CarRaceGame;

import utils.AppSettings;
import utils.AssestManager;
import utils.Box2dVars;
import utils.SoundEffect;

public class HomeScreen implements Screen {
    /**
     * Filled in show from Box2dVars, whose screen size is fixed when that class is first loaded,
     * so a later resize does not change them.
     */
    float width,height;
    CarRaceGame game;
    Image bg;
    Image play,soundOff,soundOn,gameTitle;
    Group soundGroup;
    Stage stage;

    private CheckBox sound;
    public HomeScreen(CarRaceGame g)
    {
        game=g;
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 1, 1);
        Gdx.gl.glBlendFunc(GL30.GL_SRC_ALPHA, GL30.GL_ONE_MINUS_SRC_ALPHA);

        stage.draw();
        // Registers the stage as input processor again each frame, so it gets input back even if
        // another processor was set in the meantime.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        System.out.println("home screen called "+AppSettings.getWorldSizeRatio());
        stage=new Stage();
        soundGroup=new Group();
        soundOn=new Image(AssestManager.soundon);
        soundOff=new Image(AssestManager.soundoff);
        SoundEffect.playBgMusic();

        width= Box2dVars.screen_Width;
        height=Box2dVars.screen_Height;

        bg=new Image(AssestManager.homebg);
        bg.setBounds(0,0,width,height);

        play=new Image(AssestManager.start);
        // The button is 58.333% of the width and centred: on a 720-wide screen it is about 420
        // wide at x = (720 - 420) / 2 = 150, with its bottom at 40% of the height.
        play.setBounds((width-width*0.58333f)/2,height*0.400f,width*0.58333f,height*0.1335f);

        stage.addActor(bg);
        stage.addActor(play);
        play.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                System.out.println("play clicked");
                // A new game screen is built on every click; hiding this screen releases its stage and font.
                game.setScreen(new GameScreenMode2(game));
            }
        });

        // the checkbox toggles between the sound on and sound off images
        CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.font = new BitmapFont();
        // Off shows the sound-on image and on shows the sound-off image, so a checked box means
        // muted.
        checkBoxStyle.checkboxOff=new TextureRegionDrawable(AssestManager.soundon);
        checkBoxStyle.checkboxOn = new TextureRegionDrawable(AssestManager.soundoff);
        sound=new CheckBox(null,checkBoxStyle);
        // The box is about 18% of the width and centred: 720 * 0.18055 ≈ 130 wide at x ≈ 295, a
        // quarter of the way up the screen.
        sound.setBounds((width-width*0.18055f)/2, height*0.250f,width*0.18055f,height*0.1f);
        soundOff.setBounds((width-width*0.18055f)/2, height*0.250f,width*0.18055f,height*0.1f);

        stage.addActor(sound);
        sound.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The button's own click listener, added when it was built, flips the checked
                // state before this one runs, so isChecked already gives the new state. The
                // vibration lasts 100 ms.
                Gdx.input.vibrate(100);
                if(sound.isChecked())
                {
                    Gdx.app.log("ischeaked","cheaked");
                    SoundEffect.setMute(true);
                    SoundEffect.stopBgMusic();
                }
                else
                {
                    Gdx.app.log("ischeaked","uncheaked");
                    SoundEffect.playBgMusic();
                    SoundEffect.setMute(false);
                }
            }
        });

        stage.addListener(new ClickListener()
        {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Back is consumed and ends the app; any other key falls through to the default
                // handling.
                if(event.getKeyCode()== Input.Keys.BACK)
                {

                    Gdx.app.exit();
                    return true;
                }

                return super.keyDown(event, keycode);
            }
        });


        }


    @Override
    public void hide() {
        // Every show builds these anew, so leaving the screen releases them.
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Releases only what show created here, the stage and the checkbox font; the AssestManager
        // textures stay loaded.
        stage.dispose();
        sound.getStyle().font.dispose();
    }
}
