/*
 * Shared, stateless success callback for the initial banner; invoke logs a fixed message and
 * returns Unit, leaving the published banner and cascade flag untouched.
 */
package com.cyrivo.mareas.espana.app.dependencies;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InitialBannerSuccessHandler extends Lambda implements Function0 {
   public static final InitialBannerSuccessHandler INSTANCE = new InitialBannerSuccessHandler();

   InitialBannerSuccessHandler() {
      super(0);
   }

   public final void logSuccess() {
      Logger.Companion.log("Initial Banner success");
   }

   @Override
   public Object invoke() {
      this.logSuccess();
      return Unit.INSTANCE;
   }
}
