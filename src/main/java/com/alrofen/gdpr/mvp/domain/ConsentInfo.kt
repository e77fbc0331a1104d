package com.alrofen.gdpr.mvp.domain

/**
 * The stored consent of a user: app consent, third-party consent and the date they were given.
 */
data class ConsentInfo(val appConsent: Boolean, val thirdPartyConsent: Boolean, val date: String)
