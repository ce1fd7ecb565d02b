/*
 * Shows one field task with live weather and a clock, and lets the assigned user log hours,
 * status, a comment, up to two photos and extra documents, then submit them. onCreate reads the
 * stored user ID and token and the task ID from the intent, then loads task details and weather
 * through TaskViewModel LiveData. getTaskDetails either shows a read-only summary with attachments
 * or the edit form. Photo taps record a slot in image_click_value before a camera or gallery
 * picker opens, and handleImageSelection later compresses the result into a cache file for that
 * slot. Picked documents collect as URI strings in filePaths, and updateTask validates the form,
 * builds a multipart request from all of this state, then finishes and broadcasts on success.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.adapter.PDFShowAdapter;
import com.alrorio.sentryfieldtracking.adapter.PhotoDocShowAdapter;
import com.alrorio.sentryfieldtracking.databinding.ActivityWhatToDoBinding;
import com.alrorio.sentryfieldtracking.model.PhotoDocResponse;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.utils.RealPathUtil;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;
import com.shz.imagepicker.imagepicker.ImagePicker;
import com.shz.imagepicker.imagepicker.ImagePickerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ImagePickerCallback so that camera captures started by openCamera come back through
 * onImagesSelected, while gallery and document picks come back through onActivityResult.
 */
public class WhatToDoActivity extends AppCompatActivity implements ImagePickerCallback {

    private ActivityWhatToDoBinding binding;
    private TextView txtUserName, txtDate, txtTime, txtLocation, txtWeatherStatus, txtWeatherTemp, txtHumidity;
    private AppCompatImageView imgConditionImage;
    private TaskViewModel taskListViewModel;
    private String token, taskId;
    /**
     * Action of the local broadcast sent after a successful update, with the chosen status code
     * under STATUS; receivers must register with LocalBroadcastManager for this exact string.
     */
    public static final String ACTION_TASK_BROADCAST = WhatToDoActivity.class.getName() + "TaskBroadcast";
    /**
     * Passed to requestPermissions; when permissions are still missing, the tap that asked for
     * them does not open the photo chooser.
     */
    private static final int REQUEST_PERMISSIONS = 2;
    /**
     * Matched in onActivityResult to route a gallery pick to handleImageSelection.
     */
    private static final int REQUEST_IMAGE_SELECT = 3;
    /**
     * Matched in onActivityResult to route one or several picked documents to displayPdfDetails.
     */
    private static final int REQUEST_CODE_PICK_PDF = 4;

    /**
     * Store coordinate from the task details; stays empty until they arrive, and the direction
     * button refuses to open the map while it is empty.
     */
    private String coordinate = "";
    /**
     * Photo slot ("one" or "two") that the next picked image fills; set on tap before any picker
     * opens, read when the result arrives, and reset to "" by a cancel button so a late result is
     * ignored.
     */
    private String image_click_value;
    /**
     * imagePath_1 and imagePath_2 hold absolute paths of the compressed JPEGs, with "" meaning no
     * photo; work_status is "1" for Pending, "2" for Complete, and "" while nothing valid is
     * chosen.
     */
    private String imagePath_1 = "", imagePath_2 = "", work_status = "";
    /**
     * Multipart parts for the two photos, rebuilt from the paths on every submit.
     */
    private MultipartBody.Part body_1 = null, body_2 = null;
    /**
     * Document parts, all under the form field "files", rebuilt from filePaths on every submit.
     */
    private List<MultipartBody.Part> pdfFile = new ArrayList<>();
    
