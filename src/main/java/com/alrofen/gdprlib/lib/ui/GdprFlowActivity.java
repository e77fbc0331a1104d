/*
 * Runs a three-step consent flow whose decisions live in GdprFlowPresenter. Each button and
 * checkbox event goes to the presenter, which calls back through the GdprFlowView methods to
 * switch cards, show a warning, open a URL or the settings screen, or finish. A step change only
 * toggles which of three CardViews in the one layout is visible. onCreate shows the first card and
 * attaches every listener before it starts the presenter. Views are looked up through a
 * per-activity cache that fills on first use.
 */
package com.alrofen.gdprlib.lib.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.alrofen.gdprlib.R;
import com.alrofen.gdprlib.mvp.domain.GdprStep;
import com.alrofen.gdprlib.mvp.presenter.GdprFlowPresenter;

import java.util.HashMap;

public final class GdprFlowActivity extends AppCompatActivity implements GdprFlowPresenter.GdprFlowView {

    /**
     * Singleton holder that gives access to getFlowId as GdprFlowActivity.Companion.getFlowId().
     */
    public static final Companion Companion = new Companion();
    public static final int getFlowId() {
        return flowId;
    }

    /**
     * Static value shared by every instance; the shown code only reads it, through the two
     * getFlowId accessors.
     */
    private static int flowId = 4545;

    /**
     * Built during construction with this activity as its view, so it exists before onCreate
     * attaches the listeners that reach it through getPresenter.
     */
    private final GdprFlowPresenter presenter = new GdprFlowPresenter(this);

    public final GdprFlowPresenter getPresenter() {
        return this.presenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gdpr_flow);
        // Default card; once started, the presenter can switch to another card through showStep.
        this.showStepCards(new GdprStep.Gdpr1Presentation());
        this.findCachedView(R.id.startFlowBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onStartFlowClicked();
            }
        });
        this.findCachedView(R.id.acceptAppPermissionBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onAcceptAppPermissionClicked();
            }
        });
        this.findCachedView(R.id.adminGdprConfigFromAppConsentBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onAdminConfigFromAppConsentClicked();
            }
        });
        ((AppCompatCheckBox)this.findCachedView(R.id.textReadConfirmationCb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both directions are reported, so the presenter always learns the box's latest
                // state; ticking and then unticking ends with onTextReadUnconfirmed.
                if(isChecked)
                    getPresenter().onTextReadConfirmed();
                else
                    getPresenter().onTextReadUnconfirmed();
            }
        });
        this.findCachedView(R.id.acceptThirdPartyPermissionBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onAcceptThirdPartyPermissionClicked();
            }
        });
        this.findCachedView(R.id.adminGdprConfigFromThirdPartyConsentBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onAdminConfigFromThirdPartyConsentClicked();
            }
        });
        this.findCachedView(R.id.privacyPolicyTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onPrivacyPolicyClicked();
            }
        });
        // Started last, after the default card is shown and every listener is attached, so a
        // showStep call made during start replaces the step 1 default.
        this.presenter.start();
    }

    @Override
    public void showStep(GdprStep gdprStep) {
        this.showStepCards(gdprStep);
    }

    @Override
    public void finishFlow() {
        // The flow reports success only through this path, since back is ignored.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void showCheckBoxWarning() {
        Toast.makeText(this, this.getString(R.string.gdpr_please_check_box_first), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(this, GdprSettingsActivity.class);
        this.startActivity(intent);
        // Settings slides in from the right while this screen stays in place; GdprSettingsActivity
        // plays the reverse pair when it finishes.
        this.overridePendingTransition(R.anim.gdpr_slide_in_right, R.anim.gdpr_activity_stay);
    }

    /**
     * Each known step makes exactly one of the three cards VISIBLE and the other two GONE; any
     * other GdprStep subtype matches no branch and leaves visibilities unchanged.
     */
    private final void showStepCards(GdprStep step) {
        if(step instanceof GdprStep.Gdpr1Presentation) {
            CardView card = (CardView)this.findCachedView(R.id.gdpr_flow_1_presentation_cv);
            card.setVisibility(View.VISIBLE);
            card = (CardView)this.findCachedView(R.id.gdpr_flow_2_app_permission_cv);
            card.setVisibility(View.GONE);
            card = (CardView)this.findCachedView(R.id.gdpr_flow_3_app_third_party_permission_cv);
            card.setVisibility(View.GONE);
        } else if(step instanceof GdprStep.Gdpr2AppPermission) {
            CardView card = (CardView)this.findCachedView(R.id.gdpr_flow_1_presentation_cv);
            card.setVisibility(View.GONE);
            card = (CardView)this.findCachedView(R.id.gdpr_flow_2_app_permission_cv);
            card.setVisibility(View.VISIBLE);
            card = (CardView)this.findCachedView(R.id.gdpr_flow_3_app_third_party_permission_cv);
            card.setVisibility(View.GONE);
        } else if(step instanceof GdprStep.Gdpr3ThirdPartyPermission) {
            CardView card = (CardView)this.findCachedView(R.id.gdpr_flow_1_presentation_cv);
            card.setVisibility(View.GONE);
            card = (CardView)this.findCachedView(R.id.gdpr_flow_2_app_permission_cv);
            card.setVisibility(View.GONE);
            card = (CardView)this.findCachedView(R.id.gdpr_flow_3_app_third_party_permission_cv);
            card.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void openUrl(String url) {
        try {
            // If no installed app handles ACTION_VIEW for the URL, startActivity throws
            // ActivityNotFoundException, which is caught and shown as a long toast instead of
            // crashing.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch(ActivityNotFoundException e) {
            Toast.makeText(this, this.getString(R.string.gdpr_no_browser_available), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Because super is not called, the activity stays open, and finishFlow is the only place this
     * class closes itself.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored during the flow
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getFlowId() {
            return GdprFlowActivity.getFlowId();
        }
    }

    /**
     * Raw map from Integer view id to View, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * On a miss, calls findViewById and stores the result. A null result is stored too, but it
     * reads back as a miss, so that id is looked up again on every call. Callers cast the returned
     * View and use it directly, so an id missing from the layout fails with a
     * NullPointerException.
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
