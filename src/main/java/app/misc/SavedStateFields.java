/*
 * Holds five boxed values copied from a RequestBuilder at construction; they are final and do not
 * change afterwards.
 */
package app.misc;

import app.builder.RequestBuilder;

public final class SavedStateFields {
    public final Long startTime;
    public final ParcelableBlob blob;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean pinned;

    /**
     * Each cast throws ClassCastException if the builder field holds another type; null values
     * pass through unchanged.
     */
    public SavedStateFields(RequestBuilder builder) {
        this.startTime = (Long) builder.startTimeValue;
        this.blob = (ParcelableBlob) builder.sourceBlob;
        this.enabled = (Boolean) builder.enabledFlag;
        this.visible = (Boolean) builder.visibleFlag;
        this.pinned = (Boolean) builder.pinnedFlag;
    }
}
