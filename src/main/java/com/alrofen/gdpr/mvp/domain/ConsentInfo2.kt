package com.alrofen.gdpr.mvp.domain

/**
 * The third-party consent of a user and the date it was given.
 */
data class ConsentInfo2(val thirdPartyConsent: Boolean, val date: String)
