/*
 * Sets up camera-driven barcode scanning once the camera provider future completes. run stores the
 * provider in cameraProviderState and attaches a preview to previewView. It routes analysis frames
 * to a BarcodeAnalyzer, which reports through onResult and scanState, and binds both use cases to
 * the back camera for lifecycleOwner's lifecycle. Any exception along the way is printed and sets
 * errorState to true, so callers learn of a failure only through that state.
 */
package app.animation;

import androidx.lifecycle.LifecycleOwner;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableState;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

public final class BarcodeScanTask implements Runnable {
    public final ListenableFuture cameraProviderFuture;
    public final MutableState cameraProviderState;
    public final ExecutorService executor;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final BarcodeScanner scanner;
    public final Function1 onResult;
    public final MutableState scanState;
    public final MutableState errorState;

    public BarcodeScanTask(ListenableFuture cameraProviderFuture, MutableState cameraProviderState, ExecutorService executor,
            LifecycleOwner lifecycleOwner, PreviewView previewView, BarcodeScanner scanner, Function1 onResult,
            MutableState scanState, MutableState errorState) {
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
        MutableState cameraProviderState = this.cameraProviderState;
        ExecutorService executor = this.executor;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        PreviewView previewView = this.previewView;
        BarcodeScanner scanner = this.scanner;
        Function1 onResult = this.onResult;
        MutableState scanState = this.scanState;
        MutableState errorState = this.errorState;
        try {
            // Future.get blocks until the provider is ready. An ExecutionException or
            // InterruptedException here lands in the outer catch before any state is set.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
            // The provider is published before binding, so it stays in the state even if binding
            // fails later.
            cameraProviderState.setValue(cameraProvider);

            // Preview use case
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            // Image analysis use case feeding frames to the barcode scanner
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            // With the keep-only-latest strategy, frames that arrive while the analyzer is busy
            // are dropped and only the newest is delivered.
            BarcodeAnalyzer analyzer = new BarcodeAnalyzer(scanner, onResult, scanState);
            // The same executor runs the analyzer.
            imageAnalysis.setAnalyzer(executor, analyzer);
            try {
                // Clearing earlier bindings first lets run be repeated without leaving previous
                // use cases bound alongside the new ones.
                cameraProvider.unbindAll();
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                // getClass() here acts only as a null check on the selector.
                cameraSelector.getClass();
                // Binding ties camera start and stop to lifecycleOwner. It throws if no back
                // camera matches or the use-case combination is unsupported, and the inner catch
                // reports that.
                cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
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
