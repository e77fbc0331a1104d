/*
 * Binds the include_selected_beach layout and exposes every child it looks up as a public final
 * field. These are an image, title and subtitle texts, two floating action buttons, the root again
 * as selectedBeachLayout, and one more view. bind looks up the children in order, uses the root
 * itself for selectedBeachLayout, and throws NullPointerException naming the first missing id.
 * After a successful bind every field is non-null.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeSelectedBeachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are set once in the constructor, and bind has checked each of them for null
   * beforehand.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final FloatingActionButton primaryButton;

  @NonNull
  public final FloatingActionButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object as rootView, under a second name.
   */
  @NonNull
  public final ConstraintLayout selectedBeachLayout;

  /**
   * Holds the child found by the literal id in bind.
   */
  @NonNull
  public final View view;

  /**
   * The parameter order differs from the field order, with subtitleText and titleText before the
   * buttons. A caller must follow this signature, not the field list.
   */
  private IncludeSelectedBeachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull FloatingActionButton primaryButton,
      @NonNull FloatingActionButton secondaryButton,
      @NonNull ConstraintLayout selectedBeachLayout, @NonNull View view) {
    this.rootView = rootView;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.selectedBeachLayout = selectedBeachLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSelectedBeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSelectedBeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.include_selected_beach, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSelectedBeachBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order image, subtitle_text, title_text, primary_button, secondary_button,
    // then the literal id; the first one not found ends the block.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      FloatingActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      FloatingActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root doubles as selectedBeachLayout. No lookup is needed, so this step cannot fail,
      // and id keeps secondary_button's value until the next lookup.
      ConstraintLayout selectedBeachLayout = (ConstraintLayout) rootView;

      // The id here is a literal int rather than an R.id constant. If the view is missing, the
      // message below reports whatever resource name this int resolves to.
      id = 2131297228;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // selectedBeachLayout is passed as both rootView and selectedBeachLayout, so getRoot and
      // that field return the same object.
      return new IncludeSelectedBeachBinding(selectedBeachLayout, image, subtitleText,
          titleText, primaryButton, secondaryButton, selectedBeachLayout, view);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
