/*
 * Provides typed references into activity_task_history, whose ConstraintLayout root holds a search
 * EditText, two MaterialCardViews, four AppCompatTextViews, a RecyclerView, a progress bar and
 * several LinearLayout groups. inflate creates the view tree and passes the root to bind. bind
 * checks fourteen child ids in a fixed order and either assembles the holder or throws a
 * NullPointerException that names the first absent id. The references are final, and main and
 * getRoot both return the root.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTaskHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvClosed;

  /**
   * Typed as LinearLayout; bind accepts whatever view has the id cvItemView, and a view of another
   * class fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final LinearLayout cvItemView;

  @NonNull
  public final MaterialCardView cvTotal;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTotalTask;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerTaskList;

  @NonNull
  public final AppCompatTextView tvClosed;

  @NonNull
  public final AppCompatTextView tvNoTask;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalTask;

  /**
   * Private, so the only instances are those bind creates after every lookup has succeeded.
   */
  private ActivityTaskHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvClosed, @NonNull LinearLayout cvItemView,
      @NonNull MaterialCardView cvTotal, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTotalTask,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerTaskList, @NonNull AppCompatTextView tvClosed,
      @NonNull AppCompatTextView tvNoTask, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvTotalTask) {
    this.rootView = rootView;
    this.cvClosed = cvClosed;
    this.cvItemView = cvItemView;
    this.cvTotal = cvTotal;
    this.inputSearch = inputSearch;
    this.layoutToolbar = layoutToolbar;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.llTotalTask = llTotalTask;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.recyclerTaskList = recyclerTaskList;
    this.tvClosed = tvClosed;
    this.tvNoTask = tvNoTask;
    this.tvTotal = tvTotal;
    this.tvTotalTask = tvTotalTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root is returned without parent layout params.
   */
  @NonNull
  public static ActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind gets the layout root rather than parent;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so later views are never searched
      // once one is missing.
      id = R.id.cvClosed;
      MaterialCardView cvClosed = ViewBindings.findChildViewById(rootView, id);
      if (cvClosed == null) {
        break missingId;
      }

      id = R.id.cvItemView;
      LinearLayout cvItemView = ViewBindings.findChildViewById(rootView, id);
      if (cvItemView == null) {
        break missingId;
      }

      id = R.id.cvTotal;
      MaterialCardView cvTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvTotal == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      // Declared as EditText, so any EditText subclass placed under this id also satisfies the
      // assignment.
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTotalTask;
      LinearLayout llTotalTask = ViewBindings.findChildViewById(rootView, id);
      if (llTotalTask == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is taken as main by cast; a root that is not a ConstraintLayout fails here with
      // ClassCastException before recyclerTaskList and the four text views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerTaskList;
      // The RecyclerView is only found and stored here; no adapter or layout manager is set on it.
      RecyclerView recyclerTaskList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskList == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      AppCompatTextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvNoTask;
      AppCompatTextView tvNoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTask == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTask;
      AppCompatTextView tvTotalTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTask == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as main, so those two fields always hold the
      // same object.
      return new ActivityTaskHistoryBinding((ConstraintLayout) rootView, cvClosed, cvItemView,
          cvTotal, inputSearch, layoutToolbar, llSearch, llTop, llTotalTask, loadingProgress, main,
          recyclerTaskList, tvClosed, tvNoTask, tvTotal, tvTotalTask);
    }
    // For example, if llSearch is the first view absent, the message ends with
    // com.alrorio.sentryfieldtracking:id/llSearch, even when views checked later are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
