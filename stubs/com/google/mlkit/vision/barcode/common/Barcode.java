// Stand-in for com.google.mlkit.vision.barcode.common.Barcode of ML Kit: one decoded code.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }

    /** ML Kit's value type: TYPE_URL for an http(s) link, TYPE_TEXT for any other text. */
    public int getValueType() {
        if (rawValue != null && (rawValue.startsWith("http://") || rawValue.startsWith("https://"))) {
            return TYPE_URL;
        }
        return TYPE_TEXT;
    }
}
