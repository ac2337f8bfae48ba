/*
 * Connects the fragment_home layout to typed references for each view the code needs. Both inflate
 * overloads build the tree from R.layout.fragment_home and then call bind. bind finds each
 * required child by ID and passes them all to the private constructor, so a binding exists only
 * when every lookup succeeded. Each public field is final, is set once and needs no null check.
 * The root must be a RelativeLayout, and it is also stored as homeFragMainViewRel, so getRoot and
 * that field return the same view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in homeFragMainViewRel too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat antiPocSwitchBtn;

  @NonNull
  public final ImageView antiPocSwitchIcon;

  @NonNull
  public final SwitchCompat batteryFullSwitchBtn;

  @NonNull
  public final SwitchCompat clapSwitchBtn;

  @NonNull
  public final ImageView clapSwitchIcon;

  @NonNull
  public final TextView homeFragActiveStatusTv;

  @NonNull
  public final ImageView homeFragMainPowerBtn;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is the same view as
   * rootView.
   */
  @NonNull
  public final RelativeLayout homeFragMainViewRel;

  @NonNull
  public final RelativeLayout homeFragStatusContainer;

  @NonNull
  public final LinearLayout homeFragSwitchContainer;

  @NonNull
  public final RelativeLayout introLinear;

  @NonNull
  public final SwitchCompat intruderSwitchBtn;

  @NonNull
  public final ImageView intruderSwitchIcon;

  @NonNull
  public final SwitchCompat motionSenseSwitchBtn;

  @NonNull
  public final ImageView motionSenseSwitchIcon;

  @NonNull
  public final ImageView overChargeSwitchIcon;

  /**
   * Private so that instances come only from bind, which has already resolved every argument from
   * the layout; the constructor itself checks nothing.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat antiPocSwitchBtn,
      @NonNull ImageView antiPocSwitchIcon, @NonNull SwitchCompat batteryFullSwitchBtn,
      @NonNull SwitchCompat clapSwitchBtn, @NonNull ImageView clapSwitchIcon,
      @NonNull TextView homeFragActiveStatusTv, @NonNull ImageView homeFragMainPowerBtn,
      @NonNull RelativeLayout homeFragMainViewRel, @NonNull RelativeLayout homeFragStatusContainer,
      @NonNull LinearLayout homeFragSwitchContainer, @NonNull RelativeLayout introLinear,
      @NonNull SwitchCompat intruderSwitchBtn, @NonNull ImageView intruderSwitchIcon,
      @NonNull SwitchCompat motionSenseSwitchBtn, @NonNull ImageView motionSenseSwitchIcon,
      @NonNull ImageView overChargeSwitchIcon) {
    this.rootView = rootView;
    this.antiPocSwitchBtn = antiPocSwitchBtn;
    this.antiPocSwitchIcon = antiPocSwitchIcon;
    this.batteryFullSwitchBtn = batteryFullSwitchBtn;
    this.clapSwitchBtn = clapSwitchBtn;
    this.clapSwitchIcon = clapSwitchIcon;
    this.homeFragActiveStatusTv = homeFragActiveStatusTv;
    this.homeFragMainPowerBtn = homeFragMainPowerBtn;
    this.homeFragMainViewRel = homeFragMainViewRel;
    this.homeFragStatusContainer = homeFragStatusContainer;
    this.homeFragSwitchContainer = homeFragSwitchContainer;
    this.introLinear = introLinear;
    this.intruderSwitchBtn = intruderSwitchBtn;
    this.intruderSwitchIcon = intruderSwitchIcon;
    this.motionSenseSwitchBtn = motionSenseSwitchBtn;
    this.motionSenseSwitchIcon = motionSenseSwitchIcon;
    this.overChargeSwitchIcon = overChargeSwitchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container and the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so layout params are resolved against it, but always with attach
   * false, then adds the root by hand only when attachToParent is set; parent must be non-null in
   * that case or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order, writing its ID into id before the lookup; the
   * first lookup that returns null breaks out of the labelled block with id still naming that
   * view, so only the first missing view is reported even when several are absent.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.anti_poc_switch_btn;
      // ViewBindings.findChildViewById searches the views under rootView; the assignment casts the
      // result, so if the layout puts a different view type on this ID the result is a
      // ClassCastException, not null.
      SwitchCompat antiPocSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (antiPocSwitchBtn == null) {
        break missingId;
      }

      id = R.id.anti_poc_switch_icon;
      ImageView antiPocSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (antiPocSwitchIcon == null) {
        break missingId;
      }

      id = R.id.battery_full_switch_btn;
      SwitchCompat batteryFullSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryFullSwitchBtn == null) {
        break missingId;
      }

      id = R.id.clap_switch_btn;
      SwitchCompat clapSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (clapSwitchBtn == null) {
        break missingId;
      }

      id = R.id.clap_switch_icon;
      ImageView clapSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clapSwitchIcon == null) {
        break missingId;
      }

      id = R.id.home_frag_active_status_tv;
      TextView homeFragActiveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (homeFragActiveStatusTv == null) {
        break missingId;
      }

      id = R.id.home_frag_main_power_btn;
      ImageView homeFragMainPowerBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeFragMainPowerBtn == null) {
        break missingId;
      }

      // The root itself carries this role, so no lookup or null check is needed; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout homeFragMainViewRel = (RelativeLayout) rootView;

      id = R.id.home_frag_status_container;
      RelativeLayout homeFragStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragStatusContainer == null) {
        break missingId;
      }

      id = R.id.home_frag_switch_container;
      LinearLayout homeFragSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragSwitchContainer == null) {
        break missingId;
      }

      id = R.id.intro_linear;
      RelativeLayout introLinear = ViewBindings.findChildViewById(rootView, id);
      if (introLinear == null) {
        break missingId;
      }

      id = R.id.intruder_switch_btn;
      SwitchCompat intruderSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (intruderSwitchBtn == null) {
        break missingId;
      }

      id = R.id.intruder_switch_icon;
      ImageView intruderSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (intruderSwitchIcon == null) {
        break missingId;
      }

      id = R.id.motion_sense_switch_btn;
      SwitchCompat motionSenseSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (motionSenseSwitchBtn == null) {
        break missingId;
      }

      id = R.id.motion_sense_switch_icon;
      ImageView motionSenseSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (motionSenseSwitchIcon == null) {
        break missingId;
      }

      id = R.id.over_charge_switch_icon;
      ImageView overChargeSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (overChargeSwitchIcon == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new FragmentHomeBinding((RelativeLayout) rootView, antiPocSwitchBtn, antiPocSwitchIcon,
          batteryFullSwitchBtn, clapSwitchBtn, clapSwitchIcon, homeFragActiveStatusTv,
          homeFragMainPowerBtn, homeFragMainViewRel, homeFragStatusContainer, homeFragSwitchContainer,
          introLinear, intruderSwitchBtn, intruderSwitchIcon, motionSenseSwitchBtn,
          motionSenseSwitchIcon, overChargeSwitchIcon);
    }
    // Example: if clap_switch_icon is absent while the five views before it were found, id still
    // holds R.id.clap_switch_icon, and the message ends with a name such as
    // <package>:id/clap_switch_icon, read from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
