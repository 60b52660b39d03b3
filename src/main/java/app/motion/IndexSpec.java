/*
 * LongZ2Continuation whose createAnimation ignores its converter and builds a PolicyModel from
 * index; equals and hashCode depend on index alone.
 */
package app.motion;

public final class IndexSpec implements LongZ2Continuation {
    public final int index;

    public IndexSpec(int i) {
        this.index = i;
    }

    @Override
    public final SessionManager createAnimation(ConverterPair converter) {
        return new PolicyModel(this.index);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof IndexSpec) && ((IndexSpec) obj).index == this.index;
    }

    public final int hashCode() {
        return this.index;
    }
}
