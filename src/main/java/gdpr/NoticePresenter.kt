/*
 * Presenter for the GDPR notice screen that logs a notice-shown analytics event once, when it is
 * constructed; its view adds nothing to the base view.
 */
package gdpr

import analytics.EventTracker
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import consent.GdprUseCase

class NoticePresenter(
    private val view: NoticePresenter.NoticeView,
    gdprUseCase: GdprUseCase,
    urlPrivacyPolicy: String
) : BasePresenter(view) {


    init {
        EventTracker.logEvent("gdpr_show_notice")
    }

    interface NoticeView : BasePresenter.BaseView
}
