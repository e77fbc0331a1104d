/*
 * Binds the beach and port fragment layout by looking up twenty-four children in a fixed order,
 * wrapping one included layout in IncludeBeachButtonsBinding, and throwing with the resource name
 * of the first missing view. The constructor maps bind's local variables to fields with other
 * names: valueText holds the view found as titleText, forecastList holds the RecyclerView, and
 * currentStatusCl holds the ConstraintLayout found as forecastList. Both inflate overloads end in
 * bind, so the same checks apply to inflated and existing trees.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the beach and port fragment layout; seventeen fields are exposed while appBarLayout,
 * forecastView, noteText and the four value texts are required but not kept.
 */
public final class FragmentBeachPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the TextView that bind found as titleText.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the ImageView that bind found as headerImage.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * A TextView: the one bind found as descriptionText.
   */
  @NonNull
  public final TextView dataLayout;

  /**
   * The ConstraintLayout that bind found under the local name forecastList, not the RecyclerView
   * held by the field of that name.
   */
  @NonNull
  public final ConstraintLayout currentStatusCl;

  @NonNull
  public final IncludeBeachButtonsBinding includedBeachButtons;

  /**
   * The LineChart that bind found as chart; only its presence is checked, and no data or styling
   * is applied here.
   */
  @NonNull
  public final LineChart lcTidesGraph;

  @NonNull
  public final TextView infoText;

  /**
   * The ScrollView found through R.id.scrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  /**
   * Holds the TextView found as listTitle.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Holds the Button found as listButton.
   */
  @NonNull
  public final Button actionButton;

  /**
   * The RecyclerView found as listRecyclerView; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView forecastList;

  /**
   * The LinearLayout found as listLayout.
   */
  @NonNull
  public final LinearLayout tidesTableLl;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The TextView found as captionText, not noteText, which no field keeps.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Takes the root and all twenty-four checked views in bind's order; parameter names follow
   * bind's locals, and the assignments below store them under the public field names.
   */
  private FragmentBeachPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView headerImage,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout forecastList,
      @NonNull IncludeBeachButtonsBinding beachButtons, @NonNull LineChart chart,
      @NonNull LinearLayout forecastView, @NonNull TextView infoText,
      @NonNull ScrollView scrollView, @NonNull View divider, @NonNull TextView labelText,
      @NonNull TextView captionText, @NonNull TextView noteText, @NonNull TextView listTitle,
      @NonNull Button listButton, @NonNull RecyclerView listRecyclerView,
      @NonNull LinearLayout listLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull TextView valueText4) {
    this.rootView = rootView;
    this.valueText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = headerImage;
    this.dataLayout = descriptionText;
    this.currentStatusCl = forecastList;
    this.includedBeachButtons = beachButtons;
    this.lcTidesGraph = chart;
    this.infoText = infoText;
    this.scrollView = scrollView;
    this.divider = divider;
    this.labelText = labelText;
    this.statusText = listTitle;
    this.actionButton = listButton;
    this.forecastList = listRecyclerView;
    this.tidesTableLl = listLayout;
    this.toolbar = toolbar;
    this.timeText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; every field above holds a view found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentBeachPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeachPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the fragment root; with true the
    // inflater would hand back parent instead.
    View root = inflater.inflate(2131492931, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeachPortBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // Every lookup below breaks out to the throw on null, so the first missing view in this order
    // is the only one reported.
    missingId: {
      id = 2131296360;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131296381;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296382;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296385;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131296480;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131296485;
      ConstraintLayout forecastList = ViewBindings.findChildViewById(rootView, id);
      if (forecastList == null) {
        break missingId;
      }

      id = 2131296684;
      View beach_buttons = ViewBindings.findChildViewById(rootView, id);
      if (beach_buttons == null) {
        break missingId;
      }
      // The included buttons layout is bound right after it is found, before chart is looked up.
      IncludeBeachButtonsBinding binding_beachButtons = IncludeBeachButtonsBinding.bind(beach_buttons);

      id = 2131296714;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = 2131296727;
      LinearLayout forecastView = ViewBindings.findChildViewById(rootView, id);
      if (forecastView == null) {
        break missingId;
      }

      id = 2131296891;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // This lookup uses the generated R.id constant rather than a literal, and it ends in the
      // same null check.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297042;
      // Found as a plain View, so any view type with this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297097;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297150;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131297153;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131297171;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = 2131297172;
      Button listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = 2131297173;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = 2131297174;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131297182;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297199;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = 2131297200;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = 2131297201;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = 2131297202;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; many neighbours are TextViews, so a
      // swap would compile and put the wrong view in a field.
      return new FragmentBeachPortBinding((ConstraintLayout) rootView, appBarLayout, titleText,
          subtitleText, headerImage, descriptionText, forecastList, binding_beachButtons, chart,
          forecastView, infoText, scrollView, divider, labelText, captionText, noteText,
          listTitle, listButton, listRecyclerView, listLayout, toolbar, valueText1, valueText2,
          valueText3, valueText4);
    }
    // For example, if valueText3 is missing after twenty-two successful lookups, id holds its
    // value and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
