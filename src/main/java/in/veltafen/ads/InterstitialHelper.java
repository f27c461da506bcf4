/*
 * Picks between Chartboost and MoPub when a full-screen ad is requested, and enforces a minimum
 * gap between displays. The constructor creates a MoPub interstitial with this object as its
 * listener, starts loading it, and sets up Chartboost through ChartboostHelper. MoPub callbacks
 * keep interstitialLoaded current and reload after a dismissal. A display from either network
 * stamps the static interstitialDisplayTimeStamp that adAllowed checks. Video ads come only from
 * the Chartboost video location.
 */
package in.veltafen.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import in.veltafen.logger.SpiceLoggerAgent;

public class InterstitialHelper implements MoPubInterstitial.InterstitialAdListener{

	private MoPubInterstitial moPubInterstitial;
	private boolean interstitialLoaded=false;
	
	/**
	 * Minimum milliseconds between displays. It is static, so setTimeoutinMiliSeconds changes it
	 * for every instance. With 1000, an ad shown at t=5000 blocks requests until t passes 6000.
	 */
	static int INTERSTITIAL_DISPLAY_GAP = 1000;
	/**
	 * Zero until the first display, so the first request passes adAllowed.
	 */
	private static long interstitialDisplayTimeStamp = 0;
	
	 
	
	
	public InterstitialHelper(Activity mainAct, String ID,String cbId,String cbSig){
		
		moPubInterstitial =  new MoPubInterstitial(mainAct,ID);
		moPubInterstitial.setInterstitialAdListener(this);
		requestInterstitial();
		ChartboostHelper.initFullScreen(mainAct, cbId, cbSig);
	}
	
	// Tries Chartboost P1, P2, then MoPub, then Chartboost P3; otherwise re-requests everything.
	public void showInterstitial(){
		 	
		if(!adAllowed()){
			SpiceLoggerAgent.logCustomEvent("Interstitial_NotShown","ADS_NOT_ALLOWED_REQUESTED_BEFORE_TIME");
			System.out.println("CharBoost Ads not Allowed");
		}
		else if (ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P1)) {	
			ChartboostHelper.showIntrestitial(ChartboostHelper.CB_LOCATION_P1);
			SpiceLoggerAgent.logCustomEvent("Interstitial_shown","ChartBoost_Location_1");
		}
		else if (ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P2)){
			ChartboostHelper.showIntrestitial(ChartboostHelper.CB_LOCATION_P2);
			SpiceLoggerAgent.logCustomEvent("Interstitial_shown","ChartBoost_Location_2");
		}
		else if(interstitialLoaded && adAllowed()){
			moPubInterstitial.show();
			SpiceLoggerAgent.logCustomEvent("Interstitial_shown","MopUb");
		}
		else if (ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P3))	{
			ChartboostHelper.showIntrestitial(ChartboostHelper.CB_LOCATION_P3);
			SpiceLoggerAgent.logCustomEvent("Interstitial_shown","ChartBoost_Location_3");
		}
		else{
			SpiceLoggerAgent.logCustomEvent("Interstitial_NotShown","NO_INTERSTIAl_PRESNT");
			
			moPubInterstitial.show();
			// Reloads MoPub and re-requests every uncached Chartboost location, so the next call
			// has something to show.
			requestInterstitial();
			ChartboostHelper.cacheInterstitialAll();

		}

	
	}
	
	public boolean onBackpressed(Activity act){
		return ChartboostHelper.onBackPressed(act);
	}
	
	public void destroy(Activity act){
		moPubInterstitial.destroy();
		ChartboostHelper.destroy(act);
	}
	/**
	 * Clears interstitialLoaded before loading, so the MoPub branch of showInterstitial is skipped
	 * until onInterstitialLoaded fires. Does nothing while ads are disabled.
	 */
	protected void requestInterstitial(){
		if(AndroidAdsHandler.adsEnabled){
			
			interstitialLoaded=false;
			moPubInterstitial.load();
		}
		
	}
	@Override
	public void onInterstitialClicked(MoPubInterstitial arg0) {
		
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial arg0) {
		// Reloading after each dismissal keeps a MoPub ad coming for the next request.
		requestInterstitial();
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial arg0, MoPubErrorCode arg1) {
		
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial arg0) {
		interstitialLoaded=true;
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial arg0) {
		// Shares the timestamp with Chartboost displays, so the gap applies across both networks.
		interstitialDisplayed();
	}
	
public static void interstitialDisplayed(){
		
		interstitialDisplayTimeStamp = System.currentTimeMillis();
		
	}
	
	public static boolean adAllowed(){
		
		// The comparison is strictly greater, so a request exactly INTERSTITIAL_DISPLAY_GAP ms
		// after the last display is still refused.
		if(System.currentTimeMillis()-interstitialDisplayTimeStamp>INTERSTITIAL_DISPLAY_GAP){
			return true;
		}else
			return false; 
		
	}

	
	public boolean showVideoAd(){
		
		if (isVideoAdAvailable()){	
			System.out.println("Showing video ");
			SpiceLoggerAgent.logCustomEvent("VideoAd_shown",ChartboostHelper.CB_VIDEO_LOCATION);
			Chartboost.showInterstitial(ChartboostHelper.CB_VIDEO_LOCATION);
			// Requests the next video right after showing one, so the location is refilled.
			cacheVideo();
			return true;
		}
		SpiceLoggerAgent.logCustomEvent("Video_NotShown",ChartboostHelper.CB_VIDEO_LOCATION);
		return false;
	}
	
	private void cacheVideo(){
		Chartboost.cacheInterstitial(ChartboostHelper.CB_VIDEO_LOCATION);
	}


	/**
	 * Asks the SDK directly rather than reading ChartboostHelper's cachedVideoLocation flag.
	 */
	public boolean isVideoAdAvailable() {
		if(Chartboost.hasInterstitial(ChartboostHelper.CB_VIDEO_LOCATION)){
			return true;
		}
		return false;
	}

}
