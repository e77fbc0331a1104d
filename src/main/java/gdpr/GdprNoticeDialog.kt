/*
 * Bottom sheet that back presses and outside taps cannot cancel, so it stays open until its accept
 * button runs. A click first writes the notice-seen mark, then the consent with the check box's
 * third-party value, both under the authenticator's uid. Only after both writes finish does it
 * notify the host activity and dismiss.
 */
package gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import com.alrofen.gdpr.R
import com.alrofen.gdpr.databinding.BottomSheetGdprNotice2Binding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import services.Authenticator

/**
 * The GDPR notice shown at start until the user accepts it: accepting stores that the notice was
 * seen, the acceptance and the third-party consent of the check box, then tells the activity.
 */
class GdprNoticeDialog : BottomSheetDialogFragment() {

    interface Listener {
        fun onGdprAccepted()
    }

    private val authenticator: Authenticator by inject()
    /**
     * Resolved through the GDPR_REMOTE_PROVIDER name qualifier.
     */
    private val consentProvider: ConsentProvider by inject(named("GDPR_REMOTE_PROVIDER"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetGdprNotice2Binding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        val thirdParty = view.findViewById<CheckBox>(R.id.dataUsageCheckBox)
        view.findViewById<Button>(R.id.acceptAllBtn).setOnClickListener {
            // The coroutine is tied to the fragment's lifecycle, so leaving the screen mid-save
            // cancels the remaining steps.
            lifecycleScope.launch {
                val uid = authenticator.getUid()
                consentProvider.saveGdprNoticeSeen(uid)
                // await suspends until the Rx Completable finishes and throws if it fails,
                // skipping the listener and dismiss. The host activity must implement Listener, or
                // the cast below throws ClassCastException.
                consentProvider.saveConsent(uid, true, thirdParty.isChecked).await()
                (requireActivity() as Listener).onGdprAccepted()
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = GdprNoticeDialog()
    }
}
