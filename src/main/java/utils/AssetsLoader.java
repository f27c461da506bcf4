/*
 * Loads the game's fonts and the popup atlas into static fields, and hands out lazily built
 * drawables from a single instance. Creating an instance stores it in assetsLoader and runs load.
 * load reads AppSettings.getWorldSizeRatio to scale two fonts, so AppSettings.setUp has to run
 * first. Each drawable getter wraps one static region on its first call and returns that same
 * drawable afterwards.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Manages asset loading and disposing
 */
public class AssetsLoader
{
    public AssetsLoader()
    {
        // The static reference is set before loading, so it is already in place even if load
        // throws.
        assetsLoader=this;
        AssetsLoader.load();
    }

    /**
     * Per-instance caches, each null until its getter first runs.
     */
    public TextureRegionDrawable block_normal_Drawable,block_selected_Drawable,button_normal_Drawable,button_selected_Drawable,block_Drawable,special_Drawable;
    public static BitmapFont font,font2,scoreFont,popupFont,messageFont,buttonScoreFont,popupHeaderFont , specialScoreFont ,gamscreenfont,buttonfont;

    public static AssetsLoader assetsLoader;
    public static TextureAtlas.AtlasRegion splash_bg;
    public static TextureRegion block_bg,block_selected,blank_block,buttonplay,chain_peices_bg,bg,special_block;
    public static TextureAtlas.AtlasRegion popup_bg,popup_bg2;
    public static TextureAtlas  popupatlas;
    private static TextureAtlas bottonatlas;



    public static void load() {

        popupatlas = new TextureAtlas(Gdx.files.internal("data/popup.atlas"));
        popup_bg2=popupatlas.findRegion("pop_up_board");
        popup_bg=popupatlas.findRegion("black_bg");

        font = new BitmapFont(Gdx.files.internal("font/arial.fnt"));
        gamscreenfont = new BitmapFont(Gdx.files.internal("font/CL_B_60.fnt"));
        font2 = new BitmapFont(Gdx.files.internal("font/arial2.fnt"));
        scoreFont = new BitmapFont(Gdx.files.internal("font/score.fnt"));
        popupFont = new BitmapFont(Gdx.files.internal("font/CL_B_40.fnt"));
        messageFont = new BitmapFont(Gdx.files.internal("font/C_26L_B_40.fnt"));
        buttonScoreFont = new BitmapFont(Gdx.files.internal("font/scorefont.fnt"));
        popupHeaderFont = new BitmapFont(Gdx.files.internal("font/CL_BG_72.fnt"));
        // Read from the same file as buttonScoreFont but a separate object, so changing one leaves
        // the other alone.
        specialScoreFont = new BitmapFont(Gdx.files.internal("font/scorefont.fnt"));
        buttonfont = new BitmapFont(Gdx.files.internal("font/CL_B_40.fnt"));



        // Both fonts are drawn at the world size ratio, for example 1.5 on a 1080 by 1920 screen.
        // If setUp has not run, that ratio is NaN.
        scoreFont.getData().setScale(AppSettings.getWorldSizeRatio());
        popupFont.getData().setScale(AppSettings.getWorldSizeRatio());

        // Linear filtering keeps the scaled glyphs smooth.
        popupFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        scoreFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


    }


    public static void dispose() {
    }

    public TextureRegionDrawable getBlock_normal_Drawable() {
        // The region is read only on this first call, so a later change to block_bg does not reach
        // the cached drawable.
        if(block_normal_Drawable==null)
        {
            block_normal_Drawable=new TextureRegionDrawable(block_bg);
            // Replaces the shared static font every time this drawable is first created, releasing
            // the one it replaces.
            font.dispose();
            font = new BitmapFont(Gdx.files.internal("font/arial.fnt"));
        }

        return block_normal_Drawable;
    }

    public TextureRegionDrawable getBlock_selected_Drawable() {
        // Same lazy pattern: one drawable per instance, built from the region's value at the first
        // call.
        if(block_selected_Drawable==null)
        {
            block_selected_Drawable=new TextureRegionDrawable(block_selected);
        }

        return block_selected_Drawable;
    }

    public TextureRegionDrawable getBlock_Drawable() {
        if(block_Drawable==null)
        {
            block_Drawable=new TextureRegionDrawable(blank_block);
        }

        return block_Drawable;
    }
    public TextureRegionDrawable getSpecial_Drawable() {
        if(special_Drawable==null)
        {
            special_Drawable=new TextureRegionDrawable(special_block);
        }

        return special_Drawable;
    }

    public TextureRegionDrawable getButton_normal_Drawable() {
        if(button_normal_Drawable==null)
        {
            button_normal_Drawable=new TextureRegionDrawable(buttonplay);
        }
        return button_normal_Drawable;
    }

    public TextureRegionDrawable getButton_selected_Drawable() {
        if(button_selected_Drawable==null)
        {
            // Wraps special_block, the same region getSpecial_Drawable uses, but in its own
            // drawable object.
            button_selected_Drawable=new TextureRegionDrawable(special_block);
        }
        return button_selected_Drawable;
    }
}
