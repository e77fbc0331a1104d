/*
 * Holds a preferences name and the addresses of a privacy policy page and a terms of use page.
 */
package com.alrofen.gdprlib.mvp.domain;

public final class FlavorConfigKt {
   public static final String GDPR_PREFS = "GDPR_PREFS";
   public static final String URL_PRIVACY_POLICY = "http://docs.example/privacypolicy/tides/GDPR_Privacy_Policy.html";
   public static final String URL_TERMS_OF_USE = "http://docs.example/privacypolicy/tides/Terms_Of_Use.html";
}
