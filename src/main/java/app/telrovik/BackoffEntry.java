/*
 * Immutable pair of an attempt count and a long after value, compared and hashed by both fields,
 * so two entries with the same numbers behave as equal map keys.
 */
package app.telrovik;

public final class BackoffEntry {
    public final int attempts;
    public final long after;

    public BackoffEntry(int attempts, long after) {
        this.attempts = attempts;
        this.after = after;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackoffEntry)) {
            return false;
        }
        BackoffEntry other = (BackoffEntry) obj;
        if (this.attempts != other.attempts) {
            return false;
        }
        if (this.after != other.after) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Example: attempts 2 and after 100 give 100 + 2 * 31 = 162.
        return Long.hashCode(after) + (Integer.hashCode(attempts) * 31);
    }

    @Override
    public final String toString() {
        return "Failure(attempts=" + attempts + ", after=" + after + ")";
    }
}
