/*
 * Connects the activity_gdpr_settings2 layout to typed view references. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child by resource
 * id in a fixed order, and it either builds a binding or throws with the name of the first id it
 * could not find. The resulting object keeps the root and the two divider views, and getRoot
 * returns the root for the caller to install as content.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrofen.gdpr.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind because the constructor is private, so every instance has
 * passed all of bind's id checks.
 */
public final class ActivityGdprSettings2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Receives every view bind located, in bind's lookup order; only the root and the two dividers
   * are kept as fields.
   */
  private ActivityGdprSettings2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCheckBox checkBoxAll,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView ePrivacyDesc,
      @NonNull TextView ePrivacyHeader, @NonNull TextView ePrivacyTitle,
      @NonNull TextView tvAdStorage, @NonNull MaterialButton gotoAcceptAllBtn,
      @NonNull TextView tvAdStorageDesc, @NonNull TextView tvEncryptionDesc,
      @NonNull LinearProgressIndicator progress, @NonNull MaterialButton tvConfirmChoiceBtn,
      @NonNull TextView tvEncryptionTitle, @NonNull CheckBox tvIpAddress,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvTermDetail) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprSettings2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprSettings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.activity_gdpr_settings2, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id still throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGdprSettings2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; reaching
    // the block's end means every view was found and the method has already returned.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if appBarLayout is found but checkBoxAll is absent, id is left at
      // R.id.checkBoxAll when the block is exited, and that name is the one reported.
      id = R.id.checkBoxAll;
      // Because the generic result is assigned to a MaterialCheckBox, a view with this id but of
      // another type fails with ClassCastException instead of taking the missing-id path.
      MaterialCheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ePrivacyDesc;
      TextView ePrivacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (ePrivacyDesc == null) {
        break missingId;
      }

      id = R.id.ePrivacyHeader;
      TextView ePrivacyHeader = ViewBindings.findChildViewById(rootView, id);
      if (ePrivacyHeader == null) {
        break missingId;
      }

      id = R.id.ePrivacyTitle;
      TextView ePrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ePrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tvAdStorage;
      TextView tvAdStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdStorage == null) {
        break missingId;
      }

      id = R.id.gotoAcceptAllBtn;
      MaterialButton gotoAcceptAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoAcceptAllBtn == null) {
        break missingId;
      }

      id = R.id.tvAdStorageDesc;
      TextView tvAdStorageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdStorageDesc == null) {
        break missingId;
      }

      id = R.id.tvEncryptionDesc;
      TextView tvEncryptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptionDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvConfirmChoiceBtn;
      MaterialButton tvConfirmChoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChoiceBtn == null) {
        break missingId;
      }

      id = R.id.tvEncryptionTitle;
      TextView tvEncryptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptionTitle == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      CheckBox tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTermDetail;
      TextView tvTermDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTermDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is of another type fails here
      // with ClassCastException.
      return new ActivityGdprSettings2Binding((ConstraintLayout) rootView, appBarLayout,
          checkBoxAll, divider, divider2, ePrivacyDesc, ePrivacyHeader, ePrivacyTitle, tvAdStorage,
          gotoAcceptAllBtn, tvAdStorageDesc, tvEncryptionDesc, progress, tvConfirmChoiceBtn,
          tvEncryptionTitle, tvIpAddress, toolbar, tvTermDetail);
    }
    // getResourceName gives the full package:type/name form of the id recorded at the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
