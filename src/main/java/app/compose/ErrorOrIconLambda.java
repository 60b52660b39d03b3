/*
 * Takes a boolean and draws one of two things. When it is true, it draws i4_2.a with
 * RefreshIndicator.a and RefreshIndicator.c and the captured long. When it is false, it draws
 * RefreshIndicator.a driven by a ProgressFractionSupplier over the holder. That supplier is kept
 * in the composer's slot and is reused until the holder changes.
 */
package app.compose;

import app.layout3.ScrollMetrics;
import df.Function3;
import app.layout2.i4_2;
import l1.a2_2;
import o2.Composer;
import o2.ComposerImpl;
import oe.Unit;

public final class ErrorOrIconLambda implements Function3 {
    public ErrorOrIconLambda(long animationTask, LazyListStateHolder state) {
        this.animationTask = animationTask;
        this.state = state;
    }

    public final long animationTask;
    public final LazyListStateHolder state;


    @Override
    public final Object invoke(Object visibleReplyLength, Object composer, Object changed) {
        float f2;
        boolean visibleReplyLength2 = ((Boolean) visibleReplyLength).booleanValue();
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        // If the caller left bits 1 and 2 of changed clear, the boolean is checked here: 4 is OR'd
        // in when g returns true and 2 when it returns false. For example, changed = 0 becomes 4
        // or 2.
        if ((changed2 & 6) == 0) {
            changed2 |= ((ComposerImpl) composer2).g(visibleReplyLength2) ? 4 : 2;
        }
        // (changed2 & 19) != 18 is false only for the pattern 18. For example, 18 fails the test
        // and 22 passes it.
        if (((ComposerImpl) composer2).S(changed2 & 1, (changed2 & 19) != 18)) {
            if (visibleReplyLength2) {
                ((ComposerImpl) composer2).c0(-499784343);
                f2 = RefreshIndicator.a;
                i4_2.a(a2_2.n(c3.o_2.b, RefreshIndicator.c), this.animationTask, f2, 0L, 0, 0.0f, composer2, 390, 56);
                ((ComposerImpl) composer2).p(false);
            } else {
                long targetTask = this.animationTask;
                LazyListStateHolder visibleReplyWidth = this.state;
                ((ComposerImpl) composer2).c0(-499540745);
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                boolean changed3 = composerImpl.f(visibleReplyWidth);
                Object replyActionEntry = composerImpl.P();
                // A new supplier is stored through m0 when f reports that the holder has changed
                // or when the slot value read by P equals o2.o_2.a. Otherwise the stored supplier
                // is passed on unchanged.
                if (changed3 || replyActionEntry == o2.o_2.a) {
                    replyActionEntry = new ProgressFractionSupplier(visibleReplyWidth);
                    composerImpl.m0(replyActionEntry);
                }
                RefreshIndicator.a((ScrollMetrics) replyActionEntry, targetTask, composer2, 0);
                ((ComposerImpl) composer2).p(false);
            }
        } else {
            ((ComposerImpl) composer2).V();
        }
        return Unit.a;
    }
}
