/*
 * String constants for consent records: names for app and third-party consent flags and dates, a
 * flow-completed flag, a collection name, and a timestamp pattern.
 */
package com.alrofen.gdprlib.mvp.domain;

public final class ConstantsKt {
   public static final String APP_CONSENT_DATE = "appConsentDate";
   public static final String APP_CONSENT_GIVEN = "appConsentGiven";
   public static final String CONSENT_FLOW_COMPLETED = "consentFlowCompleted";
   public static final String CONSENT_INFO_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZ";
   public static final String GDPR_STATUS_COLLECTION = "gdprStatusCollection";
   public static final String THIRD_PARTY_CONSENT_DATE = "thirdPartyConsentDate";
   public static final String THIRD_PARTY_CONSENT_GIVEN = "thirdPartyConsentGiven";
}
