/*
 * Binds the vibrate_drawer_switch layout, exposing its LinearLayout root and the single
 * SwitchCompat inside it. inflate creates the view tree, optionally adds it to a parent and hands
 * it to bind. bind looks up the switch and fails with a named ID if it is missing.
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

public final class VibrateDrawerSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat navVibrateSwitchBtn;

  private VibrateDrawerSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat navVibrateSwitchBtn) {
    this.rootView = rootView;
    this.navVibrateSwitchBtn = navVibrateSwitchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VibrateDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VibrateDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vibrate_drawer_switch, parent, false);
    // Attaching here instead of in the inflate call keeps the order inflate, attach, bind. A true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VibrateDrawerSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_vibrate_switch_btn;
      // findChildViewById returns null rather than throwing when no child carries the ID, and the
      // check below turns that into the error path.
      SwitchCompat navVibrateSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (navVibrateSwitchBtn == null) {
        break missingId;
      }

      return new VibrateDrawerSwitchBinding((LinearLayout) rootView, navVibrateSwitchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
