package com.chartboost.sdk.Model;

/**
 * Stand-in for Chartboost's error types; the stand-in SDK never fails, so no error is named.
 */
public class CBError {
    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
