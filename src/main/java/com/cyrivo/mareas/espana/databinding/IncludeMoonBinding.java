/*
 * Binds the include_moon layout, a ConstraintLayout holding a guideline, four images and a set of
 * label and text views. bind looks up each one in a fixed order and throws NullPointerException
 * for the first id not found. inflate creates the tree unattached, optionally adds it to a parent,
 * and then delegates to bind. Several lookups are stored under local names that differ from their
 * ids, for example textView_p1 as dayLabel1, so an id change in the layout must be matched on the
 * right line here. Only the root is kept on the object.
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

public final class IncludeMoonBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Receives 18 checked children besides the root, in bind's lookup order; only rootView is
   * stored.
   */
  private IncludeMoonBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull TextView label1Text1, @NonNull TextView label1Text2,
      @NonNull ImageView label2, @NonNull TextView label2Text1, @NonNull TextView label2Text2,
      @NonNull TextView label3, @NonNull TextView label3Text2, @NonNull TextView label4,
      @NonNull TextView label4Text2, @NonNull TextView dayLabel1, @NonNull TextView dayLabel2,
      @NonNull TextView hourLabel1, @NonNull TextView hourLabel2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind.
    View root = inflater.inflate(R.layout.include_moon, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMoonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id always holds the lookup in progress, so the code after this block names exactly the first
    // view that was not found.
    missingId: {
      id = R.id.divider;
      // The view found under id divider is assigned to a Guideline, so a different view class
      // there throws ClassCastException at this assignment.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.label1_text1;
      TextView label1Text1 = ViewBindings.findChildViewById(rootView, id);
      if (label1Text1 == null) {
        break missingId;
      }

      id = R.id.label1_text2;
      TextView label1Text2 = ViewBindings.findChildViewById(rootView, id);
      if (label1Text2 == null) {
        break missingId;
      }

      id = R.id.label2;
      // label2 is looked up as an ImageView, while label3 and label4 are TextViews, so these label
      // ids need different view types in the layout.
      ImageView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label2_text1;
      TextView label2Text1 = ViewBindings.findChildViewById(rootView, id);
      if (label2Text1 == null) {
        break missingId;
      }

      id = R.id.label2_text2;
      TextView label2Text2 = ViewBindings.findChildViewById(rootView, id);
      if (label2Text2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label3_text2;
      TextView label3Text2 = ViewBindings.findChildViewById(rootView, id);
      if (label3Text2 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label4_text2;
      TextView label4Text2 = ViewBindings.findChildViewById(rootView, id);
      if (label4Text2 == null) {
        break missingId;
      }

      // textView_p1 and textView_p2 become dayLabel1 and dayLabel2, and textView_p3 and
      // textView_p4 become hourLabel1 and hourLabel2.
      id = R.id.textView_p1;
      TextView dayLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = R.id.textView_p2;
      TextView dayLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = R.id.textView_p3;
      TextView hourLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel1 == null) {
        break missingId;
      }

      id = R.id.textView_p4;
      TextView hourLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel2 == null) {
        break missingId;
      }

      // All 18 lookups passed; the arguments are listed in lookup order to match the constructor.
      return new IncludeMoonBinding((ConstraintLayout) rootView, guideline, image1, image2, image3,
          image4, label1Text1, label1Text2, label2, label2Text1, label2Text2, label3, label3Text2,
          label4, label4Text2, dayLabel1, dayLabel2, hourLabel1, hourLabel2);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
