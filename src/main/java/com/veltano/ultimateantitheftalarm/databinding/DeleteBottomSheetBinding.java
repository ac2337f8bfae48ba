/*
 * Binds the delete_bottom_sheet layout under a RelativeLayout root: two TextViews, an ImageView,
 * and two LinearLayouts with the yes and no button ids. Inflating leads to bind, which resolves
 * the five ids in the order confirm text, icon, no button, title, yes button. It throws
 * NullPointerException naming the first one that is missing.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class DeleteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomDeleteConfirmTVID;

  @NonNull
  public final ImageView bottomDeleteIconId;

  @NonNull
  public final LinearLayout bottomDeleteNoBtnID;

  @NonNull
  public final TextView bottomDeleteTitleID;

  @NonNull
  public final LinearLayout bottomDeleteYesBtnID;

  /**
   * Two TextViews and two LinearLayouts sit among the parameters, so swapping same-typed arguments
   * would compile and cross the fields. The call in bind passes them in declaration order.
   */
  private DeleteBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomDeleteConfirmTVID, @NonNull ImageView bottomDeleteIconId,
      @NonNull LinearLayout bottomDeleteNoBtnID, @NonNull TextView bottomDeleteTitleID,
      @NonNull LinearLayout bottomDeleteYesBtnID) {
    this.rootView = rootView;
    this.bottomDeleteConfirmTVID = bottomDeleteConfirmTVID;
    this.bottomDeleteIconId = bottomDeleteIconId;
    this.bottomDeleteNoBtnID = bottomDeleteNoBtnID;
    this.bottomDeleteTitleID = bottomDeleteTitleID;
    this.bottomDeleteYesBtnID = bottomDeleteYesBtnID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to inflate is always false; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the labeled block names the right view.
    // For example, if only bottom_deleteTitleID is absent, the first three lookups pass and the
    // message carries its resource name.
    int id;
    missingId: {
      id = R.id.bottom_deleteConfirmTVID;
      TextView bottomDeleteConfirmTVID = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteConfirmTVID == null) {
        break missingId;
      }

      id = R.id.bottom_delete_icon_id;
      ImageView bottomDeleteIconId = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteIconId == null) {
        break missingId;
      }

      id = R.id.bottom_deleteNoBtnID;
      LinearLayout bottomDeleteNoBtnID = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteNoBtnID == null) {
        break missingId;
      }

      id = R.id.bottom_deleteTitleID;
      TextView bottomDeleteTitleID = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteTitleID == null) {
        break missingId;
      }

      id = R.id.bottom_deleteYesBtnID;
      LinearLayout bottomDeleteYesBtnID = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteYesBtnID == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every child exists; a root of another type
      // throws ClassCastException.
      return new DeleteBottomSheetBinding((RelativeLayout) rootView, bottomDeleteConfirmTVID,
          bottomDeleteIconId, bottomDeleteNoBtnID, bottomDeleteTitleID, bottomDeleteYesBtnID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
