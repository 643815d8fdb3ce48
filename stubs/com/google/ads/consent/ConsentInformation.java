// Stand-in for the ads consent SDK (com.google.ads.consent), which no registry here serves.
// There is no consent server: a request is answered on the main thread after the call returns,
// with status UNKNOWN, and isRequestLocationInEeaOrUnknown() answers true, since without a server
// the user's place cannot be ruled out.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /**
     * The publisher ids are ignored and failure is never reported, unlike the real SDK, which asks
     * its server for these ids.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
