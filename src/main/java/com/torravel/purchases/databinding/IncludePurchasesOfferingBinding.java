/*
 * Binds the include_purchases_offering section, whose views have ids starting with hero_,
 * highlight_ and legal_, under a ConstraintLayout root. bind looks up seventeen required children
 * one by one and throws with the resource name of the first one missing. On success the
 * constructor takes them all but keeps only the root. FragmentPurchasesBinding calls this bind on
 * its offering child, so this whole chain of checks runs each time that fragment is bound.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torravel.purchases.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludePurchasesOfferingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The parameters follow the lookup order in bind; none but the root is stored, so the children
   * are reached only through getRoot.
   */
  private IncludePurchasesOfferingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView heroCard, @NonNull Guideline heroContentGuide,
      @NonNull TextView heroTitle, @NonNull TextView heroSubtitle, @NonNull Button heroPrice,
      @NonNull TextView heroPeriod, @NonNull MaterialCardView highlightCard,
      @NonNull Guideline highlightContentGuide, @NonNull TextView highlightTitle,
      @NonNull TextView highlightBody, @NonNull TextView highlightSubtitle,
      @NonNull TextView highlightIcon, @NonNull TextView highlightTitle2,
      @NonNull Chip highlightPrice, @NonNull TextView highlightFooter,
      @NonNull TextView legalText, @NonNull TextView legalSubtitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePurchasesOfferingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchasesOfferingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params during inflation, while attaching stays under the
    // control of attachToParent.
    View root = inflater.inflate(R.layout.include_purchases_offering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePurchasesOfferingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are written before each lookup so the break leaves the failing id; the order runs
    // through the hero views, then the highlight views, then the two legal texts.
    missingId: {
      id = R.id.hero_card;
      MaterialCardView heroCard = ViewBindings.findChildViewById(rootView, id);
      if (heroCard == null) {
        break missingId;
      }

      id = R.id.hero_content_guide;
      // Guidelines are looked up like any other child, so removing one from the layout makes the
      // whole bind fail.
      Guideline heroContentGuide = ViewBindings.findChildViewById(rootView, id);
      if (heroContentGuide == null) {
        break missingId;
      }

      id = R.id.hero_title;
      TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.hero_subtitle;
      TextView heroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (heroSubtitle == null) {
        break missingId;
      }

      id = R.id.hero_price;
      // hero_price is typed as Button and highlight_price as Chip; if the layout declares an
      // incompatible class for either, the assignment throws ClassCastException instead of the
      // missing-view error.
      Button heroPrice = ViewBindings.findChildViewById(rootView, id);
      if (heroPrice == null) {
        break missingId;
      }

      id = R.id.hero_period;
      TextView heroPeriod = ViewBindings.findChildViewById(rootView, id);
      if (heroPeriod == null) {
        break missingId;
      }

      id = R.id.highlight_card;
      MaterialCardView highlightCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightCard == null) {
        break missingId;
      }

      id = R.id.highlight_content_guide;
      Guideline highlightContentGuide = ViewBindings.findChildViewById(rootView, id);
      if (highlightContentGuide == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      TextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      id = R.id.highlight_body;
      TextView highlightBody = ViewBindings.findChildViewById(rootView, id);
      if (highlightBody == null) {
        break missingId;
      }

      id = R.id.highlight_subtitle;
      TextView highlightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightSubtitle == null) {
        break missingId;
      }

      id = R.id.highlight_icon;
      // highlight_icon is read as a TextView, so the layout must declare a TextView or a subclass
      // of it for that id.
      TextView highlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightIcon == null) {
        break missingId;
      }

      id = R.id.highlight_title2;
      TextView highlightTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle2 == null) {
        break missingId;
      }

      id = R.id.highlight_price;
      Chip highlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (highlightPrice == null) {
        break missingId;
      }

      id = R.id.highlight_footer;
      TextView highlightFooter = ViewBindings.findChildViewById(rootView, id);
      if (highlightFooter == null) {
        break missingId;
      }

      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.legal_subtitle;
      TextView legalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (legalSubtitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast requires the root itself
      // to be a ConstraintLayout.
      return new IncludePurchasesOfferingBinding((ConstraintLayout) rootView, heroCard,
          heroContentGuide, heroTitle, heroSubtitle, heroPrice, heroPeriod, highlightCard,
          highlightContentGuide, highlightTitle, highlightBody, highlightSubtitle, highlightIcon,
          highlightTitle2, highlightPrice, highlightFooter, legalText, legalSubtitle);
    }
    // For example, if highlight_body is the first missing view, id still equals
    // R.id.highlight_body here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
