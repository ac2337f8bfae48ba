/*
 * Holds the views of the activity_splash_screen layout, reached by inflating it or by binding a
 * tree that is already inflated. inflate hands off to bind, which looks up splash_container1,
 * splash_icon_container and splash_privacy_container_id in that order. It stops at the first one
 * absent and throws NullPointerException carrying that id's resource name. The privacy container
 * is wrapped by PrivacyViewBinding.bind, so a gap inside it fails there instead.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout splashContainer1;

  @NonNull
  public final LinearLayout splashIconContainer;

  @NonNull
  public final PrivacyViewBinding splashPrivacyContainerId;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout splashContainer1, @NonNull LinearLayout splashIconContainer,
      @NonNull PrivacyViewBinding splashPrivacyContainerId) {
    this.rootView = rootView;
    this.splashContainer1 = splashContainer1;
    this.splashIconContainer = splashIconContainer;
    this.splashPrivacyContainerId = splashPrivacyContainerId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; adding is done by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break out of missingId it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.splash_container1;
      LinearLayout splashContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer1 == null) {
        break missingId;
      }

      id = R.id.splash_icon_container;
      LinearLayout splashIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashIconContainer == null) {
        break missingId;
      }

      id = R.id.splash_privacy_container_id;
      View splashPrivacyContainerId = ViewBindings.findChildViewById(rootView, id);
      if (splashPrivacyContainerId == null) {
        break missingId;
      }
      PrivacyViewBinding binding_splashPrivacyContainerId = PrivacyViewBinding.bind(splashPrivacyContainerId);

      // The cast happens only after all three lookups succeed; a root other than RelativeLayout
      // then throws ClassCastException.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, splashContainer1,
          splashIconContainer, binding_splashPrivacyContainerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
