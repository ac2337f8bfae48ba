/*
 * Binds the gallery_item_custom_view layout: a RelativeLayout root containing top and bottom
 * containers, date and name texts, a ZoomClass view and delete and share containers. inflate
 * builds the tree from R.layout.gallery_item_custom_view and always passes it to bind. bind takes
 * the root as dialogRootView, finds the other ten children by ID and throws on the first one
 * missing. After a successful bind, every final field refers into that one view tree.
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
import com.veltano.ultimateantitheftalarm.utils.ZoomClass;

public final class GalleryItemCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout dialogRootView;

  @NonNull
  public final ImageView galleryBackIconId;

  @NonNull
  public final LinearLayout galleryDialogBottomContainer;

  @NonNull
  public final TextView galleryDialogDate1;

  @NonNull
  public final TextView galleryDialogDateTv;

  @NonNull
  public final LinearLayout galleryDialogTopContainer;

  /**
   * Typed as ZoomClass, so the layout element with this ID must be of that class; any other type
   * makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ZoomClass galleryIVId;

  @NonNull
  public final LinearLayout galleryImageDeleteId;

  @NonNull
  public final LinearLayout galleryImageShareId;

  @NonNull
  public final LinearLayout galleryImgViewContainer;

  @NonNull
  public final TextView imageNameId;

  /**
   * Takes every view already resolved and does no checks of its own, which is why only bind calls
   * it.
   */
  private GalleryItemCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogRootView, @NonNull ImageView galleryBackIconId,
      @NonNull LinearLayout galleryDialogBottomContainer, @NonNull TextView galleryDialogDate1,
      @NonNull TextView galleryDialogDateTv, @NonNull LinearLayout galleryDialogTopContainer,
      @NonNull ZoomClass galleryIVId, @NonNull LinearLayout galleryImageDeleteId,
      @NonNull LinearLayout galleryImageShareId, @NonNull LinearLayout galleryImgViewContainer,
      @NonNull TextView imageNameId) {
    this.rootView = rootView;
    this.dialogRootView = dialogRootView;
    this.galleryBackIconId = galleryBackIconId;
    this.galleryDialogBottomContainer = galleryDialogBottomContainer;
    this.galleryDialogDate1 = galleryDialogDate1;
    this.galleryDialogDateTv = galleryDialogDateTv;
    this.galleryDialogTopContainer = galleryDialogTopContainer;
    this.galleryIVId = galleryIVId;
    this.galleryImageDeleteId = galleryImageDeleteId;
    this.galleryImageShareId = galleryImageShareId;
    this.galleryImgViewContainer = galleryImgViewContainer;
    this.imageNameId = imageNameId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only after inflation with attach false, and only when
   * attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static GalleryItemCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_item_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the children in order, writing each ID into id before its lookup, so a break
   * from the labelled block leaves id on the first view not found; views after it are never
   * searched.
   */
  @NonNull
  public static GalleryItemCustomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is the dialog root, so it is cast rather than looked up; a root of another type
      // throws ClassCastException before any child is searched.
      RelativeLayout dialogRootView = (RelativeLayout) rootView;

      id = R.id.galleryBackIconId;
      ImageView galleryBackIconId = ViewBindings.findChildViewById(rootView, id);
      if (galleryBackIconId == null) {
        break missingId;
      }

      id = R.id.gallery_dialog_bottom_container;
      LinearLayout galleryDialogBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogBottomContainer == null) {
        break missingId;
      }

      id = R.id.gallery_dialog_date_1;
      TextView galleryDialogDate1 = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogDate1 == null) {
        break missingId;
      }

      id = R.id.gallery_dialog_date_tv;
      TextView galleryDialogDateTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogDateTv == null) {
        break missingId;
      }

      id = R.id.gallery_dialog_top_container;
      LinearLayout galleryDialogTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogTopContainer == null) {
        break missingId;
      }

      id = R.id.galleryIVId;
      ZoomClass galleryIVId = ViewBindings.findChildViewById(rootView, id);
      if (galleryIVId == null) {
        break missingId;
      }

      id = R.id.galleryImageDeleteId;
      LinearLayout galleryImageDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageDeleteId == null) {
        break missingId;
      }

      id = R.id.galleryImageShareId;
      LinearLayout galleryImageShareId = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageShareId == null) {
        break missingId;
      }

      id = R.id.gallery_img_view_container;
      LinearLayout galleryImgViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryImgViewContainer == null) {
        break missingId;
      }

      id = R.id.imageNameId;
      TextView imageNameId = ViewBindings.findChildViewById(rootView, id);
      if (imageNameId == null) {
        break missingId;
      }

      return new GalleryItemCustomViewBinding((RelativeLayout) rootView, dialogRootView,
          galleryBackIconId, galleryDialogBottomContainer, galleryDialogDate1, galleryDialogDateTv,
          galleryDialogTopContainer, galleryIVId, galleryImageDeleteId, galleryImageShareId,
          galleryImgViewContainer, imageNameId);
    }
    // Example: with galleryIVId missing and the five views before it present, id is
    // R.id.galleryIVId and the exception message ends with :id/galleryIVId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
