/*
 * Binds the activity_emergency layout. bind checks that the ConstraintLayout root holds 18
 * required child views (icons, phone and text labels, a separator and a toolbar) and fails at
 * once, naming the first one missing. Only the root and the separator are kept as fields. inflate
 * builds the layout from its resource and delegates to bind.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEmergencyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any type placed at this id satisfies the lookup.
   */
  public final View separator;

  private ActivityEmergencyBinding(ConstraintLayout rootView,
      ImageView emergencyCallapsedIconFive, TextView emergencyCallapsedPhoneFive,
      TextView emergencyCallapsedPhoneFour, ImageView emergencyCallapsedIconFour,
      TextView emergencyCallapsedTextFour, TextView emergencyCallapsedPhoneThree,
      ImageView emergencyCallapsedIconThree, TextView emergencyCallapsedTextThree,
      TextView emergencyCallapsedPhoneTwo, TextView emergencyCallapsedTextFive,
      TextView emergencyCallapsedTextTwo, TextView emergencyCallapsedPhoneOne,
      TextView emergencyCallapsedTextSix, ImageView emergencyCallapsedIconOne,
      ImageView emergencyCallapsedIconSix, ImageView emergencyCallapsedIconTwo,
      View separator, Toolbar toolbar) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEmergencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmergencyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than through the inflater, so the returned binding
    // is the same whether or not the view is attached.
    View root = inflater.inflate(R.layout.activity_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEmergencyBinding bind(View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null, so when two views are missing
    // only the earlier one is reported. id always holds the id last tried.
    missingId: {
      id = 2131296375;
      ImageView emergencyCallapsedIconFive = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedIconFive == null) {
        break missingId;
      }

      id = 2131296384;
      TextView emergencyCallapsedPhoneFive = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedPhoneFive == null) {
        break missingId;
      }

      id = 2131296546;
      TextView emergencyCallapsedPhoneFour = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedPhoneFour == null) {
        break missingId;
      }

      id = 2131296547;
      ImageView emergencyCallapsedIconFour = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedIconFour == null) {
        break missingId;
      }

      id = 2131296548;
      TextView emergencyCallapsedTextFour = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedTextFour == null) {
        break missingId;
      }

      id = 2131296646;
      TextView emergencyCallapsedPhoneThree = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedPhoneThree == null) {
        break missingId;
      }

      id = 2131296647;
      ImageView emergencyCallapsedIconThree = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedIconThree == null) {
        break missingId;
      }

      id = 2131296648;
      TextView emergencyCallapsedTextThree = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedTextThree == null) {
        break missingId;
      }

      id = 2131296649;
      TextView emergencyCallapsedPhoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedPhoneTwo == null) {
        break missingId;
      }

      id = 2131296650;
      TextView emergencyCallapsedTextFive = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedTextFive == null) {
        break missingId;
      }

      id = 2131296738;
      TextView emergencyCallapsedTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedTextTwo == null) {
        break missingId;
      }

      id = 2131296887;
      TextView emergencyCallapsedPhoneOne = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedPhoneOne == null) {
        break missingId;
      }

      id = 2131296915;
      TextView emergencyCallapsedTextSix = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedTextSix == null) {
        break missingId;
      }

      id = 2131296938;
      ImageView emergencyCallapsedIconOne = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedIconOne == null) {
        break missingId;
      }

      id = 2131296939;
      ImageView emergencyCallapsedIconSix = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedIconSix == null) {
        break missingId;
      }

      id = 2131296982;
      ImageView emergencyCallapsedIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCallapsedIconTwo == null) {
        break missingId;
      }

      id = 2131297042;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131297182;
      // The view at this id must be an androidx.appcompat Toolbar, or the assignment throws a
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new ActivityEmergencyBinding((ConstraintLayout) rootView, emergencyCallapsedIconFive,
          emergencyCallapsedPhoneFive, emergencyCallapsedPhoneFour, emergencyCallapsedIconFour,
          emergencyCallapsedTextFour, emergencyCallapsedPhoneThree, emergencyCallapsedIconThree,
          emergencyCallapsedTextThree, emergencyCallapsedPhoneTwo, emergencyCallapsedTextFive,
          emergencyCallapsedTextTwo, emergencyCallapsedPhoneOne, emergencyCallapsedTextSix,
          emergencyCallapsedIconOne, emergencyCallapsedIconSix, emergencyCallapsedIconTwo,
          separator, toolbar);
    }
    // Reached only by a break out of missingId; the message carries the resource name of the id
    // whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
