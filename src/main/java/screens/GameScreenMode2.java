/*
 * Runs the play screen for the second game mode. show() resets the shared game world, then builds
 * a scene2d stage whose custom actor drives each frame: it renders the world, checks for a crash,
 * scrolls the cameras, steps Box2D and swaps map tiles. The player steers by dragging along a
 * scroll bar, which moves the car sideways by transform while its velocity stays at a fixed
 * forward speed. After a collision has been reported for more than one second, the popup built by
 * gameloosepopup is shown, the high score and ad counters are saved to preferences, and physics
 * stepping stops.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.veltafen.game.CarRaceGame;

import java.util.ArrayList;
import java.util.Random;

import model.CarMode2;

import renderer.WorldRendererMode2;

import utils.AppSettings;
import utils.AssestManager;
import utils.AssetsLoader;
import utils.Box2dVars;
import utils.MyContactListenerMode2;
import utils.SoundEffect;

public class GameScreenMode2 implements Screen,InputProcessor{
    CarRaceGame game;
    boolean firsttime;
    /**
     * Screen-pixel x values from touchDragged; after the first drag it holds only the previous x,
     * so each event can be compared with it.
     */
    private ArrayList<Integer> touchdragg;
    /**
     * Same role as touchdragg, but for the scroll bar listener and in the bar's local float
     * coordinates.
     */
    private ArrayList<Float> touchdraggfloat;

    MyContactListenerMode2 contactListener;
    private World world;
    CarMode2 car;
    Body groundBody;
    BodyDef groundDef;
    private Box2DDebugRenderer debugRenderer;
    SpriteBatch sb;
    /**
     * Vertical distance the car moved since the last frame, as body y divided by PPM; every camera
     * is shifted by this amount.
     */
    float cameraPositionDiff;
    float lastCarYPosition;
    Stage stage;
    Group group;
    Label scoreLabel;
    Label highScorelabel;
     int highScore;
     int score;
     private boolean gameover;
     /**
      * Once true, the popup is not added again and world stepping stops, which freezes the scene
      * behind it.
      */
     private boolean popupadded;
    WorldRendererMode2 renderer;

    /**
     * Counts drag events for the whole screen and is never reset, so it is zero only on the very
     * first drag, which just records a starting x.
     */
    private int dragCount;
    private boolean dragged;
     Image obstacle;
    private Image scrollBall;
    private Image scrollBar;
    Image helpImage;

    long currtime;
    int counter;
    long timeCount,timecurr;
    boolean firstime;
     /**
      * Drives both the scroll threshold in addNewTile and which of the two track slots receives
      * the next map.
      */
     private int tileCount = 1;
    Image bg;
    Label distanceLabel;
    TiledTest track;
    TextureRegion carImage;
    /**
     * Seconds accumulated while a collision is reported; the popup waits until this exceeds 1.
     */
    private float delay;
    float width = AppSettings.WORLD_WIDTH;
    float height = AppSettings.WORLD_HEIGHT;
    /**
     * Preference key counting game overs; every third one shows an interstitial ad.
     */
    private String ADS_COUNT = "adscount";
    /**
     * Preference key counting how many times the help overlay has been shown.
     */
    private String HELP_IMAGE_NO_OF_COUNT_KEY="helpcount";
    int timeframeCount;
    /**
     * Only registers itself with the game; all stage and physics setup happens in show.
     */
    public GameScreenMode2(final CarRaceGame carRaceGame) {

        this.game = carRaceGame;
        carRaceGame.setGameScreen(this);

    }



    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);

        obstacle = new Image(AssestManager.car);
        stage = new Stage();
        // Runs before the world and car are read below, so those fields get the freshly rebuilt
        // objects.
        game.getGameWorld().restartWorld();
        bg = new Image(AssestManager.gamePlayBg);
        // Starts 10% past the left and bottom edges, and its 110% size makes it end exactly at the
        // right and top edges.
        bg.setBounds(-width * 0.10f, -height * 0.10f, width * 1.10f, height * 1.10f);

        bg.setColor(Color.valueOf("b69047"));

        touchdragg = new ArrayList<Integer>();
        touchdraggfloat = new ArrayList<Float>();



        renderer = new WorldRendererMode2(game);
        world = game.getWorld();
        contactListener = new MyContactListenerMode2(game);
        world.setContactListener(contactListener);
        debugRenderer = new Box2DDebugRenderer();

        car = game.getGameWorld().car;


        // Baseline for updateCameras, so the first frame's camera shift counts only movement since
        // show.
        lastCarYPosition = car.getBody().getPosition().y / Box2dVars.PPM;
        stage.addActor(bg);
        // Added after the background and before the controls from loadtexture, so the world draws
        // between them.
        stage.addActor(getGamePlay());
        // Built now but added to the stage only on game over.
        gameloosepopup();
        // The stage, not this screen, becomes the input processor, so steering comes from the
        // scroll bar listener in addListener.
        Gdx.input.setInputProcessor(stage);
        stage.addListener(new ClickListener() {


            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Back or Delete stops the engine sound before returning to the home screen.
                if (event.getKeyCode() == Keys.BACK || event.getKeyCode() == Keys.DEL) {
                    SoundEffect.stopCarSound();
                    game.setScreen(new HomeScreen(game));
                    return true;
                }
                return super.keyDown(event, keycode);
            }
        });
        loadtexture();
        addListener();
        // Reset on every show, so each run starts at the same forward speed.
        Box2dVars.carSpeed = 4f;

    }

    private void addListener() {

        scrollBar.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touching the bar zeroes sideways velocity and holds the car at the fixed forward
                // speed.
                game.getGameWorld().car.getBody().setLinearVelocity(0, Box2dVars.carSpeed);
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                Body carBody = game.getGameWorld().car.getBody();
                carBody.setLinearVelocity(0, Box2dVars.carSpeed);
                // On the first drag this x is only recorded; afterwards index 0 holds the previous
                // x and this one is appended after it.
                touchdraggfloat.add(x);
                game.getGameWorld().car.getBody().setLinearVelocity(0, Box2dVars.carSpeed);

                // With a positive PPM this test reduces to previous x > x. Example: previous 100
                // and new 90 give a delta of 10, so the car's x drops by 10 * PPM and the ball
                // moves 10 left. A jump of 40 or more in one event fails both tests and moves
                // nothing.
                if (touchdraggfloat.get(0) * Box2dVars.PPM - x * Box2dVars.PPM > 0 && dragCount != 0 && touchdraggfloat.get(0) - x < 40)

                {
                    dragged = true;
                    // Passing angle 0 to setTransform also clears the body's rotation.
                    carBody.setTransform(new Vector2(carBody.getPosition().x - ((touchdraggfloat.get(0) - x) * Box2dVars.PPM), carBody.getPosition().y), 0);
                    scrollBall.setPosition(scrollBall.getX() - (touchdraggfloat.get(0) - x), scrollBall.getY());
                } else if (touchdraggfloat.get(0) * Box2dVars.PPM - x * Box2dVars.PPM < 0 && dragCount != 0 && touchdraggfloat.get(0) - x > -40)

                {
                    // Rightward mirror: previous 90 and new 100 give a delta of -10, so x grows by
                    // 10 * PPM and the ball moves 10 right.
                    dragged = true;
                    carBody.setTransform(new Vector2(carBody.getPosition().x - ((touchdraggfloat.get(0) - x) * Box2dVars.PPM), carBody.getPosition().y), 0);
                    scrollBall.setPosition(scrollBall.getX() - (touchdraggfloat.get(0) - x), scrollBall.getY());
                } else {
                    // Reached on the first drag, on no movement, or on a jump too large; only the
                    // car's rotation is reset.
                    game.getGameWorld().car.setRotation(0);
                }

                if (dragCount != 0) {
                    // Drops the older x so the next event compares against this one; on the first
                    // drag the x is kept as the reference.
                    touchdraggfloat.remove(0);
                }

                if (!dragged) {

                    // Rewrites the same position with angle 0, which clears rotation until the
                    // first sideways move sets dragged.
                    carBody.setTransform(new Vector2(carBody.getPosition().x, carBody.getPosition().y), 0);

                }


                dragCount++;
            }
        });
        // A second Back handler on the stage; unlike the one in show, it does not stop the car
        // sound.
        stage.addListener(new ClickListener() {

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (event.getKeyCode() == Keys.BACK) {
                    game.setScreen(new HomeScreen(game));
                    return true;
                }
                return super.keyDown(event, keycode);
            }
        });

    }

    private void loadtexture() {

        distanceLabel = new Label("Distance  ", new Label.LabelStyle(AssetsLoader.scoreFont, Color.WHITE));
        scrollBall = new Image(AssestManager.scrollball);
        scrollBar = new Image(AssestManager.scollingtrack);
        helpImage = new Image(AssestManager.helpimage);
        helpImage.setBounds(0, 0, width, height);
        scrollBar.setBounds(0, height * 0.05f, width, height * 0.10f);
        // The ball is width/10 square and centred horizontally: x = (width - 0.1 width) / 2. It
        // sits inside the bar, which spans 0.05 to 0.15 of the height.
        scrollBall.setBounds((width - (width * 0.1f)) / 2, height * 0.075f, width / 10, width / 10);
        distanceLabel.setPosition((width-distanceLabel.getWidth())/2,height*0.90f);
        stage.addActor(scrollBall);
        // Added after the ball, so the bar is drawn over it and is hit first by touches.
        stage.addActor(scrollBar);
        stage.addActor(distanceLabel);
        // A missing key reads as 0, so the overlay appears on the first four plays (counts 0 to
        // 3); after that the car sound starts at once.
        if(game.scorePref.getInteger(HELP_IMAGE_NO_OF_COUNT_KEY)<4)
        {
            game.scorePref.putInteger(HELP_IMAGE_NO_OF_COUNT_KEY, game.scorePref.getInteger(HELP_IMAGE_NO_OF_COUNT_KEY) + 1);
            game.scorePref.flush();
            // Added last, so it covers everything and takes touches until tapped.
            stage.addActor(helpImage);
        }else{

       SoundEffect.playCarSound();
        }


        helpImage.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Removing the overlay starts the car sound that was held back while it was shown.
                helpImage.remove();
                SoundEffect.playCarSound();

            }
        });

    }

    private Actor getGamePlay() {
        // Runs the game loop from inside stage.draw. It ends the stage batch so the world and
        // debug renderers can draw, then begins it again so the later actors still draw.
        return new Actor() {

            @Override
            public void draw(Batch batch, float parentAlpha) {

                framecout();

                // Each frame with a reported collision adds to delay, so the popup test passes
                // about one second later.
                if (contactListener.isCollision()) {
                    gameover = true;
                    delay += Gdx.graphics.getDeltaTime();
                }
                batch.end();
                // Order per frame: draw the world, check game over and score, scroll the cameras
                // and step physics, draw debug shapes, then swap a tile once the camera has passed
                // one.
                renderer.render(Gdx.graphics.getDeltaTime());
                checkForGameLoseAndAddScore();
                updateCameras(Gdx.graphics.getDeltaTime());
                debugRenderer.render(world, renderer.getCamera().combined);

                addNewTile();

                batch.begin();

            }
        };
    }

    /**
     * Counts frames during the first second after its first call, printing the running count each
     * time; after that second it only checks the time.
     */
    protected void framecout() {

        if (!firstime) {
            timecurr = System.currentTimeMillis();
            firstime = true;
        }

        if (System.currentTimeMillis() - timecurr <= 1000) {
            System.out.println("frames " + counter);
            counter++;
        }

    }

    private void updateCameras(float delta) {
        // Example: if car y / PPM goes from 512 to 520, the renderer camera and both track cameras
        // all move up 8, which keeps world and track aligned.
        cameraPositionDiff = (car.getBody().getPosition().y / Box2dVars.PPM) - lastCarYPosition;

        renderer.getCamera().position.y += cameraPositionDiff;
        renderer.getCamera().update();
        game.getGameWorld().track.getCamera().position.y += cameraPositionDiff;
        game.getGameWorld().track.getCamera().update();
        game.getGameWorld().track.getCamera1().position.y += cameraPositionDiff;
        game.getGameWorld().track.getCamera1().update();
        lastCarYPosition = car.getBody().getPosition().y / Box2dVars.PPM;

            if (!popupadded) {
                // Uses a fixed 1/60 s step with 6 velocity and 2 position iterations, whatever the
                // frame delta; it is skipped once the popup is shown.
                world.step(1f / 60f, 6, 2);
            }


    }

    private void checkForGameLoseAndAddScore() {


        // Needs a collision, no popup yet, and more than one second of delay, so the branch runs
        // once per screen.
        if (contactListener.isCollision() && !popupadded && delay > 1) {

                // Only a larger score replaces the stored high score; a missing key defaults to 0.
                if (game.scorePref.getInteger("highscore", 0) < score) {
                    game.scorePref.putInteger("highscore", score);
                    game.scorePref.flush();
                }
                game.scorePref.putInteger(ADS_COUNT, game.scorePref.getInteger(ADS_COUNT) + 1);
                game.scorePref.flush();
                // Counter values 3, 6, 9 and so on trigger an interstitial, but only when the game
                // has an ads handler.
                if (game.getAdsHandlerListener() != null && (game.scorePref.getInteger(ADS_COUNT)%3==0)) {

                    game.getAdsHandlerListener().showInterstitial();
                }

            stage.addActor(group);
            popupadded = true;
            scoreLabel.setText("Current Distance " + score);
            highScorelabel.setText("Max Distance " + game.scorePref.getInteger("highscore"));
            stage.addActor(group);
            System.out.println("group added");

                popupadded = true;
            }
            // Distance is the car body's y truncated to int; it is set after the popup check, so
            // the popup shows the previous frame's value.
            score = (int) game.getGameWorld().car.getBody().getPosition().y;
            distanceLabel.setText("Distance : " + score);

    }

    @Override
    public void render(float delta) {


        // All per-frame work runs through the stage, mostly inside the gameplay actor's draw.
        stage.act();
        stage.draw();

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
    public void resume() {}

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void dispose() {
        stage.dispose();
        debugRenderer.dispose();
        renderer.dispose();
    }



    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Same forward-speed reset as the scroll bar's touchDown, and the event is claimed.
        game.getGameWorld().car.getBody().setLinearVelocity(0, Box2dVars.carSpeed);

        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        // Screen-wide version of the scroll bar steering, using integer screen x: it has no
        // 40-pixel cap and does not move the ball, but uses the same previous-x delta.
        Body carBody = game.getGameWorld().car.getBody();
        carBody.setLinearVelocity(0, Box2dVars.carSpeed);
        touchdragg.add(x);
        game.getGameWorld().car.getBody().setLinearVelocity(0, Box2dVars.carSpeed);
        // Example: previous 200 and new 195 move the car's x by -5 * PPM.
        if (touchdragg.get(0) * Box2dVars.PPM - x * Box2dVars.PPM > 0 && dragCount != 0)

        {
            dragged = true;
            carBody.setTransform(new Vector2(carBody.getPosition().x - ((touchdragg.get(0) - x) * Box2dVars.PPM), carBody.getPosition().y), 0);
        } else if (touchdragg.get(0) * Box2dVars.PPM - x * Box2dVars.PPM < 0 && dragCount != 0)

        {


            dragged = true;

            carBody.setTransform(new Vector2(carBody.getPosition().x - ((touchdragg.get(0) - x) * Box2dVars.PPM), carBody.getPosition().y), 0);
        }
else
            game.getGameWorld().car.setRotation(0);

            if (dragCount != 0)
                touchdragg.remove(0);

        if (!dragged) {

            carBody.setTransform(new Vector2(carBody.getPosition().x, carBody.getPosition().y), 0);

        }


        dragCount++;


        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {

        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    public void gameloosepopup() {
        // Builds the game-over group: a full-screen dark backdrop, a panel, back and replay
        // buttons, and two labels whose text is filled in when the popup is shown.
        group = new Group();


        Image popUpBlackbg = new Image(AssestManager.popupblackbg);
        popUpBlackbg.setBounds(0, 0, width, height);
        Label.LabelStyle labelStyle = new Label.LabelStyle(AssetsLoader.popupFont, Color.valueOf("001123"));

        System.out.println(" font popup " + AssetsLoader.popupFont);
        scoreLabel = new Label("Current Distance " + score, labelStyle);
        highScorelabel = new Label("Max Distance", labelStyle);
        Image popup = new Image(AssestManager.popupbg2);
        Image back = new Image(AssestManager.back_icon);
        Image replay = new Image(AssestManager.replay_icon);
        popup.setBounds(width * 0.10f, height * 0.25f, width * 0.8f, height * 0.50f);
        back.setBounds(width * 0.175f, height * 0.35f, width * 0.25f, width * 0.125f);
        replay.setBounds(width * 0.575f, height * 0.35f, width * 0.25f, width * 0.125f);
        // Centred on the label's initial text width, then shifted left by width/25.
        highScorelabel.setPosition((width - highScorelabel.getWidth()) / 2 - (width / 25), height * 0.58f);
        scoreLabel.setPosition((width - scoreLabel.getWidth()) / 2, height * 0.52f);
        group.addActor(popUpBlackbg);
        group.addActor(popup);
        group.addActor(back);
        group.addActor(replay);
        group.addActor(scoreLabel);

        group.addActor(highScorelabel);

        back.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SoundEffect.stopCarSound();
                game.setScreen(new HomeScreen(game));
                group.remove();

            }
        });
        replay.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Replay resets the world and installs a fresh screen, whose show also calls
                // restartWorld.
                game.getGameWorld().restartWorld();
                game.setScreen(new GameScreenMode2(game));
                group.remove();
            }
        });
    }
