package app.di;

import app.routing.PremiumIntegration;

import app.telrovik.SubscriptionExpiryNotifier;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Supplies one dependency from the scope each time it is invoked. Kind 0 returns
 * PremiumIntegration, and any other kind returns SubscriptionExpiryNotifier.
 */
public final class LazyProvider implements df.a_2 {
    public final int kind;
    public final si.a_2 scope;

    public LazyProvider(si.a_2 scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PremiumIntegration.class);
                return (PremiumIntegration) this.scope.b(orCreateKotlinClass, null, null);
            default:
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(SubscriptionExpiryNotifier.class);
                return (SubscriptionExpiryNotifier) this.scope.b(orCreateKotlinClass2, null, null);
        }
    }
}
