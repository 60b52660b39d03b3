/*
 * Supplies deferred lookups for DefinitionFactory: kind 0 fetches PremiumIntegration from the
 * captured scope and any other kind fetches SubscriptionExpiryNotifier. Wrapped in LazyKt.lazy,
 * the lookup runs once on first access and the result is then reused.
 */
package app.di;

import app.routing.PremiumIntegration;

import app.telrovik.SubscriptionExpiryNotifier;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LazyProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Kept from construction, so this scope must still be usable when the Lazy is first read.
     */
    public final org.koin.core.scope.Scope scope;

    public LazyProvider(org.koin.core.scope.Scope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PremiumIntegration.class);
                return (PremiumIntegration) this.scope.get(orCreateKotlinClass, null, null);
            default:
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(SubscriptionExpiryNotifier.class);
                return (SubscriptionExpiryNotifier) this.scope.get(orCreateKotlinClass2, null, null);
        }
    }
}
