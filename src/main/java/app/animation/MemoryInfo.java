/*
 * Immutable value holding three memory readings, with equality over all three and a ratio of used
 * to total memory.
 */
package app.animation;

/**
 * Memory figures at one point in time: used, total and available memory.
 */
public final class MemoryInfo {
    public final long usedMemory;
    public final long totalMemory;
    public final long availableMemory;

    public MemoryInfo(long usedMemory, long totalMemory, long availableMemory) {
        this.usedMemory = usedMemory;
        this.totalMemory = totalMemory;
        this.availableMemory = availableMemory;
    }

    /**
     * Returns 0 when total is zero or negative, which avoids dividing by zero; for example, 512
     * used of 2048 total gives 0.25.
     */
    public final float usageRatio() {
        return totalMemory > 0 ? (float) usedMemory / totalMemory : 0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemoryInfo)) return false;
        MemoryInfo o = (MemoryInfo) other;
        if (usedMemory != o.usedMemory) return false;
        if (totalMemory != o.totalMemory) return false;
        return availableMemory == o.availableMemory;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (used * 31 + total) * 31 + available, consistent with
        // equals comparing the same three fields.
        int h = Long.hashCode(usedMemory) * 31;
        h = (h + Long.hashCode(totalMemory)) * 31;
        return Long.hashCode(availableMemory) + h;
    }

    @Override
    public final String toString() {
        return "MemoryInfo(usedMemory=" + usedMemory + ", totalMemory=" + totalMemory + ", availableMemory=" + availableMemory + ")";
    }
}
