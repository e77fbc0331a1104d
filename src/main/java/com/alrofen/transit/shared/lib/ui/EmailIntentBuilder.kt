package com.alrofen.transit.shared.lib.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns

/**
 * Builder for an email intent, encapsulating rules for proper escaping of
 * reserved characters and presenting a fluent interface for composing subject,
 * body and recipients.
 *
 * An instance of [EmailIntentBuilder] is obtained via [EmailIntentBuilder.newBuilder].
 */
class EmailIntentBuilder private constructor(context: Context) {

    /**
     * Insertion order is kept and duplicate addresses collapse, so each address appears once in
     * the URI, in the order it was added.
     */
    private val recipients: LinkedHashSet<String> = LinkedHashSet()
    private val ccRecipients: LinkedHashSet<String> = LinkedHashSet()
    private val bccRecipients: LinkedHashSet<String> = LinkedHashSet()
    private var subject: String? = null
    private var body: String? = null

    /**
     * Specifies a subject to be associated with the current message being composed.
     * Calling this method multiple times replaces the previously set subject.
     *
     * @param subject A text to associate with the current message being composed.
     * @return This [EmailIntentBuilder] that can be used for further work.
     * @throws IllegalArgumentException If the value for the given argument contains line breaks.
     */
    fun setSubject(subject: String): EmailIntentBuilder {
        // Rejected because a raw CR or LF in the subject would break the single-line subject
        // header of the composed message.
        checkNoLineBreaks(subject)
        this.subject = subject
        return this
    }

    /**
     * Specifies a body to be associated with the current message being composed.
     * Calling this method multiple times replaces the previously set body.
     *
     * @param body A text to associate with the current message being composed.
     * @return This [EmailIntentBuilder] that can be used for further work.
     */
    fun setBody(body: String): EmailIntentBuilder {
        // The body is stored already normalized to CRLF, so buildUri encodes each line break as
        // %0D%0A.
        this.body = normalizeLineBreaks(body)
        return this
    }

    /**
     * Adds an email address to the list of recipients.
     *
     * @param to An email address to be used to compose message.
     * @return This [EmailIntentBuilder] that can be used for further work.
     * @throws IllegalArgumentException If an address passed is not a valid email string.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun addTo(to: String): EmailIntentBuilder {
        validateEmail(to)
        // An address that is already present is ignored, which keeps the "to" list free of
        // duplicates.
        recipients.add(to)
        return this
    }

    /**
     * Creates and returns an [Intent] that can be used directly by an Activity or
     * any other Android component for launching or starting an activity that will
     * consume built URI.
     *
     * @return An initialized [Intent] for starting an activity.
     * @see android.app.Activity.startActivity
     * @see android.app.Activity.startActivityForResult
     */
    fun buildIntent(): Intent {
        val uri = buildUri()
        // ACTION_SENDTO with a mailto: URI is answered only by email apps, not by general share
        // targets.
        return Intent(Intent.ACTION_SENDTO, uri)
    }

    /**
     * Builds an URI using a given input of arguments specified in this
     * [EmailIntentBuilder].
     *
     * @return An initialized URI.
     */
    private fun buildUri(): Uri {
        // The initial capacity is only a sizing hint; longer URIs grow the builder as needed.
        val uriStr = buildString(1024) {
            append("mailto:")
            // note: The "to" recipients do not come as a query parameter!
            appendAddresses( recipients)
            // Temporary variable that keeps track of whether we've already appended
            // the '?' delimiter or not.
            //   value == true:  a '?' was added, next param should be & delimited
            //   value == false: a '?' was not added, next param should be ? delimited
            var next = appendListParam("cc", ccRecipients, false)
            // The order is fixed: cc, bcc, subject, body, and each call passes on whether '?' was
            // already written. With only a subject set, the result is "mailto:?subject=...".
            next = appendListParam("bcc", bccRecipients, next)
            next = appendParam("subject", subject, next)
            appendParam("body", body, next)
        }
        return Uri.parse(uriStr)
    }

