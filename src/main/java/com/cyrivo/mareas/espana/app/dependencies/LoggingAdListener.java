/*
 * Ad listener that only logs: each callback writes one line naming its event, and load failures
 * add a name for codes 0 to 3. It reports nothing back, which fits the test banner that uses it.
 */
package com.cyrivo.mareas.espana.app.dependencies;

import com.google.android.gms.ads.AdListener;
import com.cyrivo.logxandroid.log.Logger;

public final class LoggingAdListener extends AdListener {
   LoggingAdListener() {
   }

   @Override
   public void onAdLeftApplication() {
      Logger.INSTANCE.log("onAdLeftApplication");
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      String errorText;
      // Any other code, negatives included, is logged as unknown rather than rejected.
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
      Logger.INSTANCE.log(message.append("onAdFailedToLoad ").append(errorText).toString());
   }

   @Override
   public void onAdClosed() {
      Logger.INSTANCE.log("onAdClosed");
   }

   @Override
   public void onAdOpened() {
      Logger.INSTANCE.log("onAdOpened");
   }

   @Override
   public void onAdLoaded() {
      Logger.INSTANCE.log("onAdLoaded");
   }
}
