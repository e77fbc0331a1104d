/*
 * A Fragment that shows either a subscription offer or the status of an active subscription,
 * driven by two flows from the injected view model. The view-state flow picks one of four panels:
 * progress, retry, offering or purchase status. The action flow carries one-shot commands such as
 * opening dialogs, snackbars, the purchase flow or the store. Both flows are collected only while
 * the fragment is at least STARTED. The view binding exists only between onCreateView and
 * onDestroyView, and every show and bind method reaches the views through requireBinding.
 */
package purchases.ui

import app.auth.ui.RetryButtonBinder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import time.TimeProvider
import com.torravel.purchases.R
import com.torravel.purchases.databinding.FragmentPurchasesWithSyncBinding
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType.MONTHLY
import com.revenuecat.purchases.PackageType.SIX_MONTH
import com.revenuecat.purchases.PackageType.THREE_MONTH
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import logging.Logger
import app.link.state.LinkState
import app.purchases.viewmodel.PurchasesWithSyncViewModel
import app.purchases.viewmodel.PurchasesWithSyncViewModel.PurchaseAction
import app.purchases.viewmodel.PurchasesWithSyncViewModel.ViewState
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.extensions.fadeIn
import app.extensions.hide
import app.extensions.isInstalled
import app.extensions.sendEmail
import app.extensions.show

/**
 * Fragment for managing purchases and subscription status.
 * Uses Koin for dependency injection.
 */
class PurchasesWithSyncFragment : Fragment() {

  /**
   * Listener interface for handling purchase updates.
   */
  interface Listener {
    /**
     * Called each time a CurrentPurchaseStatusAndBenefits state is collected, so the host may be
     * notified more than once for the same purchase.
     */
    fun onPurchasesUpdated()
  }

  /**
   * Holds the retry wiring that setupRetry delegates to.
   */
  private val retryBinder = RetryButtonBinder()
  /**
   * Non-null only from onCreateView until onDestroyView; it is cleared there so the fragment does
   * not keep the destroyed view hierarchy.
   */
  private var binding: FragmentPurchasesWithSyncBinding? = null
  /**
   * Stays null when the host context does not implement Listener, so every call goes through a
   * safe call.
   */
  private var listener: Listener? = null

  private val presenter: PurchasesWithSyncViewModel by inject()
  private val zoneProvider: TimeProvider by inject()

  /**
   * Throws NullPointerException if used while binding is null, i.e. before onCreateView or after
   * onDestroyView.
   */
  private val requireBinding get() = binding!!

  /**
   * Hook method called when a fragment is first attached to its context.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Implementing Listener is optional for the host; other hosts simply get no callback.
    if (context is Listener) {
      listener = context
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {

    // requireArguments throws if the fragment has no arguments; newInstance always sets this flag,
    // so fragments created through it are safe.
    if (requireArguments().getBoolean(FORCE_PURCHASES_THEME)) {
      // Cloning the inflater with a ContextThemeWrapper applies the overlay theme to this layout
      // only, not to the host activity.
      binding = FragmentPurchasesWithSyncBinding.inflate(
        inflater.cloneInContext(ContextThemeWrapper(activity, PurchasesTheme)),
        container,
        false
      )
    } else {
      binding = FragmentPurchasesWithSyncBinding.inflate(inflater, container, false)
    }

    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  /**
   * Hook method called when a fragment is detached from its host.
   */
  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The shared retry layout is bound from the same root, and pressing retry asks the view model
    // to load the data again.
    setupRetry(SharedRetryBinding.bind(requireBinding.root), presenter::retryLoadData)

