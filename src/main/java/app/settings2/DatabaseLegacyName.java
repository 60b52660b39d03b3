package app.settings2;

/**
 * The file name of the app's Room database. It is one of the app's hidden strings
 * (StringDecoder.decode(), XOR with DeviceUtils.XOR_KEY, which is blanked in this source), so
 * opening the database through DatabaseFactory stops here or earlier.
 */
public final class DatabaseLegacyName {
    private DatabaseLegacyName() {
    }

    public static String getName() {
        return StringDecoder.decode();
    }
}
