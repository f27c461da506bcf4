/*
 * Loads the game's textures, atlas regions and tiled track maps into static fields, so screens can
 * read them without passing references around. load has to run after the libGDX application is up
 * and before any screen reads a field; until then each field is null. Nothing here disposes what
 * load creates, and calling load again replaces every field with newly created objects.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

public class AssestManager
{
    public static TiledMap tiledMap1;
    public static TiledMap tiledMap2;
    public static TiledMap tiledMap3;
    public static TiledMap tiledMap4;
    public static TiledMap tiledMap5;
    public static TiledMap tiledMap6;
    public static TiledMap tiledMap7;

    public static TiledMap tiledMap8;
    public static TiledMap tiledMap9;
    public static TiledMap tiledMap10;
    public static TiledMap tiledMap11;
    public static TiledMap tiledMap12;
    public static TiledMap tiledMap13;
    public static TiledMap tiledMap14;


    public static TextureRegion splashbg,homebg,car,soundon,soundoff,start,scrollball,scollingtrack,helpimage,carOponent,carulti;
    public static TextureRegion popupbg2,popupblackbg,back_icon,next_icon,replay_icon,exit,continued,tutorial,gamePlayBg;


    public static final String MAX_UNLOCKED_LEVEL = "MAX_UNLOCKED_LEVEL";
    /**
     * Created when the class is first used, so Gdx.app must already exist at that point;
     * MAX_UNLOCKED_LEVEL is a key for this store.
     */
    public static Preferences prefs = Gdx.app.getPreferences("My Preferences");

    public static void load()
    {
        // Both atlas objects are kept only in locals; just their regions are stored in fields.
        TextureAtlas popupsAtlas = new TextureAtlas(Gdx.files.internal("data/popup.atlas"));
        TextureAtlas buttonAtlas = new TextureAtlas(Gdx.files.internal("data/buttons.atlas"));

        popupbg2=popupsAtlas.findRegion("pop_up_board");
        popupblackbg=popupsAtlas.findRegion("black_bg");

        // findRegion returns null for a name the atlas lacks, so a missing back, next, replay or
        // continue region fails at the setFilter calls below with a NullPointerException.
        back_icon=buttonAtlas.findRegion("back");
        next_icon=buttonAtlas.findRegion("next");
        replay_icon=buttonAtlas.findRegion("replay");
        exit=buttonAtlas.findRegion("no");
        continued = buttonAtlas.findRegion("continue");

        carulti = new TextureRegion(new Texture("data/car_bottom.png"));
        carOponent = new TextureRegion(new Texture("data/car-opponent.png"));

        // Linear filtering smooths these images when they are drawn scaled to the screen.
        back_icon.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        next_icon.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        replay_icon.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        continued.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        car = new TextureRegion(new Texture(Gdx.files.internal("data/car.png")));

        // This splash texture is a separate Texture object from the one SplashScreen builds from
        // the same file.
        splashbg = new TextureRegion(new Texture(Gdx.files.internal("data/splash.jpg")));
        homebg = new TextureRegion(new Texture(Gdx.files.internal("data/bg.jpg")));
        start= new TextureRegion(new Texture(Gdx.files.internal("data/start_btn.png")));
        soundoff= new TextureRegion(new Texture(Gdx.files.internal("data/sound_off.png")));
        soundon= new TextureRegion(new Texture(Gdx.files.internal("data/sound_on.png")));
        scrollball = new TextureRegion(new Texture(Gdx.files.internal("data/control_point.png")));
        scollingtrack= new TextureRegion(new Texture(Gdx.files.internal("data/control.png")));
        helpimage = new TextureRegion(new Texture(Gdx.files.internal("data/help.png")));
        gamePlayBg = new TextureRegion(new Texture(Gdx.files.internal("data/white.png")));



        splashbg.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        homebg.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        start.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        soundoff.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        soundon.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        car.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        // The field numbers do not match the file numbers: tiledMap1 to tiledMap7 load track8 to
        // track14, and tiledMap8 to tiledMap14 load track and then track2 to track7.
        tiledMap1 = new TmxMapLoader().load("data/track8.tmx");
        tiledMap2 = new TmxMapLoader().load("data/track9.tmx");
        tiledMap3 = new TmxMapLoader().load("data/track10.tmx");
        tiledMap4 = new TmxMapLoader().load("data/track11.tmx");
        tiledMap5 = new TmxMapLoader().load("data/track12.tmx");
        tiledMap6 = new TmxMapLoader().load("data/track13.tmx");
        tiledMap7 = new TmxMapLoader().load("data/track14.tmx");


        tiledMap8 = new TmxMapLoader().load("data/track.tmx");
        tiledMap9 = new TmxMapLoader().load("data/track2.tmx");
        tiledMap10 = new TmxMapLoader().load("data/track3.tmx");
        tiledMap11 = new TmxMapLoader().load("data/track4.tmx");
        tiledMap12 = new TmxMapLoader().load("data/track5.tmx");
        tiledMap13 = new TmxMapLoader().load("data/track6.tmx");
        tiledMap14 = new TmxMapLoader().load("data/track7.tmx");

    }

}
