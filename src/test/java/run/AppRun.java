package run;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import llc.itdev.incy.receiver.AppStartRunner;
import llc.itdev.incy.ui.MainWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start in its host: Robolectric creates the Application from the manifest (its providers
 * first, as a device does), then starts MainActivity (with -Drun.uri=... as a VIEW intent, e.g. a
 * deep link), taps the texts -Drun.taps names (comma-separated, e.g. "Skip,Servers") and writes what
 * the window draws to -Drun.png (default target/screen.png). The app's database file name is a hidden
 * string, so an in-memory database stands in for it (AppEntry). Not part of the test set: README's
 * run command names it with -Dtest=AppRun.
 */
@RunWith(AppStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppRun {
    @Test
    public void start() throws Exception {
        String uri = System.getProperty("run.uri", "");
        Intent intent = uri.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        MainWindow window = new MainWindow(intent, entry -> Unit.INSTANCE);
        for (String text : System.getProperty("run.taps", "").split(",")) {
            if (!text.isEmpty()) window.tap(text);
        }
        window.idle(30);
        File png = new File(System.getProperty("run.png", "target/screen.png"));
        window.screenshot(png);
        System.out.println("window shows " + window.texts());
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
