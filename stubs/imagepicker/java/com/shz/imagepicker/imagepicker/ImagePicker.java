// Stand-in for the image picker library (not served by any registry here), with the members the
// app calls. It has no camera UI: the camera is a stand-in device that "takes" one photo, a real
// JPEG file in the app's cache, and hands it to the callback on the main thread as a camera result
// would arrive. There is no gallery behind useGallery: such a pick hands on an empty list.
package com.shz.imagepicker.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    private final Context context;
    private final ImagePickerCallback callback;
    private final boolean camera;

    private ImagePicker(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
        this.camera = builder.camera;
    }

    public void start() {
        List<File> images = new ArrayList<>();
        if (camera) {
            try {
                images.add(takePhoto());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onImagesSelected(images));
    }

    private File takePhoto() throws IOException {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.rgb(70, 130, 180));
        File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static class Builder {
        private final Context context;
        private final ImagePickerCallback callback;
        private boolean camera;

        public Builder(Context context, ImagePickerCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder useCamera(boolean useCamera) {
            this.camera = useCamera;
            return this;
        }

        public Builder useGallery(boolean useGallery) {
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}
