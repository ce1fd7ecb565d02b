/*
 * Binds the custom_toolbar layout, whose root is a RelativeLayout, to nineteen typed child views.
 * The inflate overloads create the view hierarchy and hand its root to bind. bind checks the
 * children one after another in the order written and either returns a binding holding every one
 * of them or throws a NullPointerException with the resource name of the first absent id. Each
 * field is final and set once by the private constructor, so holders can read the views without
 * null checks.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomToolbarBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView imgConditionImage;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatTextView maxHumidity;

  @NonNull
  public final AppCompatTextView maxTemp;

  @NonNull
  public final AppCompatTextView minHumidity;

  @NonNull
  public final AppCompatTextView minTemp;

  /**
   * Declared with the CircleImageView type, so bind rejects a plain ImageView carrying this id
   * with ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Typed as plain TextView, unlike most text fields here, so any TextView subclass under this id
   * binds.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final AppCompatTextView txtHumidity;

  @NonNull
  public final AppCompatTextView txtHumidityLayer;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtTempLayer;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final AppCompatTextView txtWeatherStatus;

  @NonNull
  public final AppCompatTextView txtWeatherTemp;

  /**
   * Parameter order must match the argument order in bind; many neighbouring parameters share the
   * AppCompatTextView type, so swapping two would still compile and bind the wrong views.
   */
  private CustomToolbarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout data,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imgConditionImage,
      @NonNull AppCompatImageView imgLocation, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull AppCompatTextView maxHumidity, @NonNull AppCompatTextView maxTemp,
      @NonNull AppCompatTextView minHumidity, @NonNull AppCompatTextView minTemp,
      @NonNull CircleImageView profileImage, @NonNull TextView txtDate,
      @NonNull AppCompatTextView txtHumidity, @NonNull AppCompatTextView txtHumidityLayer,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtTempLayer,
      @NonNull TextView txtTime, @NonNull AppCompatTextView txtUserName,
      @NonNull AppCompatTextView txtWeatherStatus, @NonNull AppCompatTextView txtWeatherTemp) {
    this.rootView = rootView;
    this.data = data;
    this.headerLayout = headerLayout;
    this.imgConditionImage = imgConditionImage;
    this.imgLocation = imgLocation;
    this.linearLayoutCompat = linearLayoutCompat;
    this.maxHumidity = maxHumidity;
    this.maxTemp = maxTemp;
    this.minHumidity = minHumidity;
    this.minTemp = minTemp;
    this.profileImage = profileImage;
    this.txtDate = txtDate;
    this.txtHumidity = txtHumidity;
    this.txtHumidityLayer = txtHumidityLayer;
    this.txtLocation = txtLocation;
    this.txtTempLayer = txtTempLayer;
    this.txtTime = txtTime;
    this.txtUserName = txtUserName;
    this.txtWeatherStatus = txtWeatherStatus;
    this.txtWeatherTemp = txtWeatherTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add
    // getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach so that it returns the layout root, which bind needs; with
    // attach set it would return the parent instead. When attachToParent is true the parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup stores its id before searching, so on a break id holds exactly the failed
    // lookup. If txtDate and txtTime were both absent, the message would name txtDate, since it is
    // checked first.
    missingId: {
      id = R.id.data;
      // findChildViewById searches only the root's descendants, so an id set on the root itself
      // would not be found here.
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgConditionImage;
      AppCompatImageView imgConditionImage = ViewBindings.findChildViewById(rootView, id);
      if (imgConditionImage == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.maxHumidity;
      AppCompatTextView maxHumidity = ViewBindings.findChildViewById(rootView, id);
      if (maxHumidity == null) {
        break missingId;
      }

      id = R.id.maxTemp;
      AppCompatTextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.minHumidity;
      AppCompatTextView minHumidity = ViewBindings.findChildViewById(rootView, id);
      if (minHumidity == null) {
        break missingId;
      }

      id = R.id.minTemp;
      AppCompatTextView minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtHumidity;
      AppCompatTextView txtHumidity = ViewBindings.findChildViewById(rootView, id);
      if (txtHumidity == null) {
        break missingId;
      }

      id = R.id.txtHumidityLayer;
      AppCompatTextView txtHumidityLayer = ViewBindings.findChildViewById(rootView, id);
      if (txtHumidityLayer == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtTempLayer;
      AppCompatTextView txtTempLayer = ViewBindings.findChildViewById(rootView, id);
      if (txtTempLayer == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtWeatherStatus;
      AppCompatTextView txtWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherStatus == null) {
        break missingId;
      }

      id = R.id.txtWeatherTemp;
      AppCompatTextView txtWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherTemp == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast throws ClassCastException
      // if the view passed to bind is not a RelativeLayout.
      return new CustomToolbarBinding((RelativeLayout) rootView, data, headerLayout,
          imgConditionImage, imgLocation, linearLayoutCompat, maxHumidity, maxTemp, minHumidity,
          minTemp, profileImage, txtDate, txtHumidity, txtHumidityLayer, txtLocation, txtTempLayer,
          txtTime, txtUserName, txtWeatherStatus, txtWeatherTemp);
    }
    // Resolves the stored id to its "package:id/name" form, for example ending in
    // id/txtWeatherTemp when that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes callers fail at bind time rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
