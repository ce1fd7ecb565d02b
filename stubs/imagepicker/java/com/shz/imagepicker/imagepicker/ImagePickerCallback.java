// Stand-in for the image picker library's callback (the library is not served by any registry
// here). Only what the app calls is declared.
package com.shz.imagepicker.imagepicker;

import java.io.File;
import java.util.List;

public interface ImagePickerCallback {
    void onImagesSelected(List<File> list);
}
