/*
 * Checks GdprProvider against Firestore using a fixed clock, so every stored date is predictable,
 * and a fresh random uid for each test. The suspend calls track whether the notice still needs
 * consent and what the third-party choice is. The Rx calls save and read a consent record, and
 * deleting a user writes a marker document in its own collection.
 */
package app.startup

import app.result.Success
import com.alrofen.gdpr.mvp.domain.ConsentInfo
import com.alrofen.gdpr.mvp.domain.ConsentInfo2
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.TimeProvider

@RunWith(RobolectricTestRunner::class)
class GdprProviderTest {
    private val now = DateTime(2024, 5, 1, 10, 30, DateTimeZone.UTC)
    /**
     * Every method of this clock gives the same moment, 10:30 UTC, so each saved date is known in
     * advance.
     */
    private val clock = object : TimeProvider {
        override fun zoneId(): ZoneId = ZoneId.of("UTC")
        override fun instant(): Instant = Instant.ofEpochMilli(now.millis)
        override fun dateTime() = now
    }
    private val firestore = FirebaseFirestore.getInstance()
    private val provider = GdprProvider(clock, firestore)
    /**
     * A random uid keeps each test's documents apart from those of other tests.
     */
    private val uid = UUID.randomUUID().toString()

    @Before
    fun rxOnTheTestThread() {
        // IO and main-thread work run on the calling thread, so blockingAwait, blockingGet and
        // test() see results without waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Resetting keeps the trampoline schedulers from carrying over into later tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun noticeIsPendingForANewUserUntilAccepted() = runBlocking {
        assertTrue(provider.isConsentRequired(uid))
        // A user with no record has not given third-party consent.
        assertFalse(provider.fetchThirdPartyConsent(uid))
        provider.saveGdprNoticeDirectAcceptation(uid)
        assertFalse(provider.isConsentRequired(uid))
        // Direct acceptance also stores third-party consent as true, with the clock time written
        // with an explicit +00:00 offset.
        assertEquals(ConsentInfo2(thirdPartyConsent = true, date = "2024-05-01T10:30:00+00:00"), provider.getConsentInfo(uid))
        provider.setThirdPartyConsent(uid, false)
        assertFalse(provider.fetchThirdPartyConsent(uid))
    }

    @Test
    fun savedConsentIsReadBack() {
        // Before anything is saved, observing fails with IllegalStateException instead of giving
        // an empty record.
        provider.observeConsent(uid).test().assertError(IllegalStateException::class.java)
        provider.saveConsent(uid, accepted = true, thirdParty = false).blockingAwait()
        // ConsentInfo follows saveConsent's arguments in order, accepted and then third party,
        // followed by the clock time.
        assertEquals(ConsentInfo(true, false, "2024-05-01T10:30:00+00:00"), provider.observeConsent(uid).blockingGet())
        // Each read, answered or failed, leaves no listener on the document.
        val listeners = FirebaseFirestore::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(firestore) as Map<*, *>
        // FirebaseFirestore's private listeners map is read by reflection, and the entry for this
        // document's path must be an empty list.
        assertEquals(emptyList<Any>(), listeners["gdprCollection/$uid"])
    }

    @Test
    fun deletedUserIsMarked() = runBlocking {
        assertTrue(provider.deleteUserData(uid) is Success)
        val marker = firestore.collection("gdprDeletedUserCollection").document(uid).get().result
        // The marker stores the clock time under d, written with Z rather than the +00:00 used in
        // the consent dates.
        assertEquals("2024-05-01T10:30:00Z", marker.data!!["d"])
    }
}