    lifecycleScope.launch {
      // Collection is cancelled when the lifecycle drops below STARTED and starts over on the next
      // start, so the current view state is re-rendered each time.
      lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each flow gets its own child coroutine; collect never returns, so both flows could not
        // be collected in one coroutine.
        launch {
          presenter.getViewStateFlow().collect { state ->
            when (state) {
              ViewState.Loading -> showLoading()
              ViewState.Error -> showRetry()
              is ViewState.AvailablePackagesAndBenefits -> showContent(state)
              is ViewState.CurrentPurchaseStatusAndBenefits -> {
                showActiveState(state.entitlementInfo, state.appBenefits)
                listener?.onPurchasesUpdated()
              }
            }.exhaustive
          }
        }
        launch {
          // An action runs only when the event is non-null and getContentIfNotHandled returns
          // non-null content; otherwise the emission is skipped.
          presenter.getActionsFlow().collect { event ->
            event?.getContentIfNotHandled()?.let { action ->
              when (action) {
                is PurchaseAction.AdminSubscription -> openSubscriptionSettings(action.selectedSkuId)
                is PurchaseAction.InitPurchase -> purchasePackage(action.selectedPackage)
                is PurchaseAction.ShowAppInGooglePlayWithConsent -> openBenefitApp(action.companyApp)
                PurchaseAction.ShowLearnMore -> {
                  // The dialog's neutral button opens an email to the support address from
                  // resources, and the positive button only dismisses the dialog.
                  MaterialAlertDialogBuilder(requireContext())
                    .setView(R.layout.dialog_learn_more)
                    .setNeutralButton(R.string.support) { _, _ ->
                      requireContext().sendEmail(
                        resources.getString(R.string.purchases_support_email),
                        resources.getString(R.string.purchases_support_email_subject)
                      )
                    }
                    .setPositiveButton(R.string.nice) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .show()
                }
                PurchaseAction.LinkSubscriptionFailed -> Snackbar.make(
                  requireBinding.root,
                  R.string.linked_subscription_failed,
                  Snackbar.LENGTH_SHORT
                ).show()
                is PurchaseAction.ShowLinkSubscriptionResultMessage -> {
                  // The when must cover every LinkState, so a new state cannot compile until it is
                  // given a message.
                  val messageId = when (action.result) {
                    LinkState.AppWithoutBenefitsProvider -> R.string.app_is_provider
                    LinkState.AlreadyLinked -> R.string.subscription_was_already_linked
                    LinkState.LinkSuccess -> R.string.subscribe_successfully
                    LinkState.SubscriptionNotFound -> R.string.subscribe_not_found
                  }
                  Snackbar.make(
                    requireBinding.root,
                    messageId,
                    Snackbar.LENGTH_SHORT
                  ).show()
                }
              }.exhaustive
            }
          }
        }
      }
    }
  }

  /**
   * Each show method sets the same four views, so exactly one panel is left visible.
   */
  private fun showRetry() {
    requireBinding.progressPi.hide()
    requireBinding.includedRetry.root.show()
    requireBinding.includedOffering.root.hide()
    requireBinding.includedPurchaseStatus.root.hide()
  }

  private fun showLoading() {
    requireBinding.progressPi.fadeIn()
    requireBinding.includedRetry.root.hide()
    requireBinding.includedOffering.root.hide()
    requireBinding.includedPurchaseStatus.root.hide()
  }

  /**
   * Hides the other panels, binds prices, and fills the two app lists; click listeners for a list
   * are set only when that list has items.
   */
  private fun showContent(state: ViewState.AvailablePackagesAndBenefits) {
    val benefitsAdapter: CompanyAppsAdapter
    val benefitsProviderAdapter: CompanyAppsAdapter

    requireBinding.progressPi.hide()
    requireBinding.includedRetry.root.hide()
    requireBinding.includedPurchaseStatus.root.hide()

    bindPackages(
      nonAnnualPackage = state.nonAnnualPackage,
      annualPackage = state.annualPackage
    )
    requireBinding.includedOffering.root.fadeIn()
    requireBinding.includedOffering.nonAnnualButton.setOnClickListener {
      presenter.onNonAnnualPressed()
    }
    requireBinding.includedOffering.annualButton.setOnClickListener {
      presenter.onAnnualPressed()
    }
    requireBinding.includedOffering.continueButton.setOnClickListener { presenter.onContinuePressed() }
    // With no benefits the whole benefits section is hidden, and its learn-more button gets no
    // listener.
    if (state.appBenefits.isEmpty()) {
      requireBinding.includedOffering.benefitsClRoot.hide()
    } else {
      requireBinding.includedOffering.benefitsClRoot.show()
      benefitsAdapter = CompanyAppsAdapter(
        context = requireContext(),
        items = state.appBenefits
      )
      requireBinding.includedOffering.benefitsList.adapter = benefitsAdapter
      requireBinding.includedOffering.benefitsList.isNestedScrollingEnabled = true
      // The click position indexes straight into the adapter's items, which is the same list given
      // to the adapter.
      requireBinding.includedOffering.benefitsList.setOnItemClickListener { _, _, position, _ ->
        presenter.onAppInGooglePlayPressed(benefitsAdapter.items[position])
      }
      requireBinding.includedOffering.learnMoreButton.setOnClickListener {
        presenter.onLearnMorePressed()
      }
    }

    // Only provider apps installed on this device are listed; if none are installed, the section
    // and its link-subscription button are hidden.
    val benefitsProviderApps = state.benefitsProviderApps.filter { app ->
      requireContext().isInstalled(app.packageName)
    }
    if (benefitsProviderApps.isEmpty()) {
      requireBinding.includedOffering.benefitsProviderClRoot.hide()
    } else {
      requireBinding.includedOffering.benefitsProviderClRoot.show()
      benefitsProviderAdapter = CompanyAppsAdapter(
        context = requireContext(),
        items = benefitsProviderApps
      )
      requireBinding.includedOffering.benefitsProviderList.adapter = benefitsProviderAdapter
      requireBinding.includedOffering.benefitsProviderList.isNestedScrollingEnabled = true
      requireBinding.includedOffering.benefitsProviderList.setOnItemClickListener { _, _, position, _ ->
        presenter.onAppInGooglePlayPressed(benefitsProviderAdapter.items[position])
      }
      requireBinding.includedOffering.linkSubscriptionButton.setOnClickListener {
        presenter.onLinkSubscriptionPressed()
      }
    }
  }

  private fun showActiveState(info: EntitlementInfo, appBenefits: List<CompanyApp>) {
    requireBinding.progressPi.hide()
    requireBinding.includedRetry.root.hide()
    requireBinding.includedOffering.root.hide()
    requireBinding.includedPurchaseStatus.root.fadeIn()
    bindActiveSubscription(info, appBenefits)
  }

  /**
   * On error, including when the user cancels, the view model reloads data; on success it
   * refreshes purchases so a new status state can arrive.
   */
  private fun purchasePackage(selectedPackage: Package) {
    Purchases.sharedInstance.purchasePackageWith(
      activity = requireActivity(),
      packageToPurchase = selectedPackage,
      onError = { error, userCancelled ->
        Logger.error("purchaseError $error $userCancelled")
        presenter.retryLoadData()
      },
      onSuccess = { purchase, info ->
        Logger.info("purchaseSuccess $purchase $info")
        presenter.refreshPurchases()
      }
    )
  }

  private fun launchInstalledApp(app: CompanyApp) {
    // Gets the package's launch intent from the PackageManager, which returns null when the
    // package has no launchable activity.
    val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage(app.packageName)

    startActivity(launchIntent)
  }

  /**
   * With no sku the general subscriptions page opens; with one, the URL also names this app's own
   * package.
   */
  private fun openSubscriptionSettings(skuId: String?) {
    startActivity(Intent(Intent.ACTION_VIEW).also {
      it.data = (skuId?.let { sku ->
        "https://play.google.com/store/account/subscriptions?sku=$sku&package=${requireContext().packageName}"
      } ?: "https://play.google.com/store/account/subscriptions").toUri()
    })
  }

  /**
   * Installed apps are launched at once; otherwise the user must confirm before the store listing
   * opens.
   */
  private fun openBenefitApp(app: CompanyApp) {
    if (requireContext().isInstalled(app.packageName)) {
      launchInstalledApp(app)
    } else {
      confirmOpenInStore(app)
    }
  }

  private fun bindAnnualPrice(
    annualPackage: Package,
  ) {
    requireBinding.includedOffering.annualTitleText.text = annualPackage.product.title
    // Gives the annual price per month: 59_990_000 micros becomes 59.99, divided by 12 under
    // DECIMAL32 (seven significant digits) is 4.999167, which formatPrice shows as 5.00 in the
    // product's currency.
    requireBinding.includedOffering.annualPriceText.text = getString(
      R.string.monthly_price,
      formatPrice(
        BigDecimal.valueOf(annualPackage.product.priceAmountMicros, 6)
          .divide(BigDecimal.valueOf(12), MathContext.DECIMAL32),
        annualPackage.product.priceCurrencyCode
      )
    )
  }

  private fun bindActiveSubscription(info: EntitlementInfo, appBenefits: List<CompanyApp>) {
    // Throws if the entitlement has no expiration date; milliseconds are cut to whole seconds and
    // shown as a LONG localized date in the provider's zone.
    val expirationDate = LocalDateTime.ofInstant(
      Instant.ofEpochSecond(info.expirationDate!!.time / 1_000),
      zoneProvider.zoneId()
    ).format(
      DateTimeFormatter.ofLocalizedDate(
        FormatStyle.LONG
      )
    )
    requireBinding.includedPurchaseStatus.expirationText.text = expirationDate
    // The billing-issue notice shows only when an issue was detected and the subscription will not
    // renew; an issue on a still-renewing plan is not shown.
    if (info.billingIssueDetectedAt != null && !info.willRenew) {
      requireBinding.includedPurchaseStatus.billingIssueTv.show()
    } else {
      requireBinding.includedPurchaseStatus.billingIssueTv.hide()
    }
    requireBinding.includedPurchaseStatus.manageButton.setOnClickListener {
      // Product identifiers containing "rc_promo" get an explanatory dialog instead of the store's
      // subscription settings.
      if (info.productIdentifier.contains("rc_promo")) {
        MaterialAlertDialogBuilder(requireContext())
          .setMessage(R.string.promotion_cannot_be_managed)
          .setPositiveButton(R.string.nice) { dialogInterface, _ -> dialogInterface.dismiss() }
          .show()
      } else {
        presenter.emitAdminSubscription()
      }
    }
    if (appBenefits.isEmpty()) {
      requireBinding.includedPurchaseStatus.statusBenefitsClRoot.hide()
    } else {
      requireBinding.includedPurchaseStatus.statusBenefitsClRoot.fadeIn()
      requireBinding.includedPurchaseStatus.statusLearnMoreButton.setOnClickListener {
        presenter.onLearnMorePressed()
      }
      val benefitsAdapter = CompanyAppsAdapter(
        context = requireContext(),
        items = appBenefits
      )
      requireBinding.includedPurchaseStatus.statusBenefitsList.adapter = benefitsAdapter
      requireBinding.includedPurchaseStatus.statusBenefitsList.isNestedScrollingEnabled = true
      requireBinding.includedPurchaseStatus.statusBenefitsList.setOnItemClickListener { _, _, position, _ ->
        presenter.onAppInGooglePlayPressed(benefitsAdapter.items[position])
      }
    }
  }

  private fun bindMonthlyPrice(nonAnnualPackage: Package) {
    requireBinding.includedOffering.nonAnnualTitleText.text = nonAnnualPackage.product.title
    // Number of months the package covers, used to divide its price; any type other than the three
    // listed counts as 12. For example SIX_MONTH at 29.99 gives 29.99 / 6 = 4.998333, shown as
    // 5.00 per month.
    val months = when (nonAnnualPackage.packageType) {
      SIX_MONTH -> 6
      THREE_MONTH -> 3
      MONTHLY -> 1
      else -> 12
    }
    // The period label follows the same type mapping as months, with the same annual fallback.
    when (nonAnnualPackage.packageType) {
      SIX_MONTH -> requireBinding.includedOffering.periodText.text =
        getString(R.string.six_month_period)

      THREE_MONTH -> requireBinding.includedOffering.periodText.text =
        getString(R.string.three_month_period)

      MONTHLY -> requireBinding.includedOffering.periodText.text =
        getString(R.string.monthly_period)

      else -> requireBinding.includedOffering.periodText.text =
        getString(R.string.annually_period)
    }
    requireBinding.includedOffering.monthsText.text = months.toString()
    requireBinding.includedOffering.nonAnnualPriceText.text = getString(
      R.string.monthly_price,
      formatPrice(
        BigDecimal.valueOf(nonAnnualPackage.product.priceAmountMicros, 6)
          .divide(months.toBigDecimal(), MathContext.DECIMAL32),
        nonAnnualPackage.product.priceCurrencyCode
      )
    )
  }

  /**
   * Binds the two prices, then the savings against the annual package, then the renewal date.
   */
  private fun bindPackages(nonAnnualPackage: Package, annualPackage: Package) {
    bindMonthlyPrice(nonAnnualPackage)
    bindAnnualPrice(annualPackage)
    bindSavings(nonAnnualPackage, annualPackage)
    bindRenewalDate()
  }

  /**
   * Uses the default locale's currency layout with the product's currency, capped at two decimals;
   * Currency.getInstance throws IllegalArgumentException for an unknown code.
   */
  private fun formatPrice(priceAmount: BigDecimal, currencyCode: String): String {
    val format = NumberFormat.getCurrencyInstance().apply {
      maximumFractionDigits = 2
      currency = Currency.getInstance(currencyCode)
    }
    return format.format(priceAmount)
  }

  /**
   * Shows today plus seven days, using the system default zone through LocalDate.now() rather than
   * zoneProvider.
   */
  private fun bindRenewalDate() {
    requireBinding.includedOffering.renewalDateText.text = getString(
      R.string.renewalDate,
      LocalDate.now().plusDays(7)
        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
    )
  }

  /**
   * Savings compares a year of non-annual periods with one annual price, in micros.
   */
  private fun bindSavings(nonAnnualPackage: Package, annualPackage: Package) {
    val productYearPrice = nonAnnualPackage.product.priceAmountMicros
    val annualPrice = annualPackage.product.priceAmountMicros
    // How many non-annual periods fit into one year
    val months = when (nonAnnualPackage.packageType) {
      SIX_MONTH -> 2
      THREE_MONTH -> 4
      MONTHLY -> 12
      else -> 1
    }
    // Example: 9_990_000 monthly micros times 12 is 119_880_000; minus the annual 59_990_000 is
    // 59_890_000, times 100 over 119_880_000 is 49.96, which rounds to 50. The result is negative
    // when the annual plan costs more, and a zero non-annual price gives NaN, which roundToInt
    // rejects with an exception.
    val savingsPercentage =
      ((((productYearPrice * months) - annualPrice) * 100).toFloat() / (productYearPrice * months)).roundToInt()
    requireBinding.includedOffering.savingsText.text = getString(
      R.string.savingsPercentage,
      "${savingsPercentage}%"
    )
  }

  private fun openMarketListing(app: CompanyApp) {
    // The market scheme opens the store app; if no activity can handle it, the https listing for
    // the same package is opened instead.
    try {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          "market://details?id=${app.packageName}&referrer=$CampaignSource".toUri()
        )
      )
    } catch (exception: ActivityNotFoundException) {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          "$GooglePlayAppUrl${app.packageName}&referrer=$CampaignSource".toUri()
        )
      )
    }
  }

  /**
   * Cancel only dismisses the dialog; the store opens only when the positive button is pressed.
   */
  private fun confirmOpenInStore(app: CompanyApp) {
    MaterialAlertDialogBuilder(requireContext())
      .setMessage(R.string.opening_app_description)
      .setPositiveButton(R.string.nice) { _, _ ->
        openMarketListing(app)
      }
      .setNegativeButton(R.string.cancel) { _, _ -> }
      .show()
  }

  companion object {
    /**
     * Already percent-encoded, so it travels as the single referrer query value in both store
     * URLs.
     */
    private const val CampaignSource = "utm_source%3Dapp%26utm_medium%3Dbenefit"
    private const val GooglePlayAppUrl = "https://play.google.com/store/apps/details?id="
    private val PurchasesTheme =
      R.style.ThemeOverlay_Torravel_PurchasesWithSync
    /**
     * Bundle key read in onCreateView to decide whether the overlay theme is applied.
     */
    private const val FORCE_PURCHASES_THEME = "FORCE_PURCHASES_THEME"

    /**
     * Always sets the theme flag in the arguments, so requireArguments in onCreateView succeeds
     * for fragments created here.
     */
    fun newInstance(forcePurchasesTheme: Boolean = false): PurchasesWithSyncFragment {
      val args = Bundle()
      args.putBoolean(FORCE_PURCHASES_THEME, forcePurchasesTheme)

      return PurchasesWithSyncFragment().apply {
        arguments = args
      }
    }
  }

  /**
   * Connects the retry button in the given layout to the action through retryBinder; onViewCreated
   * calls it with the view model's retry.
   */
  fun setupRetry(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
    retryBinder.setRetryAction(binding, onRetryPressedAction)
  }
}
