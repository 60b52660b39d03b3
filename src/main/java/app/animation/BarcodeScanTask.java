package app.animation;

import androidx.lifecycle.LifecycleOwner;

import b0.h1_2;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import h0.a1_2;
import h0.m1_2;
import h0.n1_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * Builds the camera preview and barcode-analysis use cases and binds both to the lifecycle owner.
 * Any failure sets errorState to true instead of throwing.
 */
public final class BarcodeScanTask implements Runnable {
    public final rb.a_2 cameraProviderFuture;
    public final o2.z0_2 cameraProviderState;
    public final ExecutorService executor;
    public final LifecycleOwner lifecycleOwner;
    public final w0.j_2 previewView;
    public final BarcodeScanner scanner;
    public final Function1 onResult;
    public final o2.z0_2 scanState;
    public final o2.z0_2 errorState;

    public BarcodeScanTask(rb.a_2 cameraProviderFuture, o2.z0_2 cameraProviderState, ExecutorService executor,
            LifecycleOwner lifecycleOwner, w0.j_2 previewView, BarcodeScanner scanner, Function1 onResult,
            o2.z0_2 scanState, o2.z0_2 errorState) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.cameraProviderState = cameraProviderState;
        this.executor = executor;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.scanner = scanner;
        this.onResult = onResult;
        this.scanState = scanState;
        this.errorState = errorState;
    }

    @Override
    public final void run() {
        Future future = this.cameraProviderFuture;
        o2.z0_2 cameraProviderState = this.cameraProviderState;
        ExecutorService executor = this.executor;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        w0.j_2 previewView = this.previewView;
        BarcodeScanner scanner = this.scanner;
        Function1 onResult = this.onResult;
        o2.z0_2 scanState = this.scanState;
        o2.z0_2 errorState = this.errorState;
        try {
            // get() blocks until the provider future completes; interruption or a failed future
            // falls to the outer catch.
            v0.g_2 cameraProvider = (v0.g_2) future.get();
            // This is stored before any use case is built, so the state keeps the provider even if
            // a later step fails.
            cameraProviderState.setValue(cameraProvider);

            // Preview use case
            a0.h_2 previewBuilder = new a0.h_2(4);
            n1_2 previewConfig = new n1_2(m1_2.a(previewBuilder.b));
            a1_2.F(previewConfig);
            h1_2 preview = new h1_2(previewConfig);
            preview.q = h1_2.x;
            preview.D(previewView.getSurfaceProvider());

            // Image analysis use case feeding frames to the barcode scanner
            a0.h_2 analysisBuilder = new a0.h_2(2);
            analysisBuilder.b.m(h0.x0_2.s, 0);
            h0.x0_2 analysisConfig = new h0.x0_2(m1_2.a(analysisBuilder.b));
            a1_2.F(analysisConfig);
            b0.h0_2 imageAnalysis = new b0.h0_2(analysisConfig);
            h0.t0_2 analyzer = new h0.t0_2(scanner, onResult, scanState, 10);
            // The locks are taken in the order imageAnalysis.p, then analysisHandler.j0. Other
            // code taking both must use the same order to avoid deadlock.
            synchronized (imageAnalysis.p) {
                b0.j0_2 analysisHandler = imageAnalysis.q;
                if (analysisHandler != null) {
                    a8.t_2 wrappedAnalyzer = new a8.t_2(analyzer, 2);
                    synchronized (analysisHandler.j0) {
                        analysisHandler.c = wrappedAnalyzer;
                        analysisHandler.W = executor;
                    }
                }
                // The c and p() step runs only when no analyzer was installed before.
                if (imageAnalysis.s == null) {
                    imageAnalysis.c = 1;
                    imageAnalysis.p();
                }
                // The same executor runs the analyzer both here and in the handler.
                imageAnalysis.r = executor;
                imageAnalysis.s = analyzer;
            }
            try {
                cameraProvider.a.e();
                b0.r_2 cameraSelector = b0.r_2.c;
                cameraSelector.getClass();
                // Preview and analysis are bound in one call. A failure here is reported through
                // errorState, the same as a setup failure.
                cameraProvider.a(lifecycleOwner, cameraSelector, preview, imageAnalysis);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                errorState.setValue(Boolean.TRUE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorState.setValue(Boolean.TRUE);
        }
    }
}
