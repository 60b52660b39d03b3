/*
 * Wraps one stored call as a two-argument function that takes a composer and an Integer of changed
 * bits, and runs the call when invoked. The constructor sets kind, which invoke switches on. first
 * and second hold that case's arguments untyped and are cast only inside invoke. changed is either
 * folded into the flags handed to the callee or passed to it as a plain argument. Case 9 alone
 * acts on the incoming bits and decides whether to call or skip; every path returns Unit.
 */
package app.settings;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.widget.VpnWidget;
import llc.itdev.incy.widget.VpnWidget2x2;

/**
 * Two-slot counterpart of ArgsLambda that dispatches on kind. Most cases return Unit. The widget
 * cases 6 and 7 return it too: their widgetContent calls are set aside (README).
 */
public final class ActionLambda2 implements functions.SuspendFunction2 {
    /**
     * Folded into the callee's flags in cases 0, 1, 5, 10, 11, 13 and the default, but passed as
     * an ordinary argument in cases 2, 8, 9 and 12.
     */
    public final int changed;
    /**
     * Set only by the constructors and read only by the switch in invoke; any value no case
     * matches, negative ones included, runs the default branch, which needs first to be a
     * ComposableLambda.
     */
    public final int kind;
    /**
     * Untyped slots: a value of the wrong type is accepted here and only fails with
     * ClassCastException once invoke casts it.
     */
    public final Object first;
    public final Object second;

    /**
     * The int after obj becomes changed and the last int becomes kind; the other two constructors
     * order their arguments differently, so check which one a call site uses.
     */
    public ActionLambda2(Object obj, int i, Object obj2, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.changed = i;
        this.second = obj2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    String title = (String) this.first;
                    String value = (String) this.second;
                    // Here, as in most cases, p2 is only cast to Integer, which throws if it is
                    // anything else; the flags sent on are rebuilt from changed instead of p2.
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // OR-ing 1 sets bit 0, the bit case 9 reads as its force flag, before
                    // updateChangedFlags adjusts the value; changed = 4 becomes 5 before that
                    // call.
                    AppScreensKt.InfoRow(title, value, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    saveable.StateProvider provider = (saveable.StateProvider) this.first;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).intValue();
                    int flags = runtime.ChangedBits.updateChangedFlags(this.changed | 1);
                    // second is passed on without a cast, so this case places no type rule on it.
                    provider.provide(this.second, composer, flags);
                    return core.Unit.INSTANCE;
                }
            case 2:
                {
                    app.telrovik.Outcome outcome = (app.telrovik.Outcome) this.first;
                    Function1 onToggle = (Function1) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // Flags here come from 1 alone, and changed goes to ScanStatus as its second
                    // argument rather than into the flag bits.
                    int flags = runtime.ChangedBits.updateChangedFlags(1);
                    app.ui.settings.ConfigListUi.ScanStatus(outcome, this.changed, onToggle, composer, flags);
                    return core.Unit.INSTANCE;
                }
            case 3:
                {
                    Integer count = (Integer) this.first;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    return core.Unit.INSTANCE;
                }
            case 4:
                {
                    String title = (String) this.first;
                    functions.Function0 onClick = (functions.Function0) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).intValue();
                    return core.Unit.INSTANCE;
                }
            case 5:
                {
                    text.TextStyle textStyle = (text.TextStyle) this.first;
                    functions.SuspendFunction2 content = (functions.SuspendFunction2) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    material.Texts.provideTextStyle(textStyle, content, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    return core.Unit.INSTANCE;
                }
            case 6:
                {
                    VpnWidget widget = (VpnWidget) this.first;
                    Context context = (Context) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    int intValue = (Integer) p2;
                    return core.Unit.INSTANCE;
                }
            case 7:
                {
                    VpnWidget2x2 widget2x2 = (VpnWidget2x2) this.first;
                    Context context = (Context) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    int intValue = (Integer) p2;
                    return core.Unit.INSTANCE;
                }
            case 8:
                {
                    lazygrid.GridItemProvider provider = (lazygrid.GridItemProvider) this.first;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // Same split as case 2: changed is the item call's first argument, and the
                    // flags are built from 1.
                    int flags = runtime.ChangedBits.updateChangedFlags(1);
                    provider.item(this.changed, this.second, composer, flags);
                    return core.Unit.INSTANCE;
                }
            case 9:
                {
                    lazylist.ListItemProvider provider = (lazylist.ListItemProvider) this.first;
                    runtime.Composer composer = (runtime.Composer) p1;
                    int intValue = (Integer) p2;
                    // When bits 0 and 1 of p2 equal 2 (p2 = 6 is 0b110), shouldRun is false; 0, 1
                    // or 3 in those bits make it true.
                    boolean shouldRun = (intValue & 3) != 2;
                    // Bit 0 is passed as force; p2 = 3 gives force 1 with shouldRun true.
                    int force = intValue & 1;
                    // This cast ties case 9 to ComposerImpl; any other Composer throws
                    // ClassCastException here.
                    runtime.ComposerImpl impl = (runtime.ComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // The item gets flags of 0 rather than a value derived from p2 or changed.
                        provider.item(this.changed, this.second, impl, 0);
                    } else {
                        // Taken when shouldExecute returns false, so the item call does not run on
                        // this pass.
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 10:
                {
                    locals.ProvidedValue[] values = (locals.ProvidedValue[]) this.first;
                    functions.SuspendFunction2 content = (functions.SuspendFunction2) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // Cases 10 and 11 differ only in taking an array of ProvidedValue or a single
                    // one.
                    runtime.ChangedBits.provideAll(values, content, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    return core.Unit.INSTANCE;
                }
            case 11:
                {
                    locals.ProvidedValue value = (locals.ProvidedValue) this.first;
                    functions.SuspendFunction2 content = (functions.SuspendFunction2) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).intValue();
                    runtime.ChangedBits.provide(value, content, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    return core.Unit.INSTANCE;
                }
            case 12:
                {
                    staggered.StaggeredItemProvider provider = (staggered.StaggeredItemProvider) this.first;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // Same as case 8, but for a staggered item provider.
                    int flags = runtime.ChangedBits.updateChangedFlags(1);
                    provider.item(this.changed, this.second, composer, flags);
                    return core.Unit.INSTANCE;
                }
            case 13:
                {
                    text.AnnotatedString annotatedString = (text.AnnotatedString) this.first;
                    List list = (List) this.second;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).intValue();
                    textinline.InlineContent.render(annotatedString, list, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    internal.ComposableLambda lambda = (internal.ComposableLambda) this.first;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // Unlike the other cases, bit 0 is set after updateChangedFlags rather than
                    // before, so it is set in the result whatever that call returns.
                    int flags = runtime.ChangedBits.updateChangedFlags(this.changed) | 1;
                    lambda.invoke(this.second, composer, flags);
                    return core.Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind to 9, the only case that checks p2 before calling; the provider goes into first
     * and obj into second.
     */
    public ActionLambda2(int changed, Object obj, lazylist.ListItemProvider provider) {
        this.kind = 9;
        this.first = provider;
        this.changed = changed;
        this.second = obj;
    }

    /**
     * Like the first constructor, but kind comes before second and there is no extra int.
     */
    public ActionLambda2(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }
}
