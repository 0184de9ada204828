/*
 * Starts AppDetailsActivity under Robolectric with a launcher intent, runs pending main-thread
 * work and saves the drawn screen as a PNG under target. Without -DpkgName the extra is null and
 * the screen shows no use.
 */
package com.PhoneAddiction_WhatsTracker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command of README.md, not part of the test run: Robolectric, the host here, opens
 * AppDetailsActivity as the launcher does for the app named by -DpkgName, lets it settle and writes
 * a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("pkgName", System.getProperty("pkgName"));
        // visible() attaches the window, without which the decor view has no size to draw.
        final AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().visible().get();
        // Runs the tasks queued on the main looper so the picture shows a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        final View screen = activity.getWindow().getDecorView();
        // The qualifiers give 360 x 640 dp at xhdpi, twice the base density, so the bitmap is 720
        // x 1280 pixels.
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        final File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + intent.getStringExtra("pkgName") + " written to " + file);
    }
}
