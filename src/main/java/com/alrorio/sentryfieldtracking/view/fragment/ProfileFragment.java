/*
 * Builds the profile screen: it fills the header and profile card from values saved through
 * PreferenceHelper, runs a clock that ticks every second, and asks TaskViewModel for the current
 * weather once a stored token is found. Card taps open dialogs for editing the profile, changing
 * the password and confirming logout, full-screen popups for About and FAQ, or the task history
 * screen. The preference keys are the shared state: init reads them, a successful profile update
 * rewrites them, and logOut deletes them before returning to LoginActivity. The token read in init
 * is the one sent with every request made from the dialogs.
 */
package com.alrorio.sentryfieldtracking.view.fragment;

import static android.content.Context.LAYOUT_INFLATER_SERVICE;
import static android.text.Html.FROM_HTML_MODE_COMPACT;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.FragmentProfileBinding;
import com.alrorio.sentryfieldtracking.model.ChangePasswordRequest;
import com.alrorio.sentryfieldtracking.model.UserProfileUpdateRequest;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.view.activity.LoginActivity;
import com.alrorio.sentryfieldtracking.view.activity.TaskHistory;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment whose view is built in onCreateView, and whose timer must be stopped in onDestroyView
 * so it does not keep posting to views that no longer exist.
 */
public class ProfileFragment extends Fragment {

    private FragmentProfileBinding binding;
    private ImageView imgBack, imgBackFaq, imgBackAbout;
    private TextView txtVersion;
    /**
     * The token is assigned only in init, and only when both the stored user ID and user token are
     * non-empty; the profile and password requests send whatever value it holds.
     */
    private String token, userFirstName, userLastName, userEmail;
    private TaskViewModel taskListViewModel;
    private TextView txtUserNameTool, txtLocation, txtWeatherStatus, txtWeatherTemp, txtDate, txtTime, txtHumidity;
    private AppCompatImageView imgConditionImage;
    /**
     * Created fresh by currentDateTime on each view creation and cancelled in onDestroyView.
     */
    private Timer timer;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The third argument is false because the fragment hands the root back to the framework,
        // which attaches it to the container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        // init has to come after the binding is assigned, since every view lookup and listener
        // inside it goes through the binding.
        init();

