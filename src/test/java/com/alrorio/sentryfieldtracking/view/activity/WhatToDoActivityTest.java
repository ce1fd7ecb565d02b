/*
 * Exercises WhatToDoActivity against BackendStub on a phone-sized Robolectric screen. It covers
 * loading a task's details, the order of the submit checks, submitting hours, status, comment,
 * photos and documents, viewing and downloading uploaded files, which tasks can be edited,
 * failures after the session is lost, and the document size limit. Picked files are written under
 * files/picked and served as content Uris by PickedFiles. A camera photo needs no Uri, while
 * gallery and document picks are answered by returning a result to the activity's last started
 * intent. Saved work is read back through TaskViewModel and also directly from the backend with
 * storedTask and served.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.adapter.PhotoDocShowAdapter;
import com.alrorio.sentryfieldtracking.model.TaskDetailsResponse;
import com.alrorio.sentryfieldtracking.stubs.BackendStub;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The task screen against the backend stand-in: its details, submitting work with photos and
 * documents, and viewing the uploaded photo and files.
 */
// A phone-sized screen: on Robolectric's default 320x470 one the task list gets no height.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = WhatToDoActivityTest.ShadowFileImageDecoder.class)
public class WhatToDoActivityTest extends StubTestBase {

    /**
     * One mebibyte, used to build files just under and exactly at five MiB.
     */
    private static final int MIB = 1024 * 1024;

    /** Serves picked files (documents, gallery photos) from files/picked as content Uris. */
    public static class PickedFiles extends ContentProvider {
        /**
         * Must match the authority registered in setUpProviders and the one picked puts into its
         * Uris.
         */
        static final String AUTHORITY = "com.alrorio.sentryfieldtracking.test.picked";

        private File file(Uri uri) {
            // The Uri's last path segment is taken as the file name inside files/picked, which is
            // the form picked builds.
            return new File(new File(getContext().getFilesDir(), "picked"), uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = file(uri);
            // Returns a single row with the file's name, its length in bytes and its absolute
            // path, whatever projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file.getName(), file.length(), file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // The type depends only on the name: a .png ending is reported as an image, and
            // anything else as a PDF.
            return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider only serves files, so insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Robolectric's ImageDecoder has no SDK 35 file-descriptor decoder, which ImageView.setImageURI
     * uses for file and content Uris; this one reads the file as a stream instead.
     */
    @Implements(ImageDecoder.class)
    public static class ShadowFileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            // Wraps the descriptor in a stream and hands it to the stream decoder with an 8 KiB
            // buffer.
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
        }
    }

