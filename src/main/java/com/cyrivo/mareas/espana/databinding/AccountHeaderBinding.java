/*
 * Holds typed references to the views of the account_header layout, whose root is a MotionLayout.
 * inflate creates the layout and passes it to bind, which looks up each required child by id and
 * throws if any is missing. The constructor then keeps the root, the account icon, its title and
 * subtitle, and the sign-in button as fields.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountHeaderBinding implements ViewBinding {
  private final MotionLayout rootView;

  /**
   * Same object as the one getRoot returns, because bind casts the root view itself instead of
   * searching for it.
   */
  public final MotionLayout accountHeader;

  public final ImageView accountIcon;

  public final TextView accountIconSubtitle;

  public final TextView accountIconTitle;

  public final SignInButton signInButton;

  private AccountHeaderBinding(MotionLayout rootView, TextView commonTextSubtitleLeft,
      CircularProgressIndicator progressBar, SignInButton signInButton,
      MotionLayout accountHeader, ImageView accountIcon, TextView accountIconSubtitle,
      TextView accountIconTitle) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountIcon = accountIcon;
    this.accountIconSubtitle = accountIconSubtitle;
    this.accountIconTitle = accountIconTitle;
    this.signInButton = signInButton;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static AccountHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the addView below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountHeaderBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves the failing id in place
    // for the exception message. For example, if the sign-in button is absent, id still holds
    // 2131297058 when the throw is reached.
    missingId: {
      id = 2131296559;
      TextView commonTextSubtitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonTextSubtitleLeft == null) {
        break missingId;
      }

      id = 2131296730;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297058;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a MotionLayout or a ClassCastException is
      // thrown.
      MotionLayout accountHeader = (MotionLayout) rootView;

      id = 2131297216;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = 2131297217;
      TextView accountIconSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountIconSubtitle == null) {
        break missingId;
      }

      id = 2131297218;
      TextView accountIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountIconTitle == null) {
        break missingId;
      }

      return new AccountHeaderBinding((MotionLayout) rootView, commonTextSubtitleLeft, progressBar,
          signInButton, accountHeader, accountIcon, accountIconSubtitle, accountIconTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
