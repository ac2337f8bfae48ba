/*
 * Binds the nav_header_view layout, whose root is a LinearLayout, to typed fields for an image, a
 * text view and the root itself. inflate produces the tree and bind finds the two children by ID,
 * throwing with the resource name of the first one missing.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class NavHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView navHeaderViewTv;

  /**
   * Holds the same object as rootView, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout navigationHeaderContainer;

  private NavHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImage,
      @NonNull TextView navHeaderViewTv, @NonNull LinearLayout navigationHeaderContainer) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.navHeaderViewTv = navHeaderViewTv;
    this.navigationHeaderContainer = navigationHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.nav_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // After a break from this lookup, id is R.id.nav_header_view_tv, so the message names the
      // text view even though the image was found.
      id = R.id.nav_header_view_tv;
      TextView navHeaderViewTv = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderViewTv == null) {
        break missingId;
      }

      // No lookup is done for this field: it reuses the root itself, which findChildViewById would
      // not return, since that searches only below the root.
      LinearLayout navigationHeaderContainer = (LinearLayout) rootView;

      return new NavHeaderViewBinding((LinearLayout) rootView, headerImage, navHeaderViewTv,
          navigationHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
