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

import com.cyrivo.mareas.espana.R;

/**
 * Binds R.layout.include_beach_buttons. The field names follow argument order, not the view ids;
 * for example firstIcon holds R.id.cardsImage.
 */
public final class IncludeBeachButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final ImageView tenthIcon;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  /**
   * availabilityLabel, img, lowTideImage and lowLabel are checked and passed in but never stored,
   * so they cannot be reached from this binding.
   */
  private IncludeBeachButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityLabel, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView firstLabel,
      @NonNull ImageView img, @NonNull ImageView lowTideImage, @NonNull TextView lowLabel,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull TextView secondLabel,
      @NonNull ImageView fifthIcon, @NonNull ImageView sixthIcon, @NonNull TextView thirdLabel,
      @NonNull ImageView seventhIcon, @NonNull ImageView eighthIcon,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull ImageView ninthIcon, @NonNull ImageView tenthIcon,
      @NonNull TextView seventhLabel, @NonNull TextView eighthLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.secondLabel = secondLabel;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.thirdLabel = thirdLabel;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBeachButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBeachButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_beach_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBeachButtonsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // The lookups run in declaration order, so when several views are missing the error names the
    // first one in this sequence.
    missingId: {
      id = R.id.availabilityLabel;
      TextView availabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLabel == null) {
        break missingId;
      }

      id = R.id.cardsImage;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // The id cardsLabel is looked up as an ImageView, so that view must be an ImageView or a
      // subclass in the layout.
      id = R.id.cardsLabel;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.coastGuardLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.coffeeImage;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.coffeeLabel;
      // The id coffeeLabel is read as an ImageView into lowTideImage; whatever the name says, the
      // type has to match the layout.
      ImageView lowTideImage = ViewBindings.findChildViewById(rootView, id);
      if (lowTideImage == null) {
        break missingId;
      }

      id = R.id.coordinatesLabel;
      TextView lowLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowLabel == null) {
        break missingId;
      }

      id = R.id.emergencyNumbersImage;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.emergencyNumbersLabel;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.highTideLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.medicalServiceImage;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.medicalServiceLabel;
      ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      // The id parkingIconColor is bound to a TextView field called thirdLabel.
      id = R.id.parkingIconColor;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.restaurantImage;
      ImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = R.id.restaurantsLabel;
      ImageView eighthIcon = ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.shopsLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.sustainableTransportLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.trashcansLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.waffleHouseImage;
      ImageView ninthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ninthIcon == null) {
        break missingId;
      }

      id = R.id.waffleHouseLabel;
      ImageView tenthIcon = ViewBindings.findChildViewById(rootView, id);
      if (tenthIcon == null) {
        break missingId;
      }

      id = R.id.waypointsLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.waypointsValue;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, because many neighbouring
      // parameters share a type and a swap would still compile.
      return new IncludeBeachButtonsBinding((ConstraintLayout) rootView, availabilityLabel,
          firstIcon, secondIcon, firstLabel, img, lowTideImage, lowLabel, thirdIcon, fourthIcon,
          secondLabel, fifthIcon, sixthIcon, thirdLabel, seventhIcon, eighthIcon, fourthLabel,
          fifthLabel, sixthLabel, ninthIcon, tenthIcon, seventhLabel, eighthLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
