/*
 * Binds the how_to_use_alert_dialog layout, a RelativeLayout root holding a check box, its
 * container, a text view and a button, to typed fields. inflate builds the view tree and passes
 * the root to bind, which finds the four children by ID and throws if any is absent, so a returned
 * binding never has a null field.
 */
package com.veltano.ultimateantitheftalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.ultimateantitheftalarm.R;

public final class HowToUseAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox doneShowAgainCheckBox;

  @NonNull
  public final RelativeLayout doneShowAgainContainer;

  @NonNull
  public final TextView howToUseSubTv;

  @NonNull
  public final Button okBtn;

  /**
   * Reachable only from bind, after all four children were found.
   */
  private HowToUseAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox doneShowAgainCheckBox, @NonNull RelativeLayout doneShowAgainContainer,
      @NonNull TextView howToUseSubTv, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.doneShowAgainCheckBox = doneShowAgainCheckBox;
    this.doneShowAgainContainer = doneShowAgainContainer;
    this.howToUseSubTv = howToUseSubTv;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToUseAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog layout's own root, which bind
    // requires; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.how_to_use_alert_dialog, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id tracks the current lookup; if the check box is found but done_show_again_container is
      // not, id equals R.id.done_show_again_container after the break and names that view in the
      // message.
      id = R.id.done_show_again_check_box;
      CheckBox doneShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doneShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.done_show_again_container;
      RelativeLayout doneShowAgainContainer = ViewBindings.findChildViewById(rootView, id);
      if (doneShowAgainContainer == null) {
        break missingId;
      }

      id = R.id.how_to_use_sub_tv;
      TextView howToUseSubTv = ViewBindings.findChildViewById(rootView, id);
      if (howToUseSubTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must receive this layout's root and not some
      // other view.
      return new HowToUseAlertDialogBinding((RelativeLayout) rootView, doneShowAgainCheckBox,
          doneShowAgainContainer, howToUseSubTv, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
