/*
 * Declares the banner, interstitial and video ad operations the game calls, plus a shared switch
 * for enabling or disabling ads.
 */
package in.veltafen.ads;

public interface AdsHandler {
	
	public void initAds(boolean loadInterstitial);
	public void showAdds(int vertical, int horizontal);
	public void hideAdds();
	public void showInterstitial();
	public void keyBackPressed();
	public void setTimeoutinMiliSeconds(int TimeOutValue);
	public void disableAds();
	public void enableAds();
	public boolean isAdsEnabled();
	public void showVideoAd();
	public boolean isVideoAdAvailable();
	
}
