/*
 * Holds direct references to the views of the fragment_alarm layout, so callers reach them through
 * typed final fields instead of repeated id lookups. A caller gets an instance from one of the
 * inflate methods, which build the view tree from R.layout.fragment_alarm, or from bind, which
 * takes a tree that is already inflated; both inflate paths end in bind. bind looks up each
 * required view by id beneath the root. Only when every view is found does it pass them, with the
 * root, to the private constructor, so a constructed instance never holds a null view. The views
 * are twenty-three numbered rows, each a RelativeLayout with a check ImageView and an icon
 * ImageView, plus a custom row with its own check, a title TextView and a LinearLayout container.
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

/**
 * Implements ViewBinding so generic code can treat it by its root. Every field is final and set
 * once in the constructor, so an instance stays tied to one inflated tree, and holding it keeps
 * all of those views reachable.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  /**
   * The inflated top-level view itself, kept private and exposed only through getRoot; it is the
   * same object that inflate produced or that the caller handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Row container for the first numbered entry. Fields follow the sorted order of their layout ids
   * rather than numeric order, which is why alarm10 through alarm19 come before alarm1Check and
   * alarm2.
   */
  @NonNull
  public final RelativeLayout alarm1;

  @NonNull
  public final RelativeLayout alarm10;

  /**
   * Each numbered row has three views bound here: the RelativeLayout row, an ImageView named with
   * Check, and an alarmIcon ImageView with the same number. All three sets run from 1 to 23 with
   * no gaps.
   */
  @NonNull
  public final ImageView alarm10Check;

  @NonNull
  public final RelativeLayout alarm11;

  @NonNull
  public final ImageView alarm11Check;

  @NonNull
  public final RelativeLayout alarm12;

  @NonNull
  public final ImageView alarm12Check;

  @NonNull
  public final RelativeLayout alarm13;

  @NonNull
  public final ImageView alarm13Check;

  @NonNull
  public final RelativeLayout alarm14;

  @NonNull
  public final ImageView alarm14Check;

  @NonNull
  public final RelativeLayout alarm15;

  @NonNull
  public final ImageView alarm15Check;

  @NonNull
  public final RelativeLayout alarm16;

  @NonNull
  public final ImageView alarm16Check;

  @NonNull
  public final RelativeLayout alarm17;

  @NonNull
  public final ImageView alarm17Check;

  @NonNull
  public final RelativeLayout alarm18;

  @NonNull
  public final ImageView alarm18Check;

  @NonNull
  public final RelativeLayout alarm19;

  @NonNull
  public final ImageView alarm19Check;

  /**
   * Placed after alarm19Check because the id alarm1_check sorts after alarm19_check character by
   * character ('_' comes after '9'), not because of any numeric rule.
   */
  @NonNull
  public final ImageView alarm1Check;

  @NonNull
  public final RelativeLayout alarm2;

  @NonNull
  public final RelativeLayout alarm20;

  @NonNull
  public final ImageView alarm20Check;

  @NonNull
  public final RelativeLayout alarm21;

  @NonNull
  public final ImageView alarm21Check;

  @NonNull
  public final RelativeLayout alarm22;

  @NonNull
  public final ImageView alarm22Check;

  @NonNull
  public final RelativeLayout alarm23;

  @NonNull
  public final ImageView alarm23Check;

  @NonNull
  public final ImageView alarm2Check;

  @NonNull
  public final RelativeLayout alarm3;

  @NonNull
  public final ImageView alarm3Check;

  @NonNull
  public final RelativeLayout alarm4;

  @NonNull
  public final ImageView alarm4Check;

  @NonNull
  public final RelativeLayout alarm5;

  @NonNull
  public final ImageView alarm5Check;

  @NonNull
  public final RelativeLayout alarm6;

  @NonNull
  public final ImageView alarm6Check;

  @NonNull
  public final RelativeLayout alarm7;

  @NonNull
  public final ImageView alarm7Check;

  @NonNull
  public final RelativeLayout alarm8;

  @NonNull
  public final ImageView alarm8Check;

  @NonNull
  public final RelativeLayout alarm9;

  @NonNull
  public final ImageView alarm9Check;

  /**
   * Check image for the custom row; unlike the numbered rows, the custom row has no matching
   * alarmIcon field.
   */
  @NonNull
  public final ImageView alarmCheckCustom;

  @NonNull
  public final RelativeLayout alarmCustom;

  /**
   * Icon images start here; the same sorted-id ordering puts alarmIcon10 to alarmIcon19 between
   * alarmIcon1 and alarmIcon2.
   */
  @NonNull
  public final ImageView alarmIcon1;

  @NonNull
  public final ImageView alarmIcon10;

  @NonNull
  public final ImageView alarmIcon11;

  @NonNull
  public final ImageView alarmIcon12;

  @NonNull
  public final ImageView alarmIcon13;

  @NonNull
  public final ImageView alarmIcon14;

  @NonNull
  public final ImageView alarmIcon15;

  @NonNull
  public final ImageView alarmIcon16;

  @NonNull
  public final ImageView alarmIcon17;

  @NonNull
  public final ImageView alarmIcon18;

  @NonNull
  public final ImageView alarmIcon19;

  @NonNull
  public final ImageView alarmIcon2;

  @NonNull
  public final ImageView alarmIcon20;

  @NonNull
  public final ImageView alarmIcon21;

  @NonNull
  public final ImageView alarmIcon22;

  @NonNull
  public final ImageView alarmIcon23;

  @NonNull
  public final ImageView alarmIcon3;

  @NonNull
  public final ImageView alarmIcon4;

  @NonNull
  public final ImageView alarmIcon5;

  @NonNull
  public final ImageView alarmIcon6;

  @NonNull
  public final ImageView alarmIcon7;

  @NonNull
  public final ImageView alarmIcon8;

  @NonNull
  public final ImageView alarmIcon9;

  /**
   * The only TextView bound, looked up by the id custom_alarm_tone_title.
   */
  @NonNull
  public final TextView customAlarmToneTitle;

  /**
   * The only LinearLayout bound. Its id is the last one checked in bind, so its absence is
   * reported only when every other view was found.
   */
  @NonNull
  public final LinearLayout fragCustomAlrmTitleContainer;

  /**
   * Private, so only bind can create an instance, and only after every lookup succeeded.
   * Parameters are positional and many share a type, so swapping two ImageView or two
   * RelativeLayout arguments still compiles but wires a field to the wrong view. The order here
   * must match the call at the end of bind exactly.
   */
  private FragmentAlarmBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout alarm1,
      @NonNull RelativeLayout alarm10, @NonNull ImageView alarm10Check,
      @NonNull RelativeLayout alarm11, @NonNull ImageView alarm11Check,
      @NonNull RelativeLayout alarm12, @NonNull ImageView alarm12Check,
      @NonNull RelativeLayout alarm13, @NonNull ImageView alarm13Check,
      @NonNull RelativeLayout alarm14, @NonNull ImageView alarm14Check,
      @NonNull RelativeLayout alarm15, @NonNull ImageView alarm15Check,
      @NonNull RelativeLayout alarm16, @NonNull ImageView alarm16Check,
      @NonNull RelativeLayout alarm17, @NonNull ImageView alarm17Check,
      @NonNull RelativeLayout alarm18, @NonNull ImageView alarm18Check,
      @NonNull RelativeLayout alarm19, @NonNull ImageView alarm19Check,
      @NonNull ImageView alarm1Check, @NonNull RelativeLayout alarm2,
      @NonNull RelativeLayout alarm20, @NonNull ImageView alarm20Check,
      @NonNull RelativeLayout alarm21, @NonNull ImageView alarm21Check,
      @NonNull RelativeLayout alarm22, @NonNull ImageView alarm22Check,
      @NonNull RelativeLayout alarm23, @NonNull ImageView alarm23Check,
      @NonNull ImageView alarm2Check, @NonNull RelativeLayout alarm3,
      @NonNull ImageView alarm3Check, @NonNull RelativeLayout alarm4,
      @NonNull ImageView alarm4Check, @NonNull RelativeLayout alarm5,
      @NonNull ImageView alarm5Check, @NonNull RelativeLayout alarm6,
      @NonNull ImageView alarm6Check, @NonNull RelativeLayout alarm7,
      @NonNull ImageView alarm7Check, @NonNull RelativeLayout alarm8,
      @NonNull ImageView alarm8Check, @NonNull RelativeLayout alarm9,
      @NonNull ImageView alarm9Check, @NonNull ImageView alarmCheckCustom,
      @NonNull RelativeLayout alarmCustom, @NonNull ImageView alarmIcon1,
      @NonNull ImageView alarmIcon10, @NonNull ImageView alarmIcon11,
      @NonNull ImageView alarmIcon12, @NonNull ImageView alarmIcon13,
      @NonNull ImageView alarmIcon14, @NonNull ImageView alarmIcon15,
      @NonNull ImageView alarmIcon16, @NonNull ImageView alarmIcon17,
      @NonNull ImageView alarmIcon18, @NonNull ImageView alarmIcon19,
      @NonNull ImageView alarmIcon2, @NonNull ImageView alarmIcon20,
      @NonNull ImageView alarmIcon21, @NonNull ImageView alarmIcon22,
      @NonNull ImageView alarmIcon23, @NonNull ImageView alarmIcon3, @NonNull ImageView alarmIcon4,
      @NonNull ImageView alarmIcon5, @NonNull ImageView alarmIcon6, @NonNull ImageView alarmIcon7,
      @NonNull ImageView alarmIcon8, @NonNull ImageView alarmIcon9,
      @NonNull TextView customAlarmToneTitle, @NonNull LinearLayout fragCustomAlrmTitleContainer) {
    // Plain assignments: no view is checked or changed here, so the null checks in bind are what
    // stand behind the @NonNull annotations.
    this.rootView = rootView;
    this.alarm1 = alarm1;
    this.alarm10 = alarm10;
    this.alarm10Check = alarm10Check;
    this.alarm11 = alarm11;
    this.alarm11Check = alarm11Check;
    this.alarm12 = alarm12;
    this.alarm12Check = alarm12Check;
    this.alarm13 = alarm13;
    this.alarm13Check = alarm13Check;
    this.alarm14 = alarm14;
    this.alarm14Check = alarm14Check;
    this.alarm15 = alarm15;
    this.alarm15Check = alarm15Check;
    this.alarm16 = alarm16;
    this.alarm16Check = alarm16Check;
    this.alarm17 = alarm17;
    this.alarm17Check = alarm17Check;
    this.alarm18 = alarm18;
    this.alarm18Check = alarm18Check;
    this.alarm19 = alarm19;
    this.alarm19Check = alarm19Check;
    // Assignment order has no effect on behaviour; it mirrors the sorted parameter list so each
    // line can be checked against its parameter.
    this.alarm1Check = alarm1Check;
    this.alarm2 = alarm2;
    this.alarm20 = alarm20;
    this.alarm20Check = alarm20Check;
    this.alarm21 = alarm21;
    this.alarm21Check = alarm21Check;
    this.alarm22 = alarm22;
    this.alarm22Check = alarm22Check;
    this.alarm23 = alarm23;
    this.alarm23Check = alarm23Check;
    this.alarm2Check = alarm2Check;
    this.alarm3 = alarm3;
    this.alarm3Check = alarm3Check;
    this.alarm4 = alarm4;
    this.alarm4Check = alarm4Check;
    this.alarm5 = alarm5;
    this.alarm5Check = alarm5Check;
    this.alarm6 = alarm6;
    this.alarm6Check = alarm6Check;
    this.alarm7 = alarm7;
    this.alarm7Check = alarm7Check;
    this.alarm8 = alarm8;
    this.alarm8Check = alarm8Check;
    this.alarm9 = alarm9;
    this.alarm9Check = alarm9Check;
    this.alarmCheckCustom = alarmCheckCustom;
    this.alarmCustom = alarmCustom;
    this.alarmIcon1 = alarmIcon1;
    this.alarmIcon10 = alarmIcon10;
    this.alarmIcon11 = alarmIcon11;
    this.alarmIcon12 = alarmIcon12;
    this.alarmIcon13 = alarmIcon13;
    this.alarmIcon14 = alarmIcon14;
    this.alarmIcon15 = alarmIcon15;
    this.alarmIcon16 = alarmIcon16;
    this.alarmIcon17 = alarmIcon17;
    this.alarmIcon18 = alarmIcon18;
    this.alarmIcon19 = alarmIcon19;
    this.alarmIcon2 = alarmIcon2;
    this.alarmIcon20 = alarmIcon20;
    this.alarmIcon21 = alarmIcon21;
    this.alarmIcon22 = alarmIcon22;
    this.alarmIcon23 = alarmIcon23;
    this.alarmIcon3 = alarmIcon3;
    this.alarmIcon4 = alarmIcon4;
    this.alarmIcon5 = alarmIcon5;
    this.alarmIcon6 = alarmIcon6;
    this.alarmIcon7 = alarmIcon7;
    this.alarmIcon8 = alarmIcon8;
    this.alarmIcon9 = alarmIcon9;
    this.customAlarmToneTitle = customAlarmToneTitle;
    this.fragCustomAlrmTitleContainer = fragCustomAlrmTitleContainer;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls always yield the same object.
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned tree is detached and the
    // root's XML layout parameters are not resolved against any parent; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, because
    // LayoutInflater.inflate returns the parent when it attaches, and bind would then get the
    // parent instead of the layout root. parent is still passed so the root's XML layout
    // parameters are generated for that parent's type.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    // parent is annotated @Nullable but must be non-null when attachToParent is true, since
    // addView is called on it directly; a null parent with true fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout resource lacking any required id surfaces as the
    // NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate; all required ids must exist under it,
   * and it must be a RelativeLayout. Lookups run in sorted id order and stop at the first miss, so
   * each call reports at most one missing id. Example: if alarm_icon5 and custom_alarm_tone_title
   * are both absent, alarm_icon5 is checked first and becomes the reported name.
   */
  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error below.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with break, skipping
    // the remaining lookups and the constructor call. The block ends in a return, so only a break
    // ever leads past it.
    missingId: {
      id = R.id.alarm1;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the id. Its generic result is cast to the declared local type, so a
      // view of the wrong class under a matching id fails here with ClassCastException, not with
      // the missing-view error.
      RelativeLayout alarm1 = ViewBindings.findChildViewById(rootView, id);
      if (alarm1 == null) {
        break missingId;
      }

      id = R.id.alarm10;
      RelativeLayout alarm10 = ViewBindings.findChildViewById(rootView, id);
      if (alarm10 == null) {
        break missingId;
      }

      id = R.id.alarm10_check;
      ImageView alarm10Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm10Check == null) {
        break missingId;
      }

      id = R.id.alarm11;
      RelativeLayout alarm11 = ViewBindings.findChildViewById(rootView, id);
      if (alarm11 == null) {
        break missingId;
      }

      id = R.id.alarm11_check;
      ImageView alarm11Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm11Check == null) {
        break missingId;
      }

      id = R.id.alarm12;
      RelativeLayout alarm12 = ViewBindings.findChildViewById(rootView, id);
      if (alarm12 == null) {
        break missingId;
      }

      id = R.id.alarm12_check;
      ImageView alarm12Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm12Check == null) {
        break missingId;
      }

      id = R.id.alarm13;
      RelativeLayout alarm13 = ViewBindings.findChildViewById(rootView, id);
      if (alarm13 == null) {
        break missingId;
      }

      id = R.id.alarm13_check;
      ImageView alarm13Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm13Check == null) {
        break missingId;
      }

      id = R.id.alarm14;
      RelativeLayout alarm14 = ViewBindings.findChildViewById(rootView, id);
      if (alarm14 == null) {
        break missingId;
      }

      id = R.id.alarm14_check;
      ImageView alarm14Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm14Check == null) {
        break missingId;
      }

      id = R.id.alarm15;
      RelativeLayout alarm15 = ViewBindings.findChildViewById(rootView, id);
      if (alarm15 == null) {
        break missingId;
      }

      id = R.id.alarm15_check;
      ImageView alarm15Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm15Check == null) {
        break missingId;
      }

      id = R.id.alarm16;
      RelativeLayout alarm16 = ViewBindings.findChildViewById(rootView, id);
      if (alarm16 == null) {
        break missingId;
      }

      id = R.id.alarm16_check;
      ImageView alarm16Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm16Check == null) {
        break missingId;
      }

      id = R.id.alarm17;
      RelativeLayout alarm17 = ViewBindings.findChildViewById(rootView, id);
      if (alarm17 == null) {
        break missingId;
      }

      id = R.id.alarm17_check;
      ImageView alarm17Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm17Check == null) {
        break missingId;
      }

      id = R.id.alarm18;
      RelativeLayout alarm18 = ViewBindings.findChildViewById(rootView, id);
      if (alarm18 == null) {
        break missingId;
      }

      id = R.id.alarm18_check;
      ImageView alarm18Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm18Check == null) {
        break missingId;
      }

      id = R.id.alarm19;
      RelativeLayout alarm19 = ViewBindings.findChildViewById(rootView, id);
      if (alarm19 == null) {
        break missingId;
      }

      id = R.id.alarm19_check;
      ImageView alarm19Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm19Check == null) {
        break missingId;
      }

      // Fetched only here, after rows 10 to 19 and their checks, because lookups follow sorted id
      // order. A layout missing both alarm1_check and alarm12 therefore reports alarm12.
      id = R.id.alarm1_check;
      ImageView alarm1Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm1Check == null) {
        break missingId;
      }

      id = R.id.alarm2;
      RelativeLayout alarm2 = ViewBindings.findChildViewById(rootView, id);
      if (alarm2 == null) {
        break missingId;
      }

      id = R.id.alarm20;
      RelativeLayout alarm20 = ViewBindings.findChildViewById(rootView, id);
      if (alarm20 == null) {
        break missingId;
      }

      id = R.id.alarm20_check;
      ImageView alarm20Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm20Check == null) {
        break missingId;
      }

      id = R.id.alarm21;
      RelativeLayout alarm21 = ViewBindings.findChildViewById(rootView, id);
      if (alarm21 == null) {
        break missingId;
      }

      id = R.id.alarm21_check;
      ImageView alarm21Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm21Check == null) {
        break missingId;
      }

      id = R.id.alarm22;
      RelativeLayout alarm22 = ViewBindings.findChildViewById(rootView, id);
      if (alarm22 == null) {
        break missingId;
      }

      id = R.id.alarm22_check;
      ImageView alarm22Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm22Check == null) {
        break missingId;
      }

      id = R.id.alarm23;
      RelativeLayout alarm23 = ViewBindings.findChildViewById(rootView, id);
      if (alarm23 == null) {
        break missingId;
      }

      id = R.id.alarm23_check;
      ImageView alarm23Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm23Check == null) {
        break missingId;
      }

      // The same sorted-order effect: the check for row 2 is looked up only after rows 20 to 23
      // and their checks.
      id = R.id.alarm2_check;
      ImageView alarm2Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm2Check == null) {
        break missingId;
      }

      id = R.id.alarm3;
      RelativeLayout alarm3 = ViewBindings.findChildViewById(rootView, id);
      if (alarm3 == null) {
        break missingId;
      }

      id = R.id.alarm3_check;
      ImageView alarm3Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm3Check == null) {
        break missingId;
      }

      id = R.id.alarm4;
      RelativeLayout alarm4 = ViewBindings.findChildViewById(rootView, id);
      if (alarm4 == null) {
        break missingId;
      }

      id = R.id.alarm4_check;
      ImageView alarm4Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm4Check == null) {
        break missingId;
      }

      id = R.id.alarm5;
      RelativeLayout alarm5 = ViewBindings.findChildViewById(rootView, id);
      if (alarm5 == null) {
        break missingId;
      }

      id = R.id.alarm5_check;
      ImageView alarm5Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm5Check == null) {
        break missingId;
      }

      id = R.id.alarm6;
      RelativeLayout alarm6 = ViewBindings.findChildViewById(rootView, id);
      if (alarm6 == null) {
        break missingId;
      }

      id = R.id.alarm6_check;
      ImageView alarm6Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm6Check == null) {
        break missingId;
      }

      id = R.id.alarm7;
      RelativeLayout alarm7 = ViewBindings.findChildViewById(rootView, id);
      if (alarm7 == null) {
        break missingId;
      }

      id = R.id.alarm7_check;
      ImageView alarm7Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm7Check == null) {
        break missingId;
      }

      id = R.id.alarm8;
      RelativeLayout alarm8 = ViewBindings.findChildViewById(rootView, id);
      if (alarm8 == null) {
        break missingId;
      }

      id = R.id.alarm8_check;
      ImageView alarm8Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm8Check == null) {
        break missingId;
      }

      id = R.id.alarm9;
      RelativeLayout alarm9 = ViewBindings.findChildViewById(rootView, id);
      if (alarm9 == null) {
        break missingId;
      }

      id = R.id.alarm9_check;
      ImageView alarm9Check = ViewBindings.findChildViewById(rootView, id);
      if (alarm9Check == null) {
        break missingId;
      }

      // The custom row's views are checked after every numbered row and check and before any icon,
      // since alarm_check_custom and alarm_custom sort after alarm9_check and before alarm_icon1.
      id = R.id.alarm_check_custom;
      ImageView alarmCheckCustom = ViewBindings.findChildViewById(rootView, id);
      if (alarmCheckCustom == null) {
        break missingId;
      }

      id = R.id.alarm_custom;
      RelativeLayout alarmCustom = ViewBindings.findChildViewById(rootView, id);
      if (alarmCustom == null) {
        break missingId;
      }

      // Icon lookups repeat the pattern for twenty-three ids, again in sorted order, so
      // alarm_icon10 to alarm_icon19 are checked before alarm_icon2.
      id = R.id.alarm_icon1;
      ImageView alarmIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon1 == null) {
        break missingId;
      }

      id = R.id.alarm_icon10;
      ImageView alarmIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon10 == null) {
        break missingId;
      }

      id = R.id.alarm_icon11;
      ImageView alarmIcon11 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon11 == null) {
        break missingId;
      }

      id = R.id.alarm_icon12;
      ImageView alarmIcon12 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon12 == null) {
        break missingId;
      }

      id = R.id.alarm_icon13;
      ImageView alarmIcon13 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon13 == null) {
        break missingId;
      }

      id = R.id.alarm_icon14;
      ImageView alarmIcon14 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon14 == null) {
        break missingId;
      }

      id = R.id.alarm_icon15;
      ImageView alarmIcon15 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon15 == null) {
        break missingId;
      }

      id = R.id.alarm_icon16;
      ImageView alarmIcon16 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon16 == null) {
        break missingId;
      }

      id = R.id.alarm_icon17;
      ImageView alarmIcon17 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon17 == null) {
        break missingId;
      }

      id = R.id.alarm_icon18;
      ImageView alarmIcon18 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon18 == null) {
        break missingId;
      }

      id = R.id.alarm_icon19;
      ImageView alarmIcon19 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon19 == null) {
        break missingId;
      }

      id = R.id.alarm_icon2;
      ImageView alarmIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon2 == null) {
        break missingId;
      }

      id = R.id.alarm_icon20;
      ImageView alarmIcon20 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon20 == null) {
        break missingId;
      }

      id = R.id.alarm_icon21;
      ImageView alarmIcon21 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon21 == null) {
        break missingId;
      }

      id = R.id.alarm_icon22;
      ImageView alarmIcon22 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon22 == null) {
        break missingId;
      }

      id = R.id.alarm_icon23;
      ImageView alarmIcon23 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon23 == null) {
        break missingId;
      }

      id = R.id.alarm_icon3;
      ImageView alarmIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon3 == null) {
        break missingId;
      }

      id = R.id.alarm_icon4;
      ImageView alarmIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon4 == null) {
        break missingId;
      }

      id = R.id.alarm_icon5;
      ImageView alarmIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon5 == null) {
        break missingId;
      }

      id = R.id.alarm_icon6;
      ImageView alarmIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon6 == null) {
        break missingId;
      }

      id = R.id.alarm_icon7;
      ImageView alarmIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon7 == null) {
        break missingId;
      }

      id = R.id.alarm_icon8;
      ImageView alarmIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon8 == null) {
        break missingId;
      }

      id = R.id.alarm_icon9;
      ImageView alarmIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon9 == null) {
        break missingId;
      }

      // The TextView and LinearLayout lookups come last because their ids begin with c and f.
      // Their declared local types set the cast applied to whatever view carries these ids.
      id = R.id.custom_alarm_tone_title;
      TextView customAlarmToneTitle = ViewBindings.findChildViewById(rootView, id);
      if (customAlarmToneTitle == null) {
        break missingId;
      }

      id = R.id.frag_custom_alrm_title_container;
      LinearLayout fragCustomAlrmTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragCustomAlrmTitleContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // lookups, so a root that contains all ids but is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentAlarmBinding((RelativeLayout) rootView, alarm1, alarm10, alarm10Check,
          alarm11, alarm11Check, alarm12, alarm12Check, alarm13, alarm13Check, alarm14,
          alarm14Check, alarm15, alarm15Check, alarm16, alarm16Check, alarm17, alarm17Check,
          alarm18, alarm18Check, alarm19, alarm19Check, alarm1Check, alarm2, alarm20,
          alarm20Check, alarm21, alarm21Check, alarm22, alarm22Check, alarm23, alarm23Check,
          alarm2Check, alarm3, alarm3Check, alarm4, alarm4Check, alarm5, alarm5Check, alarm6,
          alarm6Check, alarm7, alarm7Check, alarm8, alarm8Check, alarm9, alarm9Check,
          alarmCheckCustom, alarmCustom, alarmIcon1, alarmIcon10, alarmIcon11, alarmIcon12,
          alarmIcon13, alarmIcon14, alarmIcon15, alarmIcon16, alarmIcon17, alarmIcon18,
          alarmIcon19, alarmIcon2, alarmIcon20, alarmIcon21, alarmIcon22, alarmIcon23,
          alarmIcon3, alarmIcon4, alarmIcon5, alarmIcon6, alarmIcon7, alarmIcon8, alarmIcon9,
          customAlarmToneTitle, fragCustomAlrmTitleContainer);
    }
    // Turns the id kept from the failed lookup into its full resource name, of the form
    // package:id/entry, for example ending in id/alarm_icon5 when that view was missing.
    // getResourceName throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partial binding; the message
    // names only the first missing view found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
