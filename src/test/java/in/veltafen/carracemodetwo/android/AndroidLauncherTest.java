/*
 * Launches AndroidLauncher under Robolectric with libGDX native loading switched off and
 * ShadowAndroidGraphics answering the GL probe. One test checks the view tree, the logger and the
 * ads bridge. The game view is the ads layout's first child, with the MoPub banner beside it and
 * starting hidden. The game's AdsHandlerListener reaches the activity's handler, where a banner
 * request only shows the banner and an interstitial request shows P1.
 */
package in.veltafen.carracemodetwo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.chartboost.sdk.Chartboost;
import com.mopub.mobileads.MoPubView;

import in.veltafen.ads.ChartboostHelper;
import in.veltafen.game.CarRaceGame;
import in.veltafen.linecarrace.R;
import in.veltafen.logger.SpiceLoggerAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

    @Test
    public void hostsTheGameBesideTheBannerAndBridgesItsBannerAndInterstitialRequests() throws Exception {
        // This is set before the activity is built, so that starting the game skips loading
        // libGDX's native libraries.
        GdxNativesLoader.disableNativesLoading = true;
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        RelativeLayout layout = activity.findViewById(R.id.ads_id);
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
        View banner = layout.findViewById(12345);
        assertTrue(banner instanceof MoPubView);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertNotNull(SpiceLoggerAgent.store);

        CarRaceGame game = (CarRaceGame) activity.getApplicationListener();
        assertTrue(Chartboost.hasInterstitial(ChartboostHelper.CB_LOCATION_P1));
        // The zero gap and the 2 ms wait, as in the handler tests, let the later interstitial
        // request through.
        activity.adsHandler.setTimeoutinMiliSeconds(0);
        Thread.sleep(2);
        game.getAdsHandlerListener().showAds();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue("a banner request shows no interstitial", Chartboost.hasInterstitial(ChartboostHelper.CB_LOCATION_P1));
        game.getAdsHandlerListener().showInterstitial();
        // The bridged interstitial request shows P1, which takes it out of the Chartboost cache.
        assertFalse(Chartboost.hasInterstitial(ChartboostHelper.CB_LOCATION_P1));
    }
}
