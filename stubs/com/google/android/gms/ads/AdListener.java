// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server:
// the loaders report failures to this listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
