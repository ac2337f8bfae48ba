/*
 * Holds the fifteen views of the attemp_dialog layout: five TextViews, five RelativeLayouts and
 * five ImageViews, numbered 1 to 5. Both inflate overloads end in bind, which finds each view by
 * id under the root in a fixed order: text views first, then the RelativeLayouts, then the images.
 * The first absent id stops the search and is reported by its resource name in a
 * NullPointerException, so a partly built binding is never returned. An instance only stores the
 * references it is given.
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

public final class AttempDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered field matches the id with the same number; bind wires atm_dialog_N_tv_id to
   * atmDialogNTvId, and so on for each group.
   */
  @NonNull
  public final TextView atmDialog1TvId;

  @NonNull
  public final TextView atmDialog2TvId;

  @NonNull
  public final TextView atmDialog3TvId;

  @NonNull
  public final TextView atmDialog4TvId;

  @NonNull
  public final TextView atmDialog5TvId;

  /**
   * These five are held as RelativeLayout, so a view of another type under these ids makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout attmCheckBox1Id;

  @NonNull
  public final RelativeLayout attmCheckBox2Id;

  @NonNull
  public final RelativeLayout attmCheckBox3Id;

  @NonNull
  public final RelativeLayout attmCheckBox4Id;

  @NonNull
  public final RelativeLayout attmCheckBox5Id;

  @NonNull
  public final ImageView attmImg1Id;

  @NonNull
  public final ImageView attmImg2Id;

  @NonNull
  public final ImageView attmImg3Id;

  @NonNull
  public final ImageView attmImg4Id;

  @NonNull
  public final ImageView attmImg5Id;

  /**
   * Arguments are positional and five share each type, so a reordering compiles yet would put,
   * say, the third image into attmImg4Id. Keep this order in step with the call at the end of
   * bind.
   */
  private AttempDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView atmDialog1TvId,
      @NonNull TextView atmDialog2TvId, @NonNull TextView atmDialog3TvId,
      @NonNull TextView atmDialog4TvId, @NonNull TextView atmDialog5TvId,
      @NonNull RelativeLayout attmCheckBox1Id, @NonNull RelativeLayout attmCheckBox2Id,
      @NonNull RelativeLayout attmCheckBox3Id, @NonNull RelativeLayout attmCheckBox4Id,
      @NonNull RelativeLayout attmCheckBox5Id, @NonNull ImageView attmImg1Id,
      @NonNull ImageView attmImg2Id, @NonNull ImageView attmImg3Id, @NonNull ImageView attmImg4Id,
      @NonNull ImageView attmImg5Id) {
    this.rootView = rootView;
    this.atmDialog1TvId = atmDialog1TvId;
    this.atmDialog2TvId = atmDialog2TvId;
    this.atmDialog3TvId = atmDialog3TvId;
    this.atmDialog4TvId = atmDialog4TvId;
    this.atmDialog5TvId = atmDialog5TvId;
    this.attmCheckBox1Id = attmCheckBox1Id;
    this.attmCheckBox2Id = attmCheckBox2Id;
    this.attmCheckBox3Id = attmCheckBox3Id;
    this.attmCheckBox4Id = attmCheckBox4Id;
    this.attmCheckBox5Id = attmCheckBox5Id;
    this.attmImg1Id = attmImg1Id;
    this.attmImg2Id = attmImg2Id;
    this.attmImg3Id = attmImg3Id;
    this.attmImg4Id = attmImg4Id;
    this.attmImg5Id = attmImg5Id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttempDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when asked; with attachToParent true,
   * parent must not be null or addView throws.
   */
  @NonNull
  public static AttempDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attemp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttempDialogBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the missing view. Example: if
    // atm_dialog_1 through 5 are found but attm_checkBox_1_Id is not, id still equals
    // R.id.attm_checkBox_1_Id and the message names that entry.
    int id;
    missingId: {
      id = R.id.atm_dialog_1_tv_id;
      TextView atmDialog1TvId = ViewBindings.findChildViewById(rootView, id);
      if (atmDialog1TvId == null) {
        break missingId;
      }

      id = R.id.atm_dialog_2_tv_id;
      TextView atmDialog2TvId = ViewBindings.findChildViewById(rootView, id);
      if (atmDialog2TvId == null) {
        break missingId;
      }

      id = R.id.atm_dialog_3_tv_id;
      TextView atmDialog3TvId = ViewBindings.findChildViewById(rootView, id);
      if (atmDialog3TvId == null) {
        break missingId;
      }

      id = R.id.atm_dialog_4_tv_id;
      TextView atmDialog4TvId = ViewBindings.findChildViewById(rootView, id);
      if (atmDialog4TvId == null) {
        break missingId;
      }

      id = R.id.atm_dialog_5_tv_id;
      TextView atmDialog5TvId = ViewBindings.findChildViewById(rootView, id);
      if (atmDialog5TvId == null) {
        break missingId;
      }

      // The RelativeLayout group is reached only when all five TextViews were found, so an error
      // here means the text views are present.
      id = R.id.attm_checkBox_1_Id;
      RelativeLayout attmCheckBox1Id = ViewBindings.findChildViewById(rootView, id);
      if (attmCheckBox1Id == null) {
        break missingId;
      }

      id = R.id.attm_checkBox_2_Id;
      RelativeLayout attmCheckBox2Id = ViewBindings.findChildViewById(rootView, id);
      if (attmCheckBox2Id == null) {
        break missingId;
      }

      id = R.id.attm_checkBox_3_Id;
      RelativeLayout attmCheckBox3Id = ViewBindings.findChildViewById(rootView, id);
      if (attmCheckBox3Id == null) {
        break missingId;
      }

      id = R.id.attm_checkBox_4_Id;
      RelativeLayout attmCheckBox4Id = ViewBindings.findChildViewById(rootView, id);
      if (attmCheckBox4Id == null) {
        break missingId;
      }

      id = R.id.attm_checkBox_5_Id;
      RelativeLayout attmCheckBox5Id = ViewBindings.findChildViewById(rootView, id);
      if (attmCheckBox5Id == null) {
        break missingId;
      }

      // The image group is checked last; a missing image is reported only when every earlier view
      // exists.
      id = R.id.attm_img_1_Id;
      ImageView attmImg1Id = ViewBindings.findChildViewById(rootView, id);
      if (attmImg1Id == null) {
        break missingId;
      }

      id = R.id.attm_img_2_Id;
      ImageView attmImg2Id = ViewBindings.findChildViewById(rootView, id);
      if (attmImg2Id == null) {
        break missingId;
      }

      id = R.id.attm_img_3_Id;
      ImageView attmImg3Id = ViewBindings.findChildViewById(rootView, id);
      if (attmImg3Id == null) {
        break missingId;
      }

      id = R.id.attm_img_4_Id;
      ImageView attmImg4Id = ViewBindings.findChildViewById(rootView, id);
      if (attmImg4Id == null) {
        break missingId;
      }

      id = R.id.attm_img_5_Id;
      ImageView attmImg5Id = ViewBindings.findChildViewById(rootView, id);
      if (attmImg5Id == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to LinearLayout here, so
      // a different root type throws ClassCastException.
      return new AttempDialogBinding((LinearLayout) rootView, atmDialog1TvId, atmDialog2TvId,
          atmDialog3TvId, atmDialog4TvId, atmDialog5TvId, attmCheckBox1Id, attmCheckBox2Id,
          attmCheckBox3Id, attmCheckBox4Id, attmCheckBox5Id, attmImg1Id, attmImg2Id, attmImg3Id,
          attmImg4Id, attmImg5Id);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
