package com.mopub.mobileads;

/**
 * Stand-in for MoPub's error codes; the stand-in interstitial never fails, so none is named.
 */
public enum MoPubErrorCode {
}
