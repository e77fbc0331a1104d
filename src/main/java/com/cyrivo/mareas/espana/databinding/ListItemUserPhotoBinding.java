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

/**
 * Binding for list_item_user_photo. Only the root and the two plain views are kept as fields; the
 * text and image children are looked up in bind() only to prove they exist.
 */
public final class ListItemUserPhotoBinding implements ViewBinding {
    public final View firstView;
    private final ConstraintLayout rootView;
    public final View secondView;

    /**
     * The five text and image arguments are accepted but not stored, so callers cannot reach them
     * through this binding.
     */
    private ListItemUserPhotoBinding(ConstraintLayout rootView, View firstView, View secondView, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, TextView textView3) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemUserPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated without attaching, then added by hand when attachToParent is
     * true. When attachToParent is true, parent must not be null or addView throws.
     */
    public static ListItemUserPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_user_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Root must be the inflated ConstraintLayout itself, because it is cast directly. Every listed
     * child must be present or the method throws.
     */
    public static ListItemUserPhotoBinding bind(View root) {
        // id always holds the ID currently being checked, so the exception can name the first view
        // that is missing.
        int id = R.id.first_view;
        View secondView;
        View firstView = ViewBindings.findChildViewById(root, R.id.first_view);
        // second_view is only looked up when first_view was found; the assignment inside the
        // condition moves id on so a missing second_view is the one reported.
        if (firstView != null && (secondView = ViewBindings.findChildViewById(root, (id = R.id.second_view))) != null) {
            id = R.id.tv_comments;
            TextView textView = ViewBindings.findChildViewById(root, R.id.tv_comments);
            if (textView != null) {
                id = R.id.user_image;
                ImageView imageView = ViewBindings.findChildViewById(root, R.id.user_image);
                if (imageView != null) {
                    id = R.id.user_profile_name;
                    TextView textView2 = ViewBindings.findChildViewById(root, R.id.user_profile_name);
                    if (textView2 != null) {
                        id = R.id.user_profile_photo;
                        ImageView imageView2 = ViewBindings.findChildViewById(root, R.id.user_profile_photo);
                        if (imageView2 != null) {
                            id = R.id.user_profile_rating;
                            TextView textView3 = ViewBindings.findChildViewById(root, R.id.user_profile_rating);
                            if (textView3 != null) {
                                return new ListItemUserPhotoBinding((ConstraintLayout) root, firstView, secondView, textView, imageView, textView2, imageView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name, for
        // example "package:id/tv_comments", rather than the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
