/*
 * Gives typed access to the single SwitchCompat in the screen_drawer_switch layout, whose root
 * must be a LinearLayout. Both inflate overloads funnel into bind, which finds the switch and
 * either builds the holder or throws if the switch is absent.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class ScreenDrawerSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat navScreenSwitchBtn;

  private ScreenDrawerSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat navScreenSwitchBtn) {
    this.rootView = rootView;
    this.navScreenSwitchBtn = navScreenSwitchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only supplies layout
    // params. Attaching is done by addView below, and only on request.
    View root = inflater.inflate(R.layout.screen_drawer_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDrawerSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The return inside this block is the only way out besides the break, so reaching the code
    // after it means the switch ID was not found.
    missingId: {
      id = R.id.nav_screen_switch_btn;
      SwitchCompat navScreenSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (navScreenSwitchBtn == null) {
        break missingId;
      }

      return new ScreenDrawerSwitchBinding((LinearLayout) rootView, navScreenSwitchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
