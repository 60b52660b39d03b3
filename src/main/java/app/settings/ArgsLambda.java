/*
 * Stores the arguments of one screen-building call in four untyped slots and makes that call when
 * invoked with a composer and an Integer of changed bits. invoke switches on kind, casts the slots
 * its case needs and calls the target with flags derived from changed; case 1 instead passes
 * changed as a plain argument. The generic constructor fills the slots in parameter order, while
 * the other two place their arguments where cases 1 and 3 read them. A kind with no case calls
 * nothing, and every path returns Unit.
 */
package app.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches on kind to one of five composable calls (1, 2, 3, 7, 8) and keeps up to four untyped arguments. Each
 * case casts the fields to its own types, so a constructor must fill the slots its case reads. A
 * wrong type fails with ClassCastException only when invoke runs, not at construction.
 */
public final class ArgsLambda implements functions.SuspendFunction2 {
    /**
     * Folded into the callee's flags in cases 2, 3, 7 and 8; case 1 passes it as an argument and
     * builds its flags from 1.
     */
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The int after the four objects becomes changed, and the last int becomes kind.
     */
    public ArgsLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 1:
                {
                    app.telrovik.Outcome outcome = (app.telrovik.Outcome) this.first;
                    List list = (List) this.second;
                    functions.Function0 function0 = (functions.Function0) this.third;
                    Function1 function1 = (Function1) this.fourth;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = runtime.ChangedBits.updateChangedFlags(1);
                    app.ui.settings.ConfigListUi.PairingContent(outcome, list, this.changed, function0, function1, composer, flags);
                    break;
                }
            case 2:
                {
                    functions.Function0 function02 = (functions.Function0) this.first;
                    functions.Function0 function03 = (functions.Function0) this.second;
                    app.subscription.SettingsViewModel settingsViewModel = (app.subscription.SettingsViewModel) this.third;
                    app.subscription.RoutingViewModel routingViewModel = (app.subscription.RoutingViewModel) this.fourth;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).intValue();
                    app.ui.settings.SettingsScreensKt.tunnelSection(function02, function03, settingsViewModel, routingViewModel, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 3:
                {
                    ui.Modifier modifier = (ui.Modifier) this.first;
                    graphics.ContentStyle style = (graphics.ContentStyle) this.second;
                    // fourth is read before third because here the Function1 sits in fourth and
                    // the content lambda in third, the layout the last constructor produces.
                    Function1 function1 = (Function1) this.fourth;
                    internal.ComposableLambda content = (internal.ComposableLambda) this.third;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    components.ContentBox.show(modifier, style, function1, content, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 7:
                {
                    internal.ComposableLambda lambda = (internal.ComposableLambda) this.first;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // Bit 0 is set after updateChangedFlags here, not before as in cases 2, 3 and
                    // 8.
                    int flags = runtime.ChangedBits.updateChangedFlags(this.changed) | 1;
                    // second, third and fourth are passed through without casts, so their types
                    // are left to the lambda.
                    lambda.invoke(this.second, this.third, this.fourth, composer, flags);
                    break;
                }
            case 8:
                {
                    String title = (String) this.first;
                    String subtitle = (String) this.second;
                    functions.Function0 onClick = (functions.Function0) this.third;
                    internal.ComposableLambda content = (internal.ComposableLambda) this.fourth;
                    runtime.Composer composer = (runtime.Composer) p1;
                    ((Integer) p2).getClass();
                    // content must pass two casts, to ComposableLambda above and to w2.d_2 here,
                    // or invoke throws ClassCastException.
                    app.animation.ExportUtils.ExportSheet(title, subtitle, onClick, (w2.d_2) content, composer, runtime.ChangedBits.updateChangedFlags(this.changed | 1));
                    break;
                }
            // Any kind without a case, such as 0 or 4, lands here and calls nothing.
            default:
                break;
        }
        return core.Unit.INSTANCE;
    }

    /**
     * Fixes kind to 1 and stores function0 in third and function1 in fourth, the slots case 1
     * casts them from.
     */
    public ArgsLambda(app.telrovik.Outcome outcome, List list, int changed, functions.Function0 function0, Function1 function1, int i) {
        this.kind = 1;
        this.first = outcome;
        this.second = list;
        this.changed = changed;
        this.third = function0;
        this.fourth = function1;
    }

    /**
     * The Function1 goes into fourth and obj3 into third, even though obj3 comes later in the
     * parameter list.
     */
    public ArgsLambda(Object obj, Object obj2, Function1 function1, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.fourth = function1;
        this.third = obj3;
        this.changed = i;
    }

}
