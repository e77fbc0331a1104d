/*
 * Listener for one cascade or initial-banner load: it keeps the load's index and two callbacks,
 * logs each outcome with the floor at that index, and forwards a failure as (index, errorCode) and
 * a load as a no-argument call.
 */
package com.cyrivo.mareas.espana.app.dependencies;

import com.google.android.gms.ads.AdListener;
import com.cyrivo.logxandroid.log.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CascadeAdListener extends AdListener {
   final Function0 onSuccessCallback;
   final Function2 errorCallback;
   /**
    * Used for both the floor lookup and the value passed back to errorCallback.
    */
   final int index;

   CascadeAdListener(int index, Function2 errorCallback, Function0 onSuccessCallback) {
      super();
      this.index = index;
      this.errorCallback = errorCallback;
      this.onSuccessCallback = onSuccessCallback;
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      String errorText;
      // The names serve only the log; every code, unknown ones included, reaches errorCallback
      // unchanged.
      switch (errorCode) {
         case 0:
            errorText = "ERROR_CODE_INTERNAL_ERROR";
            break;
         case 1:
            errorText = "ERROR_CODE_INVALID_REQUEST";
            break;
         case 2:
            errorText = "ERROR_CODE_NETWORK_ERROR";
            break;
         case 3:
            errorText = "ERROR_CODE_NO_FILL";
            break;
         default:
            errorText = "UNKNOWN ERROR CODE";
            break;
      }
      StringBuilder message = new StringBuilder();
      // Reading the floor by index throws for anything outside 0 to 13, so only cascade indexes
      // fit here.
      Logger.INSTANCE.log(message.append("onAdFailedToLoad (").append(((Number)AdmobAdsProvider.Companion.getFloors().get(this.index)).doubleValue()).append(") ").append(errorText).toString());
      this.errorCallback.invoke(this.index, errorCode);
   }

   @Override
   public void onAdLoaded() {
      StringBuilder message = new StringBuilder();
      Logger.INSTANCE.log(message.append("onAdLoaded (").append(((Number)AdmobAdsProvider.Companion.getFloors().get(this.index)).doubleValue()).append(")").toString());
      this.onSuccessCallback.invoke();
   }
}
