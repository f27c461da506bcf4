package com.mopub.mobileads;

import android.content.Context;

/**
 * Stand-in for MoPub's conversion tracker: with no ad service to report to, the app open goes
 * nowhere.
 */
public class MoPubConversionTracker {
    public void reportAppOpen(Context context) {
    }
}
