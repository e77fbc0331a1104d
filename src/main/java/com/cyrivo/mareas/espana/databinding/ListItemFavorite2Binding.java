/*
 * Binds a row rooted in a ConstraintLayout with three image views and one text view, all exposed
 * as public fields. inflate hands the root to bind. bind checks the four children in a fixed order
 * and throws with the resource name of the first absent one. A returned binding therefore has all
 * four fields set. It looks up the same four ids that ListItemFavoriteBinding checks after its
 * first one.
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

public final class ListItemFavorite2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView label;

  /**
   * Stores every child it receives, so callers use firstIcon, secondIcon, thirdIcon and label
   * directly instead of searching the view tree.
   */
  private ListItemFavorite2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavorite2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavorite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the row's own root reaches bind. Attaching happens afterwards only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131492965, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavorite2Binding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    // Order sets which id is reported. If secondIcon and label are both absent, the loop of checks
    // stops at secondIcon and reports 2131296569.
    missingId: {
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, 2131296568);
      if (firstIcon == null) {
        id = 2131296568;
        break missingId;
      }

      ImageView secondIcon = ViewBindings.findChildViewById(rootView, 2131296569);
      if (secondIcon == null) {
        id = 2131296569;
        break missingId;
      }

      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, 2131296570);
      if (thirdIcon == null) {
        id = 2131296570;
        break missingId;
      }

      // The id skips from 2131296570 to 2131296572. Each lookup uses its own literal id, not an
      // offset from the previous one.
      TextView label = ViewBindings.findChildViewById(rootView, 2131296572);
      if (label == null) {
        id = 2131296572;
        break missingId;
      }

      // Fields are assigned only here, after all four lookups succeeded, so none of them can be
      // null.
      return new ListItemFavorite2Binding((ConstraintLayout) rootView, firstIcon, secondIcon,
          thirdIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
