/*
 * Binds the save_grid_item layout, a LinearLayout root holding a check image, a RelativeLayout, a
 * date text view and an image, to typed fields. Either inflate overload builds the tree, with or
 * without a parent. bind finds the four children by ID and gives back a binding with all fields
 * set, or throws with the first missing view's resource name.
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

public final class SaveGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView saveItemFileDate;

  @NonNull
  public final ImageView saveItemImage;

  private SaveGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView saveItemFileDate,
      @NonNull ImageView saveItemImage) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.relativeLayout = relativeLayout;
    this.saveItemFileDate = saveItemFileDate;
    this.saveItemImage = saveItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given but attachToParent false, the parent only shapes the root's layout
   * parameters and the caller adds the view itself later.
   */
  @NonNull
  public static SaveGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // After a break, id holds whichever of these four IDs failed; when checkImage and
      // relativeLayout are found but save_item_file_date is not, the message names
      // save_item_file_date.
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.save_item_file_date;
      TextView saveItemFileDate = ViewBindings.findChildViewById(rootView, id);
      if (saveItemFileDate == null) {
        break missingId;
      }

      id = R.id.save_item_image;
      ImageView saveItemImage = ViewBindings.findChildViewById(rootView, id);
      if (saveItemImage == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of any other type throws ClassCastException at this
      // cast.
      return new SaveGridItemBinding((LinearLayout) rootView, checkImage, relativeLayout,
          saveItemFileDate, saveItemImage);
    }
    // getResourceName gives the full package:type/entry name for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
