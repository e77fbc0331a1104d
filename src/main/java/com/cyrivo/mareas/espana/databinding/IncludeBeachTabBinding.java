/*
 * Binds the include_beach_tab layout, whose root is a ScrollView, to a holder object. Both inflate
 * overloads create the tree without attaching it, optionally add it to the parent, and then hand
 * the root to bind. bind checks that every required child id is present and binds the
 * favorite_view child with IncludeBeachButtonsBinding. Callers get only two views: the root
 * through getRoot and the public buttons view. If any child is absent, bind throws
 * NullPointerException carrying that id's resource name.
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
import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so a holder always stands for
 * a fully checked tree.
 */
public final class IncludeBeachTabBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView, so a root of any other type fails with
   * ClassCastException at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the child with id buttons as a plain View; bind has already confirmed it is non-null
   * before the constructor runs.
   */
  @NonNull
  public final View buttons;

  /**
   * Takes every checked child in the order bind looks them up; only rootView and buttons are
   * assigned to fields.
   */
  private IncludeBeachTabBinding(@NonNull ScrollView rootView, @NonNull TextView beachInfo,
      @NonNull TextView beachInfoLabel, @NonNull ImageView favoriteBeach,
      @NonNull TextView favoriteBeachLabel, @NonNull ConstraintLayout favoriteBeachLayoutClick,
      @NonNull IncludeBeachButtonsBinding favoriteView, @NonNull LineChart graph,
      @NonNull LinearLayout graphLayoutContainer, @NonNull TextView graphLabel,
      @NonNull View buttons, @NonNull TextView readMore, @NonNull TextView textView20,
      @NonNull TextView textView25, @NonNull TextView textView2Value, @NonNull Button tide,
      @NonNull RecyclerView tideInfo, @NonNull LinearLayout verticalSeperator,
      @NonNull ImageView view2, @NonNull TextView waterTemp, @NonNull TextView waterTempArrow,
      @NonNull TextView windDirection, @NonNull TextView windStrength) {
    this.rootView = rootView;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBeachTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBeachTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent; the parent is still passed so the root gets LayoutParams from it, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.include_beach_tab, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBeachTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if beach_info is found but beach_info_label is not, id equals
    // R.id.beach_info_label when control reaches the throw. The return at the end of the block
    // skips the throw on success.
    missingId: {
      id = R.id.beach_info;
      TextView beachInfo = ViewBindings.findChildViewById(rootView, id);
      if (beachInfo == null) {
        break missingId;
      }

      id = R.id.beach_info_label;
      TextView beachInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (beachInfoLabel == null) {
        break missingId;
      }

      id = R.id.favorite_beach;
      ImageView favoriteBeach = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBeach == null) {
        break missingId;
      }

      id = R.id.favorite_beach_label;
      TextView favoriteBeachLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBeachLabel == null) {
        break missingId;
      }

      id = R.id.favorite_beach_layout_click;
      ConstraintLayout favoriteBeachLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBeachLayoutClick == null) {
        break missingId;
      }

      id = R.id.favorite_view;
      View favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }
      // favorite_view is bound as its own layout. IncludeBeachButtonsBinding.bind checks that
      // layout's children and can throw before any of the later ids here are checked.
      IncludeBeachButtonsBinding binding_favoriteView = IncludeBeachButtonsBinding.bind(favoriteView);

      id = R.id.graph;
      LineChart graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.graph_layout_container;
      LinearLayout graphLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphLayoutContainer == null) {
        break missingId;
      }

      id = R.id.graph_label;
      TextView graphLabel = ViewBindings.findChildViewById(rootView, id);
      if (graphLabel == null) {
        break missingId;
      }

      // The buttons child is kept as a plain View, so no particular widget type is required for
      // this id.
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.readMore;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView2_value;
      TextView textView2Value = ViewBindings.findChildViewById(rootView, id);
      if (textView2Value == null) {
        break missingId;
      }

      id = R.id.tide;
      Button tide = ViewBindings.findChildViewById(rootView, id);
      if (tide == null) {
        break missingId;
      }

      id = R.id.tide_info;
      RecyclerView tideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tideInfo == null) {
        break missingId;
      }

      id = R.id.vertical_seperator;
      LinearLayout verticalSeperator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeperator == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.water_temp;
      TextView waterTemp = ViewBindings.findChildViewById(rootView, id);
      if (waterTemp == null) {
        break missingId;
      }

      id = R.id.water_temp_arrow;
      TextView waterTempArrow = ViewBindings.findChildViewById(rootView, id);
      if (waterTempArrow == null) {
        break missingId;
      }

      id = R.id.wind_direction;
      TextView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.wind_strength;
      TextView windStrength = ViewBindings.findChildViewById(rootView, id);
      if (windStrength == null) {
        break missingId;
      }

      // This line is reached only when all 22 lookups succeeded. The arguments follow the
      // constructor's parameter order.
      return new IncludeBeachTabBinding((ScrollView) rootView, beachInfo, beachInfoLabel,
          favoriteBeach, favoriteBeachLabel, favoriteBeachLayoutClick, binding_favoriteView, graph,
          graphLayoutContainer, graphLabel, buttons, readMore, textView20, textView25,
          textView2Value, tide, tideInfo, verticalSeperator, view2, waterTemp, waterTempArrow,
          windDirection, windStrength);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing id instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
