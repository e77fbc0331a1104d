/*
 * Binds a list row rooted in a ConstraintLayout that has an image view and a text view, both
 * exposed as public fields. The inflate overloads end in bind. bind looks up both children in
 * order and throws with the resource name of the first one missing, so a returned binding always
 * holds non-null icon and label.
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

public final class ListItemBeachPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ListItemBeachPortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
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
  public static ListItemBeachPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBeachPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the row's own root, which bind casts. A row created for a
    // list adapter is normally inflated with the parent and false, so the parent's layout params
    // apply without attaching.
    View root = inflater.inflate(2131492960, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBeachPortBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The declared ImageView type acts as the cast for the generic lookup. A child of another
      // class throws ClassCastException.
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131296383);
      if (icon == null) {
        id = 2131296383;
        break missingId;
      }

      TextView label = ViewBindings.findChildViewById(rootView, 2131296384);
      if (label == null) {
        id = 2131296384;
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast also requires the row's root to be a
      // ConstraintLayout.
      return new ListItemBeachPortBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
