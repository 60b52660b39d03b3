// Stand-in for com.google.mlkit.vision.barcode.BarcodeScannerOptions of ML Kit.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    private final int formats;

    BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public int getFormats() {
        return formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) all |= f;
            formats = all;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
