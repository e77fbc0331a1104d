/*
 * Shared, stateless failure callback for the initial banner: it unboxes the (index, errorCode)
 * pair a listener forwards and only logs a fixed message, so it never retries or touches provider
 * state.
 */
package com.cyrivo.mareas.espana.app.dependencies;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class InitialBannerErrorHandler extends Lambda implements Function2 {
   public static final InitialBannerErrorHandler INSTANCE = new InitialBannerErrorHandler();

   InitialBannerErrorHandler() {
      super(2);
   }

   @Override
   public Object invoke(Object index, Object errorCode) {
      this.logError(((Number)index).intValue(), ((Number)errorCode).intValue());
      return Unit.INSTANCE;
   }

   public final void logError(int index, int errorCode) {
      Logger.Companion.log("Initial Banner error");
   }
}
