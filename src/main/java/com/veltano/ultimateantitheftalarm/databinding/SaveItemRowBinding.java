/*
 * Wraps the save_item_row layout so callers get typed references to its eight child views instead
 * of looking each one up by ID. Both inflate overloads create the view tree and end in bind, and
 * callers holding an already-inflated row can call bind directly. bind checks each child in a
 * fixed order and builds the holder only when all eight are found. Otherwise it throws, naming the
 * first missing ID.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class SaveItemRowBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addItemMainContainer;

  @NonNull
  public final LinearLayout checkBoxContainerId;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout filenameContainerId;

  /**
   * Typed only as View, so whatever widget carries this ID is accepted.
   */
  @NonNull
  public final View itemShortDeviderId;

  @NonNull
  public final LinearLayout overlayChecked;

  @NonNull
  public final TextView saveItemFileDate;

  @NonNull
  public final ImageView saveItemImage;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private SaveItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addItemMainContainer, @NonNull LinearLayout checkBoxContainerId,
      @NonNull ImageView checkImage, @NonNull LinearLayout filenameContainerId,
      @NonNull View itemShortDeviderId, @NonNull LinearLayout overlayChecked,
      @NonNull TextView saveItemFileDate, @NonNull ImageView saveItemImage) {
    this.rootView = rootView;
    this.addItemMainContainer = addItemMainContainer;
    this.checkBoxContainerId = checkBoxContainerId;
    this.checkImage = checkImage;
    this.filenameContainerId = filenameContainerId;
    this.itemShortDeviderId = itemShortDeviderId;
    this.overlayChecked = overlayChecked;
    this.saveItemFileDate = saveItemFileDate;
    this.saveItemImage = saveItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout params are built against it, but attach stays false. The
    // addView below attaches only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.save_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveItemRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out here with id still set to the missing view. The only other
    // exit is the return, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this order and stop at the first miss. If checkImage and saveItemImage are
      // both absent, id is R.id.checkImage at the break and only that name is reported.
      id = R.id.add_item_main_container;
      LinearLayout addItemMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (addItemMainContainer == null) {
        break missingId;
      }

      id = R.id.check_box_container_Id;
      LinearLayout checkBoxContainerId = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainerId == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.filename_container_Id;
      LinearLayout filenameContainerId = ViewBindings.findChildViewById(rootView, id);
      if (filenameContainerId == null) {
        break missingId;
      }

      id = R.id.item_short_devider_Id;
      View itemShortDeviderId = ViewBindings.findChildViewById(rootView, id);
      if (itemShortDeviderId == null) {
        break missingId;
      }

      id = R.id.overlay_checked;
      LinearLayout overlayChecked = ViewBindings.findChildViewById(rootView, id);
      if (overlayChecked == null) {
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new SaveItemRowBinding((LinearLayout) rootView, addItemMainContainer,
          checkBoxContainerId, checkImage, filenameContainerId, itemShortDeviderId, overlayChecked,
          saveItemFileDate, saveItemImage);
    }
    // getResourceName turns the int into a full name such as package:id/add_item_main_container
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
