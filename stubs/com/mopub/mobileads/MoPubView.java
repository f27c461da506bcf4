package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the MoPub banner view (an ad service, not rebuilt here): a plain View that keeps
 * its ad unit and whether an ad was requested; it shows nothing and uses no network.
 */
public class MoPubView extends View {
    private String adUnitId;
    private boolean loaded;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        loaded = adUnitId != null;
    }

    public void destroy() {
        loaded = false;
    }
}
