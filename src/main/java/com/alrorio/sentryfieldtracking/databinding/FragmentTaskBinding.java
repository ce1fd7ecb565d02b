/*
 * Binds the views of the fragment_task layout to typed fields, built by inflate or by bind on a
 * view already inflated from that layout. bind looks up 16 required children in a fixed order,
 * throwing at the first one that is absent, and only then calls the private constructor, so every
 * field of a finished binding is non-null. The root must be a ConstraintLayout. It is stored
 * twice: once as the private root returned by getRoot, and once as the public main field.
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

/**
 * Implements ViewBinding; instances come only from bind because the constructor is private, and
 * the final fields never change afterwards.
 */
public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvItemView;

  @NonNull
  public final MaterialCardView cvNew;

  @NonNull
  public final MaterialCardView cvPending;

  @NonNull
  public final MaterialCardView cvSubmitted;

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

  /**
   * Holds the same object as rootView, not a child; bind gets it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerTaskList;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvNoTask;

  @NonNull
  public final AppCompatTextView tvPending;

  @NonNull
  public final AppCompatTextView tvSubmitted;

  @NonNull
  public final AppCompatTextView tvTotalTask;

  /**
   * Only stores its arguments. bind passes them in this parameter order, so views of the same
   * type, such as the five AppCompatTextView ones, must not be reordered on one side only.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cvItemView,
      @NonNull MaterialCardView cvNew, @NonNull MaterialCardView cvPending,
      @NonNull MaterialCardView cvSubmitted, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTotalTask,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerTaskList, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvNoTask, @NonNull AppCompatTextView tvPending,
      @NonNull AppCompatTextView tvSubmitted, @NonNull AppCompatTextView tvTotalTask) {
    this.rootView = rootView;
    this.cvItemView = cvItemView;
    this.cvNew = cvNew;
    this.cvPending = cvPending;
    this.cvSubmitted = cvSubmitted;
    this.inputSearch = inputSearch;
    this.layoutToolbar = layoutToolbar;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.llTotalTask = llTotalTask;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.recyclerTaskList = recyclerTaskList;
    this.tvNew = tvNew;
    this.tvNoTask = tvNoTask;
    this.tvPending = tvPending;
    this.tvSubmitted = tvSubmitted;
    this.tvTotalTask = tvTotalTask;
  }

  /**
   * Returns the ConstraintLayout root, the same object as main, narrowing the View type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater builds no layout parameters for the root from a
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only supplies layout parameters, and attaching is done
    // by hand so the inflated value is the root, not parent. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error code below; only the return inside
    // the block skips that code.
    missingId: {
      id = R.id.cvItemView;
      // The generic result is cast to the local's type here, so a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      LinearLayout cvItemView = ViewBindings.findChildViewById(rootView, id);
      if (cvItemView == null) {
        break missingId;
      }

      id = R.id.cvNew;
      MaterialCardView cvNew = ViewBindings.findChildViewById(rootView, id);
      if (cvNew == null) {
        break missingId;
      }

      id = R.id.cvPending;
      MaterialCardView cvPending = ViewBindings.findChildViewById(rootView, id);
      if (cvPending == null) {
        break missingId;
      }

      id = R.id.cvSubmitted;
      MaterialCardView cvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (cvSubmitted == null) {
        break missingId;
      }

      id = R.id.inputSearch;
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

      // The root is cast here, between the loadingProgress and recyclerTaskList lookups. A root
      // that is not a ConstraintLayout therefore throws ClassCastException before the last six
      // children are checked, while a missing child among the first ten is still reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerTaskList;
      RecyclerView recyclerTaskList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskList == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvNoTask;
      AppCompatTextView tvNoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTask == null) {
        break missingId;
      }

      id = R.id.tvPending;
      AppCompatTextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvSubmitted;
      AppCompatTextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tvTotalTask;
      AppCompatTextView tvTotalTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTask == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded for main.
      return new FragmentTaskBinding((ConstraintLayout) rootView, cvItemView, cvNew, cvPending,
          cvSubmitted, inputSearch, layoutToolbar, llSearch, llTop, llTotalTask, loadingProgress,
          main, recyclerTaskList, tvNew, tvNoTask, tvPending, tvSubmitted, tvTotalTask);
    }
    // The name has the form package:type/entry, for example
    // "com.alrorio.sentryfieldtracking:id/tvNoTask".
    String missingId = rootView.getResources().getResourceName(id);
    // id is declared outside the labeled block, so it still names the lookup that broke out; a
    // missing view surfaces as NullPointerException, not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
