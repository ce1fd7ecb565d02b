/*
 * Gives the map view screen typed access to the views of activity_map_view: two buttons, a toolbar
 * layout, a progress bar and the RelativeLayout root. inflate builds the view tree and always
 * delegates to bind. bind verifies four children by id before constructing the holder, and any
 * absent one stops construction with a NullPointerException carrying its resource name. Once
 * built, the references never change, and main and getRoot refer to the same root view.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;

public final class ActivityMapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton collectionBtn;

  @NonNull
  public final AppCompatButton dtnDirection;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout main;

  /**
   * Private, so bind is the only caller, and it supplies rootView twice: as the root and again as
   * main.
   */
  private ActivityMapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton collectionBtn, @NonNull AppCompatButton dtnDirection,
      @NonNull LinearLayout layoutToolbar, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.collectionBtn = collectionBtn;
    this.dtnDirection = dtnDirection;
    this.layoutToolbar = layoutToolbar;
    this.loadingProgress = loadingProgress;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout root itself; attaching happens
    // afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The id looked up is collection_btn while the field is collectionBtn; the resource name,
      // not the field name, is what an error message shows.
      id = R.id.collection_btn;
      AppCompatButton collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.dtnDirection;
      AppCompatButton dtnDirection = ViewBindings.findChildViewById(rootView, id);
      if (dtnDirection == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all four
      // lookups have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityMapViewBinding((RelativeLayout) rootView, collectionBtn, dtnDirection,
          layoutToolbar, loadingProgress, main);
    }
    // For example, a layout without dtnDirection yields the message Missing required view with ID:
    // com.alrorio.sentryfieldtracking:id/dtnDirection, and layoutToolbar is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
