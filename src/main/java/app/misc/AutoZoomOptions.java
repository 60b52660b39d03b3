/*
 * Immutable set of auto-zoom tuning values: frame-window and overlap settings, confidence-score
 * bounds, zoom and reset intervals in milliseconds, and zoom-in and zoom-out thresholds.
 * newBuilder returns an AutoZoomOptionsBuilder preloaded with every default, and its build yields
 * an instance. DEFAULT is built once, at class load, from those defaults with useConfidenceScore
 * turned off. equals and hashCode cover all eleven fields, so two instances with the same values
 * compare equal.
 */
package app.misc;

public final class AutoZoomOptions {
    /**
     * Matches the newBuilder defaults except that useConfidenceScore is false; the two confidence
     * bounds keep their 0.5 and 0.8 values.
     */
    public static final AutoZoomOptions DEFAULT;
    public final int recentFramesContainingPredictedArea;
    public final float recentFramesIou;
    public final float maxCoverage;
    public final boolean useConfidenceScore;
    public final float lowerConfidenceScore;
    public final float higherConfidenceScore;
    public final long zoomIntervalInMillis;
    public final long resetIntervalInMillis;
    public final boolean enableZoomThreshold;
    public final float zoomInThreshold;
    public final float zoomOutThreshold;

    static {
        newBuilder().build();
        AutoZoomOptionsBuilder autoZoomOptionsBuilder = newBuilder();
        // The builder field is written directly, so its bit 0x10 is ORed into fieldsSet by hand;
        // newBuilder already set that bit, so fieldsSet ends up unchanged here.
        autoZoomOptionsBuilder.useConfidenceScore = false;
        autoZoomOptionsBuilder.fieldsSet |= 0x10;
        DEFAULT = autoZoomOptionsBuilder.build();
    }

    /**
     * Stores each argument as given; no value is range-checked or clamped here.
     */
    public AutoZoomOptions(int recentFramesContainingPredictedArea, float recentFramesIou, float maxCoverage, boolean useConfidenceScore, float lowerConfidenceScore, float higherConfidenceScore, long zoomIntervalInMillis, long resetIntervalInMillis, boolean enableZoomThreshold, float zoomInThreshold, float zoomOutThreshold) {
        this.recentFramesContainingPredictedArea = recentFramesContainingPredictedArea;
        this.recentFramesIou = recentFramesIou;
        this.maxCoverage = maxCoverage;
        this.useConfidenceScore = useConfidenceScore;
        this.lowerConfidenceScore = lowerConfidenceScore;
        this.higherConfidenceScore = higherConfidenceScore;
        this.zoomIntervalInMillis = zoomIntervalInMillis;
        this.resetIntervalInMillis = resetIntervalInMillis;
        this.enableZoomThreshold = enableZoomThreshold;
        this.zoomInThreshold = zoomInThreshold;
        this.zoomOutThreshold = zoomOutThreshold;
    }

