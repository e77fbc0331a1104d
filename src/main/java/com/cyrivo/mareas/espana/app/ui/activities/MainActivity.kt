/*
 * Hosts the app's main screen: it inflates the layout, starts the Play Services, login and update
 * helpers, then reacts to the app-state flow of MainViewModel while the activity is at least
 * STARTED. Until the first Ready state the bottom bar stays hidden; earlier states show the GDPR
 * notice or hand incompatibility and sign-in failures to the helpers. At the first Ready it starts
 * collecting the selected-tab flow, which drives both the bottom bar and the fragment swap, and
 * reads the launching intent's dynamic link. Bar taps only report the tab to the view model, and
 * the visible change comes back through that flow.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.alrofen.transit.shared.mvp.domain.entities.AppState2
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.databinding.ActivityMainBinding
import app.community.BeachPortEvent
import app.community.BeachPortViewModel
import app.community.DynamicLinkEvent
import app.community.ExploreViewModel
import app.community.FavoritesViewModel
import app.community.MainViewModel
import tabs.AdminFragment
import app.explore.BeachPortFragment
import app.explore.ExploreFragment
import app.explore.FavoritesFragment
import app.extensions.parseDeepLink
import purchases.ui.PurchasesWithSyncFragment
import logging.Logger
import updater.UpdateChecker
import updatemanager.UpdateInfoProvider
import gdpr.GdprNoticeDialog
import app.ads.AdsActivity
import android.widget.FrameLayout
import views.BottomNavigationVisibility
import app.auth.ui.PlayServicesChecker
import app.auth.ui.LoginRequiredDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AdsActivity(),
    GdprNoticeDialog.Listener {

    private lateinit var binding: ActivityMainBinding
    /**
     * The getter reads binding, so it only works after onCreate has assigned it; an earlier read
     * throws UninitializedPropertyAccessException.
     */
    override val adsContainer: FrameLayout get() = binding.adViewBanner
    private val playServicesChecker = PlayServicesChecker()
    private val loginHelper = LoginRequiredDialog()
    private val updateChecker = UpdateChecker()
    private val mainViewModel: MainViewModel by viewModel()
    private val exploreViewModel: ExploreViewModel by viewModel()
    private val beachPortViewModel: BeachPortViewModel by viewModel()
    private val favoritesViewModel: FavoritesViewModel by viewModel()
    /**
     * Captured when the activity object is constructed and used only to log how long it took to
     * reach Ready.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Makes only the first committed tab transaction schedule the background reveal.
     */
    private var firstLaunch = true
    /** Set at the first Ready, whose tabs and dynamic link are handled once. */
    private var readyHandled = false
    /**
     * Tab whose fragment is currently shown and whose enum name is that fragment's tag; null until
     * the first showTab.
     */
    private var currentTab: MainViewModel.Tab? = null
    /**
     * Does not touch fragments itself: it only tells the view model, and selectedTabFlow then
     * calls back into selectTab and showTab. The else branch covers nav_favourites and any other
     * id. Returning true lets the bar mark the item as selected.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener {
        when (it.itemId) {
            R.id.nav_admin -> {
                mainViewModel.selectTab(MainViewModel.Tab.AdminTab)
            }
            R.id.nav_explore -> {
                mainViewModel.selectTab(MainViewModel.Tab.ExploreTab)
            }
            R.id.nav_port -> {
                mainViewModel.selectTab(MainViewModel.Tab.BeachTab)
            }
            R.id.nav_premium -> {
                mainViewModel.selectTab(MainViewModel.Tab.PremiumTab)
            }
            else -> {
                mainViewModel.selectTab(MainViewModel.Tab.FavoritesTab)
            }
        }
        return@OnNavigationItemSelectedListener true
    }

    /**
     * Brings the bar in line with a tab chosen by the view model. The listener is detached before
     * selectedItemId is set so the programmatic change does not report the tab back to the view
     * model. It is attached again in both branches, which is also how it first gets attached after
     * onCreate cleared it.
     */
    private fun selectTab(tab: MainViewModel.Tab) {
        val selectedItemId = tab.toSelectedItemId()
        if (binding.bottomBar.selectedItemId != selectedItemId) {
            binding.bottomBar.setOnNavigationItemSelectedListener(null)
            binding.bottomBar.selectedItemId = selectedItemId
        }
        binding.bottomBar.setOnNavigationItemSelectedListener(navigationListener)
    }

    /**
     * Exhaustive over the tabs, so a new Tab value will not compile until it has a menu item here.
     */
    private fun MainViewModel.Tab.toSelectedItemId(): Int = when (this) {
        MainViewModel.Tab.AdminTab -> R.id.nav_admin
        MainViewModel.Tab.BeachTab -> R.id.nav_port
        MainViewModel.Tab.ExploreTab -> R.id.nav_explore
        MainViewModel.Tab.PremiumTab -> R.id.nav_premium
        MainViewModel.Tab.FavoritesTab -> R.id.nav_favourites
    }

    /**
     * Called only when no fragment tagged with the tab's name exists yet; after that, the same
     * instance is shown and hidden.
     */
    private fun MainViewModel.Tab.createFragment(): Fragment = when (this) {
        MainViewModel.Tab.AdminTab -> AdminFragment.newInstance()
        MainViewModel.Tab.BeachTab -> BeachPortFragment.newInstance()
        MainViewModel.Tab.ExploreTab -> ExploreFragment.newInstance()
        MainViewModel.Tab.PremiumTab -> PurchasesWithSyncFragment.newInstance(true)
        MainViewModel.Tab.FavoritesTab -> FavoritesFragment.newInstance()
    }

    /**
     * Reads the link from the intent the activity was started with; it is called once, from the
     * first Ready state.
     */
    private fun handleDynamicLink() {
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener { data ->
                this@MainActivity.onDynamicLinkReceived(data)
            }
    }

    /**
     * A null result, a null link or a link that parseDeepLink cannot turn into a pair is ignored;
     * otherwise the pair's two parts go to the view model.
     */
    private fun onDynamicLinkReceived(pendingDynamicLinkData: PendingDynamicLinkData?) {
        val link = pendingDynamicLinkData?.link
        if (link != null) {
            link.parseDeepLink()?.let {
                mainViewModel.handleDeepLink(it.first, it.second)
            }
        }
    }

    /**
     * The tag lookup keeps a repeated GdprPending, such as one delivered after the collection
     * restarts, from stacking a second dialog; an existing one is shown again instead.
     */
    private fun showGdprNotice() {
        val existingNotice: Fragment? =
            supportFragmentManager.findFragmentByTag("gdprNotice")
        if (existingNotice == null) {
            Logger.log("gdprNotice Fragment is null")
            GdprNoticeDialog.newInstance().show(
                supportFragmentManager,
                "gdprNotice"
            )
        } else {
            Logger.log("reusing fragment")
            supportFragmentManager.beginTransaction().run {
                show(existingNotice)
                commit()
            }
        }
    }

    /**
     * Fragments are hidden rather than removed, so each tab keeps its state between switches. For
     * example, Explore to Beach the first time hides "ExploreTab" and adds a new fragment tagged
     * "BeachTab"; going back hides "BeachTab" and shows the existing "ExploreTab". Asking for the
     * tab already shown returns early.
     */
    private fun showTab(tab: MainViewModel.Tab) {
        if (currentTab == tab) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            android.R.animator.fade_in,
            android.R.animator.fade_out
        )
        val previousFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(currentTab?.name)
        previousFragment?.let { transaction.hide(it) }
        val existingFragment = supportFragmentManager.findFragmentByTag(tab.name)
        if (existingFragment == null) {
            transaction.add(R.id.container, tab.createFragment(), tab.name)
        } else {
            transaction.show(existingFragment)
        }
        transaction.commit()
        if (firstLaunch) {
            firstLaunch = false
            // reveal the background once the first transaction has been committed
            transaction.runOnCommit { revealBackground() }
        }
        currentTab = tab
    }

    /**
     * Waits 500 ms after the first tab commit before setting the root's background colour.
     */
    private fun revealBackground() {
        binding.rootCl.postDelayed({
            applyBackgroundColor()
        }, 500)
    }

    private fun applyBackgroundColor() {
        binding.rootCl.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.blue_marker
            )
        )
    }

    /**
     * Calls the superclass's back handling directly, bypassing this class's override, which only
     * toggles the panel.
     */
    fun finishActivity() {
        super.onBackPressed()
    }

    /**
     * Called by the GDPR dialog when the user accepts; it only asks the view model to refresh its
     * final checks.
     */
    override fun onGdprAccepted() {
        mainViewModel.refreshFinalChecks()
    }

    /**
     * Only request codes recognised by playServicesChecker are forwarded; the base call still runs for
     * every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (shouldHandleResult(requestCode)) {
            forwardActivityResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back does not finish here. The activity finishes only when beachPortStateFlow delivers
     * DynamicLinkIdle, and DynamicLinkEmpty forwards back to the explore view model instead.
     */
    override fun onBackPressed() {
        mainViewModel.toggleBeachPortPanel()
    }

    /**
     * setTheme runs before setContentView so the inflated layout can use the theme, and binding is
     * assigned before anything reads adsContainer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.MapGuider)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.rootCl)

        // The view model's onUserResolvedCompatibility is the callback run once the user has fixed
        // the Play Services problem.
        initPlayServicesChecker(this, mainViewModel::onUserResolvedCompatibility)

        // Both login actions are empty lambdas, so showing or hiding login triggers nothing on
        // this screen.
        initLoginHelper(
            this,
            {},
            {}
        )

        initUpdateChecker(
            this,
            binding.rootCl,
            mainViewModel,
            this
        )

        // The bar stays hidden until showTabs runs at the first Ready.
        BottomNavigationVisibility.hide(binding.bottomBar)

        // With the listener cleared, preselecting nav_explore does not reach the view model;
        // selectTab attaches the listener later. Reselecting a tab does nothing.
        binding.bottomBar.setOnNavigationItemSelectedListener(null)
        binding.bottomBar.setOnNavigationItemReselectedListener(::onNavigationReselected)
        binding.bottomBar.selectedItemId = R.id.nav_explore
        // The three collectors run side by side, are cancelled when the activity stops and start
        // again when it starts.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    mainViewModel.appStateFlow.collect { appState ->
                        when (appState) {
                            AppState2.Initializing -> {
                                Logger.log("App is initializing")
                            }
                            AppState2.AppNotCompatibleButResolvable -> {
                                onAppNotCompatibleResolvable()
                            }
                            AppState2.AppNotCompatible -> {
                                onAppNotCompatible()
                            }
                            AppState2.UnableToAnonymousSignIn -> {
                                onUnableToSignIn()
                            }
                            AppState2.GdprPending -> {
                                showGdprNotice()
                            }
                            // Ready is delivered again after each restart of the collection; the
                            // tabs' collector (itself STARTED-bound) and the intent's link are
                            // set up only at the first.
                            AppState2.Ready -> {
                                // Logged on every Ready, including those after a restart, so later
                                // figures include time spent in the background.
                                val timeSpent = System.currentTimeMillis() - startTime
                                Logger.log("App is ready in ${timeSpent}ms")
                                if (readyHandled) return@collect
                                readyHandled = true
                                showTabs()
                                handleDynamicLink()
                            }
                        }.exhaustive
                    }
                }
                launch {
                    // For a detail event the beach port is handed to its view model before the tab
                    // switch, so the Beach tab opens with that port.
                    favoritesViewModel.events().collect { beachPortEvent ->
                        // Handled once: a restarted collection gets the last event again.
                        beachPortEvent?.getContentIfNotHandled()?.let {
                            when (it) {
                                is BeachPortEvent.ShowBeachPortDetail -> {
                                    beachPortViewModel.showBeachPort(it.beachPort)
                                    mainViewModel.selectTab(MainViewModel.Tab.BeachTab)
                                }
                                BeachPortEvent.ClearSelection -> {
                                    Snackbar.make(
                                        binding.rootCl,
                                        R.string.cleared_selection_successfully,
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            }.exhaustive
                        }
                    }
                }
                launch {
                    mainViewModel.beachPortStateFlow.collect { event ->
                        val beachPortState = event?.getContentIfNotHandled()
                        // A link that resolves to a beach port is shown the same way as a
                        // favourite: load the port, then switch to the Beach tab.
                        if (beachPortState is DynamicLinkEvent.ShowBeachPortByDynamicLink) {
                            beachPortViewModel.showBeachPort(beachPortState.beachPort)
                            mainViewModel.selectTab(MainViewModel.Tab.BeachTab)
                        } else {
                            when (beachPortState) {
                                // No event, or one already handled: nothing to do.
                                null -> {
                                }
                                DynamicLinkEvent.DynamicLinkIdle -> {
                                    finishActivity()
                                }
                                DynamicLinkEvent.DynamicLinkEmpty -> {
                                    exploreViewModel.onBackPressed()
                                }
                                // Handled above, before this when.
                                is DynamicLinkEvent.ShowBeachPortByDynamicLink -> {
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    private fun onNavigationReselected(menuItem: MenuItem) {

    }

    /**
     * Called once, so there is a single tab collector. Each emitted tab first updates the bar,
     * then swaps the fragments; the bar is made visible right away.
     */
    private fun showTabs() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.selectedTabFlow.collect { tab ->
                    selectTab(tab)
                    showTab(tab)
                }
            }
        }
        BottomNavigationVisibility.show(binding.bottomBar)
    }

    /**
     * Thin wrapper passing this screen's root view and the view model, as update info provider, to
     * the update checker.
     */
    fun initUpdateChecker(
        context: Context,
        snackbarRootView: View,
        checkUpdateViewModel: UpdateInfoProvider,
        lifecycleOwner: LifecycleOwner
    ) {
        updateChecker.start(
            context,
            snackbarRootView,
            checkUpdateViewModel,
            lifecycleOwner
        )
    }

    /**
     * The request code has already been filtered by shouldHandleResult, so only the result code
     * and data are passed on.
     */
    fun forwardActivityResult(resultCode: Int, data: Intent?) {
        playServicesChecker.onActivityResult(resultCode, data)
    }


    fun initLoginHelper(
        activity: AppCompatActivity,
        showLoginAction: () -> Unit,
        hideLoginAction: () -> Unit
    ) {
        loginHelper.setup(activity, showLoginAction, hideLoginAction)
    }

    fun initPlayServicesChecker(activity: AppCompatActivity, onUserFixedCompatibility: () -> Unit) {
        playServicesChecker.start(activity, onUserFixedCompatibility)
    }

    /**
     * True only for request codes that the Play Services checker reports as its own resolution
     * requests.
     */
    fun shouldHandleResult(requestCode: Int): Boolean {
        return playServicesChecker.isResolutionRequest(requestCode)
    }

    /**
     * Each of these three methods maps one app state to a helper: a resolvable incompatibility
     * starts the Play Services check, an unresolvable one shows an error and finishes, and a
     * failed sign-in shows the login helper's finish dialog.
     */
    fun onAppNotCompatibleResolvable() {
        playServicesChecker.checkPlayServices()
    }

    fun onAppNotCompatible() {
        playServicesChecker.showErrorAndFinish()
    }

    fun onUnableToSignIn() {
        loginHelper.showFinishDialog()
    }

}
