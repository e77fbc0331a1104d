/*
 * Shows the user's uid and two consent checkboxes, one for the app and one for third parties, and
 * opens the terms and privacy pages. It is a passive view for GdprSettingsPresenter. Checkbox and
 * link events go to the presenter, which pushes state back through showUid and the two update
 * methods. The presenter starts on the first onResume rather than in onCreate, and is destroyed in
 * onDestroy. Entry and exit animations match the pair used in GdprFlowActivity.openSettings.
 */
package com.alrofen.gdprlib.lib.ui;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alrofen.gdprlib.R;
import com.alrofen.gdprlib.lib.util.UrlOpener;
import com.alrofen.gdprlib.mvp.presenter.GdprSettingsPresenter;

import java.util.HashMap;

public final class GdprSettingsActivity extends AppCompatActivity implements GdprSettingsPresenter.GdprSettingsView {


    /**
     * Lets onResume start the presenter only once per instance, not again each time the activity
     * returns to the foreground.
     */
    private boolean firstLoad = true;

    private final GdprSettingsPresenter presenter = new GdprSettingsPresenter(this);

    public final GdprSettingsPresenter getPresenter() {
        return this.presenter;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gdpr_settings);
        // The layout's toolbar becomes the action bar; if getSupportActionBar still returns null,
        // the null check simply skips setting the title.
        this.setSupportActionBar((Toolbar)this.findCachedView(R.id.toolbar));
        ActionBar bar = this.getSupportActionBar();
        if(bar != null) {
            bar.setTitle("Terminos de uso y Privacidad");
        }

        this.findCachedView(R.id.termsBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onTermsClicked();
            }
        });
        this.findCachedView(R.id.privacyBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onPrivacyClicked();
            }
        });
        ((AppCompatCheckBox)this.findCachedView(R.id.appConsentCb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPresenter().onAppConsentChanged(isChecked);
            }
        });
        ((AppCompatCheckBox)this.findCachedView(R.id.thirdPartyConsentCb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPresenter().onThirdPartyConsentChanged(isChecked);
            }
        });
        // Both inline links make the same presenter call as privacyBt.
        this.findCachedView(R.id.privacyPolicyLink1Tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onPrivacyClicked();
            }
        });
        this.findCachedView(R.id.privacyPolicyLink2Tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onPrivacyClicked();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the first start happens after every listener has been
        // attached.
        if(this.firstLoad) {
            this.firstLoad = false;
            this.presenter.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when the activity is actually closing, not when another screen covers it, the
        // screen beneath stays put while this one slides out to the right.
        if(this.isFinishing()) {
            this.overridePendingTransition(R.anim.gdpr_activity_stay, R.anim.gdpr_slide_out_right);
        }

    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, with no isFinishing check; a recreated activity builds a fresh
        // presenter, and since firstLoad starts true again, it is started anew.
        this.presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showUid(String uid) {
        ((TextView)this.findCachedView(R.id.uidTv)).setText(uid);
    }

    @Override
    public void openTermsUrl(String url) {
        // Both URL methods hand the URL to UrlOpener, with this activity as the context.
        UrlOpener.open(this, url);
    }

    @Override
    public void openPrivacyUrl(String url) {
        UrlOpener.open(this, url);
    }

    /**
     * Detaching the listener before setChecked stops a state push from the presenter from being
     * reported back as a user change; otherwise updateAppConsent(true) would call
     * onAppConsentChanged(true). A listener equivalent to the one from onCreate is then
     * reattached.
     */
    @Override
    public void updateAppConsent(boolean consented) {
        ((AppCompatCheckBox)this.findCachedView(R.id.appConsentCb)).setOnCheckedChangeListener(null);
        ((AppCompatCheckBox)this.findCachedView(R.id.appConsentCb)).setChecked(consented);
        ((AppCompatCheckBox)this.findCachedView(R.id.appConsentCb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPresenter().onAppConsentChanged(isChecked);
            }
        });
    }

    /**
     * Same detach, set and reattach sequence as updateAppConsent, applied to the third-party box.
     */
    @Override
    public void updateThirdPartyConsent(boolean consented) {
        ((AppCompatCheckBox)this.findCachedView(R.id.thirdPartyConsentCb)).setOnCheckedChangeListener(null);
        ((AppCompatCheckBox)this.findCachedView(R.id.thirdPartyConsentCb)).setChecked(consented);
        ((AppCompatCheckBox)this.findCachedView(R.id.thirdPartyConsentCb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPresenter().onThirdPartyConsentChanged(isChecked);
            }
        });
    }

    /**
     * Raw map from Integer view id to View, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * A miss falls back to findViewById and stores the result. A stored null reads back as a miss,
     * so that id is retried on every call.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