    /**
     * Appends a single query parameter complete with name and value to the current builder
     * instance.  It does not append the parameter if its value is `null`.
     *
     * @param name Name of the parameter to append.
     * @param value Value of the parameter to append.
     * @param hadFirst A flag indicating whether the '?' delimiter was previously added or not.
     * @return A flag indicating whether a subsequent invocation of [appendParam] should
     * use '&' delimit the query parameter or '?' delimit it.
     */
    private fun StringBuilder.appendParam(name: String, value: String?, hadFirst: Boolean): Boolean {
        // A subject or body that was never set is omitted entirely, which differs from an empty
        // string that yields "name=".
        if (value == null)
            return hadFirst

        if (hadFirst)
            append('&')
        else
            append('?')

        // Uri.encode escapes '&', '=', '?' and line breaks, so the value cannot split into extra
        // parameters.
        append(name).append('=').append(Uri.encode(value))

        return true
    }

    /**
     * Appends a single query parameter complete with name and value list to the current builder
     * instance.  It does not append the parameter if [values] is empty.
     * The values in the list are created by taking elements from [values] and separating
     * them with a ','.
     *
     * @param name Name of the list parameter to append.
     * @param values Set of values for the parameter to append which are joined by ','.
     * @param hadFirst A flag indicating whether the '?' delimiter was previously added or not.
     * @return A flag indicating whether a subsequent invocation of [appendParam] should
     * use '&' delimit the query parameter or '?' delimit it.
     */
    private fun StringBuilder.appendListParam(name: String,
                                              values: Set<String>,
                                              hadFirst: Boolean): Boolean {
        // An empty set writes no "name=" at all, so an unused cc or bcc never appears in the URI.
        if (values.isEmpty()) {
            return hadFirst
        }

        if (hadFirst)
            append('&')
        else
            append('?')

        append(name).append('=')
        appendAddresses(values)

        return true
    }

    /**
     * Appends addresses in comma separated format separated by a comma to the current builder
     */
    private fun StringBuilder.appendAddresses(values: Set<String>) {
        if (values.isEmpty()) {
            return
        }

        for (item in values) {
            // Each address is encoded separately, so the comma added here stays a literal
            // separator between addresses.
            append(encodeAddress(item)).append(',')
        }
        // Drops the trailing comma left by the loop; ["a@x", "b@y"] gives "a@x,b@y".
        setLength(length - 1) //removes extra comma
    }

    private fun validateEmail(address: String) {
        require(Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            "Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)"
        }
    }

    private fun checkNoLineBreaks(text: String) {
        when {
            // Both CR and LF are checked because either one on its own counts as a line break.
            text.indexOf('\r') != -1 -> require(false){ "Argument must not contain line breaks" }
            text.indexOf('\n') != -1 -> require(false){ "Argument must not contain line breaks" }
        }
    }

    companion object Factory {

        /**
         * Creates a new instance of [EmailIntentBuilder] and returns the instance.
         *
         * @param context A [Context] object.
         * @return A new instance of [EmailIntentBuilder] that can be used for further work.
         */
        fun newBuilder(context: Context) = EmailIntentBuilder(context)

        fun encodeAddress(recipient: String): String {
            // Splitting at the last '@' keeps any '@' in a quoted local part with the user. An
            // address without '@' gives index -1, and substring(0, -1) throws.
            val index = recipient.lastIndexOf('@')
            val user = recipient.substring(0, index)
            val host = recipient.substring(index + 1)
            return "${Uri.encode(user)}@${Uri.encode(host)}"
        }

        /**
         * Replaces all line breaks SYSTEM and UNIX specific ones in the given [text] with
         * Windows specific line breaks.
         */
        fun normalizeLineBreaks(text: String): String {
            // CRLF is collapsed first so that it does not become two breaks. "a\r\nb\rc\nd" turns
            // into "a\r\nb\r\nc\r\nd".
            val windowsLineBreaks = text.replace("\r\n".toRegex(), "\n")
            val unixLineBreaks = windowsLineBreaks.replace('\r', '\n')
            return unixLineBreaks.replace("\n".toRegex(), "\r\n")
        }
    }
}
