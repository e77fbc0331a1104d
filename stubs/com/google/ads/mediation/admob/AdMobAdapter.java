// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads is not served):
// only its class, the key of the AdMob network extras bundle ("npa", "rdp") in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
