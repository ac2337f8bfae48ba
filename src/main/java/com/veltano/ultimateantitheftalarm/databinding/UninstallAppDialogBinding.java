/*
 * Holds typed references to the uninstall_app_dialog layout's RelativeLayout root and its one
 * Button, obtained either by inflating the layout or by binding an existing view. Creation always
 * passes through bind, so a built instance never has a null button.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class UninstallAppDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button uninstallAppDialogOkBtn;

  private UninstallAppDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button uninstallAppDialogOkBtn) {
    this.rootView = rootView;
    this.uninstallAppDialogOkBtn = uninstallAppDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UninstallAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and is returned unattached by the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UninstallAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uninstall_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UninstallAppDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.uninstall_app_dialog_ok_btn;
      Button uninstallAppDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (uninstallAppDialogOkBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a root that is not a
      // RelativeLayout.
      return new UninstallAppDialogBinding((RelativeLayout) rootView, uninstallAppDialogOkBtn);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
