/*
 * Binds the views of the fragment_profile layout to typed fields, so callers can reach each child
 * without doing their own lookups. Callers either use one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or call bind directly on a view already inflated
 * from that layout. bind resolves all 23 required children in a fixed order and only then calls
 * the private constructor, so an instance exists only when every lookup succeeded. The root and
 * every child are held in final fields, so a binding always refers to the view tree it was built
 * from.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, meeting its getRoot contract by returning the stored root; the
 * constructor is private, so instances come only from bind.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept private and exposed through getRoot with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is non-null for the life of the binding, because bind refuses to
   * build one when any lookup returns null.
   */
  @NonNull
  public final MaterialCardView cardViewAboutApp;

  @NonNull
  public final MaterialCardView cardViewChangePass;

  @NonNull
  public final MaterialCardView cardViewFAQ;

  @NonNull
  public final MaterialCardView cardViewSignOut;

  @NonNull
  public final MaterialCardView cardViewTaskHistory;

  @NonNull
  public final MaterialCardView cardViewUpdateProfile;

  @NonNull
  public final ImageView imgRightArrowAbout;

  @NonNull
  public final ImageView imgRightArrowChange;

  @NonNull
  public final ImageView imgRightArrowFAQ;

  @NonNull
  public final ImageView imgRightArrowSignOut;

  @NonNull
  public final ImageView imgRightArrowTask;

  @NonNull
  public final ImageView imgRightArrowUpdate;

  /**
   * Unlike the right-arrow images, this field is typed as AppCompatImageView, so the view with
   * this id must be of that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgUserImage;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final TextView txtCngPass;

  @NonNull
  public final TextView txtSignOut;

  @NonNull
  public final TextView txtTaskHistory;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final TextView txtUserFullName;

  @NonNull
  public final TextView txtUserNamePro;

  @NonNull
  public final TextView txtUserTerritory;

  /**
   * Only stores its arguments; all checking happens in bind, which passes the views in the same
   * order as these parameters.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewAboutApp, @NonNull MaterialCardView cardViewChangePass,
      @NonNull MaterialCardView cardViewFAQ, @NonNull MaterialCardView cardViewSignOut,
      @NonNull MaterialCardView cardViewTaskHistory,
      @NonNull MaterialCardView cardViewUpdateProfile, @NonNull ImageView imgRightArrowAbout,
      @NonNull ImageView imgRightArrowChange, @NonNull ImageView imgRightArrowFAQ,
      @NonNull ImageView imgRightArrowSignOut, @NonNull ImageView imgRightArrowTask,
      @NonNull ImageView imgRightArrowUpdate, @NonNull AppCompatImageView imgUserImage,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout linearLayout,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull TextView txtCngPass,
      @NonNull TextView txtSignOut, @NonNull TextView txtTaskHistory, @NonNull TextView txtUpdate,
      @NonNull TextView txtUserFullName, @NonNull TextView txtUserNamePro,
      @NonNull TextView txtUserTerritory) {
    this.rootView = rootView;
    this.cardViewAboutApp = cardViewAboutApp;
    this.cardViewChangePass = cardViewChangePass;
    this.cardViewFAQ = cardViewFAQ;
    this.cardViewSignOut = cardViewSignOut;
    this.cardViewTaskHistory = cardViewTaskHistory;
    this.cardViewUpdateProfile = cardViewUpdateProfile;
    this.imgRightArrowAbout = imgRightArrowAbout;
    this.imgRightArrowChange = imgRightArrowChange;
    this.imgRightArrowFAQ = imgRightArrowFAQ;
    this.imgRightArrowSignOut = imgRightArrowSignOut;
    this.imgRightArrowTask = imgRightArrowTask;
    this.imgRightArrowUpdate = imgRightArrowUpdate;
    this.imgUserImage = imgUserImage;
    this.layoutToolbar = layoutToolbar;
    this.linearLayout = linearLayout;
    this.loadingProgress = loadingProgress;
    this.txtCngPass = txtCngPass;
    this.txtSignOut = txtSignOut;
    this.txtTaskHistory = txtTaskHistory;
    this.txtUpdate = txtUpdate;
    this.txtUserFullName = txtUserFullName;
    this.txtUserNamePro = txtUserNamePro;
    this.txtUserTerritory = txtUserTerritory;
  }

  /**
   * Returns the same RelativeLayout on every call, narrowing the View type that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater builds no layout
   * parameters for the root from a container, and nothing is attached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root gets layout parameters that fit it. Attaching is done by hand below, so
    // the inflated value here is the RelativeLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with parent null, this call
      // throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required child is missing, the root has already
    // been added to parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in the listed order and fails at the first one that
   * is absent. If cardViewFAQ were removed or renamed in the layout, the message would end in
   * "com.alrorio.sentryfieldtracking:id/cardViewFAQ". rootView must be a RelativeLayout, or the cast
   * in the return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error code after the block. The success path leaves by return, so falling out of the block
    // always means a lookup failed.
    missingId: {
      id = R.id.cardViewAboutApp;
      // findChildViewById is generic, so the result is cast to the declared type here; a view with
      // this id but of another class throws ClassCastException instead of breaking out.
      MaterialCardView cardViewAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAboutApp == null) {
        break missingId;
      }

      id = R.id.cardViewChangePass;
      MaterialCardView cardViewChangePass = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChangePass == null) {
        break missingId;
      }

      id = R.id.cardViewFAQ;
      MaterialCardView cardViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFAQ == null) {
        break missingId;
      }

      id = R.id.cardViewSignOut;
      MaterialCardView cardViewSignOut = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSignOut == null) {
        break missingId;
      }

      id = R.id.cardViewTaskHistory;
      MaterialCardView cardViewTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTaskHistory == null) {
        break missingId;
      }

      id = R.id.cardViewUpdateProfile;
      MaterialCardView cardViewUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUpdateProfile == null) {
        break missingId;
      }

      id = R.id.imgRightArrowAbout;
      ImageView imgRightArrowAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowAbout == null) {
        break missingId;
      }

      id = R.id.imgRightArrowChange;
      ImageView imgRightArrowChange = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowChange == null) {
        break missingId;
      }

      id = R.id.imgRightArrowFAQ;
      ImageView imgRightArrowFAQ = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowFAQ == null) {
        break missingId;
      }

      id = R.id.imgRightArrowSignOut;
      ImageView imgRightArrowSignOut = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowSignOut == null) {
        break missingId;
      }

      id = R.id.imgRightArrowTask;
      ImageView imgRightArrowTask = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowTask == null) {
        break missingId;
      }

      id = R.id.imgRightArrowUpdate;
      ImageView imgRightArrowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowUpdate == null) {
        break missingId;
      }

      id = R.id.imgUserImage;
      AppCompatImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.txtCngPass;
      TextView txtCngPass = ViewBindings.findChildViewById(rootView, id);
      if (txtCngPass == null) {
        break missingId;
      }

      id = R.id.txtSignOut;
      TextView txtSignOut = ViewBindings.findChildViewById(rootView, id);
      if (txtSignOut == null) {
        break missingId;
      }

      id = R.id.txtTaskHistory;
      TextView txtTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskHistory == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txtUserFullName;
      TextView txtUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserFullName == null) {
        break missingId;
      }

      id = R.id.txtUserNamePro;
      TextView txtUserNamePro = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNamePro == null) {
        break missingId;
      }

      id = R.id.txtUserTerritory;
      TextView txtUserTerritory = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTerritory == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since many share a type,
      // swapping two of them would still compile but would bind the wrong views.
      return new FragmentProfileBinding((RelativeLayout) rootView, cardViewAboutApp,
          cardViewChangePass, cardViewFAQ, cardViewSignOut, cardViewTaskHistory,
          cardViewUpdateProfile, imgRightArrowAbout, imgRightArrowChange, imgRightArrowFAQ,
          imgRightArrowSignOut, imgRightArrowTask, imgRightArrowUpdate, imgUserImage, layoutToolbar,
          linearLayout, loadingProgress, txtCngPass, txtSignOut, txtTaskHistory, txtUpdate,
          txtUserFullName, txtUserNamePro, txtUserTerritory);
    }
    // id still holds the value assigned just before the lookup that failed, which is why it is
    // declared outside the labeled block; getResourceName turns that integer back into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers of bind and of both inflate
    // methods get that exception rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
