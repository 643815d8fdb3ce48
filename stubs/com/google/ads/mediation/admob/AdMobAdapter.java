// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server:
// the app names this adapter only as the key of its request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
