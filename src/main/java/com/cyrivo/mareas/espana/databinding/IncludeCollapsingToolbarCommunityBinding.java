/*
 * Binds the include_collapsing_toolbar_community layout, whose root is a ConstraintLayout. Before
 * building the holder it checks that the title, follow, info and name texts, a guideline and two
 * image views exist. The inflate overloads inflate the tree unattached, optionally add it to the
 * parent, and then call bind. The root itself serves as viewGreytoolbar, and only the root is kept
 * and returned by getRoot.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeCollapsingToolbarCommunityBinding implements ViewBinding {
  /**
   * bind casts the received view to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private IncludeCollapsingToolbarCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appBarTitle, @NonNull TextView followTxt, @NonNull TextView infoTxt,
      @NonNull TextView nameTxt, @NonNull Guideline verticalGuideline,
      @NonNull ConstraintLayout viewGreytoolbar, @NonNull ImageView viewSettings,
      @NonNull ImageView viewUserProfile) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCollapsingToolbarCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCollapsingToolbarCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the layout's own root comes back for bind; the
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.include_collapsing_toolbar_community, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCollapsingToolbarCommunityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup leaves this block with id set to the id that failed, and the lines after the
    // block turn it into the error message.
    missingId: {
      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.follow_txt;
      TextView followTxt = ViewBindings.findChildViewById(rootView, id);
      if (followTxt == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // This lookup uses the guideline id from the Material library's R class, not the app's own
      // R, so the Guideline in the layout must carry that id.
      id = com.google.android.material.R.id.guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // viewGreytoolbar is the root cast to ConstraintLayout. No lookup is made for it, so it
      // cannot be reported missing, and id is left at the guideline id.
      ConstraintLayout viewGreytoolbar = (ConstraintLayout) rootView;

      id = R.id.view_settings;
      ImageView viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      id = R.id.view_user_profile;
      ImageView viewUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewUserProfile == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new IncludeCollapsingToolbarCommunityBinding((ConstraintLayout) rootView, appBarTitle,
          followTxt, infoTxt, nameTxt, verticalGuideline, viewGreytoolbar, viewSettings,
          viewUserProfile);
    }
    // The message uses the resource name of the first id not found, for example the entry for
    // view_settings if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
