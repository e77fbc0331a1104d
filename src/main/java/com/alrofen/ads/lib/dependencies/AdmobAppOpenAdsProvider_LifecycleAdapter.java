/*
 * Relays lifecycle events from an owner to the AdmobAppOpenAdsProvider it wraps: ON_START calls
 * onAppForeground, and every other event is ignored.
 */
package com.alrofen.ads.lib.dependencies;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdmobAppOpenAdsProvider_LifecycleAdapter implements GeneratedAdapter {
  final AdmobAppOpenAdsProvider provider;

  AdmobAppOpenAdsProvider_LifecycleAdapter(AdmobAppOpenAdsProvider provider) {
    this.provider = provider;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Catch-all dispatches are skipped because this adapter has no handler for them.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // The call runs if no logger was passed; otherwise the logger must approve the named method.
      if (!hasLogger || logger.approveCall("onAppForeground", 1)) {
        provider.onAppForeground();
      }
    }
  }
}
