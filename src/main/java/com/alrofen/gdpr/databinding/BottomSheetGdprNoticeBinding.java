/*
 * Connects the bottom_sheet_gdpr_notice layout to a binding object. inflate creates the view tree
 * and, when asked, adds it to the parent, then delegates to bind. bind verifies five required ids
 * in order and builds the binding, which holds just the root returned by getRoot.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrofen.gdpr.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed only from bind, so each instance's root has all five required views.
 */
public final class BottomSheetGdprNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes each located view so construction needs them all, but keeps only the root.
   */
  private BottomSheetGdprNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptAllBtn, @NonNull TextView communicationDesc,
      @NonNull TextView communicationTitle, @NonNull CheckBox dataUsageCheckBox,
      @NonNull TextView essentialDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGdprNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGdprNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout parameters from the
    // parent without adding it.
    View root = inflater.inflate(R.layout.bottom_sheet_gdpr_notice, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGdprNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by its resource name.
    int id;
    // On a null lookup the break skips the remaining lookups and the return, and control moves to
    // the error code with id naming that view.
    missingId: {
      id = R.id.acceptAllBtn;
      Button acceptAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllBtn == null) {
        break missingId;
      }

      id = R.id.communicationDesc;
      TextView communicationDesc = ViewBindings.findChildViewById(rootView, id);
      if (communicationDesc == null) {
        break missingId;
      }

      id = R.id.communicationTitle;
      TextView communicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationTitle == null) {
        break missingId;
      }

      id = R.id.dataUsageCheckBox;
      // Any CheckBox subclass is accepted under this id; a view of another type throws
      // ClassCastException.
      CheckBox dataUsageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageCheckBox == null) {
        break missingId;
      }

      id = R.id.essentialDesc;
      TextView essentialDesc = ViewBindings.findChildViewById(rootView, id);
      if (essentialDesc == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new BottomSheetGdprNoticeBinding((ConstraintLayout) rootView, acceptAllBtn,
          communicationDesc, communicationTitle, dataUsageCheckBox, essentialDesc);
    }
    // The thrown message carries the full resource name of the first missing id, for example the
    // essentialDesc id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
