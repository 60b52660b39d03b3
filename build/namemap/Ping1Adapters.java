package namemap;

/** ping1: calls the first commit's files make under shapes that differ from the real members. */
public final class Ping1Adapters {
    private Ping1Adapters() {}

    /** app.telrovik.FileLogger.appendEntry(tag, message), a static call: the app log's instance write. */
    public static void appendEntry(String tag, String message) {
        app.telrovik.IncyLog.INSTANCE.appendEntry(tag, message);
    }
}
