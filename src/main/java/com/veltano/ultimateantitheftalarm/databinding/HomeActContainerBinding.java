/*
 * Wraps the home_act_container layout so callers reach its eighteen child views through typed
 * final fields instead of repeated findViewById calls. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up every child by ID in a fixed
 * order and passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. A binding holds nothing but these view references, fixed at construction, so
 * it stays valid as long as its view tree does.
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
import androidx.viewpager2.widget.ViewPager2;

import com.veltano.ultimateantitheftalarm.R;

public final class HomeActContainerBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot, while each child
   * view gets a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarId;

  @NonNull
  public final LinearLayout bottomAlarmBtn;

  @NonNull
  public final ImageView bottomAlarmBtnIconId;

  @NonNull
  public final ImageView fragOneActionTitleImg;

  @NonNull
  public final TextView fragTwoThreeActionTitle;

  @NonNull
  public final ImageView homeAlarmTimerBtn;

  @NonNull
  public final LinearLayout homeBottomBtn;

  @NonNull
  public final ImageView homeBottomBtnIconId;

  @NonNull
  public final LinearLayout homeBottomNavId;

  @NonNull
  public final ImageView homeFileDeleteBtn;

  @NonNull
  public final ImageView homeFileShareBtn;

  @NonNull
  public final ImageView homeFragNavBtn;

  @NonNull
  public final RelativeLayout homeMainViewContainerParent;

  @NonNull
  public final LinearLayout intruderBottomBtn;

  @NonNull
  public final ImageView intruderBottomBtnIconId;

  @NonNull
  public final LinearLayout settingsBottomBtn;

  @NonNull
  public final TextView settingsBottomBtnTvId;

  /**
   * Found by ID like every other field, so the pager must carry R.id.viewPager2 somewhere below
   * the root for bind to succeed.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so a binding only comes from bind, which has already checked that every child
   * argument was found.
   */
  private HomeActContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarId, @NonNull LinearLayout bottomAlarmBtn,
      @NonNull ImageView bottomAlarmBtnIconId, @NonNull ImageView fragOneActionTitleImg,
      @NonNull TextView fragTwoThreeActionTitle, @NonNull ImageView homeAlarmTimerBtn,
      @NonNull LinearLayout homeBottomBtn, @NonNull ImageView homeBottomBtnIconId,
      @NonNull LinearLayout homeBottomNavId, @NonNull ImageView homeFileDeleteBtn,
      @NonNull ImageView homeFileShareBtn, @NonNull ImageView homeFragNavBtn,
      @NonNull RelativeLayout homeMainViewContainerParent, @NonNull LinearLayout intruderBottomBtn,
      @NonNull ImageView intruderBottomBtnIconId, @NonNull LinearLayout settingsBottomBtn,
      @NonNull TextView settingsBottomBtnTvId, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.actionBarId = actionBarId;
    this.bottomAlarmBtn = bottomAlarmBtn;
    this.bottomAlarmBtnIconId = bottomAlarmBtnIconId;
    this.fragOneActionTitleImg = fragOneActionTitleImg;
    this.fragTwoThreeActionTitle = fragTwoThreeActionTitle;
    this.homeAlarmTimerBtn = homeAlarmTimerBtn;
    this.homeBottomBtn = homeBottomBtn;
    this.homeBottomBtnIconId = homeBottomBtnIconId;
    this.homeBottomNavId = homeBottomNavId;
    this.homeFileDeleteBtn = homeFileDeleteBtn;
    this.homeFileShareBtn = homeFileShareBtn;
    this.homeFragNavBtn = homeFragNavBtn;
    this.homeMainViewContainerParent = homeMainViewContainerParent;
    this.intruderBottomBtn = intruderBottomBtn;
    this.intruderBottomBtnIconId = intruderBottomBtnIconId;
    this.settingsBottomBtn = settingsBottomBtn;
    this.settingsBottomBtnTvId = settingsBottomBtnTvId;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the same RelativeLayout that bind received; every typed field is a descendant of this
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root's layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static HomeActContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static HomeActContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because LayoutInflater would
    // otherwise return the parent rather than the layout root, and bind needs the root; parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.home_act_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's root, a RelativeLayout, or the cast in the final
   * constructor call throws ClassCastException; a missing child ends in NullPointerException
   * instead.
   */
  @NonNull
  public static HomeActContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labeled block gives one exit for every failed lookup: each null result breaks out to the
    // error path below, and only a complete set reaches the return inside.
    missingId: {
      // id is overwritten before each lookup so that, after a break, it holds the ID that failed;
      // if action_bar_id is found but bottom_alarm_btn is not, id is R.id.bottom_alarm_btn when
      // control leaves the block.
      id = R.id.action_bar_id;
      RelativeLayout actionBarId = ViewBindings.findChildViewById(rootView, id);
      if (actionBarId == null) {
        break missingId;
      }

      id = R.id.bottom_alarm_btn;
      LinearLayout bottomAlarmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlarmBtn == null) {
        break missingId;
      }

      id = R.id.bottom_alarm_btn_icon_Id;
      ImageView bottomAlarmBtnIconId = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlarmBtnIconId == null) {
        break missingId;
      }

      id = R.id.frag_one_action_title_img;
      ImageView fragOneActionTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (fragOneActionTitleImg == null) {
        break missingId;
      }

      id = R.id.frag_two_three_action_title;
      TextView fragTwoThreeActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragTwoThreeActionTitle == null) {
        break missingId;
      }

      id = R.id.home_alarm_timer_btn;
      ImageView homeAlarmTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeAlarmTimerBtn == null) {
        break missingId;
      }

      id = R.id.home_bottom_btn;
      LinearLayout homeBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBtn == null) {
        break missingId;
      }

      id = R.id.home_bottom_btn_icon_Id;
      ImageView homeBottomBtnIconId = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBtnIconId == null) {
        break missingId;
      }

      id = R.id.home_bottom_nav_id;
      LinearLayout homeBottomNavId = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavId == null) {
        break missingId;
      }

      id = R.id.home_file_delete_btn;
      ImageView homeFileDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeFileDeleteBtn == null) {
        break missingId;
      }

      id = R.id.home_file_share_btn;
      ImageView homeFileShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeFileShareBtn == null) {
        break missingId;
      }

      id = R.id.home_frag_nav_btn;
      ImageView homeFragNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeFragNavBtn == null) {
        break missingId;
      }

      id = R.id.home_main_view_container_parent;
      RelativeLayout homeMainViewContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (homeMainViewContainerParent == null) {
        break missingId;
      }

      id = R.id.intruder_bottom_btn;
      LinearLayout intruderBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (intruderBottomBtn == null) {
        break missingId;
      }

      id = R.id.intruder_bottom_btn_icon_id;
      ImageView intruderBottomBtnIconId = ViewBindings.findChildViewById(rootView, id);
      if (intruderBottomBtnIconId == null) {
        break missingId;
      }

      id = R.id.settings_bottom_btn;
      LinearLayout settingsBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomBtn == null) {
        break missingId;
      }

      id = R.id.settings_bottom_btn_tv_id;
      TextView settingsBottomBtnTvId = ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomBtnTvId == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so this ID must belong to a
      // child, not to the root itself.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views; the cast of rootView is
      // the one check the labeled block does not guard.
      return new HomeActContainerBinding((RelativeLayout) rootView, actionBarId, bottomAlarmBtn,
          bottomAlarmBtnIconId, fragOneActionTitleImg, fragTwoThreeActionTitle,
          homeAlarmTimerBtn, homeBottomBtn, homeBottomBtnIconId, homeBottomNavId,
          homeFileDeleteBtn, homeFileShareBtn, homeFragNavBtn, homeMainViewContainerParent,
          intruderBottomBtn, intruderBottomBtnIconId, settingsBottomBtn, settingsBottomBtnTvId,
          viewPager2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view as declared in the layout rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
