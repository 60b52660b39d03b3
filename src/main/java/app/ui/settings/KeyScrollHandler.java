/*
 * Handles a key event wrapped in b_2 by mapping its key code through c_2.a and comparing the
 * result with a_2.e and a_2.d to pick a direction. The chosen direction must then pass the
 * matching check on the captured f2_2: d() for the a_2.e key and c() for the a_2.d key. If it
 * passes, the handler returns true and, only when c_2.c of the event equals 2, hands a new
 * coroutine to a0_2.z with the captured scope. Kind 0 builds a PingCoroutine with a step of 1 or
 * -1; any other kind builds a ScrollOffsetCoroutine with 48 or -48.
 */
package app.ui.settings;

import android.view.KeyEvent;

import app.motion2.f2_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch4.a0_2;

import u3.a_2;

import u3.b_2;

import u3.c_2;

// Moves the scroll state in response to two mapped keys; returns whether the event was consumed.
public final class KeyScrollHandler implements Function1 {
    public final int kindIndex;
    public final f2_2 scrollState;
    public final CoroutineScope scope;

    public KeyScrollHandler(f2_2 scrollState, CoroutineScope coroutineScope, int i) {
        this.kindIndex = i;
        this.scrollState = scrollState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kindIndex) {
            case 0:
                KeyEvent nativeKeyEvent = ((b_2) obj).a;
                nativeKeyEvent.getClass();
                long longKey = c_2.a(nativeKeyEvent.getKeyCode());
                int i = a_2.a(longKey, a_2.e) ? 1 : a_2.a(longKey, a_2.d) ? -1 : 0;
                f2_2 scrollState = this.scrollState;
                // A key matching neither constant gives 0, which fails both tests, so the method
                // returns false.
                if (!(i > 0 && scrollState.d() || i < 0 && scrollState.c())) {
                    return false;
                }
                if (c_2.c(nativeKeyEvent) == 2) {
                    PingCoroutine pingCoroutine = new PingCoroutine(scrollState, i, null, 0);
                    a0_2.z(this.scope, null, null, pingCoroutine, 3);
                }
                // The event is reported consumed even when c_2.c differs from 2 and no coroutine
                // is created.
                return true;
            default:
                KeyEvent nativeKeyEvent2 = ((b_2) obj).a;
                nativeKeyEvent2.getClass();
                long longKey2 = c_2.a(nativeKeyEvent2.getKeyCode());
                float f = a_2.a(longKey2, a_2.e) ? 48.0f : a_2.a(longKey2, a_2.d) ? -48.0f : 0.0f;
                boolean z3 = f > 0.0f;
                f2_2 scrollState2 = this.scrollState;
                // For an unmatched key f is 0 and c() is still called, but the check below returns
                // false regardless.
                boolean z4 = z3 ? scrollState2.d() : scrollState2.c();
                if (f == 0.0f || !z4) {
                    return false;
                }
                if (c_2.c(nativeKeyEvent2) == 2) {
                    ScrollOffsetCoroutine scrollOffsetCoroutine = new ScrollOffsetCoroutine(scrollState2, f, null, 0);
                    a0_2.z(this.scope, null, null, scrollOffsetCoroutine, 3);
                }
                return true;
        }
    }

}