    public static AutoZoomOptionsBuilder newBuilder() {
        AutoZoomOptionsBuilder autoZoomOptionsBuilder = new AutoZoomOptionsBuilder();
        // Bit 1 is ORed onto whatever fieldsSet the new builder starts with. The later assignment
        // adds bits 0x2 through 0x800, so twelve bits are set for eleven assigned fields.
        short fieldsSet = (short) (autoZoomOptionsBuilder.fieldsSet | 1);
        autoZoomOptionsBuilder.recentFramesContainingPredictedArea = 5;
        autoZoomOptionsBuilder.recentFramesIou = 0.25f;
        autoZoomOptionsBuilder.maxCoverage = 0.8f;
        autoZoomOptionsBuilder.useConfidenceScore = true;
        autoZoomOptionsBuilder.lowerConfidenceScore = 0.5f;
        autoZoomOptionsBuilder.higherConfidenceScore = 0.8f;
        // Intervals are in milliseconds: 1500 means 1.5 s between zooms and 3000 means 3 s before
        // reset.
        autoZoomOptionsBuilder.zoomIntervalInMillis = 1500L;
        autoZoomOptionsBuilder.resetIntervalInMillis = 3000L;
        autoZoomOptionsBuilder.enableZoomThreshold = true;
        autoZoomOptionsBuilder.zoomInThreshold = 0.1f;
        autoZoomOptionsBuilder.zoomOutThreshold = 0.05f;
        autoZoomOptionsBuilder.fieldsSet = (short) (fieldsSet | 2 | 4 | 8 | 0x10 | 0x20 | 0x40 | 0x80 | 0x100 | 0x200 | 0x400 | 0x800);
        return autoZoomOptionsBuilder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AutoZoomOptions)) {
            return false;
        }
        AutoZoomOptions autoZoomOptions = (AutoZoomOptions) obj;
        // Floats are compared through Float.floatToIntBits, unlike ==, so NaN matches NaN and 0.0f
        // does not match -0.0f; hashCode uses the same bits, which keeps the two methods
        // consistent.
        if (this.recentFramesContainingPredictedArea != autoZoomOptions.recentFramesContainingPredictedArea || Float.floatToIntBits(this.recentFramesIou) != Float.floatToIntBits(autoZoomOptions.recentFramesIou) || Float.floatToIntBits(this.maxCoverage) != Float.floatToIntBits(autoZoomOptions.maxCoverage) || this.useConfidenceScore != autoZoomOptions.useConfidenceScore || Float.floatToIntBits(this.lowerConfidenceScore) != Float.floatToIntBits(autoZoomOptions.lowerConfidenceScore) || Float.floatToIntBits(this.higherConfidenceScore) != Float.floatToIntBits(autoZoomOptions.higherConfidenceScore) || this.zoomIntervalInMillis != autoZoomOptions.zoomIntervalInMillis || this.resetIntervalInMillis != autoZoomOptions.resetIntervalInMillis || this.enableZoomThreshold != autoZoomOptions.enableZoomThreshold || Float.floatToIntBits(this.zoomInThreshold) != Float.floatToIntBits(autoZoomOptions.zoomInThreshold) || Float.floatToIntBits(this.zoomOutThreshold) != Float.floatToIntBits(autoZoomOptions.zoomOutThreshold)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from a fixed seed and, field by field in declaration order, XORs in the field's
        // hash, multiplying by 1000003 between fields. Booleans become 1231 or 1237, as in
        // Boolean.hashCode. The two long intervals keep only their low 32 bits through the int
        // cast, so intervals that differ only above bit 31 collide, but equal objects still hash
        // equal.
        return ((((((((((((((((((((0xd55c2b1b ^ this.recentFramesContainingPredictedArea) * 1000003) ^ Float.floatToIntBits(this.recentFramesIou)) * 1000003) ^ Float.floatToIntBits(this.maxCoverage)) * 1000003) ^ (this.useConfidenceScore ? 1231 : 1237)) * 1000003) ^ Float.floatToIntBits(this.lowerConfidenceScore)) * 1000003) ^ Float.floatToIntBits(this.higherConfidenceScore)) * 1000003) ^ ((int) this.zoomIntervalInMillis)) * 1000003) ^ ((int) this.resetIntervalInMillis)) * 1000003) ^ (this.enableZoomThreshold ? 1231 : 1237)) * 1000003) ^ Float.floatToIntBits(this.zoomInThreshold)) * 1000003) ^ Float.floatToIntBits(this.zoomOutThreshold);
    }

    public final String toString() {
        // recentFramesToCheck is printed as the fixed text 10; no field of this class holds it, so
        // it never reflects an instance value.
        StringBuilder sb = new StringBuilder("AutoZoomOptions{recentFramesToCheck=10");
        sb.append(", recentFramesContainingPredictedArea=");
        sb.append(this.recentFramesContainingPredictedArea);
        sb.append(", recentFramesIou=");
        sb.append(this.recentFramesIou);
        sb.append(", maxCoverage=");
        sb.append(this.maxCoverage);
        sb.append(", useConfidenceScore=");
        sb.append(this.useConfidenceScore);
        sb.append(", lowerConfidenceScore=");
        sb.append(this.lowerConfidenceScore);
        sb.append(", higherConfidenceScore=");
        sb.append(this.higherConfidenceScore);
        sb.append(", zoomIntervalInMillis=");
        sb.append(this.zoomIntervalInMillis);
        sb.append(", resetIntervalInMillis=");
        sb.append(this.resetIntervalInMillis);
        sb.append(", enableZoomThreshold=");
        sb.append(this.enableZoomThreshold);
        sb.append(", zoomInThreshold=");
        sb.append(this.zoomInThreshold);
        sb.append(", zoomOutThreshold=");
        sb.append(this.zoomOutThreshold);
        sb.append("}");
        return sb.toString();
    }
}
