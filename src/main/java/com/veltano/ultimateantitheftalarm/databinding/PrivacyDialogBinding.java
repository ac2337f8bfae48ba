/*
 * Binds the privacy_dialog layout, a RelativeLayout root with a cancel-button container and two
 * text views, to typed fields. inflate creates the tree and hands the root to bind. bind resolves
 * the three children by ID in order and either returns a binding with every field set or throws
 * naming the first missing view.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogCancelButtonContainerId;

  @NonNull
  public final TextView privacyTv1;

  @NonNull
  public final TextView privacyTv2;

  /**
   * Private; bind is the only caller and passes only non-null children.
   */
  private PrivacyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogCancelButtonContainerId, @NonNull TextView privacyTv1,
      @NonNull TextView privacyTv2) {
    this.rootView = rootView;
    this.dialogCancelButtonContainerId = dialogCancelButtonContainerId;
    this.privacyTv1 = privacyTv1;
    this.privacyTv2 = privacyTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dialog_cancel_button_container_id;
      LinearLayout dialogCancelButtonContainerId = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButtonContainerId == null) {
        break missingId;
      }

      // privacy_tv_1 and privacy_tv_2 are also looked up by PrivacyViewBinding; each search is
      // confined to its own rootView, so the two layouts can share these IDs without picking up
      // each other's views.
      id = R.id.privacy_tv_1;
      TextView privacyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv1 == null) {
        break missingId;
      }

      id = R.id.privacy_tv_2;
      TextView privacyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root throws
      // ClassCastException before a binding exists.
      return new PrivacyDialogBinding((RelativeLayout) rootView, dialogCancelButtonContainerId,
          privacyTv1, privacyTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
