/*
 * Implements AdsHandler on Android by placing a MoPub banner inside a RelativeLayout found by
 * adLayoutId and handing interstitials and video to an InterstitialHelper. The constructor only
 * stores ids and reports an app open. initAds must run before the other calls have any effect,
 * because they skip their work while moPubView or interstitialHelper is still null. View changes
 * are posted with runOnUiThread. The static adsEnabled flag is also read by ChartboostHelper and
 * InterstitialHelper before they cache or load ads.
 */
package in.veltafen.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubConversionTracker;
import com.mopub.mobileads.MoPubView;

import in.veltafen.logger.SpiceLoggerAgent;

public class AndroidAdsHandler implements AdsHandler{
	
	private Activity mainActivity;
	private MoPubView moPubView;
	/**
	 * Static, so the helper classes can read it. Each constructor call sets it to true, so
	 * creating a handler re-enables ads for everyone.
	 */
	static boolean adsEnabled; 
	InterstitialHelper interstitialHelper;
	String addUnitId,interstitialId,cbId,cbSig;
	int adLayoutId;
	
	public AndroidAdsHandler(Activity mainActivity, String addUnitId,String interstitialId,int adLayoutId,String cbId,String cbSig){
		this.mainActivity = mainActivity;
		this.addUnitId =addUnitId; 
		this.interstitialId = interstitialId;
		this.cbId = cbId;
		this.cbSig = cbSig;
		this.adLayoutId = adLayoutId;
		adsEnabled = true;
		new MoPubConversionTracker().reportAppOpen(mainActivity);
	}
	@Override
	public void initAds(final boolean loadInterstitial){
		
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initMyAds(loadInterstitial);
			}
			
		});
	}
	/**
	 * Runs on the UI thread through initAds. The banner starts invisible and already loading, so
	 * showAdds only has to position and reveal it. The layout must already hold a view with
	 * adLayoutId, or lay is null and addView fails.
	 */
	private void initMyAds(boolean loadInterstitial){
		 moPubView = new MoPubView(mainActivity);
		 moPubView.setAdUnitId(addUnitId);
		 moPubView.setVisibility(View.INVISIBLE);
		 moPubView.loadAd();
		 moPubView.setId(12345);	 		 
		 RelativeLayout lay = mainActivity.findViewById(adLayoutId);
		 lay.addView(moPubView);

		// Without loadInterstitial, interstitialHelper stays null, so showInterstitial,
		// keyBackPressed and showVideoAd do nothing and isVideoAdAvailable returns false.
		if(loadInterstitial)
			interstitialHelper = new InterstitialHelper(mainActivity,interstitialId,this.cbId,this.cbSig);
		
	}
	public void destroy() {
		if(moPubView!=null){
			moPubView.destroy();
		}
		if(interstitialHelper!=null){
			interstitialHelper.destroy(mainActivity);
		}
	}

	/**
	 * vertical and horizontal are RelativeLayout rule verbs such as Orientation.BOTTOM and
	 * Orientation.HORIZONTAL_CENTER. For example, showAdds(BOTTOM, HORIZONTAL_CENTER) pins the
	 * banner to the bottom centre. A new LayoutParams replaces the rules from any earlier call.
	 */
	private void setAddsPosition(int vertical,int horizontal){
		
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		rlp.addRule(vertical);
		rlp.addRule(horizontal);
		
		moPubView.setLayoutParams(rlp);

	}
	@Override
	public void showAdds(final int vertical, final int horizontal) {
		if(isAdsEnabled()){
		if(moPubView!=null){	
			mainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					setAddsPosition(vertical, horizontal);
					// Every show request also triggers a fresh banner load, not just a move.
					moPubView.loadAd();
					
					if(moPubView.getVisibility() == View.INVISIBLE){
						moPubView.setVisibility(View.VISIBLE);
					}
					
				}
			});
		}
		}else{
			// While ads are disabled, a show request hides the banner instead.
			hideAdds();
		}
	}
	@Override
	public void hideAdds() {
	if(moPubView !=null){	
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(moPubView.getVisibility() == View.VISIBLE){
					moPubView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	}
	@Override
	public void showInterstitial() {
		if(isAdsEnabled()){
			 SpiceLoggerAgent.logCustomEvent("Interstitial_requested","Interstitial_requested");
			if(interstitialHelper !=null){
				// The ad SDKs touch views, so the choice and display run on the UI thread.
				mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						interstitialHelper.showInterstitial();
					}
				});
			}
}
	}

	@Override
	public void keyBackPressed() {
		if(interstitialHelper!=null){
			interstitialHelper.onBackpressed(mainActivity);
		}
		
	}
	@Override
	public void setTimeoutinMiliSeconds(int TimeOutValue) {
		// Writes the static gap shared by all InterstitialHelper instances. adAllowed compares it
		// with the milliseconds elapsed since the last display.
		InterstitialHelper.INTERSTITIAL_DISPLAY_GAP = TimeOutValue;
	}
	@Override
	public void disableAds() {
		adsEnabled = false;
		hideAdds();
		
	}
	@Override
	public void enableAds() {
		// Does not reveal the banner; the next showAdds call does that.
		adsEnabled = true;
		
	}
	@Override
	public boolean isAdsEnabled() {
		return adsEnabled;
	}
	@Override
	public void showVideoAd() {
		if(interstitialHelper!=null){
			mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					interstitialHelper.showVideoAd();
				}
			});
		}
	}
	@Override
	public boolean isVideoAdAvailable() {
		return interstitialHelper != null && interstitialHelper.isVideoAdAvailable();
	}

}
