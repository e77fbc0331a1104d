// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads
// is not served): the app does not read it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
