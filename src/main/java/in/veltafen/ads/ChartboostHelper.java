/*
 * Wraps the static Chartboost SDK for three interstitial locations and one video location,
 * recording in static flags which locations have an ad cached. initFullScreen builds a delegate
 * and, when an app id is given, starts the SDK and caches every location. After that, delegate
 * callbacks set a flag when its location caches and clear it when a load fails or the ad is
 * displayed. The lifecycle methods and showIntrestitial do nothing while appId is null. Failed
 * interstitial loads go to loadInterstialFail, and each dismissal re-requests every location that
 * is not cached.
 */
package in.veltafen.ads;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class ChartboostHelper {

	/**
	 * Location names passed to the SDK. The delegate compares incoming locations against them with
	 * equals to decide which flag to change.
	 */
	public static String CB_LOCATION_P1 = "LOCATION_P1";
	public static String CB_LOCATION_P2 = "LOCATION_P2";
	public static String CB_LOCATION_P3 = "LOCATION_P3";
	
 public static String CB_VIDEO_LOCATION = "LOCATION_VIDEO" ;
	
	
	/**
	 * True once the SDK reports an ad cached for the matching location, and false after a failure
	 * or a display. cacheInterstitialAll skips any location whose flag is true.
	 */
	static boolean cachedLocation1, cachedLocation2, cachedLocation3,cachedVideoLocation; 		
	 static boolean loadall;
	static { 
		  cachedLocation1 = false;
		  cachedLocation2 = false;
		  cachedLocation3 =false;
		  cachedVideoLocation = false;
		  loadall = true;
	};
	
 /**
  * Stay null until init runs. While appId is null, the guarded methods below do nothing.
  */
 private static String appId, appSig ;
 
	public static void onStart(Activity ctx){
		 if(appId!=null)
		Chartboost.onStart(ctx);
	}
	
	public static void stop(Activity ctx){
		 if(appId!=null)
		Chartboost.onStop(ctx);
	}
	
	public static void destroy(Activity ctx){
		 if(appId!=null)
		Chartboost.onDestroy(ctx);
	}
	
	/**
	 * Passes on Chartboost.onBackPressed's result, or returns false when no app id was set.
	 */
	public static boolean onBackPressed(Activity ctx){
		 if(appId!=null)
			return Chartboost.onBackPressed();
		return false;
	}
	
	/**
	 * Called only from initFullScreen. The ids are stored even when null, which leaves the guarded
	 * methods inactive.
	 */
	private static void init(Activity ctx, String appId, 
		String appSig, ChartboostDelegate del) {
		
		ChartboostHelper.appId = appId;
		ChartboostHelper.appSig = appSig;
	 if(appId!=null)
		initCB(ctx, del);
	}
	/**
	 * The delegate is set before onCreate, onStart and the first cache requests, so the caching
	 * callbacks from cacheInterstitialAll reach it and update the flags.
	 */
	private static void initCB(Activity ctx,
			ChartboostDelegate del){
		Log.d("DEBUG", "CReating new Chartboost obj"); 
		// Configure Chartboost 
		Chartboost.startWithAppId(ctx,  appId, appSig);
		Chartboost.setLoggingLevel( CBLogging.Level.ALL );
		Chartboost.setDelegate( del );
		
		Chartboost.onCreate(ctx);		
		// Notify the beginning of a user session
		Chartboost.onStart(ctx);
		 
		cacheInterstitialAll();
	}
	
	/**
	 * Requests only locations whose flag is false, and only while AndroidAdsHandler.adsEnabled is
	 * true.
	 */
	public static void cacheInterstitialAll(){
		if(AndroidAdsHandler.adsEnabled){
		 		if(!cachedLocation1)
					Chartboost.cacheInterstitial(CB_LOCATION_P1);
				if(!cachedLocation2)
					Chartboost.cacheInterstitial(CB_LOCATION_P2);
				if(!cachedLocation3)
					Chartboost.cacheInterstitial(CB_LOCATION_P3);
				if(!cachedVideoLocation) {
					Chartboost.cacheInterstitial(CB_VIDEO_LOCATION);
				}
		}	
	}
	
	// Retries caching all locations once when none is cached; re-armed as soon as one is cached.
	public static void loadInterstialFail(String location){
		// Suppose all three flags are false, loadall is true, and P1 fails. loadall becomes false
		// and every location is re-requested. If P2 then fails with nothing cached, no further
		// retry happens. A later failure while some location is cached sets loadall back to true.
		if(cachedLocation1 || cachedLocation2 || cachedLocation3)
			loadall = true;
		else if(loadall){
			loadall = false;
			cacheInterstitialAll();
		}
			
	}
	public static boolean showIntrestitial(String location){
		// adAllowed is checked again here, so a display inside INTERSTITIAL_DISPLAY_GAP is refused
		// even when an ad is cached. Returns whether a show was requested.
		if (appId!=null && location!=null && Chartboost.hasInterstitial(location) && InterstitialHelper.adAllowed()) {
			Chartboost.showInterstitial(location);
			return true; }
		return false;
	}
	
	/**
	 * Unlike showIntrestitial, asks the SDK directly, with no appId or timing check.
	 */
	public static boolean hasInterstitial(String location)  {
		return Chartboost.hasInterstitial(location);
	}

	 
	
	

	public static void initFullScreen(final Activity ctx,String cbAppId,String cbAppSig){
		
		// Approves every interstitial and rewarded video request and display, and refuses More
		// Apps requests and displays.
		ChartboostDelegate cbDelegate = new ChartboostDelegate() {
			
			@Override
			public boolean shouldRequestInterstitial(String location) {
				return true;
			}

			@Override
			public boolean shouldDisplayInterstitial(String location) {
				return true;
			}
			
			@Override
			public void didCacheInterstitial(String location) {
				// An interstitial has been cached and is now ready for display.
				
				if (location.equals(CB_LOCATION_P1)) cachedLocation1 = true;
				if (location.equals(CB_LOCATION_P2)) cachedLocation2 = true;
				if (location.equals(CB_LOCATION_P3)) cachedLocation3 = true;
				if(location.equals(CB_VIDEO_LOCATION)) cachedVideoLocation =true; 

			}
			
			@Override
			public void didFailToLoadInterstitial(String location,        CBError.CBImpressionError error) {
				// An interstitial failed to load because of the likely reason specified by the error enum.
				if (location.equals(CB_LOCATION_P1)) {cachedLocation1 =	false;loadInterstialFail(location);}
				if (location.equals(CB_LOCATION_P2)) {cachedLocation2 =	false;loadInterstialFail(location);}
				if (location.equals(CB_LOCATION_P3)) {cachedLocation3 =	false;loadInterstialFail(location);}
				// The video location only has its flag cleared; the retry in loadInterstialFail
				// covers just the three interstitial locations.
				if (location.equals(CB_VIDEO_LOCATION)) {cachedVideoLocation =	false;}
			}
			
			@Override
			public void didCacheInPlay(String location) {
				super.didCacheInPlay(location);
			}
			
			@Override
			public void didFailToLoadInPlay(String location,  CBError.CBImpressionError error) {
				super.didFailToLoadInPlay(location, error);
			}
			
			@Override
			public void didPauseClickForConfirmation() {
				super.didPauseClickForConfirmation();
			}
		 
		    /**
		     * Called after an interstitial has been dismissed.
		     * 
		     * @param location The location for the Impression
		     */
			@Override
			public void didDismissInterstitial(String location) {
				// This method is called when an interstitial disappears and control returns to your app.

				cacheInterstitialAll();
			}
			
			@Override			
			public void didCloseInterstitial(String location) {
				// This method is called when an interstitial is closed. 
			}
			
			@Override
			public void didClickInterstitial(String location) {
				// This method is called when an interstitial has been clicked
			}

			// Starts the display gap when the ad appears and clears the location's flag, since the
			// shown ad is used up and gets re-requested on dismissal.
			@Override
			public void didDisplayInterstitial(String location) {
				// This method is called when an interstitial succeeds in loading and has appeared on screen.
				InterstitialHelper.interstitialDisplayed();
				
				if (location.equals(CB_LOCATION_P1)) cachedLocation1 =	false;
				if (location.equals(CB_LOCATION_P2)) cachedLocation2 =	false;
				if (location.equals(CB_LOCATION_P3)) cachedLocation3 =	false;
				if (location.equals(CB_VIDEO_LOCATION)) cachedVideoLocation =	false;
            
			}

			public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {}
			public void didCacheMoreApps(String location) {}
			public void didDismissMoreApps(String location) {}
			public void didCloseMoreApps(String location) {}
			public void didClickMoreApps(String location) {}
			public void didDisplayMoreApps(String location) {}
			public void didFailToRecordClick(String uri, CBError.CBClickError error) {}
			public boolean shouldDisplayMoreApps(String location) {return false;	}

			@Override
			public boolean shouldRequestMoreApps(String location) {
				return false;
			}


			@Override
			public boolean shouldDisplayRewardedVideo(String location) {
				return true;
			}

			@Override
			public void didCacheRewardedVideo(String location) {

			}

			@Override
			public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {

			}

			@Override
			public void didDismissRewardedVideo(String location) {

			}

			@Override
			public void didCloseRewardedVideo(String location) {

			}

			@Override
			public void didClickRewardedVideo(String location) {

			}

			@Override
			public void didCompleteRewardedVideo(String location, int reward) {

			}

			@Override
			public void didDisplayRewardedVideo(String location) {

			}
			@Override
			public void willDisplayVideo(String location) {

			}
		};
		// Exceptions during SDK start-up are printed and swallowed, so the caller continues
		// without Chartboost ads.
		try {
			ChartboostHelper.init(ctx, cbAppId, cbAppSig, cbDelegate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		   
	}
}
