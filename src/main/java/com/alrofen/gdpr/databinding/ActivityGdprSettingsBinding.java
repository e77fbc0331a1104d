/*
 * Connects the activity_gdpr_settings layout to typed view references, using plain Button and
 * CheckBox widgets and an appcompat Toolbar. inflate inflates the layout and hands the root to
 * bind. bind checks fifteen ids in a fixed order and then calls the private constructor, or it
 * throws naming the first id that is absent. Callers use getRoot and the two exposed dividers.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrofen.gdpr.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so any instance comes from a root in which all fifteen ids were
 * found.
 */
public final class ActivityGdprSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Takes all views found by bind, but stores only the root and both dividers.
   */
  private ActivityGdprSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox checkBoxAll, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView ePrivacyDetail, @NonNull TextView ePrivacyTitle,
      @NonNull TextView tvAdStorage, @NonNull Button gotoAcceptAllBtn,
      @NonNull TextView tvAdStorageDesc, @NonNull TextView tvEncryptionDesc,
      @NonNull Button tvConfirmChoiceBtn, @NonNull TextView tvEncryptionTitle,
      @NonNull CheckBox tvIpAddress, @NonNull Toolbar toolbar, @NonNull TextView tvTermDetail) {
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
  public static ActivityGdprSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so that bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_gdpr_settings, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that was looked
    // up, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxAll;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      // Example: if the first two lookups succeed and divider is missing, id equals R.id.divider
      // at the break and the message names divider.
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

      id = R.id.ePrivacyDetail;
      TextView ePrivacyDetail = ViewBindings.findChildViewById(rootView, id);
      if (ePrivacyDetail == null) {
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
      Button gotoAcceptAllBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvConfirmChoiceBtn;
      Button tvConfirmChoiceBtn = ViewBindings.findChildViewById(rootView, id);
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
      // The appcompat Toolbar type means that a view with this id must be that widget or a
      // subclass of it, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTermDetail;
      TextView tvTermDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTermDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityGdprSettingsBinding((ConstraintLayout) rootView, appBarLayout, checkBoxAll,
          divider, divider2, ePrivacyDetail, ePrivacyTitle, tvAdStorage, gotoAcceptAllBtn,
          tvAdStorageDesc, tvEncryptionDesc, tvConfirmChoiceBtn, tvEncryptionTitle, tvIpAddress,
          toolbar, tvTermDetail);
    }
    // Throws a NullPointerException whose message contains the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
