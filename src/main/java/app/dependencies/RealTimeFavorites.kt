/*
 * Keeps the signed-in user's favorite beaches and ports in the Firebase Realtime Database and
 * exposes them in two ways. A callbackFlow keyed on the user id listens to the user's favorites
 * path, debounces bursts of child events, resolves each FavoriteV1 into a beach or port through
 * dataRepository, and shares the result as favoritesFlow. Separately, childListener is attached by
 * startListening on each sign-in and mirrors the same children into favorites, favoriteKeys and
 * favoritesSubject. addFavorite and removeFavorite use that mirror to skip duplicates and to find
 * the push key to delete, while a last-seen entry is read and written under its own path.
 */
package app.dependencies

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.FavoriteTool
import com.cyrivo.mareas.espana.mvp.domain.entities.FavoriteV1
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import io.reactivex.subjects.BehaviorSubject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import data.BeachDataRepository
import data.RealTimeDataBase

/**
 * Auth state drives both listening mechanisms through onAuthStateChanged, which is registered in
 * init.
 */
class RealTimeFavorites (
        applicationCoroutineScope: CoroutineScope,
        val dataRepository: BeachDataRepository
) : RealTimeDataBase {

    val database = FirebaseDatabase.getInstance()
    private val auth = FirebaseAuth.getInstance()
    /**
     * Receives a copy of favorites after each change made by childListener or removeFavorite; as a
     * BehaviorSubject, it replays the latest list to new subscribers.
     */
    val favoritesSubject = BehaviorSubject.create<List<FavoriteV1>>()
    /**
     * Filled only while childListener is attached and compared by FavoriteV1 equality, so
     * addFavorite and removeFavorite depend on a newly built FavoriteV1 equalling the stored one.
     */
    val favorites: MutableList<FavoriteV1> = mutableListOf()
    /**
     * Maps each favorite to the push key of its database child, which is how removeFavorite knows
     * which child to delete.
     */
    val favoriteKeys: MutableMap<FavoriteV1,String> = mutableMapOf()

    private val favoritesStateFlow: StateFlow<List<IBeachPort2>>
    private val scope = applicationCoroutineScope
    /** The signed-in user's uid, set again on each sign-in and sign-out. */
    private val userIdFlow = MutableStateFlow(auth.getCurrentUser()?.uid)
    /** Where childListener listens, so that it is removed from there. */
    private var listenedReference: DatabaseReference? = null


    init {
        // Firebase requires persistence to be set before any other use of the database instance,
        // so this comes first; keepSynced then keeps the current user's two paths cached locally.
        database.setPersistenceEnabled(true)
        database.getReference(favoritesPath(currentUserId)).keepSynced(true)
        database.getReference(lastSeenPath(currentUserId)).keepSynced(true)
        // This listener feeds userIdFlow and also starts or stops childListener.
        auth.addAuthStateListener(this::onAuthStateChanged)

        // Each user change closes the listening of the previous user's path and opens the new one.
        val rawFlow = userIdFlow.flatMapLatest { userId -> callbackFlow<List<FavoriteV1>> {
            Logger.info("State Flow init")
            // Each collection keeps its own list of favorites
            var listener: ChildEventListener = FavoritesChildListener(mutableListOf(), this)
            // A user starts with none until the listener reports them (and may have none).
            trySend(emptyList())
            val reference = database.getReference(favoritesPath(userId))
            reference.addChildEventListener(listener)
            // Runs when flatMapLatest cancels this flow for a new user id, or when stateIn stops
            // sharing, so the listener is removed together with the collection that added it.
            awaitClose { reference.removeEventListener(listener) }
        } }.debounce(1000)


        // debounce(1000) holds each list until a second passes with no newer one. If five children
        // arrive within a second of each other at load, only the list of five goes on, about one
        // second after the fifth, and the leading empty list is dropped the same way unless
        // nothing arrives for a second. stateIn then keeps the Firebase listener alive for five
        // seconds after the last subscriber leaves and starts with an empty list.
        favoritesStateFlow = MappedFavoritesFlow(rawFlow)
            .onEach {  Logger.info("Debounced emission: ${it.size}" ) }
            .stateIn(scope, SharingStarted.WhileSubscribed(5000), emptyList())
    }


    override val favoritesFlow: StateFlow<List<IBeachPort2>>
        get() = favoritesStateFlow

    /**
     * Read fresh from auth on every access, so each write goes to whichever user is signed in at
     * that moment; it is null when nobody is.
     */
    val currentUserId: String?
        get() = auth.getCurrentUser()?.uid

    /**
     * Setting userIdFlow first makes flatMapLatest switch favoritesFlow to the new user's path;
     * the child-listener mirror is then rebuilt or cleared.
     */
    private fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val user: FirebaseUser? = firebaseAuth.getCurrentUser()
        userIdFlow.value = user?.uid
        if (user != null) {
            Logger.info("realtimedatabase onAuthStateChanged:signed_in:" + user.uid)
            startListening()
        } else {
            Logger.info("realtimedatabase onAuthStateChanged:signed_out")
            stopListening()
        }
    }

    /**
     * Reads the last-seen node once. It resumes with null when no user is signed in, when the read
     * is cancelled, or when the node holds no data, which getValue reports as null.
     */
    suspend private fun getLastSeenFavorite(): FavoriteV1? = suspendCoroutine {  cont ->
        Logger.info("getLastSeenFavorite()")
        if (currentUserId == null) cont.resume(null)
        else {
            database.getReference(lastSeenPath(currentUserId)).addListenerForSingleValueEvent(
                object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError) {
                        cont.resume(null)
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val favorite = dataSnapshot.getValue(FavoriteV1::class.java)
                        cont.resume(favorite)
                    }
                })
        }
    }

    /**
     * Completion callback for the delete started in removeFavorite; it only logs the outcome,
     * because local state was changed already.
     */
    private fun onRemoveComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            Logger.info("fav succesfully deleted")
        } else {
            Logger.error("remove Favorite failed", task.getException())
        }
    }

    /**
     * Switches to Dispatchers.IO and turns the stored FavoriteV1 back into a full beach or port:
     * BEACH looks up by beachId and PORT by portCodeName, while any other type throws
     * IllegalArgumentException.
     */
    override suspend fun getLastSeen(): IBeachPort2? {
        return withContext(Dispatchers.IO) {
            val v = getLastSeenFavorite()
            if (v==null) null
            else when (v.type) {
                FavoriteTool.BEACH -> dataRepository.getBeach(v.beachId)
                FavoriteTool.PORT -> dataRepository.getPort(v.portCodeName)
                else -> throw java.lang.IllegalArgumentException("Not a valid fav type")
            }
        }

    }

    /**
     * Overwrites the single last-seen node with the given beach or port; setValue is not awaited,
     * so this returns before the write completes.
     */
    override suspend fun saveLastSeen(port: IBeachPort2) {
        withContext(Dispatchers.IO){
            val fav:FavoriteV1 = when (port)  {
                is Beach2 -> FavoriteV1(port)
                is Port2 -> FavoriteV1(port)
                else -> throw java.lang.IllegalArgumentException("Expecting beach or port")
            }
            database.getReference(lastSeenPath(currentUserId)).setValue(fav)
        }

    }


    /**
     * Only delegates to the inherited implementation.
     */
    override fun lastSeenPath(currentUserId: String?): String {
        return super.lastSeenPath(currentUserId)
    }

    /**
     * Rebuilds the FavoriteV1 for the item and looks up its push key; if favoriteKeys has none,
     * for example before childListener has reported the child, nothing is deleted.
     */
    override fun removeFavorite(beachPort: IBeachPort2) {
        var fav = when (beachPort) {
            is Beach2-> { FavoriteV1(beachPort) }
            is Port2 -> { FavoriteV1(beachPort) }
            else -> throw java.lang.IllegalArgumentException("Not a valid class")
        }

        var key : String? = favoriteKeys[fav]
        if (key!=null) {
            database.getReference(favoritesPath(currentUserId)).child(key).removeValue()
                    .addOnCompleteListener(this::onRemoveComplete)
            // Local state is updated and emitted at once, without waiting for the delete to
            // finish; onChildRemoved later finds the entry already gone and does not emit again.
            favorites.remove(fav)
            favoriteKeys.remove(fav)
            favoritesSubject.onNext(favorites.toList())
        }

    }

    /**
     * Writes under a fresh push key without touching the local mirror; favorites and favoriteKeys
     * are updated when childListener's onChildAdded reports the new child.
     */
    override fun addFavorite(beachPort: IBeachPort2) {

        var fav:FavoriteV1
        when (beachPort) {
            is Beach2-> { fav = FavoriteV1(beachPort) }
            is Port2 -> { fav = FavoriteV1(beachPort) }
            else -> throw java.lang.IllegalArgumentException("Not a valid class")
        }

        // push() makes a new unique key each time, so a favorite already seen is not stored again:
        // removeFavorite deletes one child.
        if (favorites.contains(fav)) return
        database.getReference(favoritesPath(currentUserId)).push().setValue(fav)

    }

    /**
     * Attaches childListener to the path of the user who is signed in at call time.
     */
    fun startListening() {
        Logger.info("startListeningForFavorites")
        // A new sign-in first leaves the path of the user before it.
        stopListening()
        listenedReference = database.getReference(favoritesPath(currentUserId))
            .also { it.addChildEventListener(childListener) }
    }

    fun stopListening() {
        Logger.info("stopListeningForFavorites")
        // Detaches from the path the listener was added to, and forgets that user's favorites.
        listenedReference?.removeEventListener(childListener)
        listenedReference = null
        favorites.clear()
        favoriteKeys.clear()
    }

    /**
     * Mirrors the user's favorite children into favorites and favoriteKeys and republishes them
     * through favoritesSubject. Only additions and removals are applied; changed or moved children
     * are only logged, so an edited child keeps its old value locally.
     */
    private val childListener = object : ChildEventListener {
        override fun onCancelled(databaseError: DatabaseError) {
            Logger.info("DB onCancelled")
        }

        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            Logger.info("DB onChildAdded $previousChildName")
            val f = dataSnapshot.getValue(FavoriteV1::class.java) as FavoriteV1
            // Of two children holding equal favorites, only the first one's key is kept.
            if (!favorites.contains( f)) {
                favorites.add(f)
                favoriteKeys[f] = dataSnapshot.key as String
                favoritesSubject.onNext(favorites.toList())
            }
        }

        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
            Logger.info("DB onChildChanged $previousChildName")
        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
            Logger.info("DB onChildMoved ${dataSnapshot.children}$previousChildName")
        }

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {
            Logger.info("DB onChildRemoved")
            val f = dataSnapshot.getValue(FavoriteV1::class.java) as FavoriteV1
            // Matched by value rather than by key, using the same equality as favoriteKeys.
            if (favorites.contains( f)) {
                favorites.remove(f)
                favoriteKeys.remove(f)

                favoritesSubject.onNext(favorites.toList())
            }
        }
    }





    /**
     * Adapts raw FavoriteV1 lists into IBeachPort2 lists lazily: nothing runs until collect, and
     * each upstream list is mapped in the collector's coroutine.
     */
    private inner class MappedFavoritesFlow  (val source : Flow<List<FavoriteV1>> ) : Flow<List<IBeachPort2>> {
        override suspend fun collect(collector: FlowCollector<List<IBeachPort2>>) {

            // Collect the raw flow
            source.collect(MappedFlowCollector(collector))
        }

    }

    private inner class MappedFlowCollector ( val collector: FlowCollector<List<IBeachPort2>> ) : FlowCollector<List<FavoriteV1>> {
        /**
         * Resolves every favorite in order through dataRepository, so [BEACH b1, PORT p1] becomes
         * [getBeach(b1), getPort(p1)]. An entry of any other type throws, which ends the
         * collection with that exception.
         */
        override suspend fun emit(list: List<FavoriteV1>) {

            val mapped = mutableListOf<IBeachPort2>()
            list.forEach {fav ->
                val b = when (fav.type) {
                    FavoriteTool.BEACH -> dataRepository.getBeach(fav.beachId)
                    FavoriteTool.PORT -> dataRepository.getPort(fav.portCodeName)
                    else -> throw java.lang.IllegalArgumentException("Not a valid fav type")
                }
                mapped.add(b)
            }

            // Emit the final result to the downstream collector
            collector.emit(mapped)
        }
    }


    /**
     * Per-collection counterpart of childListener for the callbackFlow: it holds values only, with
     * no keys, and sends through the producer on each addition or removal that changes the list.
     */
    private class FavoritesChildListener(
            private val list: MutableList<FavoriteV1>,
            private val producer: ProducerScope<List<FavoriteV1>>
    ) : ChildEventListener {
        override fun onCancelled(error: DatabaseError) {
            Logger.info("DB onCancelled")
        }

        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            Logger.info("DB onChildAdded $previousChildName")
            val f = dataSnapshot.getValue(FavoriteV1::class.java) as FavoriteV1
            if (!list.contains(f)) {
                list.add(f)
                // A copy, as the collector may still read the list sent before.
                producer.trySend(list.toList())
            }
        }

        /**
         * Edits to an existing child are not sent downstream.
         */
        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
            Logger.info("DB onChildChanged $previousChildName")
        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
            Logger.info("DB onChildMoved ${dataSnapshot.children}$previousChildName")
        }

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {
            Logger.info("DB onChildRemoved")
            val f = dataSnapshot.getValue(FavoriteV1::class.java) as FavoriteV1
            if (list.contains(f)) {
                list.remove(f)
                producer.trySend(list.toList())
            }
        }
    }

}
