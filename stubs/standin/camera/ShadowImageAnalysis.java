// Stand-in for the device camera behind CameraX's image analysis (the QR scanner's frames): a
// Robolectric shadow of ImageAnalysis. The analyzer the app sets is kept; frame(picture) hands it one
// camera frame holding that picture, on the analyzer's executor, as CameraX does with each frame the
// camera takes. No camera is bound here (the host has none); only the analysis sees frames.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ImageAnalysis.class)
public class ShadowImageAnalysis {
    private static volatile Executor executor;
    private static volatile ImageAnalysis.Analyzer analyzer;

    @Implementation
    protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        ShadowImageAnalysis.executor = executor;
        ShadowImageAnalysis.analyzer = analyzer;
    }

    @Implementation
    protected void clearAnalyzer() {
        analyzer = null;
        executor = null;
    }

    @Resetter
    public static void reset() {
        analyzer = null;
        executor = null;
    }

    /** The camera takes {@code picture}: false while no analysis runs. */
    public static boolean frame(Bitmap picture) {
        Executor e = executor;
        ImageAnalysis.Analyzer a = analyzer;
        if (e == null || a == null) return false;
        try {
            e.execute(() -> a.analyze(new Frame(picture)));
            return true;
        } catch (RejectedExecutionException gone) {
            // the scanner was closed: its analysis thread has ended
            return false;
        }
    }

    /** One frame of the camera, upright. */
    private static final class Frame implements ImageProxy {
        private final Bitmap picture;
        private Rect crop;

        Frame(Bitmap picture) {
            this.picture = picture;
            this.crop = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        }

        @Override public void close() {}
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { if (rect != null) crop = rect; }
        @Override public int getFormat() { return 1; } // PixelFormat.RGBA_8888
        @Override public int getHeight() { return picture.getHeight(); }
        @Override public int getWidth() { return picture.getWidth(); }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public Image getImage() { return null; }
        @Override public Bitmap toBitmap() { return picture; }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                @Override public long getTimestamp() { return 0L; }
                @Override public int getRotationDegrees() { return 0; }
                @Override public Matrix getSensorToBufferTransformMatrix() { return new Matrix(); }
                @Override public void populateExifData(ExifData.Builder builder) {}
            };
        }
    }
}
