package app.telrovik;

public final class ProtocolLookup {
    /**
     * Returns the first LogLevel whose name matches by lf.r_2.k, or NONE when none does.
     */
    public static final LogLevel findByName(String name) {
        name.getClass();
        Object match = null;
        bg.e_2 iterator = new bg.e_2(LogLevel.ENTRIES, 5);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (lf.r_2.k(((LogLevel) element).name(), name)) {
                match = element;
                break;
            }
        }
        LogLevel level = (LogLevel) match;
        return level == null ? LogLevel.NONE : level;
    }
}