    /**
     * Robolectric does not install the manifest's providers, so Picasso's is set up here. The user
     * has allowed the camera and photos.
     */
    @Before
    public void setUpProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alrorio.sentryfieldtracking.com.squareup.picasso");
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        shadowOf(context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static TaskDetailsResponse.Data task(String token, int id) {
        // Reads a task back through the app's own TaskViewModel and waits for its first answer.
        return answer(new TaskViewModel().taskDetailsResponse(token, id)).getData();
    }

    private static WhatToDoActivity open(int taskId) {
        Intent intent = new Intent(context(), WhatToDoActivity.class);
        intent.putExtra("TASK_ID", String.valueOf(taskId));
        intent.putExtra("ISGONE", "NO");
        return open(intent);
    }

    private static WhatToDoActivity open(Intent intent) {
        WhatToDoActivity activity = Robolectric.buildActivity(WhatToDoActivity.class, intent).setup().get();
        // A non-empty store name marks the details as loaded, and the tests read the screen only
        // after that.
        await(() -> text(activity, R.id.tvStoreName).length() > 0);
        return activity;
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is false if the view or any of its ancestors is hidden, so checking a section
        // also covers everything inside it.
        return activity.findViewById(id).isShown();
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper, such as showing a dialog,
        // before the next step looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Waits until every adapter item has a child view so that getChildAt can reach each row.
        // This depends on the tall screen set in @Config.
        await(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** A file in files/picked, as the content Uri a picker would return. */
    private static Uri picked(String name, byte[] bytes) throws IOException {
        File file = new File(new File(context().getFilesDir(), "picked"), name);
        // mkdirs does nothing when the folder already exists, and Files.write replaces any earlier
        // file with the same name.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return Uri.parse("content://" + PickedFiles.AUTHORITY + "/" + name);
    }

    private static byte[] media(String name) throws IOException {
        // Sample files are read from stubs/media, relative to the directory the tests run in.
        return Files.readAllBytes(Paths.get("stubs/media", name));
    }

    private static byte[] served(String path) throws IOException {
        // Fetches the file from the backend directly, outside the app, so uploads can be compared
        // byte for byte.
        try (InputStream in = new URL("http://files.example:8040/" + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Taps a photo slot and the dialog's camera or gallery button; a gallery pick returns photo. */
    static void addPhoto(WhatToDoActivity activity, int slot, int button, Uri photo) {
        click(activity.findViewById(slot));
        // The slot's click shows a dialog. Its camera button needs no answer, while its gallery
        // button starts a picker that returnResult answers.
        click(ShadowDialog.getLatestDialog().findViewById(button));
        if (photo != null) {
            returnResult(activity, photo);
        }
    }

    private static void returnResult(WhatToDoActivity activity, Uri uri) {
        // The picker is the last activity the screen started, and answering it with RESULT_OK and
        // the Uri as data acts out a single pick.
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The task as the backend keeps it, with the fields the app does not read back. */
    static JsonObject storedTask(String token, int id) throws IOException {
        URLConnection connection = new URL("http://files.example:8040/api/tasks/" + id + "/").openConnection();
        // Sends the session token as "Token <token>" and unwraps the reply's data object, which
        // holds fields the app never reads back.
        connection.setRequestProperty("Authorization", "Token " + token);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private static void addDocument(WhatToDoActivity activity, Uri document) {
        // The upload button starts a picker, whose single pick comes back as a data Uri.
        click(activity.findViewById(R.id.btnUploadFile));
        returnResult(activity, document);
    }

    @Test
    public void taskRowOpensTheTaskWithItsDetails() {
        signIn("rahim@sentry.example", "rahim123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.navigation_task);
        // The task tab's fragment and its list are created only after the selection, so both the
        // view and a first row are awaited.
        await(() -> main.findViewById(R.id.recyclerTaskList) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerTaskList)).getChildCount() > 0);
        click(((RecyclerView) main.findViewById(R.id.recyclerTaskList)).getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The first row is task 1, opened as not yet visited.
        assertEquals("1", intent.getStringExtra("TASK_ID"));
        assertEquals("NO", intent.getStringExtra("ISGONE"));

        WhatToDoActivity task = open(intent);
        assertEquals("Corner Mart Gulshan 2", text(task, R.id.tvStoreName));
        assertEquals("2025-01-06", text(task, R.id.tvScheduleDate));
        assertEquals("House 21, Road 90, Gulshan 2, Dhaka", text(task, R.id.tvStoreAddress));
        assertEquals("01711000101", text(task, R.id.tvPhone));
        assertEquals("SW-DHK-0102", text(task, R.id.tvOutletCode));
        assertEquals("New Task", text(task, R.id.tvWorkStatus));
        assertEquals("Install new gateway (Qty.-1)", text(task, R.id.tvGateWayName));
        assertEquals("Fit door sensors on both entrances (Qty.-2)", text(task, R.id.tvDoorSensor));
        assertEquals("Mount cameras at cash counters (Qty.-2)", text(task, R.id.tvCamera));
        // Sections that only apply to submitted work stay hidden for a new task.
        assertFalse(shown(task, R.id.llMotion));
        assertFalse(shown(task, R.id.llTotalWork));
        assertFalse(shown(task, R.id.llComment));
    }

    @Test
    public void submittedWorkWithPhotosAndDocumentReadsBack() throws IOException {
        String token = signIn("rahim@sentry.example", "rahim123");
        List<String> statuses = new ArrayList<>();
        // Records every STATUS broadcast the screen sends, so the test can check that exactly one
        // arrives after submitting.
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getStringExtra("STATUS"));
            }
        }, new IntentFilter(WhatToDoActivity.ACTION_TASK_BROADCAST));
        WhatToDoActivity task = open(1);

        ((EditText) task.findViewById(R.id.edtWorkedHours)).setText("3");
        ((Spinner) task.findViewById(R.id.spWorkStatus)).setSelection(2);
        ((EditText) task.findViewById(R.id.edtComment)).setText("Gateway and sensors fitted");
        // The first slot takes a camera photo and the second a gallery pick, so both photo fields
        // are filled.
        addPhoto(task, R.id.imageOne, R.id.btnCamera, null);
        addPhoto(task, R.id.imageTwo, R.id.btnGallery, picked("shelf.png", media("photo1.png")));
        // Both documents picked at once arrive as clip data
        ClipData both = ClipData.newRawUri("documents", picked("report.pdf", media("report1.pdf")));
        // A second, three-byte document that is removed before submitting, so only report1.pdf
        // should reach the backend.
        both.addItem(new ClipData.Item(picked("draft.pdf", new byte[]{1, 2, 3})));
        Intent result = new Intent();
        result.setClipData(both);
        click(task.findViewById(R.id.btnUploadFile));
        // Answering with clip data instead of a data Uri acts out a multi-select pick.
        shadowOf(task).receiveResult(shadowOf(task).getNextStartedActivity(), Activity.RESULT_OK, result);
        RecyclerView documents = list(task, R.id.recyclerViewDocuments);
        // Rows follow the clip's order, so draft.pdf is at index 1.
        assertEquals("draft.pdf", ((TextView) documents.getChildAt(1).findViewById(R.id.txtFileName)).getText().toString());
        click(documents.getChildAt(1).findViewById(R.id.imgRemove));
        click(task.findViewById(R.id.submit_btn));
        await(task::isFinishing);

        // Spinner position 2 is broadcast and stored as status "2", and the broadcast is sent
        // exactly once.
        assertEquals(List.of("2"), statuses);
        TaskDetailsResponse.Data saved = task(token, 1);
        assertEquals("2", saved.getTaskStatus());
        assertEquals(3, saved.getHoursWorked());
        assertEquals("Gateway and sensors fitted", saved.getComments());
        assertEquals(1, saved.getFiles().size());
        // The stored document matches the original byte for byte, and the removed draft was not
        // uploaded.
        assertArrayEquals(media("report1.pdf"), served(saved.getFiles().get(0).getFile()));
        // Each photo field received a non-empty upload.
        assertTrue(served(saved.getDocumentPhoto()).length > 0);
        assertTrue(served(saved.getDocumentPhoto2()).length > 0);
    }

    @Test
    public void stripItemsOpenInTheViewerAndDownload() throws IOException {
        signIn("rahim@sentry.example", "rahim123");
        WhatToDoActivity task = open(3);
        // Task 3 is closed, and its strip lists an uploaded PDF followed by a photo.
        RecyclerView strip = list(task, R.id.rvRecyclerView);

        click(strip.getChildAt(0));
        Intent intent = shadowOf(task).getNextStartedActivity();
        // The viewer is given the file's path on the server, not a local copy.
        assertEquals("media/seed/report1.pdf", intent.getStringExtra("URL"));
        ViewActivity pdf = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
        assertTrue(shown(pdf, R.id.pdfView));
        File cached = new File(pdf.getCacheDir(), "temp.pdf");
        // Waits until the cached copy reaches report1.pdf's full length of 585 bytes before
        // comparing its content.
        await(() -> cached.length() == 585);
        assertArrayEquals(media("report1.pdf"), Files.readAllBytes(cached.toPath()));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The downloads folder may not exist in Robolectric's file system, so it is created first.
        downloads.mkdirs();
        click(pdf.findViewById(R.id.fabDownload));
        // The saved name is the current date in dd MMM yyyy form, an underscore, and then the
        // original file name.
        File saved = new File(downloads, new SimpleDateFormat("dd MMM yyyy").format(new Date()) + "_report1.pdf");
        await(() -> "Downloaded successfully to download folder".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(media("report1.pdf"), Files.readAllBytes(saved.toPath()));

        // A holder last bound to the PDF and reused for the photo drops the file name row
        PhotoDocShowAdapter.ViewHolder reused = (PhotoDocShowAdapter.ViewHolder) strip.getChildViewHolder(strip.getChildAt(0));
        ((PhotoDocShowAdapter) strip.getAdapter()).onBindViewHolder(reused, 1);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.pdfLayout).getVisibility());

        click(strip.getChildAt(1));
        intent = shadowOf(task).getNextStartedActivity();
        assertEquals("media/seed/photo1.png", intent.getStringExtra("URL"));
        ViewActivity photo = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
        // The progress bar hides once the photo has loaded, and a non-null drawable shows that it
        // was decoded.
        await(() -> !shown(photo, R.id.progressBar));
        assertNotNull(((ImageView) photo.findViewById(R.id.imgPhoto)).getDrawable());
    }

    @Test
    public void closedOrOthersTasksAreReadOnlyAndOwnOpenTaskIsEditable() {
        signIn("rahim@sentry.example", "rahim123");
        // Task 3 is closed, so it shows no buttons and no hours field, only its completion
        // details.
        WhatToDoActivity closed = open(3);
        assertFalse(shown(closed, R.id.llButton));
        assertFalse(shown(closed, R.id.hourLayout));
        assertEquals("Completed", text(closed, R.id.tvWorkStatus));
        assertEquals("2025-01-09", text(closed, R.id.tvCompletionDate));
        assertEquals("4", text(closed, R.id.tvTotalWorkHours));
        assertEquals("Scales calibrated and meter installed", text(closed, R.id.tvComment));
        // The two strip items are the PDF and the photo that the viewer test opens.
        assertEquals(2, list(closed, R.id.rvRecyclerView).getChildCount());

        // Task 4 belongs to another user. It is read-only and has no photo or document section,
        // but its completion date row still shows.
        WhatToDoActivity others = open(4);
        assertFalse(shown(others, R.id.llButton));
        assertTrue(shown(others, R.id.llCompletionDate));
        assertFalse(shown(others, R.id.llPhotoOrDoc));

        // Task 2 is this user's open task, so the editing parts show and no completion date is
        // shown yet.
        WhatToDoActivity own = open(2);
        assertTrue(shown(own, R.id.llButton));
        assertTrue(shown(own, R.id.hourLayout));
        assertTrue(shown(own, R.id.multipleDocumentLayout));
        assertFalse(shown(own, R.id.llCompletionDate));
    }

    @Test
    public void submitAsksForHoursStatusCommentAndPhotoInTurnThenSendsOnlyWhatIsLeft() throws IOException {
        String token = signIn("rahim@sentry.example", "rahim123");
        WhatToDoActivity task = open(1);
        EditText hours = task.findViewById(R.id.edtWorkedHours);
        EditText comment = task.findViewById(R.id.edtComment);
        View submit = task.findViewById(R.id.submit_btn);

        // 9 is outside 0 to 8, so the field clears itself right away and a Toast explains the
        // range.
        hours.setText("9");
        assertEquals("", hours.getText().toString());
        assertEquals("You must input your worked hour's from 0 to 8.", ShadowToast.getTextOfLatestToast());
        // With hours empty, submit stops at the first check and sets an error on the hours field.
        click(submit);
        assertEquals("Required", hours.getError());

        hours.setText("5");
        click(submit);
        // Status is checked next. The spinner starts at position 0, which counts as no status
        // chosen.
        assertEquals("Please select your work status", ShadowToast.getTextOfLatestToast());

        ((Spinner) task.findViewById(R.id.spWorkStatus)).setSelection(1);
        click(submit);
        assertEquals("Required", comment.getError());

        comment.setText("Sensors checked");
        // Only the second photo slot and a document are filled, which leaves the first slot that
        // submit requires empty.
        addPhoto(task, R.id.imageTwo, R.id.btnGallery, picked("shelf.png", media("photo1.png")));
        addDocument(task, picked("report.pdf", media("report1.pdf")));
        click(submit);
        assertEquals("Must upload the photo", ShadowToast.getTextOfLatestToast());
        // A rejected submit sends nothing, so task 1 keeps status "0" on the backend.
        assertEquals("0", task(token, 1).getTaskStatus());

        // Clearing the second slot before filling the first means the backend should end up with
        // an empty second photo.
        click(task.findViewById(R.id.imageCancelTwo));
        addPhoto(task, R.id.imageOne, R.id.btnCamera, null);
        click(submit);
        await(task::isFinishing);
        TaskDetailsResponse.Data saved = task(token, 1);
        assertEquals("1", saved.getTaskStatus());
        // The cleared second photo is stored as an empty string, while the document still arrives.
        assertEquals("", saved.getDocumentPhoto2());
        assertEquals(1, saved.getFiles().size());
    }

    @Test
    public void aLostOrExpiredSessionKeepsTheFormAndSaysSo() throws IOException {
        signIn("rahim@sentry.example", "rahim123");
        WhatToDoActivity task = open(1);
        ((EditText) task.findViewById(R.id.edtWorkedHours)).setText("2");
        ((Spinner) task.findViewById(R.id.spWorkStatus)).setSelection(1);
        ((EditText) task.findViewById(R.id.edtComment)).setText("Half done");
        addPhoto(task, R.id.imageOne, R.id.btnCamera, null);

        // With the backend down, submit fails and the form stays open.
        backend.stop();
        click(task.findViewById(R.id.submit_btn));
        await(() -> "Task Update Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(task.isFinishing());

        // A new backend knows no session: the update is refused and the task can't be read
        backend = BackendStub.start(8040, 0);
        // Clearing the first failure's Toast makes the await below wait for the second one.
        ShadowToast.reset();
        click(task.findViewById(R.id.submit_btn));
        await(() -> "Task Update Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(task.isFinishing());
        // What the user typed is kept through both failures.
        assertEquals("Half done", ((EditText) task.findViewById(R.id.edtComment)).getText().toString());

        Intent intent = new Intent(context(), WhatToDoActivity.class).putExtra("TASK_ID", "1").putExtra("ISGONE", "NO");
        // Opening the task with a token the new backend doesn't know fails to load, which this
        // Toast reports.
        Robolectric.buildActivity(WhatToDoActivity.class, intent).setup();
        await(() -> "Something wrong try again..".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyDocumentsUnderFiveMiBAreListed() throws IOException {
        signIn("rahim@sentry.example", "rahim123");
        WhatToDoActivity task = open(1);
        // 5 MiB − 1 = 5,242,879 bytes is accepted and exactly 5 MiB = 5,242,880 bytes is refused,
        // so a document must be strictly smaller than five MiB.
        addDocument(task, picked("under.pdf", new byte[5 * MIB - 1]));
        addDocument(task, picked("five.pdf", new byte[5 * MIB]));

        assertEquals("File size is too large", ShadowToast.getTextOfLatestToast());
        RecyclerView documents = list(task, R.id.recyclerViewDocuments);
        // Only the smaller file is listed.
        assertEquals(1, documents.getChildCount());
        assertEquals("under.pdf", ((TextView) documents.getChildAt(0).findViewById(R.id.txtFileName)).getText().toString());
    }
}
