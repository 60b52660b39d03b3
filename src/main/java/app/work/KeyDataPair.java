/*
 * Holds a string key and a Data value in two final fields.
 */
package app.work;

import app.workmodel.Data;

public final class KeyDataPair {
    public final String key;
    public final Data data;

    public KeyDataPair(String str, Data data) {
        this.key = str;
        this.data = data;
    }
}
