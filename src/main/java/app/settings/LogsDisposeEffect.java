package app.settings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import app.keys.LogEntry;

import kotlin.jvm.functions.Function1;

/**
 * The tunnel logs screen's small Function1s (named a3.a_2 by its build), by kind: 7 is the screen's
 * DisposableEffect(Unit) (nothing to release: the loaders run in the screen's own scope, which
 * leaves with it); 8 turns a log entry into the text line that the copy action joins.
 */
public final class LogsDisposeEffect implements Function1<Object, Object> {
    public final int kind;

    public LogsDisposeEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 7:
                ((DisposableEffectScope) arg).getClass();
                return new DisposableEffectResult() {
                    @Override
                    public void dispose() {
                    }
                };
            case 8:
                return ((LogEntry) arg).text;
            default:
                throw new IllegalStateException("LogsDisposeEffect kind " + this.kind);
        }
    }
}
