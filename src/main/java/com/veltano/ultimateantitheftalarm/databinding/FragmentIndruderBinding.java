/*
 * Binds the fragment_indruder layout, whose root is a LinearLayout, to one field per required
 * child view. Both inflate overloads inflate R.layout.fragment_indruder and end in bind, which
 * finds all eleven children in turn. It builds the binding only if every one of them is present.
 * The fields are final and set only by the private constructor, so a caller gets either a complete
 * binding or an exception, never a partial one. Every child field comes from an ID lookup, and
 * none of them is the root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class FragmentIndruderBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * bound view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptPinCountTv;

  @NonNull
  public final ImageView attemptPinIconImg;

  @NonNull
  public final TextView attemptPinRightArrow;

  @NonNull
  public final LinearLayout driveTxtContainer;

  @NonNull
  public final LinearLayout emptyImgContainer;

  @NonNull
  public final ImageView googleDriveIconImg;

  @NonNull
  public final RelativeLayout googleDriveLinear;

  @NonNull
  public final TextView googleDriveLoginBtn;

  /**
   * Only the view is held; nothing here sets an adapter or layout manager, so code using the
   * binding has to attach them.
   */
  @NonNull
  public final RecyclerView intruderRecyclerViewId;

  @NonNull
  public final TextView mailNameTv;

  @NonNull
  public final RelativeLayout pinAttemptLinear;

  private FragmentIndruderBinding(@NonNull LinearLayout rootView, @NonNull TextView attemptPinCountTv,
      @NonNull ImageView attemptPinIconImg, @NonNull TextView attemptPinRightArrow,
      @NonNull LinearLayout driveTxtContainer, @NonNull LinearLayout emptyImgContainer,
      @NonNull ImageView googleDriveIconImg, @NonNull RelativeLayout googleDriveLinear,
      @NonNull TextView googleDriveLoginBtn, @NonNull RecyclerView intruderRecyclerViewId,
      @NonNull TextView mailNameTv, @NonNull RelativeLayout pinAttemptLinear) {
    this.rootView = rootView;
    this.attemptPinCountTv = attemptPinCountTv;
    this.attemptPinIconImg = attemptPinIconImg;
    this.attemptPinRightArrow = attemptPinRightArrow;
    this.driveTxtContainer = driveTxtContainer;
    this.emptyImgContainer = emptyImgContainer;
    this.googleDriveIconImg = googleDriveIconImg;
    this.googleDriveLinear = googleDriveLinear;
    this.googleDriveLoginBtn = googleDriveLoginBtn;
    this.intruderRecyclerViewId = intruderRecyclerViewId;
    this.mailNameTv = mailNameTv;
    this.pinAttemptLinear = pinAttemptLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * parent.
   */
  @NonNull
  public static FragmentIndruderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but with attach false lets the inflater use the parent's layout params
   * while attaching is decided here; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentIndruderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_indruder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the next ID, looks it up under rootView and breaks out on null, so after the
   * block id names the view that was missing; the order of the steps decides which view is
   * reported when several are absent.
   */
  @NonNull
  public static FragmentIndruderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.attempt_pin_count_tv;
      TextView attemptPinCountTv = ViewBindings.findChildViewById(rootView, id);
      if (attemptPinCountTv == null) {
        break missingId;
      }

      id = R.id.attempt_pin_icon_img;
      ImageView attemptPinIconImg = ViewBindings.findChildViewById(rootView, id);
      if (attemptPinIconImg == null) {
        break missingId;
      }

      id = R.id.attempt_pin_right_arrow;
      TextView attemptPinRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (attemptPinRightArrow == null) {
        break missingId;
      }

      id = R.id.drive_txt_container;
      LinearLayout driveTxtContainer = ViewBindings.findChildViewById(rootView, id);
      if (driveTxtContainer == null) {
        break missingId;
      }

      id = R.id.empty_img_container;
      LinearLayout emptyImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImgContainer == null) {
        break missingId;
      }

      id = R.id.google_drive_icon_img;
      ImageView googleDriveIconImg = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveIconImg == null) {
        break missingId;
      }

      id = R.id.google_drive_linear;
      RelativeLayout googleDriveLinear = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveLinear == null) {
        break missingId;
      }

      id = R.id.google_drive_login_btn;
      TextView googleDriveLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveLoginBtn == null) {
        break missingId;
      }

      id = R.id.intruder_recycler_view_id;
      RecyclerView intruderRecyclerViewId = ViewBindings.findChildViewById(rootView, id);
      if (intruderRecyclerViewId == null) {
        break missingId;
      }

      id = R.id.mail_name_tv;
      TextView mailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mailNameTv == null) {
        break missingId;
      }

      id = R.id.pin_attempt_linear;
      RelativeLayout pinAttemptLinear = ViewBindings.findChildViewById(rootView, id);
      if (pinAttemptLinear == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child was found, so a root of
      // another type passes all the lookups and then throws ClassCastException.
      return new FragmentIndruderBinding((LinearLayout) rootView, attemptPinCountTv,
          attemptPinIconImg, attemptPinRightArrow, driveTxtContainer, emptyImgContainer,
          googleDriveIconImg, googleDriveLinear, googleDriveLoginBtn, intruderRecyclerViewId,
          mailNameTv, pinAttemptLinear);
    }
    // getResourceName turns the numeric ID into a readable name for the message; for example, a
    // layout lacking mail_name_tv but holding all earlier views yields a message ending in
    // :id/mail_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