        return binding.getRoot();
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void init() {
        // The status bar colour is set on the host activity's window, so it applies to the whole
        // activity while this screen is showing.
        Window window = getActivity().getWindow();
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.background1));


        // Scoping the provider to this fragment gives the view model the fragment's lifetime
        // rather than the activity's.
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);

        txtUserNameTool = binding.getRoot().findViewById(R.id.txtUserName);
        txtDate = binding.getRoot().findViewById(R.id.txtDate);
        txtTime = binding.getRoot().findViewById(R.id.txtTime);
        // The stored "userName" is written as first name, a space and last name after a successful
        // update, so this greeting follows the latest saved profile.
        txtUserNameTool.setText("Welcome " + PreferenceHelper.retriveData(getContext(), "userName"));

        txtLocation = binding.getRoot().findViewById(R.id.txtLocation);
        txtWeatherStatus = binding.getRoot().findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp = binding.getRoot().findViewById(R.id.txtWeatherTemp);
        txtHumidity = binding.getRoot().findViewById(R.id.txtHumidity);
        imgConditionImage = binding.getRoot().findViewById(R.id.imgConditionImage);

        // Weather is fetched only when both keys hold values; otherwise a toast appears and the
        // weather views keep whatever the layout shows.
        if (!PreferenceHelper.retriveData(this.requireContext(), "userID").isEmpty() && !PreferenceHelper.retriveData(this.requireContext(), "userToken").isEmpty()) {

            token = PreferenceHelper.retriveData(this.requireContext(), "userToken");

            getWeatherInfo(token);

        } else {
            Toast.makeText(this.requireContext(), "Token or User ID Not Found", Toast.LENGTH_SHORT).show();

        }

        // The clock starts whether or not a token was found.
        currentDateTime();

        binding.txtUserNamePro.setText("User Name: " + PreferenceHelper.retriveData(this.requireContext(), "userName"));

        // Despite the view name, this line shows the stored email address.
        binding.txtUserFullName.setText("Email: " + PreferenceHelper.retriveData(this.requireContext(), "userEmail"));


        binding.cardViewAboutApp.setOnClickListener(this::showAboutPopup);

        binding.cardViewFAQ.setOnClickListener(this::showFAQ);

        binding.cardViewSignOut.setOnClickListener(view -> exitApp());

        binding.cardViewUpdateProfile.setOnClickListener(view -> showUpdateProfileDialog());

        binding.cardViewChangePass.setOnClickListener(view -> showChangePasswordDialog());

        // Task history opens as a separate activity, so this fragment stays underneath it in the
        // back stack.
        binding.cardViewTaskHistory.setOnClickListener(view -> startActivity(new Intent(requireActivity(), TaskHistory.class)));

    }

    @SuppressLint("SetTextI18n")
    private void currentDateTime() {

        // The first tick runs at once and then every 1000 ms, so the clock shows seconds. The
        // formatters are created inside each tick, so no formatter instance is shared between
        // ticks. The timer stops when the view is destroyed.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                long date = System.currentTimeMillis();

                // Pattern gives a two-digit day, short month name and four-digit year; month names
                // follow the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                String dateString = sdf.format(date);
                // Views may only be touched on the UI thread
                txtDate.post(() -> txtDate.setText(dateString));

                // Twelve-hour clock with an AM/PM marker, so 14:05:09 is shown as "02:05:09 PM".
                String currentTime = new SimpleDateFormat("hh:mm:ss aa").format(new Date());
                txtTime.post(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops further ticks; a post already queued may still run once after this
        // point.
        timer.cancel();
    }

    private void getWeatherInfo(String token) {
        // Only the two connectivity strings for Wi-Fi or mobile data trigger a request; any other
        // status skips the weather call silently.
        if (NetWorkChecking.getConnectivityStatusString(getContext()).equals("Wifi enabled") || NetWorkChecking.getConnectivityStatusString(getContext()).equals("Mobile data enabled")){
            // The observer is bound to the view's lifecycle owner, so its updates stop along with
            // the view instead of outliving it with the fragment.
            taskListViewModel.getWeatherInfo(token).observe(getViewLifecycleOwner(), this::getWeather);
        }

    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void getWeather(WeatherInfoResponse response) {

        // A null response, or an error answer without data, leaves every weather view unchanged.
        if (response != null && response.getData() != null) {

            String temperature, humidity;
            temperature = response.getData().getWeatherTemperature();
            humidity = response.getData().getWeatherHumidity();

            // A string switch compares by equals, so matching is exact and case-sensitive; for
            // example "light rain" matches no case and falls to default.
            switch (response.getData().getWeatherDescription()) {

                case "Clear sky":
                case "Mainly clear":
                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.sunny);

                    break;

                case "Rain":
                case "Rain showers":
                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.rainy);

                    break;

                case "patchy rain possible":
                case "Drizzle":
                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.partly_rainy);

                    break;

                case "Partly cloudy":
                case "Overcast":
                // Lower-case spellings are listed as separate labels because "Partly cloudy" and
                // "partly cloudy" are different strings to the switch.
                case "overcast clouds":
                case "broken clouds":
                case "partly cloudy":
                case "scattered clouds":
                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                    break;

                case "windy":
                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.windy);
                    break;

                case "Thunderstorm":
                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.strom);
                    break;

                case "Fog":
                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                    break;

                // Any unlisted description is still shown as text, with the haze icon that Fog
                // also uses.
                default:

                    txtWeatherStatus.setText(response.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                    break;

            }

            String city = response.getData().getWeatherCity();

            // Temperature, city and humidity are shown exactly as the server sends them; no unit
            // or formatting is added here.
            txtWeatherTemp.setText(temperature);
            txtLocation.setText(city);
            txtHumidity.setText(humidity);

        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void showUpdateProfileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflating with a null parent is fine here because the dialog supplies the window that
        // hosts this layout.
        View dialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_update_profile, null);

        AppCompatEditText edtUserFirstName = dialog_layout.findViewById(R.id.edtUserFirstName);
        AppCompatEditText edtUserLastName = dialog_layout.findViewById(R.id.edtUserLastName);
        AppCompatEditText edtUserEmail = dialog_layout.findViewById(R.id.edtEmail);
        AppCompatButton btnUpdate = dialog_layout.findViewById(R.id.btnUpdate);
        ImageView imgEdit = dialog_layout.findViewById(R.id.imgEdit);
        ImageView imgBack = dialog_layout.findViewById(R.id.imgBack);


        // The dialog is prefilled from the same keys the success branch below writes, so reopening
        // it shows the last saved values.
        edtUserFirstName.setText(PreferenceHelper.retriveData(requireContext(), "userFullName"));
        edtUserLastName.setText(PreferenceHelper.retriveData(requireContext(), "userLastName"));
        edtUserEmail.setText(PreferenceHelper.retriveData(requireContext(), "userEmail"));

        builder.setView(dialog_layout);

        AlertDialog dialog = builder.create();
        // Taps outside the dialog do not close it; only the cross button or a successful update
        // dismisses it from code.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the custom layout's own shape and corners show
        // instead of the default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // cross button
        imgBack.setOnClickListener(v -> dialog.dismiss());

        // Button Update
        btnUpdate.setOnClickListener(v -> {

            // The spinner is turned on first, and every branch below turns it off again once it
            // has shown its result.
            binding.loadingProgress.setVisibility(View.VISIBLE);
            // This toast appears only when all three fields are blank; if just one is blank, the
            // regex checks below reject it, since each pattern needs at least one character.
            if (TextUtils.isEmpty(edtUserFirstName.getText().toString()) && TextUtils.isEmpty(edtUserLastName.getText().toString()) && TextUtils.isEmpty(edtUserEmail.getText().toString())) {
                Toast.makeText(getContext(), "Please fill up all information", Toast.LENGTH_SHORT).show();
                binding.loadingProgress.setVisibility(View.GONE);
            } else {


                // Values are trimmed before checking, so leading or trailing spaces never reach
                // the request or the stored profile.
                userFirstName = edtUserFirstName.getText().toString().trim();
                userLastName = edtUserLastName.getText().toString().trim();
                userEmail = edtUserEmail.getText().toString().trim();


                // Names may hold only letters, spaces and dots: "J. Smith" passes, while
                // "Anne-Marie" fails because the hyphen is not in the allowed set.
                if (!userFirstName.matches("[a-zA-Z .]+")) {
                    edtUserFirstName.requestFocus();
                    edtUserFirstName.setError("Input valid first name!");
                    binding.loadingProgress.setVisibility(View.GONE);
                } else if (!userLastName.matches("[a-zA-Z .]+")) {
                    edtUserLastName.requestFocus();
                    edtUserLastName.setError("Input valid last name!");
                    binding.loadingProgress.setVisibility(View.GONE);
                } else if (!userEmail.matches("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")) {
                    edtUserEmail.requestFocus();
                    edtUserEmail.setError("Input valid email!");
                    binding.loadingProgress.setVisibility(View.GONE);
                } else {

                    // RequestBody
                    UserProfileUpdateRequest request = new UserProfileUpdateRequest();
                    request.setFirstName(userFirstName);
                    request.setLastName(userLastName);
                    request.setEmail(userEmail);

                    if (userFirstName.isEmpty() || userLastName.isEmpty() || userEmail.isEmpty()) {
                        Toast.makeText(getContext(), "Field Empty", Toast.LENGTH_SHORT).show();
                        binding.loadingProgress.setVisibility(View.GONE);

                    } else {

                        // Unlike the password change, this request is sent without a connectivity
                        // check.
                        taskListViewModel.updateProfileResponse(token, request).observe(getViewLifecycleOwner(), userProfileUpdateResponse -> {

                            if (userProfileUpdateResponse != null && userProfileUpdateResponse.getStatusCode() == 200) {


                                // Stored values change only on a 200, so a failed or refused request
                                // (a taken email answers 400) leaves the saved profile as it was.
                                PreferenceHelper.insertData(getContext(), "userFullName", userFirstName);

                                PreferenceHelper.insertData(getContext(), "userLastName", userLastName);

                                PreferenceHelper.insertData(getContext(), "userEmail", userEmail);

                                // The display name is composed here; for "Ann" and "Lee" it
                                // becomes "Ann Lee", which the greeting reads the next time init
                                // runs.
                                PreferenceHelper.insertData(getContext(), "userName", userFirstName+" "+userLastName);
                                binding.txtUserNamePro.setText("User Name: " + userFirstName+" "+userLastName);
                                binding.txtUserFullName.setText("Email: " + userEmail);


                                Toast.makeText(getContext(), "Update Successful", Toast.LENGTH_SHORT).show();
                                // The dialog closes only on success; on failure it stays open with
                                // the entered values so the user can retry.
                                dialog.dismiss();
                                binding.loadingProgress.setVisibility(View.GONE);

                            } else {
                                Toast.makeText(getContext(), "Update Unsuccessful", Toast.LENGTH_SHORT).show();
                                binding.loadingProgress.setVisibility(View.GONE);

                            }
                        });
                    }

                }

            }

        });


    }

    @SuppressLint("ClickableViewAccessibility")
    private void showChangePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_change_password, null);


        AppCompatEditText edtCurrentPassword = dialog_layout.findViewById(R.id.edtCurrentPassword);
        AppCompatEditText edtNewPassword = dialog_layout.findViewById(R.id.edtNewPassword);
        AppCompatEditText edtConfirmNewPassword = dialog_layout.findViewById(R.id.edtConfirmNewPassword);
        AppCompatButton btnChange = dialog_layout.findViewById(R.id.btnChange);
        ImageView imgBack = dialog_layout.findViewById(R.id.imgBack);


        builder.setView(dialog_layout);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // cross button
        imgBack.setOnClickListener(v -> dialog.dismiss());

        // Button Change
        btnChange.setOnClickListener(v -> {

            binding.loadingProgress.setVisibility(View.VISIBLE);
            // Like the profile dialog, this toast needs all three fields blank; a partly filled
            // form goes on to the empty-field check below.
            if (TextUtils.isEmpty(edtCurrentPassword.getText().toString()) && TextUtils.isEmpty(edtNewPassword.getText().toString()) && TextUtils.isEmpty(edtConfirmNewPassword.getText().toString())) {
                Toast.makeText(getContext(), "Please fill up all information", Toast.LENGTH_SHORT).show();
                binding.loadingProgress.setVisibility(View.GONE);
            } else {

                // Passwords are not trimmed, so spaces count toward length and toward the match
                // check.
                String currentPassword = edtCurrentPassword.getText().toString();
                String newPassword = edtNewPassword.getText().toString();
                String confirmNewPassword = edtConfirmNewPassword.getText().toString();
                // RequestBody
                ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
                changePasswordRequest.setOldPassword(currentPassword);
                changePasswordRequest.setNewPassword(newPassword);


                if (currentPassword.isEmpty() || newPassword.isEmpty() || confirmNewPassword.isEmpty()) {
                    Toast.makeText(getContext(), "Field Empty", Toast.LENGTH_SHORT).show();
                    binding.loadingProgress.setVisibility(View.GONE);

                } else {
                    // This stops the request only when both new fields are short, but an unequal
                    // pair then fails the match check, so an accepted new password always has at
                    // least eight characters.
                    if (newPassword.length() < 8 && confirmNewPassword.length() < 8) {
                        Toast.makeText(getContext(), "Password length minimum 8 digit!", Toast.LENGTH_SHORT).show();
                        binding.loadingProgress.setVisibility(View.GONE);

                    } else {


                        if (newPassword.equals(confirmNewPassword)) {

                            // Without Wi-Fi or mobile data no request is made and the user sees a
                            // toast instead.
                            if (NetWorkChecking.getConnectivityStatusString(getContext()).equals("Wifi enabled") || NetWorkChecking.getConnectivityStatusString(getContext()).equals("Mobile data enabled")){
                                taskListViewModel.changePasswordResponse(token, changePasswordRequest).observe(getViewLifecycleOwner(), changePasswordResponse -> {

                                    if (changePasswordResponse != null) {
                                        Integer code = changePasswordResponse.getStatusCode();
                                        // The status code is a boxed Integer, so it is checked for
                                        // null before unboxing in the comparison.
                                        if (code != null && code == 200) {
                                            Toast.makeText(getContext(), changePasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                            // A changed password ends the session: the stored
                                            // credentials are cleared and LoginActivity opens
                                            // before the dialog is dismissed.
                                            logOut();

                                            dialog.dismiss();
                                            binding.loadingProgress.setVisibility(View.GONE);

                                        } else {
                                            // A refusal (400), an expired session or a body
                                            // without a status shows the server's message.
                                            Toast.makeText(getContext(), changePasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                            binding.loadingProgress.setVisibility(View.GONE);

                                        }

                                    }else {
                                        // A null response turns off the spinner without any toast
                                        // and leaves the dialog open.
                                        binding.loadingProgress.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                                binding.loadingProgress.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getContext(), "Password not match!", Toast.LENGTH_SHORT).show();
                            binding.loadingProgress.setVisibility(View.GONE);

                        }
                    }

                }
            }

        });


    }


    @SuppressLint("InflateParams")
    private void showAboutPopup(View view) {
        // Inflate the about layout
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_about, null);

        // Creating the PopupWindow
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true;
        // MATCH_PARENT for both sizes makes the popup cover the screen, and focusable lets it take
        // key input such as the back key.
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        // Display the popup
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Get app version

        txtVersion = popupView.findViewById(R.id.txtVersion);


        PackageManager manager = getContext().getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package, so the version name comes from the installed build.
            info = manager.getPackageInfo(getContext().getPackageName(), 0);

            String version = info.versionName;
            txtVersion.setText("Version- " + version);
            Log.e("App Version", "Name: " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails the stack trace is printed and the version text keeps the
            // layout's default.
            e.printStackTrace();
        }

        // cross button to close
        imgBack = popupView.findViewById(R.id.imgBack);

        // Release note
        TextView txtReleaseNote = popupView.findViewById(R.id.release_note);
        String note = getString(R.string.release_note_filters_update);

        // The release note is kept as an HTML string resource and parsed into styled text in
        // compact mode.
        txtReleaseNote.setText(Html.fromHtml(note, FROM_HTML_MODE_COMPACT));

        // Close popup
        imgBack.setOnClickListener(view1 -> popupWindow.dismiss());

    }

    @SuppressLint("InflateParams")
    private void showFAQ(View view) {
        // Inflate the FAQ layout
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_faq, null);

        // Creating the PopupWindow
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true;
        // Built the same way as the About popup, covering the screen and taking focus.
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        // Display the popup
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // cross button to close
        imgBackFaq = popupView.findViewById(R.id.imgBackFaq);

        // Close popup
        imgBackFaq.setOnClickListener(view1 -> popupWindow.dismiss());

    }

    /**
     * Asks for confirmation before logging out; No only closes the dialog and changes nothing.
     */
    private void exitApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_logout_alert_dialog, null);

        AppCompatButton btnNo = dialog_layout.findViewById(R.id.btnNo);
        AppCompatButton btnYes = dialog_layout.findViewById(R.id.btnYes);
        TextView txtMessage = dialog_layout.findViewById(R.id.txtMessage);
        txtMessage.setText("Do you want to logout?");


        builder.setView(dialog_layout);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        btnNo.setOnClickListener(v -> dialog.dismiss());

        // Yes goes straight to logOut, which clears the session and finishes the host activity.
        btnYes.setOnClickListener(v -> logOut());

    }

    /**
     * Deletes all six session keys that this screen reads or writes, so a later launch finds no
     * user ID or token.
     */
    private void logOut() {
        PreferenceHelper.deleteData(getContext(), "userID");
        PreferenceHelper.deleteData(getContext(), "userToken");
        PreferenceHelper.deleteData(getContext(), "userEmail");
        PreferenceHelper.deleteData(getContext(), "userFullName");
        PreferenceHelper.deleteData(getContext(), "userLastName");
        PreferenceHelper.deleteData(getContext(), "userName");

        // LoginActivity is started first, then the host activity finishes, so going back from the
        // login screen does not return here.
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }


}
