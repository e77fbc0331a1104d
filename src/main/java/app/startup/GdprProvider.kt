/*
 * Stores and reads each user's consent record in a Firestore document keyed by uid in
 * "gdprCollection", and records deletion requests in "gdprDeletedUserCollection". Two styles sit
 * side by side: the RxJava methods subscribe on the io scheduler and deliver on the Android main
 * thread, while the suspend methods switch to Dispatchers.IO. The consent writes use
 * SetOptions.merge, so each call changes only the fields it names ("ac", "tpc", "d", "ssnd") and
 * keeps the rest. Reads turn a missing document, an absent field or a Firestore failure into fixed
 * defaults, except observeConsent, which reports these through its Single.
 */
package app.startup

import com.alrofen.gdpr.mvp.domain.ConsentInfo
import com.alrofen.gdpr.mvp.domain.ConsentInfo2
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import gdpr.ConsentProvider
import formatting.DateFormatter
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await
import logging.Logger
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import time.TimeProvider
import app.result.Failure
import app.result.Result
import app.result.Success

/**
 * timeProvider supplies the timestamps written into "d", and db is the Firestore instance that
 * every call goes through.
 */
class GdprProvider(
  val timeProvider: TimeProvider,
  val db: FirebaseFirestore,
) : ConsentProvider {
  /**
   * A getter that returns the same literal on each read; every consent read and write targets this
   * collection.
   */
  val gdprCollectionName: String
    get() = "gdprCollection"
  /**
   * Read only by deleteUserData.
   */
  val gdprDeletedUserCollectionName: String
    get() = "gdprDeletedUserCollection"

  /**
   * The Completable.create body runs only on subscription, on the io scheduler. It writes "ac",
   * "tpc" and a fresh "d" together, and completion is delivered on the main thread.
   */
  override fun saveConsent(uid: String, accepted: Boolean, thirdParty: Boolean): Completable =
    Completable
      .create { writeConsent(accepted, thirdParty, uid, it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

  /**
   * The first snapshot callback decides the result, because a Single ends after one success or
   * error.
   */
  override fun observeConsent(uid: String): Single<ConsentInfo> {
    // Captured so the Firestore listener is removed once the subscription ends: on dispose, or
    // after the single success or error (at once if that came before the registration returned).
    var listenerRegistration: ListenerRegistration? = null
    return Single.create<ConsentInfo> {
      listenerRegistration = listenForConsentDocument(uid, it)
      it.setCancellable { removeConsentListener(listenerRegistration) }
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Uses the same scheduling as saveConsent but merges only "tpc" and "d", so the stored "ac"
   * stays as it was.
   */
  override fun saveThirdPartyConsent(uid: String, thirdParty: Boolean): Completable =
    Completable
      .create { writeThirdPartyConsent(thirdParty, uid, it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

  /**
   * Merges only "ac" and "d", so the stored "tpc" stays as it was.
   */
  override fun saveAcceptance(uid: String, accepted: Boolean): Completable =
    Completable
      .create { writeAcceptance(accepted, uid, it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

  /**
   * Sets "ssnd" to false, which is the field isConsentRequired returns, so a later check answers
   * false.
   */
  override suspend fun saveGdprNoticeSeen(uid: String) {
    withContext<Unit>(IO) {
      db.collection(gdprCollectionName)
        .document(uid)
        .set(mapOf("ssnd" to false), SetOptions.merge())
    }
  }

  /**
   * Returns the stored "ssnd" value, or true when neither read yields one. Example: the cache read
   * throws and the server document lacks "ssnd", so the result is true.
   */
  override suspend fun isConsentRequired(uid: String): Boolean = withContext(IO) {
    // Try the local cache first, then fall back to the server.
    try {
      // A missing document or missing field gives null here, which falls through to the server
      // read; a cached Boolean returns at once through the labelled return.
      db.collection(gdprCollectionName)
        .document(uid)
        .get(Source.CACHE)
        .await()
        .takeIf { it.exists() }
        ?.data
        ?.get("ssnd")
        ?.let { it as Boolean }
        ?.let { return@withContext it }
    } catch (e: FirebaseFirestoreException) {
      Logger.d("Failed getting data from Cache", e)
    }

    // Any FirebaseFirestoreException here also resolves to true, so a failed lookup gives the same
    // answer as an absent field.
    return@withContext try {
      db.collection(gdprCollectionName)
        .document(uid)
        .get(Source.SERVER)
        .await()
        .takeIf { it.exists() }
        ?.data
        ?.get("ssnd")
        ?.let { it as Boolean }
        ?: true
    } catch (e: FirebaseFirestoreException) {
      Logger.d("Failed getting data from Server", e)
      true
    }
  }

  /**
   * One merged write clears "ssnd", sets "tpc" to true and stamps "d", leaving "ac" untouched.
   */
  override suspend fun saveGdprNoticeDirectAcceptation(uid: String) {
    withContext<Unit>(IO) {
      db.collection(gdprCollectionName)
        .document(uid)
        .set(
          mapOf(
            "ssnd" to false,
            "tpc" to true,
            "d" to DateFormatter.format(
              timeProvider.dateTime(),
              "yyyy-MM-dd'T'HH:mm:ssZZ"
            )
          ), SetOptions.merge()
        )
    }
  }

  /**
   * Suspend counterpart of saveThirdPartyConsent that writes the same two fields.
   */
  override suspend fun setThirdPartyConsent(uid: String, thirdParty: Boolean) {
    withContext<Unit>(IO) {
      db.collection(gdprCollectionName)
        .document(uid)
        .set(
          mapOf(
            "tpc" to thirdParty,
            "d" to DateFormatter.format(
              timeProvider.dateTime(),
              "yyyy-MM-dd'T'HH:mm:ssZZ"
            )
          ),
          SetOptions.merge()
        )
    }
  }

  /**
   * Follows the same cache-then-server steps as isConsentRequired, but reads "tpc", defaults to
   * false and logs which source answered.
   */
  override suspend fun fetchThirdPartyConsent(uid: String): Boolean = withContext(IO) {
    // Try the local cache first, then fall back to the server.
    try {
      db
        .collection(gdprCollectionName)
        .document(uid)
        .get(Source.CACHE)
        .await()
        .takeIf { it.exists() }
        ?.data
        ?.get("tpc")
        ?.let { it as Boolean }
        ?.also { Logger.i("Gdpr thirdPartyConsent from cache: $it") }
        ?.let { return@withContext it }
    } catch (e: FirebaseFirestoreException) {
      Logger.d("Failed getting data from Cache", e)
    }

    return@withContext try {
      db
        .collection(gdprCollectionName)
        .document(uid)
        .get(Source.SERVER)
        .await()
        .takeIf { it.exists() }
        ?.data
        ?.get("tpc")
        ?.let { it as Boolean }
        ?.also { Logger.i("Gdpr thirdPartyConsent from server: $it") }
        ?: false
    } catch (e: FirebaseFirestoreException) {
      Logger.d("Failed getting data from Server", e)
      false
    }
  }

  /**
   * Uses the default get source rather than an explicit cache-then-server order. Each field falls
   * back on its own: a document with "tpc" true and no "d" gives ConsentInfo2(true,
   * "1970-01-01T00:00:00+00:00"), while a missing document or a FirebaseFirestoreException gives
   * false with that same date.
   */
  override suspend fun getConsentInfo(uid: String): ConsentInfo2 = withContext(IO) {
    try {
      db
        .collection(gdprCollectionName)
        .document(uid)
        .get()
        .await()
        ?.takeIf { it.exists() }
        ?.data
        ?.let {
          ConsentInfo2(
            thirdPartyConsent = it["tpc"] as Boolean? ?: false,
            date = it["d"] as String? ?: "1970-01-01T00:00:00+00:00"
          )
        } ?: ConsentInfo2(thirdPartyConsent = false, date = "1970-01-01T00:00:00+00:00")
    } catch (e: FirebaseFirestoreException) {
      Logger.d("retrieveUserConsentData ${e.localizedMessage}", e)

      ConsentInfo2(thirdPartyConsent = false, date = "1970-01-01T00:00:00+00:00")
    }
  }


  /**
   * Writes a document holding only "d", the current instant as a string, under uid in the
   * deleted-user collection. It uses no merge option, so any existing document there is replaced.
   * It waits for the write to finish.
   */
  override suspend fun deleteUserData(uid: String): Result<Unit, String> =
    withContext<Result<Unit, String>>(IO) {
      val data = mapOf("d" to timeProvider.instant().toString())
      try {
        // withTimeout stops waiting after 10,000 ms and throws TimeoutCancellationException. That
        // is an Exception, so the catch below turns it into Failure like any Firestore error.
        withTimeout(10_000L) {
          db
            .collection(gdprDeletedUserCollectionName)
            .document(uid)
            .set(data)
            .await()

          Success(Unit)
        }
      } catch (exception: Exception) {
        Failure<String>(exception.localizedMessage)
      }
    }

  /**
   * "d" is formatted by DateFormatter from timeProvider.dateTime() with the pattern
   * "yyyy-MM-dd'T'HH:mm:ssZZ". The emitter completes right after set is called.
   */
  private fun writeConsent(
    accepted: Boolean,
    thirdParty: Boolean,
    uid: String,
    emitter: CompletableEmitter,
  ) {
    val data = mapOf(
      "ac" to accepted,
      "tpc" to thirdParty,
      "d" to DateFormatter.format(timeProvider.dateTime(), "yyyy-MM-dd'T'HH:mm:ssZZ")
    )
    db.collection(gdprCollectionName)
      .document(uid)
      .set(data, SetOptions.merge())

    emitter.onComplete()
  }

  /**
   * Builds the same payload as writeConsent without "ac".
   */
  private fun writeThirdPartyConsent(
    thirdParty: Boolean,
    uid: String,
    emitter: CompletableEmitter,
  ) {
    val data = mapOf(
      "tpc" to thirdParty,
      "d" to DateFormatter.format(timeProvider.dateTime(), "yyyy-MM-dd'T'HH:mm:ssZZ")
    )
    db.collection(gdprCollectionName)
      .document(uid)
      .set(data, SetOptions.merge())

    emitter.onComplete()
  }

  /**
   * Builds the same payload as writeConsent without "tpc".
   */
  private fun writeAcceptance(
    accepted: Boolean,
    uid: String,
    emitter: CompletableEmitter,
  ) {
    val data = mapOf(
      "ac" to accepted,
      "d" to DateFormatter.format(timeProvider.dateTime(), "yyyy-MM-dd'T'HH:mm:ssZZ")
    )
    db.collection(gdprCollectionName)
      .document(uid)
      .set(data, SetOptions.merge())

    emitter.onComplete()
  }

  /**
   * Returns the registration so that observeConsent can remove the listener; every callback is
   * forwarded to onConsentSnapshot.
   */
  private fun listenForConsentDocument(
    uid: String,
    emitter: SingleEmitter<ConsentInfo>,
  ): ListenerRegistration {
    return db.collection(gdprCollectionName).document(uid)
      .addSnapshotListener { documentSnapshot, e ->
        onConsentSnapshot(emitter, documentSnapshot, e)
      }
  }

  private fun onConsentSnapshot(
    emitter: SingleEmitter<ConsentInfo>,
    documentSnapshot: DocumentSnapshot?,
    e: FirebaseFirestoreException?,
  ) {
    // A listener error goes straight to onError. Because onError returns Unit, which is non-null,
    // the elvis runs the if-branch only when e is null.
    e?.let { emitter.onError(it) } ?: if (documentSnapshot != null
      && documentSnapshot.exists()
      && documentSnapshot.data != null
    ) {
      try {

        // The casts are non-null: an absent or non-Boolean "ac" or "tpc", or an absent or
        // non-String "d", throws, and the catch reports it as an error instead of a default.
        val accepted = documentSnapshot.data?.get("ac") as Boolean
        val thirdParty = documentSnapshot.data?.get("tpc") as Boolean
        val date = documentSnapshot.data?.get("d") as String
        emitter.onSuccess(ConsentInfo(accepted, thirdParty, date))
      } catch (e1: Exception) {
        emitter.onError(e1)
      }
    } else {
      // Reached when the snapshot is null, the document does not exist, or its data is null.
      val e1 = IllegalStateException("Shouldn't query non existing consent")
      Logger.d("No such documentName or dataName", e1)
      emitter.onError(e1)
    }
  }

  /**
   * Does nothing when the registration is null.
   */
  private fun removeConsentListener(listenerRegistration: ListenerRegistration?) {
    listenerRegistration?.let { it.remove() }
  }

}
