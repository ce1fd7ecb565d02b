/*
 * Holds direct references to the views with ids in the activity_what_to_do layout, so callers can
 * reach each one without repeated lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor, which stores them in final fields. If any required child is absent, bind
 * throws a NullPointerException naming the missing resource instead of returning a partly filled
 * binding. The root must be a RelativeLayout, because bind casts it to one and uses it both as the
 * root and as the main field.
 */
package com.alrorio.sentryfieldtracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrorio.sentryfieldtracking.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot; an
 * instance can only be built through bind, which is the single place the field values are checked.
 */
public final class ActivityWhatToDoBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind stores the same object in
   * main, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field that follows, this is final and set once by the constructor from a
   * lookup in bind that has already rejected null, so it is never null while the binding exists
   * and never switches to another view.
   */
  @NonNull
  public final AppCompatImageView arrowCategoryOfSource;

  @NonNull
  public final AppCompatButton btnUploadFile;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatEditText edtComment;

  @NonNull
  public final AppCompatEditText edtWorkedHours;

  @NonNull
  public final AppCompatButton getDirectionBtn;

  @NonNull
  public final LinearLayout hourLayout;

  @NonNull
  public final AppCompatImageView imageCancelOne;

  @NonNull
  public final AppCompatImageView imageCancelTwo;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Declared as a plain ImageView rather than an AppCompat subclass, so bind's lookup for this id
   * accepts any ImageView and its subclasses.
   */
  @NonNull
  public final ImageView imgUploadDocument;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout llBLE;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCompletionDate;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llDoor;

  @NonNull
  public final LinearLayout llGateway;

  @NonNull
  public final LinearLayout llHorn;

  @NonNull
  public final LinearLayout llMotion;

  @NonNull
  public final LinearLayout llPhotoOrDoc;

  @NonNull
  public final LinearLayout llRat;

  @NonNull
  public final LinearLayout llTotalWork;

  @NonNull
  public final LinearLayout llUtility;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWorkStatus;

  /**
   * A ContentLoadingProgressBar, whose show() and hide() follow that library class's delay and
   * minimum-display timing instead of switching visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  /**
   * Not found by id like the other fields: bind assigns the cast root itself here, so main and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout multipleDocumentLayout;

  @NonNull
  public final LinearLayout multipleImageLayout;

  /**
   * One of two RecyclerViews bound here; bind only finds them, so the caller must attach an
   * adapter and layout manager before either shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewDocuments;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final LinearLayout scondPhotoLayout;

  /**
   * Bound without an adapter; entries and the selection listener have to be supplied by the
   * caller.
   */
  @NonNull
  public final AppCompatSpinner spWorkStatus;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final AppCompatTextView tvBleSensor;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCompletionDate;

  @NonNull
  public final AppCompatTextView tvDoorSensor;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView tvGateWayName;

  @NonNull
  public final AppCompatTextView tvHorn;

  @NonNull
  public final AppCompatTextView tvMotionSensor;

  @NonNull
  public final AppCompatTextView tvOutletCode;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRatSensor;

  @NonNull
  public final AppCompatTextView tvScheduleDate;

  @NonNull
  public final AppCompatTextView tvStoreAddress;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvTotalWorkHours;

  @NonNull
  public final AppCompatTextView tvUtility;

  @NonNull
  public final AppCompatTextView tvWeightScale;

  @NonNull
  public final AppCompatTextView tvWorkStatus;

  /**
   * Typed as plain View, so callers get only View methods and need a cast for anything more
   * specific.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout workStatusLayout;

  /**
   * Private, so bind is the only way to create a binding. Arguments are passed positionally and
   * many share a type, such as the LinearLayout and AppCompatTextView groups, so swapping two
   * same-typed parameters here or in bind's call would still compile but bind the wrong views.
   */
  private ActivityWhatToDoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowCategoryOfSource, @NonNull AppCompatButton btnUploadFile,
      @NonNull AppCompatButton cancelBtn, @NonNull LinearLayout commentLayout,
      @NonNull AppCompatEditText edtComment, @NonNull AppCompatEditText edtWorkedHours,
      @NonNull AppCompatButton getDirectionBtn, @NonNull LinearLayout hourLayout,
      @NonNull AppCompatImageView imageCancelOne, @NonNull AppCompatImageView imageCancelTwo,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull ImageView imgUploadDocument, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout llBLE, @NonNull LinearLayout llBattery, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCompletionDate, @NonNull LinearLayout llDirection,
      @NonNull LinearLayout llDoor, @NonNull LinearLayout llGateway, @NonNull LinearLayout llHorn,
      @NonNull LinearLayout llMotion, @NonNull LinearLayout llPhotoOrDoc,
      @NonNull LinearLayout llRat, @NonNull LinearLayout llTotalWork,
      @NonNull LinearLayout llUtility, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout llWorkStatus, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull RelativeLayout main, @NonNull LinearLayout multipleDocumentLayout,
      @NonNull LinearLayout multipleImageLayout, @NonNull RecyclerView recyclerViewDocuments,
      @NonNull RelativeLayout rlSpinner, @NonNull RecyclerView rvRecyclerView,
      @NonNull LinearLayout scondPhotoLayout, @NonNull AppCompatSpinner spWorkStatus,
      @NonNull AppCompatButton submitBtn, @NonNull AppCompatTextView tvBattery,
      @NonNull AppCompatTextView tvBleSensor, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCompletionDate,
      @NonNull AppCompatTextView tvDoorSensor, @NonNull AppCompatTextView tvDueDate,
      @NonNull AppCompatTextView tvGateWayName, @NonNull AppCompatTextView tvHorn,
      @NonNull AppCompatTextView tvMotionSensor, @NonNull AppCompatTextView tvOutletCode,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvRatSensor,
      @NonNull AppCompatTextView tvScheduleDate, @NonNull AppCompatTextView tvStoreAddress,
      @NonNull AppCompatTextView tvStoreName, @NonNull AppCompatTextView tvTotalWorkHours,
      @NonNull AppCompatTextView tvUtility, @NonNull AppCompatTextView tvWeightScale,
      @NonNull AppCompatTextView tvWorkStatus, @NonNull View view1, @NonNull View view2,
      @NonNull LinearLayout workStatusLayout) {
    // Plain assignments with no null checks of their own; the non-null guarantee comes entirely
    // from the checks bind makes before calling this constructor.
    this.rootView = rootView;
    this.arrowCategoryOfSource = arrowCategoryOfSource;
    this.btnUploadFile = btnUploadFile;
    this.cancelBtn = cancelBtn;
    this.commentLayout = commentLayout;
    this.edtComment = edtComment;
    this.edtWorkedHours = edtWorkedHours;
    this.getDirectionBtn = getDirectionBtn;
    this.hourLayout = hourLayout;
    this.imageCancelOne = imageCancelOne;
    this.imageCancelTwo = imageCancelTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imgUploadDocument = imgUploadDocument;
    this.layoutToolbar = layoutToolbar;
    this.llBLE = llBLE;
    this.llBattery = llBattery;
    this.llButton = llButton;
    this.llCamera = llCamera;
    this.llComment = llComment;
    this.llCompletionDate = llCompletionDate;
    this.llDirection = llDirection;
    this.llDoor = llDoor;
    this.llGateway = llGateway;
    this.llHorn = llHorn;
    this.llMotion = llMotion;
    this.llPhotoOrDoc = llPhotoOrDoc;
    this.llRat = llRat;
    this.llTotalWork = llTotalWork;
    this.llUtility = llUtility;
    this.llWeight = llWeight;
    this.llWorkStatus = llWorkStatus;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.multipleDocumentLayout = multipleDocumentLayout;
    this.multipleImageLayout = multipleImageLayout;
    this.recyclerViewDocuments = recyclerViewDocuments;
    this.rlSpinner = rlSpinner;
    this.rvRecyclerView = rvRecyclerView;
    this.scondPhotoLayout = scondPhotoLayout;
    this.spWorkStatus = spWorkStatus;
    this.submitBtn = submitBtn;
    this.tvBattery = tvBattery;
    this.tvBleSensor = tvBleSensor;
    this.tvCamera = tvCamera;
    this.tvComment = tvComment;
    this.tvCompletionDate = tvCompletionDate;
    this.tvDoorSensor = tvDoorSensor;
    this.tvDueDate = tvDueDate;
    this.tvGateWayName = tvGateWayName;
    this.tvHorn = tvHorn;
    this.tvMotionSensor = tvMotionSensor;
    this.tvOutletCode = tvOutletCode;
    this.tvPhone = tvPhone;
    this.tvRatSensor = tvRatSensor;
    this.tvScheduleDate = tvScheduleDate;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvTotalWorkHours = tvTotalWorkHours;
    this.tvUtility = tvUtility;
    this.tvWeightScale = tvWeightScale;
    this.tvWorkStatus = tvWorkStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.workStatusLayout = workStatusLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast, for instance before passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container;
   * the caller must attach it itself, typically with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityWhatToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout under an optional parent and binds it; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityWhatToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because LayoutInflater.inflate returns the parent rather than
    // the layout's own root when it attaches; keeping it false makes root the layout's
    // RelativeLayout, which bind needs, while a non-null parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_what_to_do, parent, false);
    // Attachment is done by hand here instead of by inflate; with attachToParent true and a null
    // parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required view is missing and bind throws,
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects the root of an inflated activity_what_to_do layout; any view tree lacking one of the
   * required ids makes this throw instead of returning.
   */
  @NonNull
  public static ActivityWhatToDoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a readable name.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a pass in which every
    // lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.arrowCategoryOfSource;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The declared local type is applied as a cast on assignment, so a view of an
      // unrelated class carrying this id fails with ClassCastException instead of a null result.
      AppCompatImageView arrowCategoryOfSource = ViewBindings.findChildViewById(rootView, id);
      if (arrowCategoryOfSource == null) {
        break missingId;
      }

      id = R.id.btnUploadFile;
      AppCompatButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so a failure here reports the
      // id's resource name, ending in id/cancel_btn, not the field name.
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.edtComment;
      AppCompatEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edtWorkedHours;
      AppCompatEditText edtWorkedHours = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkedHours == null) {
        break missingId;
      }

      // Same naming split as cancel_btn: the error for a missing view would end in
      // id/get_direction_btn.
      id = R.id.get_direction_btn;
      AppCompatButton getDirectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionBtn == null) {
        break missingId;
      }

      id = R.id.hourLayout;
      LinearLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.imageCancelOne;
      AppCompatImageView imageCancelOne = ViewBindings.findChildViewById(rootView, id);
      if (imageCancelOne == null) {
        break missingId;
      }

      id = R.id.imageCancelTwo;
      AppCompatImageView imageCancelTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageCancelTwo == null) {
        break missingId;
      }

      id = R.id.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imgUploadDocument;
      ImageView imgUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadDocument == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The ll lookups that follow all expect LinearLayout or a subclass; any other view type
      // under one of these ids fails the cast instead of being skipped.
      id = R.id.llBLE;
      LinearLayout llBLE = ViewBindings.findChildViewById(rootView, id);
      if (llBLE == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llCompletionDate;
      LinearLayout llCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCompletionDate == null) {
        break missingId;
      }

      id = R.id.llDirection;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.llDoor;
      LinearLayout llDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoor == null) {
        break missingId;
      }

      id = R.id.llGateway;
      LinearLayout llGateway = ViewBindings.findChildViewById(rootView, id);
      if (llGateway == null) {
        break missingId;
      }

      id = R.id.llHorn;
      LinearLayout llHorn = ViewBindings.findChildViewById(rootView, id);
      if (llHorn == null) {
        break missingId;
      }

      id = R.id.llMotion;
      LinearLayout llMotion = ViewBindings.findChildViewById(rootView, id);
      if (llMotion == null) {
        break missingId;
      }

      id = R.id.llPhotoOrDoc;
      LinearLayout llPhotoOrDoc = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoOrDoc == null) {
        break missingId;
      }

      id = R.id.llRat;
      LinearLayout llRat = ViewBindings.findChildViewById(rootView, id);
      if (llRat == null) {
        break missingId;
      }

      id = R.id.llTotalWork;
      LinearLayout llTotalWork = ViewBindings.findChildViewById(rootView, id);
      if (llTotalWork == null) {
        break missingId;
      }

      id = R.id.llUtility;
      LinearLayout llUtility = ViewBindings.findChildViewById(rootView, id);
      if (llUtility == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.llWorkStatus;
      LinearLayout llWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWorkStatus == null) {
        break missingId;
      }

      // Last lookup before main is set; every required child up to here must already have been
      // found.
      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Casts the root instead of searching for a child; if the root is not a RelativeLayout this
      // throws ClassCastException, which is reached only after all the preceding lookups
      // succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.multipleDocumentLayout;
      LinearLayout multipleDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleDocumentLayout == null) {
        break missingId;
      }

      id = R.id.multipleImageLayout;
      LinearLayout multipleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleImageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewDocuments;
      // Both RecyclerViews must be present, even when the screen leaves one of them empty or
      // hidden.
      RecyclerView recyclerViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocuments == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.scondPhotoLayout;
      LinearLayout scondPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scondPhotoLayout == null) {
        break missingId;
      }

      id = R.id.spWorkStatus;
      AppCompatSpinner spWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (spWorkStatus == null) {
        break missingId;
      }

      // Another snake_case id; a missing submit button is reported as id/submit_btn.
      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBleSensor;
      AppCompatTextView tvBleSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvBleSensor == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCompletionDate;
      AppCompatTextView tvCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDate == null) {
        break missingId;
      }

      id = R.id.tvDoorSensor;
      AppCompatTextView tvDoorSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorSensor == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      AppCompatTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvGateWayName;
      AppCompatTextView tvGateWayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGateWayName == null) {
        break missingId;
      }

      id = R.id.tvHorn;
      AppCompatTextView tvHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvHorn == null) {
        break missingId;
      }

      id = R.id.tvMotionSensor;
      AppCompatTextView tvMotionSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSensor == null) {
        break missingId;
      }

      id = R.id.tvOutletCode;
      AppCompatTextView tvOutletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRatSensor;
      AppCompatTextView tvRatSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvRatSensor == null) {
        break missingId;
      }

      id = R.id.tvScheduleDate;
      AppCompatTextView tvScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDate == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      AppCompatTextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTotalWorkHours;
      AppCompatTextView tvTotalWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorkHours == null) {
        break missingId;
      }

      id = R.id.tvUtility;
      AppCompatTextView tvUtility = ViewBindings.findChildViewById(rootView, id);
      if (tvUtility == null) {
        break missingId;
      }

      id = R.id.tvWeightScale;
      AppCompatTextView tvWeightScale = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightScale == null) {
        break missingId;
      }

      id = R.id.tvWorkStatus;
      AppCompatTextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class with this id satisfies the check; only its
      // absence fails.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every required id was found.
      id = R.id.workStatusLayout;
      LinearLayout workStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (workStatusLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and main is the same object, so the
      // binding holds the root twice under two names.
      return new ActivityWhatToDoBinding((RelativeLayout) rootView, arrowCategoryOfSource,
          btnUploadFile, cancelBtn, commentLayout, edtComment, edtWorkedHours, getDirectionBtn,
          hourLayout, imageCancelOne, imageCancelTwo, imageOne, imageTwo, imgUploadDocument,
          layoutToolbar, llBLE, llBattery, llButton, llCamera, llComment, llCompletionDate,
          llDirection, llDoor, llGateway, llHorn, llMotion, llPhotoOrDoc, llRat, llTotalWork,
          llUtility, llWeight, llWorkStatus, loadingProgress, main, multipleDocumentLayout,
          multipleImageLayout, recyclerViewDocuments, rlSpinner, rvRecyclerView, scondPhotoLayout,
          spWorkStatus, submitBtn, tvBattery, tvBleSensor, tvCamera, tvComment, tvCompletionDate,
          tvDoorSensor, tvDueDate, tvGateWayName, tvHorn, tvMotionSensor, tvOutletCode, tvPhone,
          tvRatSensor, tvScheduleDate, tvStoreAddress, tvStoreName, tvTotalWorkHours, tvUtility,
          tvWeightScale, tvWorkStatus, view1, view2, workStatusLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into package:type/entry form,
    // so a missing edtComment yields a message ending in id/edtComment.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning null, so callers never receive a binding with a null field.
    // Only the first missing view in lookup order is reported: if edtComment and view2 were both
    // absent, the message names edtComment alone, because the later lookups are never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
