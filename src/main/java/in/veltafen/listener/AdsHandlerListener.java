/*
 * Callbacks the game calls to show an interstitial, or to show or hide the banner.
 */
package in.veltafen.listener;

public interface AdsHandlerListener {
    public void showInterstitial();
    public void showAds();
    public void hideAds();
}
