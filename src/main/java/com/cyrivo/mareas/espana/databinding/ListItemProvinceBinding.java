/*
 * Binds a list row rooted in a ConstraintLayout with one image view and two text views, exposing
 * subtitle and title. bind looks the three up in order and throws with the first missing one's
 * resource name. It shares the image and subtitle ids with ListItemIslandBinding, but its title id
 * is the one ListItemTownBinding uses for subtitle.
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

public final class ListItemProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The image view is passed in but not stored. Only subtitle and title are assigned as fields.
   */
  private ListItemProvinceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView view,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the row's root. attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(2131492967, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProvinceBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Required for binding although the class does not keep it. If it is absent, the error names
      // this id.
      ImageView view = ViewBindings.findChildViewById(rootView, 2131296667);
      if (view == null) {
        id = 2131296667;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131296701);
      if (subtitle == null) {
        id = 2131296701;
        break missingId;
      }

      // If both subtitle and title are missing, only the subtitle's id is reported, because the
      // subtitle check runs first.
      TextView title = ViewBindings.findChildViewById(rootView, 2131296974);
      if (title == null) {
        id = 2131296974;
        break missingId;
      }

      // All three lookups succeeded. The root must be a ConstraintLayout for this cast.
      return new ListItemProvinceBinding((ConstraintLayout) rootView, view, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
