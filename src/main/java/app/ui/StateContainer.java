/*
 * Dispatches by variant among three unrelated four-argument callbacks. Variants 0 and 3 draw a
 * default vector icon of size 16 in a fixed colour when the composer says the group should run.
 * Variant 1 and the default compose nothing and only skip their group when told not to run.
 * Variant 2 is not a composable at all: it builds a ServiceFacade from a coroutine context, an
 * Android context, dependencies and a config. The composable branches null-check their first two
 * arguments and return Unit.
 */
package app.ui;

import android.content.Context;

import app.config.ServiceConfig;
import app.core.UnitValue;
import app.dispatch3.ServiceDeps;
import app.dispatch3.ServiceFacade;
import app.functions.ComposableFunction4;
import app.graphics.ColorValues;
import app.icons.IconsFactory;
import app.imageload.ErrorResult;
import app.imageload.ItemReceiver;
import app.imageload.ScopeReceiver;
import app.layout.SizeModifiers;
import app.layout2.IconKt;
import app.modifier.EmptyModifier;
import app.runtime.ComposeContext;
import app.runtime.ComposeContextImpl;
import app.vector.VectorImage;

import kotlin.coroutines.CoroutineContext;

public final class StateContainer implements ComposableFunction4 {
    /**
     * Fixed per instance; values other than 0 to 3 take the default branch.
     */
    public final int variant;

    public StateContainer(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                {
                    ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                    ItemReceiver itemReceiver = (ItemReceiver) obj2;
                    ComposeContext composer = (ComposeContext) obj3;
                    int intValue = (Integer) obj4;
                    // Calling getClass() on a null receiver throws NullPointerException, so this
                    // works as a non-null check before any drawing.
                    scopeReceiver.getClass();
                    itemReceiver.getClass();
                    // 0x81 is 129, so the group can be skipped only when bit 7 is set and bit 0 is
                    // clear. Flags of 128 allow a skip, while 0, 1 or 129 all run the body.
                    boolean changed = (intValue & 0x81) != 128;
                    int force = intValue & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    if (composer2.shouldRun(force, changed)) {
                        VectorImage icon = IconsFactory.defaultIcon();
                        // The colour comes from a fixed packed constant passed through
                        // ColorValues.of; the size is set by SizeModifiers.size with 16 on an
                        // empty modifier.
                        long color = ColorValues.of(4291405900L);
                        IconKt.icon(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 16), color, composer2, 3504, 0);
                    } else {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                    ErrorResult errorResult = (ErrorResult) obj2;
                    ComposeContext composer = (ComposeContext) obj3;
                    int intValue = (Integer) obj4;
                    scopeReceiver.getClass();
                    errorResult.getClass();
                    boolean changed = (intValue & 0x81) != 128;
                    int force = intValue & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    // Nothing is emitted when the group runs, so this case renders empty either
                    // way; its only effect is the skip when told not to run.
                    if (!composer2.shouldRun(force, changed)) {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    CoroutineContext context = (CoroutineContext) obj;
                    Context context1 = (Context) obj2;
                    ServiceDeps serviceDeps = (ServiceDeps) obj3;
                    ServiceConfig serviceConfig = (ServiceConfig) obj4;
                    // Builds a new facade on each call; this object holds no state between calls.
                    return new ServiceFacade(context, context1, serviceDeps, serviceConfig);
                }
            case 3:
                {
                    ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                    ItemReceiver itemReceiver = (ItemReceiver) obj2;
                    ComposeContext composer = (ComposeContext) obj3;
                    int intValue = (Integer) obj4;
                    scopeReceiver.getClass();
                    itemReceiver.getClass();
                    boolean changed = (intValue & 0x81) != 128;
                    int force = intValue & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    if (composer2.shouldRun(force, changed)) {
                        VectorImage icon = IconsFactory.defaultIcon();
                        long color = ColorValues.of(4291405900L);
                        IconKt.icon(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 16), color, composer2, 3504, 0);
                    } else {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                    ErrorResult errorResult = (ErrorResult) obj2;
                    ComposeContext composer = (ComposeContext) obj3;
                    int intValue = (Integer) obj4;
                    scopeReceiver.getClass();
                    errorResult.getClass();
                    boolean changed = (intValue & 0x81) != 128;
                    int force = intValue & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    if (!composer2.shouldRun(force, changed)) {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
