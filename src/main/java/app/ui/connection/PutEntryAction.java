package app.ui.connection;

import app.subscription.OcField;

/**
 * Stores value under the entry's name. Every variant does the same thing.
 */
public final class PutEntryAction implements df.a_2 {
    public final int variant;
    public final a3.c0_2 store;
    public final OcField entry;
    public final String value;

    public PutEntryAction(a3.c0_2 store, OcField entry, String value, int variant) {
        this.variant = variant;
        this.store = store;
        this.entry = entry;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0 -> {
                // The value is stored exactly as passed in; nothing here trims it. A null entry
                // throws NullPointerException when its name is read.
                String trimmed = this.value;
                String key = this.entry.name;
                this.store.put(key, trimmed);
            }
            default -> {
                String trimmed2 = this.value;
                String key2 = this.entry.name;
                this.store.put(key2, trimmed2);
            }
        }
        return oe.c0_2.a;
    }
}
