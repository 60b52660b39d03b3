package namemap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Adapters of the kotlin part: the real calls behind made-up Kotlin and kotlinx members whose shape differs. */
public final class KotlinAdapters {
    private KotlinAdapters() {
    }

    /** launch$default without its trailing marker argument: the mask says which of context and start default. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch$default(scope, context, start, block, mask, null);
    }
    /** StringsKt.indexOf$default with ignoreCase left default (R8 dropped the flag; mask 4). */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }

    /** StringsKt.lastIndexOf$default with ignoreCase left default (R8 dropped the flag; mask 4). */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.lastIndexOf(text, c, startIndex, false);
    }

    /** substringBefore(delimiter) with its default: the whole string when the delimiter is missing. */
    public static String substringBefore(String text, String delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    /** String.take(n), its parameters swapped. */
    public static String take(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** List.getOrNull(index), its parameters swapped. */
    public static Object getOrNull(int index, java.util.List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** joinToString$default without limit and truncated (R8 dropped them: always default) and the marker. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString$default(items, separator, prefix, postfix, -1, "...", transform, mask, null);
    }

    /** receiver + elements, its parameters swapped. */
    public static java.util.List plus(Iterable elements, java.util.Collection receiver) {
        return kotlin.collections.CollectionsKt.plus(receiver, elements);
    }

    /** map.getValue(key), its parameters swapped. */
    public static Object getValue(Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
    /** Koin's currentKoinScope(); R8 dropped its unused $changed. */
    public static org.koin.core.scope.Scope currentKoinScope(androidx.compose.runtime.Composer composer) {
        return org.koin.compose.KoinApplicationKt.currentKoinScope(composer, 0);
    }

    /** The root scope qualifier that Koin's single {} definitions take (ScopeRegistry's companion). */
    public static org.koin.core.qualifier.StringQualifier rootScopeQualifier() {
        return org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
    }

    /** BeanDefinition(scopeQualifier, primaryType, definition, kind) with its defaults: no qualifier, no secondary types. */
    public static org.koin.core.definition.BeanDefinition beanDefinition(org.koin.core.qualifier.Qualifier scopeQualifier,
            kotlin.reflect.KClass primaryType, kotlin.jvm.functions.Function2 definition, org.koin.core.definition.Kind kind) {
        return new org.koin.core.definition.BeanDefinition(scopeQualifier, primaryType, null, definition, kind,
                kotlin.collections.CollectionsKt.emptyList());
    }
    /** R8 outline of require(...) { message }: throws IllegalArgumentException(message). */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** R8 outline of check(...) { "$prefix$value$suffix" }: throws IllegalStateException of the joined message. */
    public static void throwIllegalState(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    /** R8 outline of a when without a matching branch. */
    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** R8 outline of the throw after a call that returns Nothing. */
    public static void throwKotlinNothingValue() {
        throw new kotlin.KotlinNothingValueException();
    }
    /** R8 StringBuilder outline: prefix + value + suffix (the int argument comes first). */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** R8 StringBuilder outline: a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** R8 StringBuilder outline: a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** R8 StringBuilder outline of "$host:$port" (the int argument comes first). */
    public static String hostPort(int port, String host, String separator) {
        return host + separator + port;
    }

    /** Material icon path outline: a new PathBuilder moved to its first point. */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathStart(float x, float y) {
        return new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y);
    }

    /**
     * The static read R8 kept from an inlined ResourcesCompat.getDrawable(resources, id, theme): it
     * initializes ResourcesCompat and yields its private sTempTypedValue.
     */
    public static ThreadLocal resourcesCompatTempTypedValue() {
        try {
            java.lang.reflect.Field f = androidx.core.content.res.ResourcesCompat.class.getDeclaredField("sTempTypedValue");
            f.setAccessible(true);
            return (ThreadLocal) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** R8 outline of three group ends in a row (ComposerImpl.end(isNode) for each flag). */
    public static void endThree(androidx.compose.runtime.ComposerImpl composer, boolean first, boolean second, boolean third) {
        RuntimeAdapters.end(composer, first);
        RuntimeAdapters.end(composer, second);
        RuntimeAdapters.end(composer, third);
    }
    /** CombineKt.combineInternal(collector, flows, arrayFactory, transform, continuation), its parameters as R8 reordered them. */
    public static Object combineInternal(kotlin.jvm.functions.Function0 arrayFactory, kotlin.jvm.functions.Function3 transform,
            kotlin.coroutines.Continuation continuation, kotlinx.coroutines.flow.FlowCollector collector, kotlinx.coroutines.flow.Flow[] flows) {
        return kotlinx.coroutines.flow.internal.CombineKt.combineInternal(collector, flows, arrayFactory, transform, continuation);
    }
    /** JobSupport's private static _parentHandle updater (read by the inlined parentHandle getter in SafeCollector's check). */
    public static java.util.concurrent.atomic.AtomicReferenceFieldUpdater jobSupportParentHandleUpdater() {
        try {
            java.lang.reflect.Field f = kotlinx.coroutines.JobSupport.class.getDeclaredField("_parentHandle$volatile$FU");
            f.setAccessible(true);
            return (java.util.concurrent.atomic.AtomicReferenceFieldUpdater) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /** SelectionManager's private hasFocus state (R8 inlined setHasFocus(false) into hasFocus$delegate.setValue(false)). */
    public static androidx.compose.runtime.MutableState selectionManagerHasFocusState(
            androidx.compose.foundation.text.selection.SelectionManager manager) {
        try {
            java.lang.reflect.Field f = androidx.compose.foundation.text.selection.SelectionManager.class.getDeclaredField("hasFocus$delegate");
            f.setAccessible(true);
            return (androidx.compose.runtime.MutableState) f.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
