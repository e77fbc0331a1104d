/*
 * Implements NfcSource with the device's default NFC adapter, looked up lazily from the context.
 */
package app.auth

import android.content.Context
import android.nfc.NfcAdapter
import app.dependencies.NfcSource

class NfcProvider(
	val context: Context,
) : NfcSource {
	
	private val nfcAdapter by lazy {
		NfcAdapter.getDefaultAdapter(context)
	}
}
