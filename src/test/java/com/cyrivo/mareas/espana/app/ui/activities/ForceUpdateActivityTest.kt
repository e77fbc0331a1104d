/*
 * Launches the forced-update screen, clicks the one shown text view that reads the update_now
 * string, and checks that the activity it starts views the app's store listing through a market
 * URI. tearDown stops the app after the test so that no screen or Koin context leaks into the next
 * one.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.allViews
import com.cyrivo.mareas.espana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launch
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun updateButtonOpensTheStoreListing() {
        val screen = launch(ForceUpdateActivity::class.java)
        // The button the user sees, by its word.
        screen.window.decorView.allViews.single { it is TextView && it.isShown && it.text == screen.getString(R.string.update_now) }.performClick()
        // nextStartedActivity is null if the click started nothing, so the next line then throws
        // instead of failing an assertion.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("market://details?id=com.cyrivo.mareas.espana"), started.data)
    }
}
