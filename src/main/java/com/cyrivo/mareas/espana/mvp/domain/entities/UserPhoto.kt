/*
 * Derives photo metadata from a slash-separated path whose third segment is a dash-separated file
 * name. Each derived property re-splits photoPath on every read and catches failures, returning
 * the current time, an empty string or zero instead of throwing. isSameUserPhoto compares uid with
 * derived values, and hasValidPhotoPath checks the whole layout without throwing.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

import com.cyrivo.mareas.espana.mvp.time.TimeSource
import com.cyrivo.mareas.espana.mvp.domain.parsers.PhotoNameParser
import org.joda.time.DateTime

data class UserPhoto(
    val moderated: Boolean = false,
    val uid: String = "",
    val photoPath: String = "",
    val photoDownloadUrl: String = ""
) {
    // The file name is the third "/"-separated segment of photoPath
    private val fileName get() = photoPath.split("/")[2]
    val utcDate
        get() : DateTime {
            // Any failure, including a path with fewer than three segments, yields TimeSource's
            // current time, so repeated reads can differ.
            return try {
                PhotoNameParser.parseDate(fileName.split("-")[0])
            } catch (e: Exception) {
                TimeSource.provider().now()
            }
        }
    val type
        get() : String {
            return try {
                fileName.split("-")[2]
            } catch (e: Exception) {
                ""
            }
        }
    val stringId
        get() : String {
            return try {
                fileName.split("-")[3]
            } catch (e: Exception) {
                ""
            }
        }
    val distanceKm
        get() : Float {
            val distance = try {
                // Example: segment "12km5" becomes "12.5", then 12.5f.
                fileName.split("-")[4].replace("km", ".")
            } catch (e: Exception) {
                ""
            }

            return try {
                distance.toFloat()
            } catch (e: Exception) {
                // An empty or non-numeric string gives 0.0f.
                0.0f
            }
        }

    fun isSameUserPhoto(anotherUserPhoto: UserPhoto): Boolean {
        // photoPath and moderated are not compared, and two unparsable dates match only if both
        // reads return the same instant.
        return (
                this.uid == anotherUserPhoto.uid &&
                        this.utcDate == anotherUserPhoto.utcDate &&
                        this.type == anotherUserPhoto.type &&
                        this.stringId == anotherUserPhoto.stringId
                )
    }

    /**
     * method to validate the photoPath string.
     */

    fun hasValidPhotoPath(): Boolean {
        val pathSizeValidate = 3
        val photoPathSizeValidate = 6
        val pathLayouts = photoPath.split("/")
        // Exactly three segments are required, matching the index the getters read.
        if (pathLayouts.size != pathSizeValidate) return false

        // file name layout: utcDate-type-version-stringId-distance-userDefinedFileName
        val photoPathLayouts = pathLayouts[2].split("-")
        if (photoPathLayouts.size != photoPathSizeValidate) return false


        val utcDate = photoPathLayouts[0]
        val type = photoPathLayouts[1]
        val version = photoPathLayouts[2]
        val stringId = photoPathLayouts[3]
        val distance = photoPathLayouts[4]
        val userDefinedFileName = photoPathLayouts[5]

        // The && pair binds first, so version must be "b" or "p"; any listed mismatch rejects the
        // path.
        if (
            utcDate.length != 15 ||
            version.length != 1 ||
            version != "b" && version != "p" ||
            !distance.contains("km") ||
            !userDefinedFileName.contains(".jpg")
        ) {
            return false
        }

        return true
    }


}
