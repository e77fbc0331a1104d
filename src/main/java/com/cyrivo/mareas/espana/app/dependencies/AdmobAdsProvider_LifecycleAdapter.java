/*
 * Routes process lifecycle events to the provider: ON_START calls onAppForegrounded and ON_STOP
 * calls onAppBackgrounded, while other events and onAny passes do nothing.
 */
package com.cyrivo.mareas.espana.app.dependencies;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class AdmobAdsProvider_LifecycleAdapter implements GeneratedAdapter {
   final AdmobAdsProvider provider;

   AdmobAdsProvider_LifecycleAdapter(AdmobAdsProvider provider) {
      this.provider = provider;
   }

   @Override
   public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger;
      // Without a logger each matching event calls straight through; with one, the call runs only
      // if the logger approves that method name.
      if(logger != null) {
         hasLogger = true;
      } else {
         hasLogger = false;
      }

      if(!onAny) {
         if(event == Lifecycle.Event.ON_START) {
            if(!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
               this.provider.onAppForegrounded();
            }

         } else {
            if(event == Lifecycle.Event.ON_STOP) {
               if(!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                  this.provider.onAppBackgrounded();
               }

            }
         }
      }
   }
}
