// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server:
// nothing is loaded and no ad is shown.
package com.google.android.gms.ads;

public class MobileAds {
    public static void setAppMuted(boolean muted) {
    }

    public static void setAppVolume(float volume) {
    }
}
