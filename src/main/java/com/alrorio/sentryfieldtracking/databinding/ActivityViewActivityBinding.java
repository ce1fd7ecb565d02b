/*
 * Holds typed references to the views of the activity_view_activity layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers with an already inflated root
 * can call bind directly. bind looks up each required child by id in a fixed order and only builds
 * an instance when all are found, so every field of a returned object is non-null.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityViewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Not looked up by id: bind assigns the root view itself here, because the child search does not
   * cover the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so that only bind, after finding every view, can create an instance.
   */
  private ActivityViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabDownload, @NonNull AppCompatImageView imgPhoto,
      @NonNull LinearLayout layoutToolbar, @NonNull RelativeLayout main, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fabDownload = fabDownload;
    this.imgPhoto = imgPhoto;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply the root's layout params, while inflate
    // still returns the layout root rather than the parent. When attachToParent is true the parent
    // must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fabDownload;
      FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for instance
      // a view from another layout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityViewActivityBinding((RelativeLayout) rootView, fabDownload, imgPhoto,
          layoutToolbar, main, pdfView, progressBar);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so a missing
    // fabDownload is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
