/*
 * Shows a blocking update screen whose only actions send the user to this app's store listing. A
 * button, a text view and an image view all call openStoreListing. Pressing back also opens the
 * listing and then finishes the activity. Each view is fetched through getCachedView, which fills
 * a lazily created map from view id to view.
 */
package com.cyrivo.mareas.espana.app.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.cyrivo.mareas.espana.R;

import java.util.HashMap;

public final class ForceUpdateActivity extends AppCompatActivity {

    /**
     * Created on first use in getCachedView. Keys are boxed view ids, and values are the views
     * found for them.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        this.getCachedView(R.id.updateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openStoreListing();
            }
        });
        this.getCachedView(R.id.updateTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openStoreListing();
            }
        });
        this.getCachedView(R.id.updateImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openStoreListing();
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.openStoreListing();
        // finish runs after startActivity returns, so the update screen closes once the listing
        // has been opened.
        this.finish();
    }

    // Opens the app's store page, falling back to the web listing when no market app is installed
    public final void openStoreListing() {
        try {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.cyrivo.mareas.espana")));
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed activity handles the market scheme, so the same
            // listing is opened as a web page instead.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.cyrivo.mareas.espana")));
        }
    }

    // Looks up a view by id, caching the result
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // For example, the first call with updateBtn misses the map, runs findViewById and stores
        // the result. A later call with the same id returns the stored view without searching the
        // layout again.
        if ((view = (View) this.viewCache.get(Integer.valueOf(viewId))) == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }
}
