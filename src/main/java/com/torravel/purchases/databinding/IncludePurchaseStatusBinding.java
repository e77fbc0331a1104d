/*
 * Binds the include_purchase_status section. bind requires seven children under a ConstraintLayout
 * root and stops at the first one missing, reporting its resource name. The constructor accepts
 * all seven views but stores only the root, so callers reach the children through getRoot.
 * FragmentPurchasesBinding calls this bind on its child with id status, so a missing child here
 * surfaces while that fragment is being bound.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torravel.purchases.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludePurchaseStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludePurchaseStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull MaterialButton button,
      @NonNull TextView buttonText, @NonNull ImageView iconCard,
      @NonNull MaterialCardView subtitleIcon, @NonNull TextView subtitleText,
      @NonNull TextView textFooter) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePurchaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_purchase_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePurchaseStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being looked up, which is what the break carries to the error
    // message; checks run in the order status_label, primary_button, description_text,
    // status_icon, status_card, status_title, status_message.
    missingId: {
      id = R.id.status_label;
      // Local names do not follow the ids: status_label is held as actionButton, description_text
      // as buttonText, status_icon as iconCard and status_card as subtitleIcon.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      // The type of findChildViewById is inferred from the variable, so a view with this id that
      // is not an ImageView fails with ClassCastException rather than the missing-view error.
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.status_card;
      MaterialCardView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new IncludePurchaseStatusBinding((ConstraintLayout) rootView, actionButton, button,
          buttonText, iconCard, subtitleIcon, subtitleText, textFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
