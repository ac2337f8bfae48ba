/*
 * Wraps the flash_drawer_switch layout, whose LinearLayout root must contain one SwitchCompat with
 * id nav_flash_switch_btn. inflate creates the tree and passes it to bind. bind looks up that
 * switch and either returns a binding holding both views or throws NullPointerException naming the
 * missing id.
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

public final class FlashDrawerSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat navFlashSwitchBtn;

  private FlashDrawerSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat navFlashSwitchBtn) {
    this.rootView = rootView;
    this.navFlashSwitchBtn = navFlashSwitchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashDrawerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.flash_drawer_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashDrawerSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_flash_switch_btn;
      // A view with this id but another type makes the assignment throw ClassCastException.
      SwitchCompat navFlashSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (navFlashSwitchBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FlashDrawerSwitchBinding((LinearLayout) rootView, navFlashSwitchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
