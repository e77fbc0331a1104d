/*
 * Defines three stateless step types under one abstract base, so code can tell steps apart by
 * class alone; beyond constructors, neither the base nor any step has fields or methods.
 */
package com.alrofen.gdprlib.mvp.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GdprStep {
   private GdprStep() {
   }

   // Entry point for the nested steps, which pass a null marker.
   public GdprStep(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Gdpr1Presentation extends GdprStep {
      public Gdpr1Presentation() {
         super(null);
      }
   }

   public static final class Gdpr2AppPermission extends GdprStep {
      public Gdpr2AppPermission() {
         super(null);
      }
   }

   public static final class Gdpr3ThirdPartyPermission extends GdprStep {
      public Gdpr3ThirdPartyPermission() {
         super(null);
      }
   }
}
