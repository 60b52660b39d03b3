/*
 * Function0 that, when invoked, writes its string into a Compose SnapshotStateMap under the
 * OcField's name, so readers of that map observe the new entry.
 */
package app.ui.connection;

import app.subscription.OcField;

public final class PutEntryAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap store;
    public final OcField entry;
    public final String value;

    public PutEntryAction(androidx.compose.runtime.snapshots.SnapshotStateMap store, OcField entry, String value, int variant) {
        this.variant = variant;
        this.store = store;
        this.entry = entry;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same put with the value unchanged; as with Map.put, an existing
        // entry under the same name is replaced.
        switch (variant) {
            case 0 -> {
                String trimmed = this.value;
                String key = this.entry.getName();
                this.store.put(key, trimmed);
            }
            default -> {
                String trimmed2 = this.value;
                String key2 = this.entry.getName();
                this.store.put(key2, trimmed2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
