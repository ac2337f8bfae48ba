/*
 * Wraps the activity_home layout: it inflates the layout or takes an existing view tree, finds the
 * required children by id and keeps them in final fields. Both inflate overloads end in bind. bind
 * looks up each child in a fixed order and throws NullPointerException naming the first missing
 * id. The home container is passed on to HomeActContainerBinding.bind, so its own children are
 * bound too.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dLayout;

  @NonNull
  public final HomeActContainerBinding homeContainerId;

  @NonNull
  public final NavigationView nView;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dLayout,
      @NonNull HomeActContainerBinding homeContainerId, @NonNull NavigationView nView) {
    this.rootView = rootView;
    this.dLayout = dLayout;
    this.homeContainerId = homeContainerId;
    this.nView = nView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, and the root is added below
    // instead. parent still lets the inflater build layout params, but a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as dLayout with no id lookup, so dLayout and getRoot() return the
      // same object. A root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout dLayout = (DrawerLayout) rootView;

      id = R.id.home_container_id;
      View homeContainerId = ViewBindings.findChildViewById(rootView, id);
      if (homeContainerId == null) {
        break missingId;
      }
      HomeActContainerBinding binding_homeContainerId = HomeActContainerBinding.bind(homeContainerId);

      id = R.id.n_view;
      NavigationView nView = ViewBindings.findChildViewById(rootView, id);
      if (nView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, dLayout, binding_homeContainerId, nView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
