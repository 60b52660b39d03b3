/*
 * Resolves the Koin Scope supplied through the composition. resolveScope reads a LazyScopeHolder
 * from the composer under scopeKey, builds the holder's value from its factory on first use, and
 * caches it on the holder.
 */
package app.di.koin;

import app.incy.tasks.DefaultFactory;
import kotlin.reflect.jvm.internal.impl.protobuf.ExceptionUtils;
import o2.Composer;
import o2.ComposerImpl;
import o2.ScopeKey;
import o2.ScopeProvider;
import si.Scope;

public abstract class KoinScopes {
    public static final ScopeKey scopeKey;

    static {
        DefaultFactory defaultFactory = new DefaultFactory(24);
        ScopeProvider scopeProvider = new ScopeProvider(defaultFactory);
        DefaultFactory defaultFactory2 = new DefaultFactory(25);
        ScopeProvider scopeProvider2 = new ScopeProvider(defaultFactory2);
        DefaultFactory defaultFactory3 = new DefaultFactory(26);
        scopeKey = new ScopeKey(defaultFactory3);
        DefaultFactory defaultFactory4 = new DefaultFactory(27);
        ScopeProvider scopeProvider3 = new ScopeProvider(defaultFactory4);
    }

    public static final Scope resolveScope(Composer composer) {
        try {
            LazyScopeHolder lazyScopeHolder = (LazyScopeHolder) ((ComposerImpl) composer).consume(scopeKey);
            // The value is cached on the holder itself, so a later call that gets the same holder
            // skips the factory.
            if (lazyScopeHolder.value == null) {
                lazyScopeHolder.value = lazyScopeHolder.factory.invoke();
            }
            Object obj = lazyScopeHolder.value;
            if (obj == null) {
                throw new IllegalStateException("Can't retrieve Koin context value. Ensure Koin is properly initialized with startKoin() or KoinApplication.");
            }
            return (Scope) obj;
        } catch (Exception e) {
            LazyScopeHolder lazyScopeHolder2 = (LazyScopeHolder) ((ComposerImpl) composer).consume(scopeKey);
            Scope invoke = (Scope) (lazyScopeHolder2.value = lazyScopeHolder2.factory.invoke());
            if (invoke != null) {
                return invoke;
            }
            ExceptionUtils.fail(e, "Can't get Koin scope due to error: ");
            return null;
        }
    }
}
