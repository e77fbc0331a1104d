/*
 * Holds a boolean consent status together with a date string.
 */
package com.alrofen.gdprlib.mvp.domain

data class ConsentInfo(val status: Boolean, val dateString: String)
