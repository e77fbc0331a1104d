package com.torravel.purchases.lib.ui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torravel.purchases.R
import purchases.ui.PurchasesWithSyncFragment

class PurchasesActivity : AppCompatActivity(), PurchasesWithSyncFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchases)

        // Hosts the purchases screen by placing a new PurchasesWithSyncFragment into
        // fragment_container once the layout has been inflated.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, PurchasesWithSyncFragment.newInstance())
            commit()
        }
    }

    /** The caller learns that the user's purchases changed (a subscription is active). */
    override fun onPurchasesUpdated() {
        setResult(Activity.RESULT_OK)
    }
}
