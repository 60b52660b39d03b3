/*
 * Fixed copy of a ConfigSnapshotBuilder's eleven fields, each cast from the builder to its
 * declared type. A builder field of the wrong type throws ClassCastException here, at
 * construction. The Boolean and Integer fields are boxed, so a null from the builder is kept as
 * null rather than turned into false or zero.
 */
package app.misc;

import app.config.ConfigSnapshotBuilder;

public final class ConfigSnapshot {
    public final String clientId;
    public final String clientName;
    public final String clientVersion;
    public final FlagTContinuation category;
    public final String locale;
    public final Boolean isDebug;
    public final Boolean isEnabled;
    public final String packageName;
    public final Boolean isTest;
    public final Integer sampleRate;
    public final Integer batchSize;

    public ConfigSnapshot(ConfigSnapshotBuilder builder) {
        this.clientId = (String) builder.clientId;
        this.clientName = (String) builder.clientName;
        this.clientVersion = (String) builder.clientVersion;
        this.packageName = (String) builder.packageName;
        this.category = (FlagTContinuation) builder.category;
        this.locale = (String) builder.locale;
        this.isDebug = (Boolean) builder.isDebug;
        this.isEnabled = (Boolean) builder.isEnabled;
        this.isTest = (Boolean) builder.isTest;
        this.sampleRate = (Integer) builder.sampleRate;
        this.batchSize = (Integer) builder.batchSize;
    }
}
