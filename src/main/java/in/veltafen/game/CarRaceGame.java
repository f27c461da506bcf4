/*
 * Top-level libGDX game that owns the shared Box2D world, the score preferences, the mode-two
 * world and screen, and the ads listener. create shows a splash screen first. The Box2D world,
 * assets, sounds, game world and game screen are only built by loadAssets, which create does not
 * call. Until loadAssets runs, or the setters are used, getWorld, getGameWorld and getGameScreen
 * return null.
 */
package in.veltafen.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import in.veltafen.listener.AdsHandlerListener;

import screens.GameScreenMode2;
import screens.GameWorldMode2;
import screens.SplashScreen;

import utils.AppSettings;
import utils.AssestManager;
import utils.AssetsLoader;
import utils.SoundEffect;

public class CarRaceGame extends Game {
	private World world;
	public Preferences scorePref;
	GameWorldMode2 gameWorld;
	private GameScreenMode2 gameScreen;
	AdsHandlerListener adsHandlerListener;

    public void create () {
			AppSettings.setUp();
		// Opens or creates the preferences store named "car"; it stays public so other classes can
		// read and write scores through it.
		scorePref = Gdx.app.getPreferences("car");
        setScreen(new SplashScreen(this));
    }

    public void loadAssets(){
        // A zero gravity vector means bodies are not pulled in any direction, and the true flag
        // lets Box2D put resting bodies to sleep.
        world = new World(new Vector2(0, 0), true);
        AssestManager.load();
        SoundEffect.load();
        AssetsLoader.load();
      	gameWorld = new GameWorldMode2(this);
        gameScreen = new GameScreenMode2(this);
    }
	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public GameWorldMode2 getGameWorld() {
		return gameWorld;
	}

	public void setGameWorld(GameWorldMode2 gameWorld) {
		this.gameWorld = gameWorld;
	}

	public GameScreenMode2 getGameScreen() {
		return gameScreen;
	}

	public void setGameScreen(GameScreenMode2 gameScreen) {
		this.gameScreen = gameScreen;
	}

	public AdsHandlerListener getAdsHandlerListener() {
		return adsHandlerListener;
	}

	public void setAdsHandlerListener(AdsHandlerListener adsHandlerListener) {
		this.adsHandlerListener = adsHandlerListener;
	}
}
