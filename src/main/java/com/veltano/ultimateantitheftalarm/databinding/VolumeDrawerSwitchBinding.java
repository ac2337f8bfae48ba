/*
 * Wraps the volume_drawer_switch layout with a typed field for its SwitchCompat and the
 * LinearLayout root returned by getRoot. Instances exist only through bind, reached directly or
 * through either inflate overload.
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

public final class VolumeDrawerSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat navVolumeSwitchBtn;

  private VolumeDrawerSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat navVolumeSwitchBtn) {
    this.rootView = rootView;
    this.navVolumeSwitchBtn = navVolumeSwitchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView call in the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.volume_drawer_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeDrawerSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Success returns from inside the labeled block. Leaving it through break means the switch was
    // not found, and id names it.
    missingId: {
      id = R.id.nav_volume_switch_btn;
      SwitchCompat navVolumeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (navVolumeSwitchBtn == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new VolumeDrawerSwitchBinding((LinearLayout) rootView, navVolumeSwitchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries the resource name, for example one ending in
    // id/nav_volume_switch_btn when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
