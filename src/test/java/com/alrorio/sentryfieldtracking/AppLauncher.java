/*
 * Runs LoginActivity through its full Robolectric setup and checks that the sign-in button is
 * visible. It then renders the window to a 1080x1920 PNG and checks that the written file is not
 * empty.
 */
package com.alrorio.sentryfieldtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alrorio.sentryfieldtracking.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the backend stand-in runs and the launcher screen opens; its picture is left
 * in target/login-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends StubTestBase {

    @Test
    public void launcherOpensSignIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLoginIn).getVisibility());

        // The decor view must be measured and laid out at a fixed size before draw, or it would
        // paint at zero size. NATIVE graphics mode makes the canvas produce real pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist. PNG is lossless, so the quality value of 100 is ignored.
        File png = new File("target/login-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}
