/*
 * Relays lifecycle events to the wrapped AdmobBannerAdsProviderOld: ON_START calls
 * onAppForegrounded and ON_STOP calls onAppBackgrounded, while every other event is ignored.
 */
package com.alrofen.ads.lib.dependencies;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdmobBannerAdsProviderOld_LifecycleAdapter implements GeneratedAdapter {
  final AdmobBannerAdsProviderOld provider;

  AdmobBannerAdsProviderOld_LifecycleAdapter(AdmobBannerAdsProviderOld provider) {
    this.provider = provider;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = (logger != null);
    // Catch-all dispatches return early, since the provider gets only start and stop callbacks.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With no logger the call always runs; otherwise it runs only if the logger approves it by
      // name.
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        provider.onAppForegrounded();
      }
    } else if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        provider.onAppBackgrounded();
      }
    }
  }
}
