/*
 * Collects the registration screen's widgets from activity_registration into one holder: text
 * fields for first name, last name, email, phone, password and password confirmation, a company
 * spinner, a country code picker, a register button, a login text view, an image view and a
 * progress bar. Instances come from inflate, which inflates the layout and calls bind, or from
 * bind on an existing root. bind checks twelve child ids in a fixed order. It either constructs
 * the holder or throws a NullPointerException that names the first id it did not find. The fields
 * stay fixed after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowCategoryOfSource;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatSpinner companyNameSpinner;

  @NonNull
  public final CountryCodePicker countryCode;

  /**
   * Same class as edtPassword; the two are told apart only by their ids, so bind looks each one up
   * separately.
   */
  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtUserEmail;

  @NonNull
  public final AppCompatEditText edtUserFirstName;

  @NonNull
  public final AppCompatEditText edtUserLastName;

  @NonNull
  public final AppCompatEditText edtUserPhone;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView txtLogin;

  /**
   * Private, so every instance comes from bind, and bind reaches this call only after all twelve
   * lookups return non-null.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowCategoryOfSource, @NonNull AppCompatButton btnRegister,
      @NonNull AppCompatSpinner companyNameSpinner, @NonNull CountryCodePicker countryCode,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtPassword,
      @NonNull AppCompatEditText edtUserEmail, @NonNull AppCompatEditText edtUserFirstName,
      @NonNull AppCompatEditText edtUserLastName, @NonNull AppCompatEditText edtUserPhone,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull RelativeLayout main,
      @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.arrowCategoryOfSource = arrowCategoryOfSource;
    this.btnRegister = btnRegister;
    this.companyNameSpinner = companyNameSpinner;
    this.countryCode = countryCode;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.edtUserEmail = edtUserEmail;
    this.edtUserFirstName = edtUserFirstName;
    this.edtUserLastName = edtUserLastName;
    this.edtUserPhone = edtUserPhone;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no parent layout params and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; addView
    // attaches it afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.arrowCategoryOfSource;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment;
      // a view with the right id but another class fails here with ClassCastException, not the
      // missing-view error.
      AppCompatImageView arrowCategoryOfSource = ViewBindings.findChildViewById(rootView, id);
      if (arrowCategoryOfSource == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.companyNameSpinner;
      AppCompatSpinner companyNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (companyNameSpinner == null) {
        break missingId;
      }

      id = R.id.countryCode;
      // The picker comes from the com.hbb20 library and is required like every other view; without
      // it, bind stops before the two password fields.
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      TextInputEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserEmail;
      AppCompatEditText edtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtUserEmail == null) {
        break missingId;
      }

      id = R.id.edtUserFirstName;
      AppCompatEditText edtUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserFirstName == null) {
        break missingId;
      }

      id = R.id.edtUserLastName;
      AppCompatEditText edtUserLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserLastName == null) {
        break missingId;
      }

      id = R.id.edtUserPhone;
      AppCompatEditText edtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtUserPhone == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // main is the root itself, taken by cast, so a root that is not a RelativeLayout fails with
      // ClassCastException before txtLogin is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main, so both fields point to one object.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, arrowCategoryOfSource,
          btnRegister, companyNameSpinner, countryCode, edtConfirmPassword, edtPassword, edtUserEmail,
          edtUserFirstName, edtUserLastName, edtUserPhone, loadingProgress, main, txtLogin);
    }
    // The message names only the first gap in the order above; for example, missing both
    // edtUserEmail and txtLogin yields com.alrorio.sentryfieldtracking:id/edtUserEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
