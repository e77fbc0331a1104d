/*
 * Binds a header row rooted in a ConstraintLayout that has an icon and a label, each exposed
 * publicly. It uses the same child ids as ListItemCommunityBinding but types the icon as a plain
 * ImageView, so any ImageView subclass in the layout is accepted. inflate hands the root to bind,
 * which throws with the first missing child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemCommunityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ListItemCommunityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the header's own root. addView attaches it afterwards
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(2131492963, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommunityHeaderBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names this id rather than the
      // label's.
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131296460);
      if (icon == null) {
        id = 2131296460;
        break missingId;
      }

      TextView label = ViewBindings.findChildViewById(rootView, 2131296461);
      if (label == null) {
        id = 2131296461;
        break missingId;
      }

      // The root cast requires a ConstraintLayout. It runs only after both lookups succeed.
      return new ListItemCommunityHeaderBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
