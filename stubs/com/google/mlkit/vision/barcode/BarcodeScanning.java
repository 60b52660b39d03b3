// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning of ML Kit (not served from Maven
// Central). The scanner it hands out reads QR codes from the image's pixels with ZXing
// (com.google.zxing:core, served), in place of ML Kit's on-device model.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanning {
    private BarcodeScanning() {}

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());
    }

    /**
     * The options are ignored, so only QR codes are sought, unlike ML Kit, which scans for the
     * formats set in them.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner() {
            private volatile boolean closed;

            @Override
            public Task<List<Barcode>> process(InputImage image) {
                if (closed) return Tasks.forException(new IllegalStateException("scanner closed"));
                try {
                    return Tasks.forResult(decode(image.getBitmapInternal()));
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    static List<Barcode> decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // This finds at most one code per image, where ML Kit returns every barcode it
            // detects.
            Result result = new QRCodeReader().decode(binary, hints);
            List<Barcode> found = new ArrayList<>();
            found.add(new Barcode(result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN, result.getText()));
            return found;
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