    /**
     * Recreated each time a document is accepted; its removal callback edits the same lists that
     * updateTask reads.
     */
    private PDFShowAdapter adapter;
    /**
     * Content URI strings of accepted documents; fileNames holds their display names at the same
     * indices, so both must always be changed together.
     */
    private ArrayList<String> filePaths  = new ArrayList<>();
    private ArrayList<String> fileNames = new ArrayList<>();
    /**
     * Attachment entries shown in the read-only view, built from the task details.
     */
    private List<PhotoDocResponse> responseList = new ArrayList<>();
    /**
     * Drives the clock; created in currentDateTime and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets the layout extend behind the system bars, which is why the
        // root is padded by the bar insets below.
        EdgeToEdge.enable(this);
        binding = ActivityWhatToDoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding by the system bar insets keeps content out from under the status and
            // navigation bars; the insets are returned unconsumed so child views still receive
            // them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background1));
        // The ViewModel is scoped to this activity, so every request below goes through the same
        // instance.
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);

        // These views come from the same inflated tree as binding because setContentView received
        // binding.getRoot(), so findViewById and binding refer to identical views.
        txtUserName = findViewById(R.id.txtUserName);
        txtDate = findViewById(R.id.txtDate);
        txtTime = findViewById(R.id.txtTime);
        txtUserName.setText("Welcome " + PreferenceHelper.retriveData(this, "userName"));
        txtLocation = findViewById(R.id.txtLocation);
        txtWeatherStatus = findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp = findViewById(R.id.txtWeatherTemp);
        txtHumidity = findViewById(R.id.txtHumidity);
        imgConditionImage = findViewById(R.id.imgConditionImage);
        // Starts the repeating clock task; it keeps running until onDestroy cancels it.
        currentDateTime();

        // The slot is recorded before the permission check, so it is already set when a picker
        // result arrives later.
        binding.imageOne.setOnClickListener(v -> {
            image_click_value = "one";
            if (checkAndRequestPermissions()) {
                choiceOption();
            }
        });

        binding.imageTwo.setOnClickListener(v -> {
            image_click_value = "two";
            if (checkAndRequestPermissions()) {
                choiceOption();
            }
        });

        // Clears slot one back to the add-photo placeholder; with imagePath_1 empty the photo is
        // no longer sent and submitting is refused until a new first photo is chosen.
        binding.imageCancelOne.setOnClickListener(view -> {
            binding.imageCancelOne.setVisibility(View.GONE);
            binding.imageOne.setImageDrawable(null);
            binding.imageOne.setImageResource(R.drawable.ic_add_more_photo);
            binding.imageOne.setBackgroundResource(R.drawable.background_single_image);
            imagePath_1 = "";
            image_click_value = "";
        });

        // Clears slot two the same way; the second photo is optional, so submitting still works
        // without it.
        binding.imageCancelTwo.setOnClickListener(view -> {
            binding.imageCancelTwo.setVisibility(View.GONE);
            binding.imageTwo.setImageDrawable(null);
            binding.imageTwo.setImageResource(R.drawable.ic_add_more_photo);
            binding.imageTwo.setBackgroundResource(R.drawable.background_single_image);
            imagePath_2 = "";
            image_click_value = "";
        });

        binding.btnUploadFile.setOnClickListener(view -> openFilePicker());
        binding.cancelBtn.setOnClickListener(view -> finish());
        binding.submitBtn.setOnClickListener(view -> updateTask());

        // Both the stored user ID and token must be non-empty; otherwise only a toast appears, no
        // task or weather is loaded, and token stays null.
        if (!PreferenceHelper.retriveData(this, "userID").isEmpty() && !PreferenceHelper.retriveData(this, "userToken").isEmpty()) {
            token = PreferenceHelper.retriveData(this, "userToken");
            Intent intent = getIntent();
            if (intent != null) {
                // TASK_ID arrives as a string and is parsed as an int by getTaskDetails and
                // updateTask, so it must hold a number.
                taskId = intent.getStringExtra("TASK_ID");
                getTaskDetails(token, taskId);
                getWeatherInfo(token);
                // ISGONE equal to "YES" hides the direction button and any other value shows it;
                // getTaskDetails sets this button again once the details arrive, so this choice
                // holds only until then.
                if (intent.getStringExtra("ISGONE").equals("YES")) {
                    binding.getDirectionBtn.setVisibility(View.GONE);
                } else {
                    binding.getDirectionBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(this, "Token or User ID Not Found", Toast.LENGTH_SHORT).show();
        }

        // The adapter is set before the listener, and the listener relies on the three labels set
        // there.
        setWorkTypeList();
        // Maps the spinner label to the status code the server receives; the placeholder and any
        // other label leave work_status empty, which blocks submitting.
        binding.spWorkStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Check if the selected item is not the placeholder
                if (adapterView.getSelectedItem().toString().equals("Pending")) {
                    work_status = "1";
                } else if (adapterView.getSelectedItem().toString().equals("Complete")) {
                    work_status = "2";
                } else {
                    work_status = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Builds the text the field would hold after the edit and keeps the edit only if that text
        // is a single digit 0 to 8; for example, a field holding "5" plus a typed "2" gives "52",
        // which fails the pattern, so "" replaces the inserted text and a warning toast appears.
        InputFilter digitFilter = (source, start, end, dest, dstart, dend) -> {
            String input = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());

            if (input.matches("^[0-8]$")) {
                return null;
            } else {
                // Display the warning Toast with the correct context
                Toast.makeText(binding.getRoot().getContext(), "You must input your worked hour's from 0 to 8.", Toast.LENGTH_SHORT).show();
                return "";
            }
        };

        binding.edtWorkedHours.setFilters(new InputFilter[]{digitFilter});
        // Opens the map only when both the task ID and the store coordinate from the task details
        // are present, passing them as TASK_ID and COORDINATE.
        binding.getDirectionBtn.setOnClickListener(view -> {
            if (taskId == null || taskId.isEmpty() || coordinate.isEmpty()) {
                Toast.makeText(binding.getRoot().getContext(), "Something wrong! Try again!!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, MapViewActivity.class);
                intent.putExtra("TASK_ID", taskId);
                intent.putExtra("COORDINATE", coordinate);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true only when camera and image-read access are both granted; from Android 13 the
     * read permission is READ_MEDIA_IMAGES and before that READ_EXTERNAL_STORAGE, and if either is
     * missing both are requested and false is returned.
     */
    private boolean checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_PERMISSIONS);
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    // For Current Date And Time
    private void currentDateTime() {
        // The task runs on the Timer's own thread, starting immediately and repeating every 1000
        // ms, until the screen is destroyed.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long date = System.currentTimeMillis();
                // Created on every tick and formatted with the default locale, giving day,
                // abbreviated month name and four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                String dateString = sdf.format(date);
                // Views may only be touched on the UI thread
                runOnUiThread(() -> txtDate.setText(dateString));
                // "hh" is the 12-hour clock and "aa" the AM/PM marker, so the time shows seconds
                // and a day-half marker.
                String strDate = new SimpleDateFormat("hh:mm:ss aa").format(new Date());
                runOnUiThread(() -> txtTime.setText(strDate));
            }
        }, 0, 1000);//Update text every second
    }

    /**
     * Cancelling stops the repeating task, so it no longer posts text updates for this destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Asks camera or gallery in a dialog that a touch outside cannot close; either button
     * dismisses it first, and both paths end in handleImageSelection with the current
     * image_click_value.
     */
    private void choiceOption() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_photo_alert_dialog, null);
        AppCompatButton btnCamera = dialogView.findViewById(R.id.btnCamera);
        AppCompatButton btnGallery = dialogView.findViewById(R.id.btnGallery);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The window exists only after create(), and its transparent background lets the inflated
        // layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        btnCamera.setOnClickListener(v -> {
            dialog.dismiss();
            openCamera();
        });

        btnGallery.setOnClickListener(v -> {
            dialog.dismiss();
            // The gallery result returns through onActivityResult under REQUEST_IMAGE_SELECT.
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhoto, REQUEST_IMAGE_SELECT);
        });
    }

    /**
     * Requests weather only when the connectivity status string is exactly one of the two online
     * values; otherwise the weather views keep their layout defaults.
     */
    private void getWeatherInfo(String token) {
        if (NetWorkChecking.getConnectivityStatusString(this).equals("Wifi enabled") || NetWorkChecking.getConnectivityStatusString(this).equals("Mobile data enabled")) {
            // Observing with this activity ties the LiveData callback to its lifecycle, so
            // getWeather runs only while the screen is active.
            taskListViewModel.getWeatherInfo(token).observe(this, this::getWeather);
        }
    }

    /**
     * Leaves the views unchanged when the response or its data is null; otherwise the description
     * text is always shown as received, and only the icon depends on the case-sensitive switch.
     */
    private void getWeather(WeatherInfoResponse weatherInfoResponse) {
        if (weatherInfoResponse != null && weatherInfoResponse.getData() != null) {
            String weatherTemp = weatherInfoResponse.getData().getWeatherTemperature();
            String humidity = weatherInfoResponse.getData().getWeatherHumidity();

            // Both capitalizations of some descriptions are listed because matching is exact; any
            // unlisted description falls to default and gets the same haze icon as "Fog".
            switch (weatherInfoResponse.getData().getWeatherDescription()) {
                case "Clear sky":
                case "Mainly clear":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.sunny);
                    break;

                case "Rain":
                case "Rain showers":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.rainy);
                    break;

                case "patchy rain possible":
                case "Drizzle":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.partly_rainy);
                    break;

                case "Partly cloudy":
                case "Overcast":
                case "overcast clouds":
                case "broken clouds":
                case "partly cloudy":
                case "scattered clouds":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                    break;

                case "windy":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.windy);
                    break;

                case "Thunderstorm":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.strom);
                    break;

                case "Fog":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                    break;

                default:
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                    break;
            }

            // Temperature, humidity and city are shown as the server's strings, with no units
            // added here.
            String location = weatherInfoResponse.getData().getWeatherCity();
            txtWeatherTemp.setText(weatherTemp);
            txtLocation.setText(location);
            txtHumidity.setText(humidity);
        }
    }

    /**
     * Position 0 is a placeholder; the selection listener compares these exact labels, so renaming
     * one must be mirrored there.
     */
    private void setWorkTypeList() {
        List<String> taskStatus = new ArrayList<>();
        taskStatus.add(0, "-- Select Work Status --");
        taskStatus.add(1, "Pending");
        taskStatus.add(2, "Complete");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_list_item, taskStatus);
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        binding.spWorkStatus.setAdapter(adapter);
    }

    /**
     * Merges the new entry with the task's existing hours and comment, validates the form, then
     * sends one multipart update; the loading indicator is hidden on every path that stops early
     * and after the server replies.
     */
    private void updateTask() {
        binding.loadingProgress.setVisibility(View.VISIBLE);

        // Existing values are read back from the views that getTaskDetails filled, rather than
        // kept from the response.
        String existingTotalWorkHours = binding.tvTotalWorkHours.getText().toString().trim();
        String existingComment = binding.tvComment.getText().toString().trim();

        String additionalWorkHours = binding.edtWorkedHours.getText().toString().trim();
        String additionalComment = binding.edtComment.getText().toString().trim();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Close date is today in yyyy-MM-dd form.
        String closeDate = sdf.format(new Date());

        int totalHours = 0;

        // An empty total or the text "Not found" counts as zero; any other text is parsed as an
        // integer.
        if (!existingTotalWorkHours.isEmpty() && !existingTotalWorkHours.equals("Not found")) {
            totalHours += Integer.parseInt(existingTotalWorkHours);
        }

        if (!additionalWorkHours.isEmpty()) {
            // For example, an existing total of 6 and a new entry of 3 give hours_worked "9"; the
            // input filter limits each new entry to 0 to 8.
            totalHours += Integer.parseInt(additionalWorkHours);
        }

        String taskWork = String.valueOf(totalHours);

        // The new comment goes after the old one on a new line, so the full comment history is
        // sent each time.
        String taskComment = existingComment + "\n" + additionalComment;

        // Checks run in the order hours, status, comment, and the first failure stops the submit;
        // the required first photo is checked only after the parts are built.
        if (additionalWorkHours.isEmpty()) {
            binding.edtWorkedHours.setFocusable(true);
            binding.edtWorkedHours.setError("Required");
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (work_status.isEmpty()) {
            Toast.makeText(binding.getRoot().getContext(), "Please select your work status", Toast.LENGTH_SHORT).show();
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (additionalComment.isEmpty()) {
            binding.edtComment.setFocusable(true);
            binding.edtComment.setError("Required");
            binding.loadingProgress.setVisibility(View.GONE);
        } else {
            Map<String, RequestBody> map = new HashMap<>();
            // The device's location, stored by MapViewActivity when it routes to the store
            map.put("submit_coordinate", toRequestBody(PreferenceHelper.retriveData(this, "currentCoordinate")));
            // submit_status is always the text "true".
            map.put("submit_status", toRequestBody(String.valueOf(true)));
            map.put("task_status", toRequestBody(work_status));
            map.put("hours_worked", toRequestBody(taskWork));
            map.put("close_date", toRequestBody(closeDate));
            map.put("comments", toRequestBody(taskComment));

            // Parts built by an earlier submit that was refused are dropped, so a photo removed
            // since is not sent and no document is sent twice.
            body_1 = null;
            body_2 = null;
            pdfFile.clear();
            // Photo parts use the form fields document_photo and document_photo_2 with type
            // image/jpg, read from the compressed cache files.
            if (!imagePath_1.isEmpty()) {
                File file_1 = new File(imagePath_1);
                RequestBody requestFile_1 = RequestBody.create(MediaType.parse("image/jpg"), file_1);
                body_1 = MultipartBody.Part.createFormData("document_photo", file_1.getName(), requestFile_1);
            }

            if (!imagePath_2.isEmpty()) {
                File file_2 = new File(imagePath_2);
                RequestBody requestFile_2 = RequestBody.create(MediaType.parse("image/jpg"), file_2);
                body_2 = MultipartBody.Part.createFormData("document_photo_2", file_2.getName(), requestFile_2);
            }

            // Each document URI is copied into the cache and sent as application/pdf, images
            // included; a copy that fails is logged and skipped, so the request goes out with
            // fewer files.
            if (!filePaths.isEmpty()) {
                for (String filePath : filePaths) {
                    Uri fileUri = Uri.parse(filePath); // Convert the string path to a Uri

                    // Create a temporary file from the Uri
                    File file = createFileFromContentUri(fileUri);

                    if (file != null && file.exists()) {
                        try {
                            RequestBody requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                            pdfFile.add(body);

                        } catch (Exception e) {
                            // Handle any errors during file processing
                            Log.e("FilePicker", "Error creating MultipartBody.Part for file: " + filePath, e);
                        }
                    } else {
                        Log.d("FilePicker", "File does not exist: " + filePath);
                    }
                }
                Log.d("FilePicker", "Final pdfFile size: " + pdfFile.size());
            } else {
                Log.d("FilePicker", "filePaths list is empty.");
            }

            // Only the first photo is required; the second photo and documents are optional.
            if (imagePath_1.isEmpty()) {
                Toast.makeText(this, "Must upload the photo", Toast.LENGTH_SHORT).show();
                binding.loadingProgress.setVisibility(View.GONE);
            } else {
                // The task ID is parsed as an int here, so it must be numeric. On success the
                // activity finishes and broadcasts the chosen status ("1" or "2") under STATUS on
                // ACTION_TASK_BROADCAST. A failed or refused update keeps the form.
                taskListViewModel.taskUpdateResponse(token, Integer.parseInt(taskId), map, body_1, body_2, pdfFile).observe(this, taskUpdateResponse -> {
                    // Only status code 200 counts as success; a null response or any other code
                    // shows a failure toast and keeps the form.
                    if (taskUpdateResponse != null && taskUpdateResponse.getStatusCode() == 200) {
                        Toast.makeText(this, "Your Task Updated Successfully", Toast.LENGTH_SHORT).show();
                        // finish() does not stop this callback, so the broadcast below is still
                        // sent.
                        finish();
                        Intent intent = new Intent(ACTION_TASK_BROADCAST);
                        intent.putExtra("STATUS", work_status);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    } else {
                        Toast.makeText(this, "Task Update Failed", Toast.LENGTH_SHORT).show();
                    }
                    binding.loadingProgress.setVisibility(View.GONE);
                });
            }
        }
    }

    /**
     * Copies a content URI into the cache directory under its display name, in 1 KB chunks, and
     * returns that copy; an earlier copy with the same name is overwritten, and an empty cursor or
     * any exception gives null.
     */
    private File createFileFromContentUri(Uri contentUri) {
        ContentResolver contentResolver = getContentResolver();
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = contentResolver.query(contentUri, null, null, null, null)) {

            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String fileName = cursor.getString(nameIndex);

                File cacheDir = getCacheDir();
                // Keep only the last path segment so the copy stays inside the cache directory
                File tempFile = new File(cacheDir, new File(fileName).getName());
                // Both streams are closed by try-with-resources even if the copy throws, and the
                // exception then goes to the outer catch.
                try (InputStream inputStream = contentResolver.openInputStream(contentUri);
                     FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
                return tempFile;
            }
        } catch (Exception e) {
            Log.e("FilePicker", "Error resolving content URI to file", e);
        }
        return null;
    }

    /**
     * Opens the library's camera picker; the capture arrives in onImagesSelected.
     */
    private void openCamera() {
        ImagePicker imagePickerDialog = new ImagePicker.Builder(this, WhatToDoActivity.this).useCamera(true).build();
        imagePickerDialog.start();
    }

    /**
     * Same library picker, set to the gallery instead of the camera; its result also arrives in
     * onImagesSelected.
     */
    private void openGallery() {
        ImagePicker imagePickerDialog = new ImagePicker.Builder(this, WhatToDoActivity.this).useGallery(true).build();
        imagePickerDialog.start();
    }

    // Open File Picker
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");

        String[] mimeTypes = {"application/pdf", "image/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // CATEGORY_OPENABLE asks for URIs that can be opened as streams, which
        // createFileFromContentUri needs to copy them.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(Intent.createChooser(intent, "Select PDF or Photos"), REQUEST_CODE_PICK_PDF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A single pick arrives as the URI in getData(),
        // several documents as clip data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_SELECT:
                    if (data != null && data.getData() != null) {
                        Uri imageUri = data.getData();
                        // The slot comes from image_click_value, which was set on the tap that
                        // opened the gallery.
                        handleImageSelection(image_click_value, imageUri);
                    }
                    break;
                case REQUEST_CODE_PICK_PDF:
                    // Clip data is checked first, since a multi-select returns its items there;
                    // only without it is the single URI in getData() used.
                    if (data != null && data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            displayPdfDetails(data.getClipData().getItemAt(i).getUri());
                        }
                    } else if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        displayPdfDetails(uri);
                    }
                    break;
            }
        }
    }

    /**
     * Accepts a document when its whole-megabyte size is at most 4, adding its URI and name to the
     * lists and rebinding the list view; larger ones get a toast and are not added.
     */
    private void displayPdfDetails(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

                String name = cursor.getString(nameIndex);
                long size = cursor.getLong(sizeIndex);
                // Integer division floors the size: for example 5,138,022 bytes is about 4.9 MB
                // and gives 4, so it is accepted, while exactly 5 MB gives 5 and is refused.
                long sizeMB = size / (1024 * 1024); // Convert size to MB

                if (sizeMB <= 4) {
                    // File size is acceptable, add it to the list
                    filePaths.add(uri.toString());
                    fileNames.add(name);

                    binding.recyclerViewDocuments.setVisibility(View.VISIBLE);
                    // The layout manager and adapter are replaced on each accepted file; the new
                    // adapter wraps the same lists, so earlier entries still show.
                    binding.recyclerViewDocuments.setLayoutManager(new LinearLayoutManager(this));

                    // Removal deletes the same index from both lists to keep them aligned;
                    // notifyItemRangeChanged refreshes the rows after it so their positions match
                    // later removals.
                    adapter = new PDFShowAdapter(filePaths, fileNames, position -> {
                        filePaths.remove(position);
                        fileNames.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, filePaths.size());
                    });

                    binding.recyclerViewDocuments.setAdapter(adapter);

                    Log.d("FilePicker", "File selected: " + name + ", Size: " + filePaths.size());
                } else {
                    // File size is too large
                    Log.d("FilePicker", "File size is too large: " + size + " bytes");
                    Toast.makeText(this, "File size is too large", Toast.LENGTH_SHORT).show();
                }
            }
        } finally {
            // The cursor is closed in finally because this query is not in a try-with-resources.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Shows the loading indicator and observes the details for the parsed task ID; the
     * connectivity check runs when the response arrives, and without Wi-Fi or mobile data the
     * response is ignored.
     */
    private void getTaskDetails(String token, String taskId) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        taskListViewModel.taskDetailsResponse(token, Integer.parseInt(taskId)).observe(this, taskDetailsResponse -> {
            if (NetWorkChecking.getConnectivityStatusString(this).equals("Wifi enabled") || NetWorkChecking.getConnectivityStatusString(this).equals("Mobile data enabled")) {
                if (taskDetailsResponse != null && taskDetailsResponse.getData() != null) {

                    // The read-only view is used when the task status is "2" or when the stored
                    // user ID, parsed as an int, differs from the assignee's ID; otherwise the
                    // edit form is shown.
                    if (taskDetailsResponse.getData().getTaskStatus().equals("2") || Integer.parseInt(PreferenceHelper.retriveData(this, "userID")) != taskDetailsResponse.getData().getAssignedTo().getId()) {

                        binding.getDirectionBtn.setVisibility(View.GONE);
                        binding.hourLayout.setVisibility(View.GONE);
                        binding.workStatusLayout.setVisibility(View.GONE);
                        binding.commentLayout.setVisibility(View.GONE);
                        binding.llDirection.setVisibility(View.GONE);
                        binding.multipleImageLayout.setVisibility(View.GONE);
                        binding.llButton.setVisibility(View.GONE);
                        binding.view1.setVisibility(View.GONE);
                        binding.view2.setVisibility(View.GONE);
                        binding.multipleDocumentLayout.setVisibility(View.GONE);

                        // Only the read-only view shows the completion date, filled from the
                        // task's close date.
                        binding.llCompletionDate.setVisibility(View.VISIBLE);

                        binding.tvCompletionDate.setText(taskDetailsResponse.getData().getCloseDate());
                        // Attachments are considered only when the document photo is non-null;
                        // with both the photo and the file list empty the section is hidden.
                        if (taskDetailsResponse.getData().getDocumentPhoto() != null) {
                            if (taskDetailsResponse.getData().getDocumentPhoto().isEmpty() && taskDetailsResponse.getData().getFiles().isEmpty()) {
                                binding.llPhotoOrDoc.setVisibility(View.GONE);
                                binding.rvRecyclerView.setVisibility(View.GONE);
                            } else {
                                binding.llPhotoOrDoc.setVisibility(View.VISIBLE);
                                binding.rvRecyclerView.setVisibility(View.VISIBLE);
                                // The main photo gets ID 1 and the files get 2, 3 and so on, but
                                // the photo is appended after the files; for two files the list
                                // order is 2, 3, 1.
                                PhotoDocResponse photoDocResponse = new PhotoDocResponse();
                                photoDocResponse.setId(1);
                                photoDocResponse.setUrl(taskDetailsResponse.getData().getDocumentPhoto());
                                for (int i = 0; i < taskDetailsResponse.getData().getFiles().size(); i++) {
                                    PhotoDocResponse fileEntry = new PhotoDocResponse();
                                    fileEntry.setId(i + 2);
                                    fileEntry.setUrl(taskDetailsResponse.getData().getFiles().get(i).getFile());
                                    responseList.add(fileEntry);
                                }
                                responseList.add(photoDocResponse);
                                setAdapter(responseList);
                            }
                        }
                    } else {
                        binding.getDirectionBtn.setVisibility(View.VISIBLE);
                        binding.hourLayout.setVisibility(View.VISIBLE);
                        binding.workStatusLayout.setVisibility(View.VISIBLE);
                        binding.commentLayout.setVisibility(View.VISIBLE);
                        binding.llDirection.setVisibility(View.VISIBLE);
                        binding.multipleImageLayout.setVisibility(View.VISIBLE);
                        binding.llButton.setVisibility(View.VISIBLE);
                        binding.view1.setVisibility(View.VISIBLE);
                        binding.view2.setVisibility(View.VISIBLE);
                        binding.multipleDocumentLayout.setVisibility(View.VISIBLE);
                    }

                    // Set Values on Views......
                    coordinate = taskDetailsResponse.getData().getStore().getStoreCoordinate();
                    binding.tvStoreName.setText(taskDetailsResponse.getData().getStore().getStoreName());
                    binding.tvScheduleDate.setText(taskDetailsResponse.getData().getAssignDate());
                    binding.tvDueDate.setText(taskDetailsResponse.getData().getCloseDate());
                    binding.tvStoreAddress.setText(taskDetailsResponse.getData().getStore().getStoreAddress());
                    binding.tvPhone.setText(taskDetailsResponse.getData().getStore().getContactPhone());
                    binding.tvOutletCode.setText(String.valueOf(taskDetailsResponse.getData().getStore().getOutletCode()));

                    // Status codes shown as labels: "0" New Task, "1" Pending, "2" Completed; any
                    // other code leaves the label's text unchanged.
                    if (taskDetailsResponse.getData().getTaskStatus().equals("0")) {
                        binding.tvWorkStatus.setText("New Task");
                    } else if (taskDetailsResponse.getData().getTaskStatus().equals("1")) {
                        binding.tvWorkStatus.setText("Pending");
                    } else if (taskDetailsResponse.getData().getTaskStatus().equals("2")) {
                        binding.tvWorkStatus.setText("Completed");
                    }

                    // Zero hours hides the total row; updateTask reads tvTotalWorkHours back as
                    // the existing total.
                    if (taskDetailsResponse.getData().getHoursWorked() != 0) {
                        binding.llTotalWork.setVisibility(View.VISIBLE);
                        binding.tvTotalWorkHours.setText(String.valueOf(taskDetailsResponse.getData().getHoursWorked()));
                    } else {
                        binding.llTotalWork.setVisibility(View.GONE);
                    }

                    // An empty comment hides the comment row; tvComment is read back by updateTask
                    // as the existing comment.
                    if (!taskDetailsResponse.getData().getComments().isEmpty()) {
                        binding.llComment.setVisibility(View.VISIBLE);
                        binding.tvComment.setText(taskDetailsResponse.getData().getComments());
                    } else {
                        binding.llComment.setVisibility(View.GONE);
                    }

                    // Each device row appears only when its work text is non-empty, showing that
                    // text with its quantity.
                    updateViewVisibility(binding.tvGateWayName, binding.llGateway, taskDetailsResponse.getData().getGatewayWork(), taskDetailsResponse.getData().getGatewayUnit());
                    updateViewVisibility(binding.tvDoorSensor, binding.llDoor, taskDetailsResponse.getData().getDoorSensorWork(), taskDetailsResponse.getData().getDoorSensorUnit());
                    updateViewVisibility(binding.tvMotionSensor, binding.llMotion, taskDetailsResponse.getData().getMotionSensorWork(), taskDetailsResponse.getData().getMotionSensorUnit());
                    updateViewVisibility(binding.tvHorn, binding.llHorn, taskDetailsResponse.getData().getHornWork(), taskDetailsResponse.getData().getHornUnit());
                    updateViewVisibility(binding.tvWeightScale, binding.llWeight, taskDetailsResponse.getData().getWeightScaleWork(), taskDetailsResponse.getData().getWeightScaleUnit());
                    updateViewVisibility(binding.tvCamera, binding.llCamera, taskDetailsResponse.getData().getCameraWork(), taskDetailsResponse.getData().getCameraUnit());
                    updateViewVisibility(binding.tvUtility, binding.llUtility, taskDetailsResponse.getData().getUtilityMeterWork(), taskDetailsResponse.getData().getUtilityMeterUnit());
                    updateViewVisibility(binding.tvBleSensor, binding.llBLE, taskDetailsResponse.getData().getBleSensorWork(), taskDetailsResponse.getData().getBleSensorUnit());
                    updateViewVisibility(binding.tvRatSensor, binding.llRat, taskDetailsResponse.getData().getRatRepellentWork(), taskDetailsResponse.getData().getRatRepellentUnit());
                    updateViewVisibility(binding.tvBattery, binding.llBattery, taskDetailsResponse.getData().getRechargeableBatteryChargerWork(), taskDetailsResponse.getData().getRechargeableBatteryChargerUnit());

                    // The indicator is hidden here and on the failure branch, but not when the
                    // connectivity check skips the response.
                    binding.loadingProgress.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "Something wrong try again..", Toast.LENGTH_SHORT).show();
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the attachments in a horizontal list; tapping one opens ViewActivity with that entry's
     * URL.
     */
    private void setAdapter(List<PhotoDocResponse> responseList) {
        PhotoDocShowAdapter photoDocShowAdapter = new PhotoDocShowAdapter(responseList, this::handleIntent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvRecyclerView.setLayoutManager(linearLayoutManager);
        binding.rvRecyclerView.setAdapter(photoDocShowAdapter);
        photoDocShowAdapter.notifyDataSetChanged();
    }

    private void handleIntent(PhotoDocResponse it) {
        Intent intent = new Intent(this, ViewActivity.class);
        intent.putExtra("URL", it.getUrl());
        startActivity(intent);
    }

    /**
     * Shows the row with value and quantity, for example work "Installed" and quantity 2 give
     * "Installed (Qty.-2)"; a null or empty value hides the row, and a null quantity prints as
     * "null" through string concatenation.
     */
    private void updateViewVisibility(TextView textView, View view, String value, Integer qty) {
        if (value != null && !value.isEmpty()) {
            String text = value + " (Qty.-" + qty + ")";
            textView.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps a string as a text/plain part, the form used for every non-file field of the update.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Only a result of exactly one file is handled; empty or multi-file results are ignored.
     */
    @Override
    public void onImagesSelected(List<File> list) {
        if (list.size() > 0) {
            if (list.size() == 1) {
                Uri uri = Uri.fromFile(list.get(0));
                handleImageSelection(image_click_value, uri);
            }
        }
    }

    /**
     * Chooses the slot by substring match and returns early when the slot is "" after a cancel;
     * otherwise it previews the image, compresses it into this slot's cache file, stores the path,
     * and shows the cancel button.
     */
    private void handleImageSelection(String imageClickValue, Uri uri) {
        AppCompatImageView targetImageView;
        View cancelView;
        String clickValue;

        if (imageClickValue.contains("one")) {
            targetImageView = binding.imageOne;
            cancelView = binding.imageCancelOne;
            clickValue = "one";
        } else if (imageClickValue.contains("two")) {
            targetImageView = binding.imageTwo;
            cancelView = binding.imageCancelTwo;
            clickValue = "two";
        } else {
            return;
        }

        // The preview is set from the URI before compression, so it appears even if compression
        // fails.
        targetImageView.setImageURI(uri);


        // The compressed copy is decoded from a file path resolved by RealPathUtil rather than
        // from the URI itself.
        String path = RealPathUtil.getRealPath(this, uri);
        Log.e("Original path", "" + path);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // One file per image slot so the two photos don't overwrite each other
            File file = new File(getCacheDir(), "compressed_image_" + clickValue + ".jpg");
            // Compress the bitmap and save it to the file
            int quality = 80; // Initial quality
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }

            // If the file size is larger than 1 MB, reduce the quality and compress again
            while (file.length() > 1048576 && quality > 10) {
                quality -= 10;
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                }
            }
            // Check the final file size
            long fileSizeInBytes = file.length();
            // Both conversions floor, so a 900 KB file is logged as "0 MB (900 KB)".
            long fileSizeInKB = fileSizeInBytes / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.e("Compressed Image Size", fileSizeInMB + " MB (" + fileSizeInKB + " KB)");

            // The stored path always points at this slot's fixed cache file; this is what
            // updateTask later sends.
            if (clickValue.equals("one")) {
                imagePath_1 = file.getAbsolutePath();
                Log.e("Compressed path", "1" + imagePath_1);
            } else if (clickValue.equals("two")) {
                imagePath_2 = file.getAbsolutePath();
                Log.e("Compressed path", "2" + imagePath_2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown even when compression failed, so the user can clear the slot.
        cancelView.setVisibility(View.VISIBLE);
    }
}
