/*
 * Holds typed references to the views of the include_purchases_offering_with_sync layout, so
 * callers need no findViewById of their own. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each of the seventeen required children by id in a fixed order,
 * then builds the binding through the private constructor. If a child is absent, bind stops at the
 * first missing one and throws with that id's resource name, so a binding never holds a null view.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torravel.purchases.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the offering-with-sync include: the annual and non-annual package cards, continue,
 * and the benefit and benefit-provider app lists.
 */
public final class IncludePurchasesOfferingWithSyncBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts whatever root it is given to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView annualButton;

  @NonNull
  public final TextView annualTitleText;

  @NonNull
  public final TextView annualPriceText;

  @NonNull
  public final TextView savingsText;

  @NonNull
  public final MaterialCardView nonAnnualButton;

  @NonNull
  public final TextView nonAnnualTitleText;

  @NonNull
  public final TextView nonAnnualPriceText;

  @NonNull
  public final TextView monthsText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView renewalDateText;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * benefitsClRoot and benefitsProviderClRoot are ConstraintLayouts found by id below the root,
   * separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout benefitsClRoot;

  @NonNull
  public final ListView benefitsList;

  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final ConstraintLayout benefitsProviderClRoot;

  @NonNull
  public final ListView benefitsProviderList;

  @NonNull
  public final MaterialButton linkSubscriptionButton;

  /**
   * Private, so a binding can only come from bind, which has already checked that each argument is
   * non-null.
   */
  private IncludePurchasesOfferingWithSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView annualButton,
      @NonNull TextView annualTitleText,
      @NonNull TextView annualPriceText,
      @NonNull TextView savingsText,
      @NonNull MaterialCardView nonAnnualButton,
      @NonNull TextView nonAnnualTitleText,
      @NonNull TextView nonAnnualPriceText,
      @NonNull TextView monthsText,
      @NonNull TextView periodText,
      @NonNull TextView renewalDateText,
      @NonNull MaterialButton continueButton,
      @NonNull ConstraintLayout benefitsClRoot,
      @NonNull ListView benefitsList,
      @NonNull MaterialButton learnMoreButton,
      @NonNull ConstraintLayout benefitsProviderClRoot,
      @NonNull ListView benefitsProviderList,
      @NonNull MaterialButton linkSubscriptionButton) {
    this.rootView = rootView;
    this.annualButton = annualButton;
    this.annualTitleText = annualTitleText;
    this.annualPriceText = annualPriceText;
    this.savingsText = savingsText;
    this.nonAnnualButton = nonAnnualButton;
    this.nonAnnualTitleText = nonAnnualTitleText;
    this.nonAnnualPriceText = nonAnnualPriceText;
    this.monthsText = monthsText;
    this.periodText = periodText;
    this.renewalDateText = renewalDateText;
    this.continueButton = continueButton;
    this.benefitsClRoot = benefitsClRoot;
    this.benefitsList = benefitsList;
    this.learnMoreButton = learnMoreButton;
    this.benefitsProviderClRoot = benefitsProviderClRoot;
    this.benefitsProviderList = benefitsProviderList;
    this.linkSubscriptionButton = linkSubscriptionButton;
  }

  /**
   * Returns the same root for the binding's whole life; this is the view to return from
   * onCreateView or pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are dropped; use the three-argument form when they matter.
   */
  @NonNull
  public static IncludePurchasesOfferingWithSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static IncludePurchasesOfferingWithSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding it, leaving the attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.include_purchases_offering_with_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, not only one made by inflate here.
   */
  @NonNull
  public static IncludePurchasesOfferingWithSyncBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the first missing view in
    // declaration order ends the search and later ones are not checked.
    missingId: {
      id = R.id.annual_button;
      // findChildViewById returns null, rather than throwing, when no view below rootView carries
      // the id.
      MaterialCardView annualButton = ViewBindings.findChildViewById(rootView, id);
      if (annualButton == null) {
        break missingId;
      }

      id = R.id.annual_title_text;
      TextView annualTitleText = ViewBindings.findChildViewById(rootView, id);
      if (annualTitleText == null) {
        break missingId;
      }

      id = R.id.annual_price_text;
      TextView annualPriceText = ViewBindings.findChildViewById(rootView, id);
      if (annualPriceText == null) {
        break missingId;
      }

      id = R.id.savings_text;
      TextView savingsText = ViewBindings.findChildViewById(rootView, id);
      if (savingsText == null) {
        break missingId;
      }

      id = R.id.non_annual_button;
      MaterialCardView nonAnnualButton = ViewBindings.findChildViewById(rootView, id);
      if (nonAnnualButton == null) {
        break missingId;
      }

      id = R.id.non_annual_title_text;
      TextView nonAnnualTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nonAnnualTitleText == null) {
        break missingId;
      }

      id = R.id.non_annual_price_text;
      TextView nonAnnualPriceText = ViewBindings.findChildViewById(rootView, id);
      if (nonAnnualPriceText == null) {
        break missingId;
      }

      id = R.id.months_text;
      TextView monthsText = ViewBindings.findChildViewById(rootView, id);
      if (monthsText == null) {
        break missingId;
      }

      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.renewal_date_text;
      TextView renewalDateText = ViewBindings.findChildViewById(rootView, id);
      if (renewalDateText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.benefits_cl_root;
      ConstraintLayout benefitsClRoot = ViewBindings.findChildViewById(rootView, id);
      if (benefitsClRoot == null) {
        break missingId;
      }

      id = R.id.benefits_list;
      ListView benefitsList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.benefits_provider_cl_root;
      ConstraintLayout benefitsProviderClRoot = ViewBindings.findChildViewById(rootView, id);
      if (benefitsProviderClRoot == null) {
        break missingId;
      }

      id = R.id.benefits_provider_list;
      ListView benefitsProviderList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsProviderList == null) {
        break missingId;
      }

      id = R.id.link_subscription_button;
      MaterialButton linkSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (linkSubscriptionButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new IncludePurchasesOfferingWithSyncBinding((ConstraintLayout) rootView, annualButton, annualTitleText, annualPriceText, savingsText, nonAnnualButton, nonAnnualTitleText, nonAnnualPriceText, monthsText, periodText, renewalDateText, continueButton, benefitsClRoot, benefitsList, learnMoreButton, benefitsProviderClRoot, benefitsProviderList, linkSubscriptionButton);
    }
    // getResourceName gives the full package:type/entry name; for example, the name ends in
    // id/period_text when period_text is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here at bind time, rather than later through a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
