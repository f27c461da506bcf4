package com.mopub.mobileads;

import android.content.Context;

/**
 * Stand-in for MoPub's conversion tracker: it remembers the app open instead of reporting it.
 */
public class MoPubConversionTracker {
    private static boolean appOpenReported;

    public void reportAppOpen(Context context) {
        appOpenReported = true;
    }
}
