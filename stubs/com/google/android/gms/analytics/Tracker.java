// Stand-in for the analytics SDK's tracker, which can't be had here: it records and sends nothing.
package com.google.android.gms.analytics;

public final class Tracker {

    Tracker() {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }
}
