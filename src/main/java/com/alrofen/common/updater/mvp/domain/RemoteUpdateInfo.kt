package com.alrofen.common.updater.mvp.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The same short keys are set for both kotlinx.serialization and Gson, so either library reads the
 * same JSON, and a renamed key must change in both. No field has a default, so kotlinx decoding
 * fails on any missing key.
 */
@Serializable
data class RemoteUpdateInfo(
    /** Debug only **/
    @SerialName("do")
    @SerializedName("do")
    val debugOnly: Boolean,

    /** Download update from google play **/
    @SerialName("gp")
    @SerializedName("gp")
    val downloadFromGooglePlay: Boolean,

    /** Download update from web **/
    @SerialName("web")
    @SerializedName("web")
    val downloadFromWeb: Boolean,

    /** Application package **/
    @SerialName("p")
    @SerializedName("p")
    val appPackage: String,

    /** Actual App Version **/
    @SerialName("vc")
    @SerializedName("vc")
    val versionCode: Long,

    /** Force update apps lower than this version code **/
    @SerialName("fuvc")
    @SerializedName("fuvc")
    val forceUpdateVersionCode: Long,

    /** Download update from external  **/
    @SerialName("furl")
    @SerializedName("furl")
    val externalUrl: String, // Download external

    /** Provide web/static link **/
    @SerialName("wurl")
    @SerializedName("wurl")
    val webUrl: String, // Web

    /** Schema version **/
    @SerialName("v")
    @SerializedName("v")
    val schemaVersion: Long, // Schema version
)
