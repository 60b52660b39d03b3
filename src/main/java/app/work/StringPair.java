/*
 * Holds two strings, a key and a value, in final fields.
 */
package app.work;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
