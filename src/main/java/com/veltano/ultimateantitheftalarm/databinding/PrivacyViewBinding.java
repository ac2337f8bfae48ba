/*
 * Binds the privacy_view layout, a RelativeLayout root with a continue-button container and two
 * text views, to typed fields. It matches PrivacyDialogBinding except that the first required
 * child is continue_button_container_id instead of the cancel container, so the same two text IDs
 * resolve within a different tree. inflate feeds the root to bind, which returns a fully set
 * binding or throws.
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

public final class PrivacyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout continueButtonContainerId;

  @NonNull
  public final TextView privacyTv1;

  @NonNull
  public final TextView privacyTv2;

  private PrivacyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout continueButtonContainerId, @NonNull TextView privacyTv1,
      @NonNull TextView privacyTv2) {
    this.rootView = rootView;
    this.continueButtonContainerId = continueButtonContainerId;
    this.privacyTv1 = privacyTv1;
    this.privacyTv2 = privacyTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; the next lines attach it
    // only on request and then need a non-null parent.
    View root = inflater.inflate(R.layout.privacy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked first, so if this container and a text view are both missing, only this ID appears
      // in the exception message.
      id = R.id.continue_button_container_id;
      LinearLayout continueButtonContainerId = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainerId == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeeded; the root cast fails with ClassCastException
      // for a root that is not a RelativeLayout.
      return new PrivacyViewBinding((RelativeLayout) rootView, continueButtonContainerId,
          privacyTv1, privacyTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
