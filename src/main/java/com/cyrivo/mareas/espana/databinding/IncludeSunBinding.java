/*
 * Binds a layout rooted in a ConstraintLayout by looking up 23 required children: 18 text views, 4
 * image views and one Guideline. Both inflate overloads funnel into bind. bind fails on the first
 * absent child and reports that child's resource name. The constructor receives every child but
 * stores only the root, so callers reach the children through getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeSunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All 23 children arrive here, but only rootView is assigned. The lookups in bind still act as a
   * presence check, so a layout lacking any of them cannot be bound.
   */
  private IncludeSunBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView2, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull Guideline guideline, @NonNull ImageView imageView2, @NonNull ImageView imageView22,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull ImageView view, @NonNull TextView view2,
      @NonNull ImageView view3, @NonNull TextView view4, @NonNull TextView view5,
      @NonNull TextView view6) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static IncludeSunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout's root, not the parent. addView
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131492953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSunBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id already set, and the success path returns inside the
    // block. The code after the block therefore runs only on failure, and Java sees id as
    // definitely assigned there. Checks run top to bottom, so the reported id is the first one
    // absent. With textView10 present and textView11 missing, id becomes 2131296334 and no later
    // child is checked.
    missingId: {
      // findChildViewById is generic, so the declared TextView type acts as a cast. A view with
      // this id but of another class throws ClassCastException instead of yielding null.
      TextView textView10 = ViewBindings.findChildViewById(rootView, 2131296333);
      if (textView10 == null) {
        id = 2131296333;
        break missingId;
      }

      TextView textView11 = ViewBindings.findChildViewById(rootView, 2131296334);
      if (textView11 == null) {
        id = 2131296334;
        break missingId;
      }

      TextView textView12 = ViewBindings.findChildViewById(rootView, 2131296335);
      if (textView12 == null) {
        id = 2131296335;
        break missingId;
      }

      TextView textView13 = ViewBindings.findChildViewById(rootView, 2131296367);
      if (textView13 == null) {
        id = 2131296367;
        break missingId;
      }

      TextView textView14 = ViewBindings.findChildViewById(rootView, 2131296368);
      if (textView14 == null) {
        id = 2131296368;
        break missingId;
      }

      TextView textView15 = ViewBindings.findChildViewById(rootView, 2131296369);
      if (textView15 == null) {
        id = 2131296369;
        break missingId;
      }

      TextView textView16 = ViewBindings.findChildViewById(rootView, 2131296444);
      if (textView16 == null) {
        id = 2131296444;
        break missingId;
      }

      TextView textView2 = ViewBindings.findChildViewById(rootView, 2131296445);
      if (textView2 == null) {
        id = 2131296445;
        break missingId;
      }

      TextView textView21 = ViewBindings.findChildViewById(rootView, 2131296446);
      if (textView21 == null) {
        id = 2131296446;
        break missingId;
      }

      TextView textView22 = ViewBindings.findChildViewById(rootView, 2131296494);
      if (textView22 == null) {
        id = 2131296494;
        break missingId;
      }

      // The Guideline is required just like the visible children. If the layout lacks it, binding
      // fails here.
      Guideline guideline = ViewBindings.findChildViewById(rootView, 2131296622);
      if (guideline == null) {
        id = 2131296622;
        break missingId;
      }

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, 2131296663);
      if (imageView2 == null) {
        id = 2131296663;
        break missingId;
      }

      ImageView imageView22 = ViewBindings.findChildViewById(rootView, 2131296664);
      if (imageView22 == null) {
        id = 2131296664;
        break missingId;
      }

      TextView textView6 = ViewBindings.findChildViewById(rootView, 2131296872);
      if (textView6 == null) {
        id = 2131296872;
        break missingId;
      }

      TextView textView7 = ViewBindings.findChildViewById(rootView, 2131296873);
      if (textView7 == null) {
        id = 2131296873;
        break missingId;
      }

      TextView textView8 = ViewBindings.findChildViewById(rootView, 2131296874);
      if (textView8 == null) {
        id = 2131296874;
        break missingId;
      }

      TextView textView9 = ViewBindings.findChildViewById(rootView, 2131296901);
      if (textView9 == null) {
        id = 2131296901;
        break missingId;
      }

      // Declared as ImageView, unlike the neighbouring view2. Swapping widget types in the layout
      // without changing this line breaks the implicit cast.
      ImageView view = ViewBindings.findChildViewById(rootView, 2131297106);
      if (view == null) {
        id = 2131297106;
        break missingId;
      }

      TextView view2 = ViewBindings.findChildViewById(rootView, 2131297107);
      if (view2 == null) {
        id = 2131297107;
        break missingId;
      }

      ImageView view3 = ViewBindings.findChildViewById(rootView, 2131297108);
      if (view3 == null) {
        id = 2131297108;
        break missingId;
      }

      TextView view4 = ViewBindings.findChildViewById(rootView, 2131297151);
      if (view4 == null) {
        id = 2131297151;
        break missingId;
      }

      TextView view5 = ViewBindings.findChildViewById(rootView, 2131297152);
      if (view5 == null) {
        id = 2131297152;
        break missingId;
      }

      TextView view6 = ViewBindings.findChildViewById(rootView, 2131297267);
      if (view6 == null) {
        id = 2131297267;
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here rather than the missing-view exception.
      return new IncludeSunBinding((ConstraintLayout) rootView, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView2, textView21, textView22, guideline, imageView2, imageView22, textView6, textView7, textView8, textView9, view, view2, view3, view4, view5, view6);
    }
    // getResourceName maps the numeric id to its full package:type/entry name, so the message
    // names the child instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
