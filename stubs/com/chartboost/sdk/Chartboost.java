package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here). It keeps its own state and
 * uses no network: caching a location makes it available and tells the delegate; showing an
 * available location consumes it, tells the delegate it was displayed and keeps it on screen until
 * the back key dismisses it.
 */
public class Chartboost {
    private static final Set<String> cached = new HashSet<String>();
    private static ChartboostDelegate delegate;
    private static String appId;
    private static String onScreen;

    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate del) {
        delegate = del;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        onScreen = null;
    }

    public static boolean onBackPressed() {
        if (onScreen == null) return false;
        String location = onScreen;
        onScreen = null;
        if (delegate != null) delegate.didDismissInterstitial(location);
        return true;
    }

    public static void cacheInterstitial(String location) {
        if (appId == null) return;
        cached.add(location);
        if (delegate != null) delegate.didCacheInterstitial(location);
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        if (!cached.remove(location)) return;
        onScreen = location;
        if (delegate != null) delegate.didDisplayInterstitial(location);
    }
}
