/*
 * Value object that copies five fields from a RequestBuilder, casting each to its declared type.
 * equals and hashCode cover exactly those five fields, so two options built from equal builder
 * values compare equal and hash alike.
 */
package app.misc;

import java.util.Arrays;

import app.request.RequestBuilder;
import app.util.ObjectEquality;

public final class ScanOptions {
    public final ParcelableBlob model;
    public final Boolean enabled;
    public final ScanConfig config;
    public final FlagTContinuation primaryLabel;
    public final FlagTContinuation secondaryLabel;

    public ScanOptions(RequestBuilder builder) {
        this.model = (ParcelableBlob) builder.model;
        this.enabled = (Boolean) builder.enabled;
        this.config = (ScanConfig) builder.config;
        this.primaryLabel = (FlagTContinuation) builder.primaryLabel;
        this.secondaryLabel = (FlagTContinuation) builder.secondaryLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScanOptions)) {
            return false;
        }
        ScanOptions other = (ScanOptions) obj;
        // The null-to-null comparisons always pass, so this test depends only on model and
        // enabled.
        if (!ObjectEquality.equal(this.model, other.model) || !ObjectEquality.equal(null, null) || !ObjectEquality.equal(this.enabled, other.enabled) || !ObjectEquality.equal(null, null)) {
            return false;
        }
        if (!ObjectEquality.equal(this.config, other.config)) {
            return false;
        }
        if (!ObjectEquality.equal(this.primaryLabel, other.primaryLabel)) {
            return false;
        }
        return ObjectEquality.equal(this.secondaryLabel, other.secondaryLabel);
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, with nulls in slots 1 and 3 to match
        // the order of the equals checks. This keeps equal objects' hashes equal.
        return Arrays.hashCode(new Object[]{this.model, null, this.enabled, null, this.config, this.primaryLabel, this.secondaryLabel});
    }
}
