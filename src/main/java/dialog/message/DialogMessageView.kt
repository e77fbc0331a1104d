package dialog.message

import android.text.Html
import android.widget.TextView

import com.afollestad.materialdialogs.R

import com.afollestad.materialdialogs.MaterialDialog

import com.afollestad.materialdialogs.utils.MDUtil

/** Configures how the dialog message text is shown. */
class DialogMessageView(
  private val dialog: MaterialDialog,
  private val messageTextView: TextView
) {
  private var html: Boolean = false
  /**
   * Set once any spacing is applied, so showMessage keeps a caller's multiplier instead of
   * overwriting it with the theme default.
   */
  private var lineSpacingApplied = false

  /** Applies line spacing between multiple lines of the dialog message.  */
  fun setLineSpacingMultiplier(multiplier: Float): DialogMessageView {
    lineSpacingApplied = true
    messageTextView.setLineSpacing(0f, multiplier)
    return this
  }

  /** Parses the text as HTML when [isHtml] is set. */
  private fun CharSequence?.toDisplayText(isHtml: Boolean): CharSequence? {
    if (this == null) {
      return null
    }
    return if (isHtml) Html.fromHtml(this.toString())
    else this
  }

  /** Updates the dialog message based on the resource ID, content or HTML. */
  fun showMessage(
    res: Int?,
    content: CharSequence?
  ) {
    // The theme attribute, or 1.1 when it is unset, is applied only if no multiplier was set
    // earlier.
    if (!lineSpacingApplied) {
      val spacingMultiplier = MDUtil.resolveFloat(
          dialog.windowContext,
          R.attr.n,
          1.1f
      )
      setLineSpacingMultiplier(spacingMultiplier)
    }
    // Content takes priority over the resource ID. Null content falls back to resolving res, with
    // the same HTML flag.
    val text = content.toDisplayText(html)
        ?: MDUtil.resolveString(dialog, res, html = html)
    messageTextView.text = text
  }
}
