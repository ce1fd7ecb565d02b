/*
 * Gives the login screen typed access to the views of the activity_login layout, so callers read
 * fields instead of looking views up by id. Callers get an instance from inflate, which inflates
 * the layout and passes its root to bind, or they call bind on a root that is already inflated.
 * bind checks each required child in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The fields never change once set,
 * and main holds the same RelativeLayout that getRoot returns.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginIn;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtUserID;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  /**
   * Holds the root itself: bind fills it by casting rootView rather than by an id lookup, so it
   * can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtRegister;

  /**
   * Private, so bind is the only way to build an instance, and bind passes each view only after
   * its null check.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLoginIn, @NonNull TextInputEditText edtPassword,
      @NonNull AppCompatEditText edtUserID, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull RelativeLayout main, @NonNull TextView txtForgetPassword,
      @NonNull TextView txtRegister) {
    this.rootView = rootView;
    this.btnLoginIn = btnLoginIn;
    this.edtPassword = edtPassword;
    this.edtUserID = edtUserID;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.txtForgetPassword = txtForgetPassword;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs to cast, while parent still supplies layout params; addView then attaches it by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnLoginIn;
      AppCompatButton btnLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginIn == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserID;
      AppCompatEditText edtUserID = ViewBindings.findChildViewById(rootView, id);
      if (edtUserID == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other type fails here with
      // ClassCastException, before the two remaining lookups.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.txtForgetPassword;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, btnLoginIn, edtPassword, edtUserID,
          loadingProgress, main, txtForgetPassword, txtRegister);
    }
    // getResourceName gives the full name, such as com.alrorio.sentryfieldtracking:id/edtPassword;
    // because the checks run in order, a layout lacking both edtPassword and txtRegister reports
    // only edtPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
