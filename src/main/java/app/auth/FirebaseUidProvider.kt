/*
 * Supplies the UID of the currently signed-in Firebase user.
 */
package app.auth

import auth.UidProvider
import com.google.firebase.auth.FirebaseAuth

/**
 * Provides the currently signed-in user Uid
 */
class FirebaseUidProvider :
    UidProvider {
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    override fun getUid() : String {
		// This requires a signed-in user; with none, currentUser is null and the !! throws.
		return auth.currentUser!!.uid
	}

    companion object
}
