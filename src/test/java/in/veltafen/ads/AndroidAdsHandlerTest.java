/*
 * Robolectric tests of AndroidAdsHandler inside the real activity layout. The logger is
 * initialised first, and the display gap is set to zero so every request may show an ad. Each test
 * reads the result from Chartboost's cache: a shown location leaves the cache, and a location not
 * yet shown, or reloaded, is still cached. The interstitial order checked is P1, P2, then MoPub
 * once its load has completed on the main looper, and then P3.
 */
package in.veltafen.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;

import in.veltafen.linecarrace.R;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.logger.impl.AndroidPlatformDependency;
import in.veltafen.logger.impl.AndroidStoreImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidAdsHandlerTest {
    private Activity activity;
    private AndroidAdsHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        SpiceLoggerAgent.init(new AndroidPlatformDependency(activity), new AndroidStoreImpl(activity));
        handler = new AndroidAdsHandler(activity, "banner", "interstitial", R.id.ads_id, "cb", "sig");
        handler.initAds(true);
        // A zero timeout removes the gap between displays, so consecutive requests in a test are
        // all allowed.
        handler.setTimeoutinMiliSeconds(0);
    }

    private void request() throws InterruptedException {
        // The 2 ms pause lets some time pass since the last display before each request.
        Thread.sleep(2);
        handler.showInterstitial();
    }

    private static boolean cached(String location) {
        // True while Chartboost holds a loaded ad for the location; showing that ad takes it out
        // of the cache.
        return Chartboost.hasInterstitial(location);
    }

    @Test
    public void interstitialsGoChartboostP1P2ThenMoPubThenP3ElseAllAreRequestedAgain() throws Exception {
        request();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P1));
        request();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P2));
        // MoPub answers its load later, on the main looper, so P3 comes next.
        request();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P3));
        // P1, P2 and P3 have all been shown and MoPub has not loaded, so the fourth request asks
        // every location again and all three are cached anew.
        request();
        assertTrue(cached(ChartboostHelper.CB_LOCATION_P1) && cached(ChartboostHelper.CB_LOCATION_P2)
                && cached(ChartboostHelper.CB_LOCATION_P3));

        // Idling the main looper completes MoPub's load, so the next round goes P1, P2, then
        // MoPub, and P3 stays cached.
        shadowOf(getMainLooper()).idle();
        request();
        request();
        request();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P2));
        assertTrue("MoPub goes before P3", cached(ChartboostHelper.CB_LOCATION_P3));
    }

    @Test
    public void anInterstitialAskedForOffTheMainThreadIsShownOnIt() throws Exception {
        Thread.sleep(2);
        // The request comes from another thread, so P1 stays cached until the main looper runs the
        // posted show.
        Thread gameThread = new Thread(handler::showInterstitial);
        gameThread.start();
        gameThread.join();
        assertTrue(cached(ChartboostHelper.CB_LOCATION_P1));
        shadowOf(getMainLooper()).idle();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P1));
    }

    @Test
    public void aRequestWithinTheDisplayGapShowsNothing() throws Exception {
        request();
        // With a 60 s gap the next request falls inside it, and P2 is not shown.
        handler.setTimeoutinMiliSeconds(60000);
        request();
        assertTrue(cached(ChartboostHelper.CB_LOCATION_P2));
        // With the gap back at zero, the same request does show P2.
        handler.setTimeoutinMiliSeconds(0);
        request();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P2));
    }

    @Test
    public void bannerShowsWhereAskedAndDisabledAdsHideItAndStopInterstitialsUntilEnabled() throws Exception {
        // The banner that the handler adds to the layout is found under id 12345.
        View banner = activity.findViewById(12345);
        handler.showAdds(Orientation.BOTTOM, Orientation.HORIZONTAL_CENTER);
        assertEquals(View.VISIBLE, banner.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // BOTTOM and HORIZONTAL_CENTER turn into the layout rules ALIGN_PARENT_BOTTOM and
        // CENTER_HORIZONTAL.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        handler.hideAdds();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        handler.showAdds(Orientation.TOP, Orientation.LEFT);
        // Disabling ads hides the banner that is showing, ignores later showAdds calls, and leaves
        // P1 unshown when a request comes in.
        handler.disableAds();
        assertFalse(handler.isAdsEnabled());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        handler.showAdds(Orientation.TOP, Orientation.LEFT);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        request();
        assertTrue(cached(ChartboostHelper.CB_LOCATION_P1));

        // Once ads are enabled again, the next request shows P1.
        handler.enableAds();
        request();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P1));
    }

    @Test
    public void backKeyDismissesTheShownInterstitialWhichIsCachedAgain() throws Exception {
        request();
        assertFalse(cached(ChartboostHelper.CB_LOCATION_P1));
        // The back key closes the shown ad, and P1 is cached again afterwards.
        handler.keyBackPressed();
        assertTrue(cached(ChartboostHelper.CB_LOCATION_P1));
    }

    @Test
    public void videoAdShowsWhenCachedAndIsCachedAgain() throws Exception {
        assertTrue(handler.isVideoAdAvailable());
        // The 50 ms pause lets time pass before the video is shown. Right after it, a 20 ms gap
        // has not yet run out, so InterstitialHelper refuses, while the video is cached again.
        Thread.sleep(50);
        handler.showVideoAd();
        handler.setTimeoutinMiliSeconds(20);
        assertFalse("the video was displayed just now", InterstitialHelper.adAllowed());
        assertTrue(handler.isVideoAdAvailable());
    }
}
