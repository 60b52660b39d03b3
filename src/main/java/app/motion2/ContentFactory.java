/*
 * Produces a decorated element's modifier inside a composer group. The first call stores a new k
 * in the composer's slot, and later calls reuse that instance. The decoration built by
 * Decorations.decorate from Color2.DEFAULT and the content, and the AppButton chained after it,
 * therefore share one object across recompositions. The button also receives the enabled flag,
 * params and handler given at construction.
 */
package app.motion2;

import df.a_2;

import functions.ComposableFunction3;

import app.collect.k;

import modifier.Color2;
import modifier.Modifier2;

import o2.p_2;
import o2.t_2;

import props.XrayException;

import runtime.ComposerEmpty;

public final class ContentFactory implements ComposableFunction3 {
    public final Decoration content;
    public final boolean enabled;
    public final XrayException params;
    public final a_2 handler;

    public ContentFactory(
            Decoration decoration,
            boolean value,
            XrayException params,
            a_2 handler) {
        content = decoration;
        enabled = value;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Modifier2 modifier2 = (Modifier2) object;
        p_2 composer = (p_2) object2;
        ((Number) object3).intValue();
        t_2 composerImpl = (t_2) composer;
        // startGroup and endGroup must stay paired on every path, or the composer's group
        // structure is left unbalanced.
        composerImpl.startGroup(-1525724089);
        Object cached = composerImpl.getCachedValue();
        if (cached == ComposerEmpty.VALUE) {
            cached = new k();
            composerImpl.setCachedValue(cached);
        }
        k flowCollector = (k) cached;
        Modifier2 modifier3 = Decorations.decorate(Color2.DEFAULT, flowCollector, content);
        Modifier2 modifier5 =
                modifier3.then(
                        new AppButton(
                                flowCollector,
                                null,
                                false,
                                enabled,
                                null,
                                params,
                                handler));
        composerImpl.endGroup(false);
        return modifier5;
    }
}
