package run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import llc.itdev.incy.receiver.AppEntry;
import llc.itdev.incy.receiver.AppStartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start in its host: Robolectric creates the Application from the manifest (its providers
 * first, as a device does), then starts MainActivity (with -Drun.uri=... as a VIEW intent, e.g. a
 * deep link) and writes what the window draws to -Drun.png (default target/screen.png). The app's
 * database file name is a hidden string, so an in-memory database stands in for it (AppEntry). Not
 * part of the test set: README's run command names it with -Dtest=AppRun.
 */
@RunWith(AppStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppRun {
    @Test
    public void start() throws Exception {
        new AppEntry(RuntimeEnvironment.getApplication());
        Class<? extends Activity> main = Class.forName(System.getProperty("run.activity", "llc.itdev.incy.MainActivity")).asSubclass(Activity.class);
        String uri = System.getProperty("run.uri", "");
        Intent intent = uri.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        for (int i = 0; i < 30; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("run.png", "target/screen.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