// Swaps in a random map segment once the camera has passed the current tile
private void addNewTile()
{

// With tileCount 1 the threshold is 640 + 1280 = 1920. A camera y of 1930 gives diff 1930 - 1280 =
// 650, and the repositioned track camera gets y -1280 + 650 = -630.
if(renderer.getCamera().position.y>640+(1280*tileCount) )
{
    float diff=renderer.getCamera().position.y-1280*tileCount;
    int mapIndex;
    removebodyCount++;
    // The first three swaps pick from maps 0 to 6; later swaps pick from 0 to 13.
    if(tileCount<4)
    {
        mapIndex=getRandom(7);

    }
    else
    {

        mapIndex=getRandom(14);
    }
    // Spawns an obstacle only for map types 0 and 7, but every call advances the obstacle counter.
    game.getGameWorld().addNewObstacles(mapIndex);
    // Even counts load the new map into the second slot and move camera1; odd counts use the first
    // slot and move camera. The two slots therefore alternate.
    if(tileCount%2==0)
    {



        // Before the new map's shapes are built, frees earlier track bodies from both the physics
        // world and the track's list.
        for(int i=0;i<game.getGameWorld().track.getBodies().size-2;i++) {
            game.getWorld().destroyBody(game.getGameWorld().track.getTotalNoOfBodies().get(i));
            game.getGameWorld().track.getTotalNoOfBodies().remove(i);
        }



        TiledMapRenderer mapRenderer=game.getGameWorld().track.mapRendererArray.get(mapIndex);
        TiledMap map=game.getGameWorld().track.maparray.get(mapIndex);
        game.getGameWorld().track.setMapCamera2(map);
        game.getGameWorld().track.setMapRenderercamera2(mapRenderer);
        game.getGameWorld().track.buildShapes(game.getGameWorld().track.getMapCamera2(), Box2dVars.PPM, game.getWorld());


        game.getGameWorld().track.camera1.position.y=-1280+diff;
    }
    else
    {


        TiledMapRenderer mapRenderer=game.getGameWorld().track.mapRendererArray.get(mapIndex);
        TiledMap map=game.getGameWorld().track.maparray.get(mapIndex);
        game.getGameWorld().track.setMapCamera1(map);
        game.getGameWorld().track.setMapRenderercamera1(mapRenderer);
        game.getGameWorld().track.buildShapes(game.getGameWorld().track.getMapCamera1(), Box2dVars.PPM, game.getWorld());

        game.getGameWorld().track.camera.position.y=-1280+diff;
    }
    // Raises the next threshold by 1280.
    tileCount++;

}

}
    int removebodyCount=0;
private int getRandom(int n)
{
    // Returns 0 to n-1 from a new Random on each call.
    return new Random().nextInt(n);

}

public boolean isGameover() {
    return gameover;
}

public void setGameover(boolean gameover) {
    this.gameover = gameover;
}

}
