/*
 * Runs FavoritesFragment in a plain AppCompatActivity over the app's Koin graph, for an anonymous
 * user. Favourites are added the way the beach tab adds them, through the BeachPortViewModel from
 * Koin. The test then reads the list's row labels, the event a row click posts on the activity's
 * FavoritesViewModel, and the count stored in the Firebase realtime database under the user's
 * favourites path.
 */
package app.explore

import testing.stopApp
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.community.BeachPortEvent
import app.community.BeachPortViewModel
import app.community.FavoritesViewModel
import app.community.TideDetailState
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import data.BeachDataRepository
import data.RealTimeDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.shownTexts
import testing.startApp
import testing.waitUntil

/** The favourites tab hosted by an activity, Koin started by the app's provider. */
@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {
    /**
     * A getter, so each use reads the graph of the current app start.
     */
    private val koin get() = GlobalContext.get()

    @After fun tearDown() { stopApp() }

    /**
     * One label per attached row, in layout order, taken from the favorite2_label text.
     */
    private fun RecyclerView.labels() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.favorite2_label).text.toString() }

    /** Adds [item] as the beach tab does: selected, then (once the tab shows it) its favourite icon toggled. */
    private fun addFavorite(item: IBeachPort2) {
        val beachTab = koin.get<BeachPortViewModel>()
        beachTab.showBeachPort(item)
        // The toggle is pressed only once the state shows this item, as a beach or as a port, so
        // it does not apply to a previous selection.
        waitUntil { beachTab.stateFlow.value.let { (it as? TideDetailState.BeachSuccess)?.beach == item || (it as? TideDetailState.PortSuccess)?.port == item } }
        beachTab.onFavoriteClicked()
    }

    /** The favourites the realtime-database stand-in holds for the signed-in user. */
    private fun storedCount(): Long {
        // -1 marks that no answer has arrived yet, since any real count is zero or more.
        var count = -1L
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The path comes from the app's RealTimeDataBase, so the read goes where the app writes
        // for this uid.
        FirebaseDatabase.getInstance().getReference(koin.get<RealTimeDataBase>().favoritesPath(uid))
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { count = snapshot.children.count().toLong() }
                // A cancelled read leaves count at -1, and the wait below keeps polling.
                override fun onCancelled(error: DatabaseError) = Unit
            })
        waitUntil { count >= 0 }
        return count
    }

    @Test
    fun favouritesAreListedOpenedAndRemoved() {
        FirebaseAuth.getInstance().signInAnonymously()
        startApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FavoritesFragment.newInstance()).commitNow()
        val repository = koin.get<BeachDataRepository>()
        val beach = runBlocking { repository.getBeach(610) }
        val port = runBlocking { repository.getPort("gijon") }
        // This message is looked for among the texts on screen to tell when the list is empty.
        val empty = activity.getString(R.string.layout_favorites_empty)
        // The empty message must show before anything is added.
        waitUntil { empty in shownTexts(activity.window.decorView) }
        addFavorite(beach)
        addFavorite(port)
        val list = activity.findViewById<RecyclerView>(R.id.favorites_recycler)
        // The labels are sorted, since the order of the rows is not what this checks.
        waitUntil { list.labels().sorted() == listOf("El Sardinero", "Gijón") }
        assertFalse(empty in shownTexts(activity.window.decorView))

        // The row opens the beach in the beach tab.
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.favorite2_label).text == name } }
        // Clicking a row posts a ShowBeachPortDetail event holding that beach on the activity's
        // FavoritesViewModel.
        row("El Sardinero").performClick()
        val favorites = activity.getViewModel<FavoritesViewModel>()
        assertEquals(BeachPortEvent.ShowBeachPortDetail(beach), favorites.events().value!!.getContent())

        // The remove icon takes the port away, in the list and in the database.
        row("Gijón").findViewById<View>(R.id.first_icon).performClick()
        // The list drops Gijón first, and the database is then expected to hold only the beach.
        waitUntil { list.labels() == listOf("El Sardinero") }
        // storedCount makes a new single read on each poll, so the wait sees the removal once it
        // reaches the database.
        waitUntil { storedCount() == 1L }
    }
}
