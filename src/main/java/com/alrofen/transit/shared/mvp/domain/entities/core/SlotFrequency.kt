/*
 * Gson model whose SerializedName annotations map the short JSON keys st, et and s onto startTime,
 * endTime and seconds.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.google.gson.annotations.SerializedName

data class SlotFrequency(
    @SerializedName("st") val startTime: String,
    @SerializedName("et") val endTime: String,
    @SerializedName("s") val seconds: Int
)
