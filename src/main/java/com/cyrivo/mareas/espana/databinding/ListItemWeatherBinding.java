/*
 * Turns the weather list-item layout into a binding object. The inflate methods create the view
 * tree and hand it to bind, which can also wrap a tree inflated elsewhere. bind looks up sixteen
 * child views by ID in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first ID not found. The finished binding exposes only the root
 * ConstraintLayout and the divider view.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemWeatherBinding implements ViewBinding {
    /**
     * Non-null once constructed, because bind refuses to build the binding if the
     * wind_evening_direction_iv_divider lookup returns null.
     */
    public final View divider;
    /**
     * Kept with its ConstraintLayout type so getRoot can return it without a cast.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so every instance comes from bind after all sixteen lookups have succeeded; the
     * arguments arrive in the same order bind looks them up.
     */
    private ListItemWeatherBinding(ConstraintLayout rootView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView5, TextView textView6, TextView textView7, View divider, TextView textView8, TextView textView9, TextView textView10, ImageView imageView5) {
        this.rootView = rootView;
        this.divider = divider;
    }

    /**
     * Returns the same view bind was given, narrowed to ConstraintLayout from the View type the
     * ViewBinding interface declares.
     */
    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view with no parent and leaves it detached; the caller must add the returned
     * root to a container itself if needed.
     */
    public static ListItemWeatherBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent only when attachToParent is true.
     * Passing null for parent with attachToParent true throws.
     */
    public static ListItemWeatherBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent here while attach is false lets the inflater use it for the root's layout
        // parameters without adding the view yet.
        View root = layoutInflater.inflate(R.layout.list_item_weather, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the incomplete view is
            // still left inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each child in a fixed sequence and stops at the first one missing; id tracks that ID
     * for the error message. Root is cast to ConstraintLayout, so it must be the layout's root
     * view.
     */
    public static ListItemWeatherBinding bind(View root) {
        // Every later step assigns id before its lookup, so at the throw id holds exactly the ID
        // whose lookup failed.
        int id = R.id.afternoon_weather_desc;
        TextView textView = ViewBindings.findChildViewById(root, R.id.afternoon_weather_desc);
        if (textView != null) {
            id = R.id.earlydawn_weather_desc;
            TextView textView2 = ViewBindings.findChildViewById(root, R.id.earlydawn_weather_desc);
            if (textView2 != null) {
                id = R.id.evening_weather_desc;
                TextView textView3 = ViewBindings.findChildViewById(root, R.id.evening_weather_desc);
                if (textView3 != null) {
                    // Example: if only morning_weather_desc is absent, the first three lookups
                    // pass and id becomes morning_weather_desc. This lookup then yields null,
                    // every enclosing if falls through, and the exception names
                    // morning_weather_desc.
                    id = R.id.morning_weather_desc;
                    TextView textView4 = ViewBindings.findChildViewById(root, R.id.morning_weather_desc);
                    if (textView4 != null) {
                        id = R.id.wave_afternoon_direction_iv;
                        ImageView imageView = ViewBindings.findChildViewById(root, R.id.wave_afternoon_direction_iv);
                        if (imageView != null) {
                            id = R.id.wave_earlydawn_direction_iv;
                            ImageView imageView2 = ViewBindings.findChildViewById(root, R.id.wave_earlydawn_direction_iv);
                            if (imageView2 != null) {
                                id = R.id.wave_evening_direction_iv;
                                ImageView imageView3 = ViewBindings.findChildViewById(root, R.id.wave_evening_direction_iv);
                                if (imageView3 != null) {
                                    id = R.id.wave_morning_direction_iv;
                                    ImageView imageView4 = ViewBindings.findChildViewById(root, R.id.wave_morning_direction_iv);
                                    if (imageView4 != null) {
                                        id = R.id.wind_afternoon_direction_iv;
                                        // The wind_*_direction_iv IDs are read as TextView, so the
                                        // layout must declare them as text views. Any other view
                                        // type there fails with a ClassCastException rather than
                                        // the missing-view message.
                                        TextView textView5 = ViewBindings.findChildViewById(root, R.id.wind_afternoon_direction_iv);
                                        if (textView5 != null) {
                                            id = R.id.wind_earlydawn_direction_iv;
                                            TextView textView6 = ViewBindings.findChildViewById(root, R.id.wind_earlydawn_direction_iv);
                                            if (textView6 != null) {
                                                id = R.id.wind_evening_direction_iv;
                                                TextView textView7 = ViewBindings.findChildViewById(root, R.id.wind_evening_direction_iv);
                                                if (textView7 != null) {
                                                    id = R.id.wind_evening_direction_iv_divider;
                                                    // Looked up as plain View, so this child may be of
                                                    // any view type.
                                                    View divider = ViewBindings.findChildViewById(root, R.id.wind_evening_direction_iv_divider);
                                                    if (divider != null) {
                                                        id = R.id.wind_morning_direction_iv;
                                                        TextView textView8 = ViewBindings.findChildViewById(root, R.id.wind_morning_direction_iv);
                                                        if (textView8 != null) {
                                                            id = R.id.wind_morning_direction_iv_earlydwan;
                                                            TextView textView9 = ViewBindings.findChildViewById(root, R.id.wind_morning_direction_iv_earlydwan);
                                                            if (textView9 != null) {
                                                                id = R.id.wind_morning_direction_iv_evening;
                                                                TextView textView10 = ViewBindings.findChildViewById(root, R.id.wind_morning_direction_iv_evening);
                                                                if (textView10 != null) {
                                                                    id = R.id.wind_morning_direction_iv_needle;
                                                                    ImageView imageView5 = ViewBindings.findChildViewById(root, R.id.wind_morning_direction_iv_needle);
                                                                    if (imageView5 != null) {
                                                                        // The root cast runs only after every child is
                                                                        // found, so a root that is not a ConstraintLayout
                                                                        // passes all lookups and then fails here with a
                                                                        // ClassCastException.
                                                                        return new ListItemWeatherBinding((ConstraintLayout) root, textView, textView2, textView3, textView4, imageView, imageView2, imageView3, imageView4, textView5, textView6, textView7, divider, textView8, textView9, textView10, imageView5);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. The message reports the resource name of
        // the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
