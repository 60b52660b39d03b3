package namemap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Name-map adapters of the Compose runtime part (runtime and runtime-saveable 1.9.1): where a made-up runtime
 * member of the first commit has another shape than the real one. R8 reordered or dropped parameters (a
 * {@code $changed} that only feeds tracing, a constant argument), inlined a private member, or read a
 * companion getter as a static field. Each adapter makes the real call(s) with the dropped values put back.
 */
public final class RuntimeAdapters {
    private RuntimeAdapters() {
    }

    /** {@code Composer.Companion.Empty}, read as a static field ({@code o2.o_2.a} and its readable names). */
    public static Object empty() {
        return Composer.Companion.getEmpty();
    }

    /** {@code ComposerImpl.S(int, boolean)}: {@code shouldExecute(boolean, int)} with its parameters swapped. */
    public static boolean shouldExecute(ComposerImpl composer, int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    /**
     * {@code ComposerImpl.p(boolean)}: the private {@code end(isNode)} that R8 inlined {@code endNode()} (true)
     * and {@code endReplaceGroup()} (false) into.
     */
    public static void end(ComposerImpl composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** {@code new o2.f1_2(int)}: {@code mutableIntStateOf(int)}, whose state class R8 merged into its base. */
    public static SnapshotMutableIntStateImpl mutableIntState(int value) {
        return (SnapshotMutableIntStateImpl) SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** {@code new w2.d_2(block, tracked, key)}: the constructor {@code ComposableLambdaImpl(key, tracked, block)}. */
    public static ComposableLambdaImpl composableLambdaImpl(Object block, boolean tracked, int key) {
        return new ComposableLambdaImpl(key, tracked, block);
    }

    /** {@code w2.e_2.d(key, block, composer)}: {@code rememberComposableLambda}, tracked (a constant R8 dropped). */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** {@code o2.y2_2.c(block, value, composer)}: {@code Updater.set(value, block)} on the composer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updaterSet(Function2 block, Object value, Composer composer) {
        Updater.set_impl(composer, value, block);
    }

    /**
     * The R8 outline of a node's key-hash update and reconcile ({@code app.compose.NodeUpdates.setKeyHashAndApply}):
     * {@code Updater.set(hash, setKeyHash)}, then {@code Updater.reconcile(block)}.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setKeyHashAndReconcile(int hash, Composer composer, Function2 setKeyHash, Composer composer2,
            Function1 block) {
        Updater.set_impl(composer, hash, setKeyHash);
        Updater.reconcile_impl(composer2, block);
    }

    /** {@code o2.j_2.u(value)}: {@code mutableStateOf(value)} with its default (structural) policy. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** {@code o2.j_2.l(flow, composer)}: {@code flow.collectAsState()} with its default context. */
    public static State collectAsState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** {@code o2.j_2.m(composer)}: the scope {@code rememberCoroutineScope()} remembers (empty context). */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** {@code o2.j_2.f(block, key, composer)}: {@code LaunchedEffect(key, block)}. */
    public static void launchedEffect(Function2 block, Object key, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** {@code runtime.Effects.launch(key1, key2, block, composer)}: {@code LaunchedEffect(key1, key2, block)}. */
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** {@code o2.j_2.d(key, effect, composer)}: {@code DisposableEffect(key, effect)}. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** {@code o2.j_2.z(value, composer)}: {@code rememberUpdatedState(value)}. */
    public static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** {@code z2.j_2.c(inputs, init, composer)}: {@code rememberSaveable(*inputs, init = init)} (its {@code $changed} dropped). */
    public static Object rememberSaveable(Object[] inputs, Function0<Object> init, Composer composer) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, 0);
    }
}
