package com.torravel.purchases.lib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torravel.purchases.R
import purchases.ui.PurchasesWithSyncFragment

class PurchasesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchases)

        // Hosts the purchases screen by placing a new PurchasesWithSyncFragment into
        // fragment_container once the layout has been inflated; a recreated activity gets its
        // restored one back instead.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, PurchasesWithSyncFragment.newInstance())
            commit()
        }
    }
}
