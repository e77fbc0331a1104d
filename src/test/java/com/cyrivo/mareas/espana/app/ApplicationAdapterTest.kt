/*
 * Checks that Robolectric creates the manifest's application as ApplicationAdapter, and that its
 * start logged a message naming that class under the tag Tides.
 */
package com.cyrivo.mareas.espana.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ApplicationAdapterTest {

    @Test
    fun manifestApplicationIsCreatedAndStarted() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationAdapter)
        assertTrue(ShadowLog.getLogsForTag("Tides").any { it.msg.contains("ApplicationAdapter") })
    }
}
