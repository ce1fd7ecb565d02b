/*
 * Binds the fragment_home layout, whose root is a RelativeLayout, to its child views, including a
 * DonutChartView and a ContentLoadingProgressBar. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up fifteen children by id in a fixed order and reuses the root
 * itself as main. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first id not found.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.custom.DonutChartView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dashboardTopLayout;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout legendsLayout1;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  /**
   * Same object as the root returned by getRoot, exposed under its own field.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Bound from the id meter_layout; the field name differs from the resource name, so an error
   * message would show meter_layout.
   */
  @NonNull
  public final LinearLayout meterLayout;

  @NonNull
  public final DonutChartView pieChart;

  @NonNull
  public final ConstraintLayout topOne;

  @NonNull
  public final AppCompatTextView txtNewTask;

  @NonNull
  public final AppCompatTextView txtPending;

  @NonNull
  public final AppCompatTextView txtSubmitedTask;

  @NonNull
  public final AppCompatTextView txtTotalTask;

  /**
   * Arguments are matched by position; fl1 to fl4 share FrameLayout and the four text fields share
   * AppCompatTextView, so a reordering here or in bind would still compile but bind the wrong
   * views.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dashboardTopLayout, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl3, @NonNull FrameLayout fl4, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout legendsLayout1, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull RelativeLayout main, @NonNull LinearLayout meterLayout, @NonNull DonutChartView pieChart,
      @NonNull ConstraintLayout topOne, @NonNull AppCompatTextView txtNewTask,
      @NonNull AppCompatTextView txtPending, @NonNull AppCompatTextView txtSubmitedTask,
      @NonNull AppCompatTextView txtTotalTask) {
    this.rootView = rootView;
    this.dashboardTopLayout = dashboardTopLayout;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.layoutToolbar = layoutToolbar;
    this.legendsLayout1 = legendsLayout1;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.meterLayout = meterLayout;
    this.pieChart = pieChart;
    this.topOne = topOne;
    this.txtNewTask = txtNewTask;
    this.txtPending = txtPending;
    this.txtSubmitedTask = txtSubmitedTask;
    this.txtTotalTask = txtTotalTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false gives the root layout params suited to that parent
    // yet returns the root itself for bind. Attaching is then done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, and the order of the blocks decides which name is
    // reported when several views are missing; with fl3 and topOne both absent the message names
    // fl3.
    missingId: {
      id = R.id.dashboardTopLayout;
      ConstraintLayout dashboardTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTopLayout == null) {
        break missingId;
      }

      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl3;
      FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.fl4;
      FrameLayout fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.legendsLayout1;
      LinearLayout legendsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (legendsLayout1 == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // The exact type is required: a plain ProgressBar under this id passes the null check but
      // fails with ClassCastException at this assignment.
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view bound as main; the cast fails with
      // ClassCastException when bind receives a root that is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.meter_layout;
      LinearLayout meterLayout = ViewBindings.findChildViewById(rootView, id);
      if (meterLayout == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The view under this id must be a DonutChartView, or this assignment throws
      // ClassCastException.
      DonutChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.topOne;
      ConstraintLayout topOne = ViewBindings.findChildViewById(rootView, id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.txtNewTask;
      AppCompatTextView txtNewTask = ViewBindings.findChildViewById(rootView, id);
      if (txtNewTask == null) {
        break missingId;
      }

      id = R.id.txtPending;
      AppCompatTextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txtSubmitedTask;
      AppCompatTextView txtSubmitedTask = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitedTask == null) {
        break missingId;
      }

      id = R.id.txtTotalTask;
      AppCompatTextView txtTotalTask = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTask == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, dashboardTopLayout, fl1, fl2, fl3,
          fl4, layoutToolbar, legendsLayout1, loadingProgress, main, meterLayout, pieChart,
          topOne, txtNewTask, txtPending, txtSubmitedTask, txtTotalTask);
    }
    // getResourceName yields "package:id/name", for example ending in id/txtTotalTask if that is
    // the only absent view, and the next line appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
