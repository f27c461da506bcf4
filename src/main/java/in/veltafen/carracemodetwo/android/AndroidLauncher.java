/*
 * Hosts the libGDX car race game in an Android activity whose layout also holds the ads. onCreate
 * builds the game and embeds its rendering view in a RelativeLayout. It then starts the logging
 * agent and the ads handler. Last, it gives the game a listener whose three callbacks forward to
 * that handler, so game code can show or hide ads without touching Android classes.
 */
package in.veltafen.carracemodetwo.android;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import in.veltafen.ads.AndroidAdsHandler;
import in.veltafen.ads.Orientation;
import in.veltafen.game.CarRaceGame;
import in.veltafen.linecarrace.R;
import in.veltafen.listener.AdsHandlerListener;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.logger.impl.AndroidPlatformDependency;
import in.veltafen.logger.impl.AndroidStoreImpl;

public class AndroidLauncher extends AndroidApplication {
    AndroidAdsHandler adsHandler;
    CarRaceGame game;
    private RelativeLayout layout;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       CarRaceGame game = new CarRaceGame();
        setContentView(R.layout.activity_main);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The same container id is passed to AndroidAdsHandler in initialiseAds, so the game view
        // and the ads share this RelativeLayout.
        layout = findViewById(R.id.ads_id);
        // initializeForView returns the view that renders the game instead of making it the whole
        // content view, which is what lets it be nested inside the ad layout.
        View gameView = initializeForView(game);
        layout.addView(gameView);
        Gdx.app.log("main ",""+game);
        // Ads are set up before the listener is attached, so adsHandler is non-null by the time
        // the game can call it.
        // The logger that the ads handler calls is set up first.
        SpiceLoggerAgent.init(new AndroidPlatformDependency(this), new AndroidStoreImpl(this));
        initialiseAds();
        game.setAdsHandlerListener(new AdsHandlerListener() {
            @Override
            public void showInterstitial() {
                adsHandler.showInterstitial();
            }
            @Override
            public void showAds() {
                // Places the banner at the bottom of the screen, centred horizontally.
                adsHandler.showAdds(Orientation.BOTTOM, Orientation.HORIZONTAL_CENTER);
            }
            @Override
            public void hideAds() {
                adsHandler.hideAdds();
            }
        });
    }
    private void initialiseAds(){
        // The ad unit ids and the remaining values are read from string resources, and the handler
        // is also given the container id used for the game view.
        adsHandler = new AndroidAdsHandler(this,getResources().getString(R.string.mopubBannerid),getResources().getString(R.string.mopubFullScreenid),R.id.ads_id,getResources().getString(R.string.cbid),getResources().getString(R.string.cbsig));
        adsHandler.initAds(true);
    }
}
