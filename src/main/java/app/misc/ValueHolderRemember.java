/*
 * Keeps a Boolean state, initially false, across composer calls and starts a collecting task for
 * the collector, returning the same state object each time. A new CollectListSuspend is built,
 * recorded and launched when the collector counts as changed or nothing further is remembered.
 * Otherwise the remembered function is launched again.
 */
package app.misc;

import app.collect.CollectListSuspend;
import app.collect.FlowCollector;
import app.functions.SuspendFunction2;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.EmptyMarker;
import app.runtime.MutableState2;

public abstract class ValueHolderRemember {

    public static final MutableState2 rememberValueHolder(FlowCollector collector, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerEmpty.INSTANCE;
        // On the first pass the slot holds the empty marker, so a fresh false state is stored.
        if (rememberedValue == empty) {
            rememberedValue = ChangedBits.mutableStateOf(Boolean.FALSE);
            composerImpl.recordUpdate(rememberedValue);
        }
        MutableState2 mutableState2 = (MutableState2) rememberedValue;
        boolean changed_state0 = false;

        // Trace: changed 4 gives (4 & 6) == 4, so it counts as changed. changed 2 gives (2 & 14) ^
        // 6 = 4, which is not above 4, and (2 & 6) = 2, so it is unchanged. changed 0 gives 6, so
        // composer.changed(collector) decides.
        if ((((changed & 14) ^ 6) > 4 && composerImpl.changed(collector)) || (changed & 6) == 4) {
            changed_state0 = true;
        }

        Object rememberedValue2 = composerImpl.rememberedValue();
        if (!changed_state0 && rememberedValue2 != empty) {
            ChangedBits.launch((SuspendFunction2) rememberedValue2, collector, composerImpl);
            return mutableState2;
        }
        CollectListSuspend collectListSuspend = new CollectListSuspend(collector, mutableState2, null, 0);
        composerImpl.recordUpdate(collectListSuspend);
        ChangedBits.launch(collectListSuspend, collector, composerImpl);
        return mutableState2;
    }
}
