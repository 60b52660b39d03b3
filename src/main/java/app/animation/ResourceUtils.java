/*
 * Helpers that composables share to fill in layout node properties and fetch string resources,
 * plus a closer for an OkHttp response or an executor. The measure-policy helpers set the policy
 * and the resolved composition locals, then return their int unchanged, so the caller can pass it
 * to setLayoutNode or finishNode, which store it as the key hash next to the modifier. The label
 * helpers emit a spacer before looking up a string, and the grouped helpers wrap the lookup in a
 * replace group. Most of the public methods forward to labelWithPadding, stringWithGroup or
 * updateMeasurePolicy under other names.
 */
package app.animation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;



import androidx.compose.runtime.CompositionLocalMap;


import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.SpacerKt;



import androidx.compose.ui.Modifier;



import okhttp3.Response;

public abstract class ResourceUtils {
    public static Integer updateMeasurePolicy(androidx.compose.runtime.Composer composerImpl, MeasurePolicy measurePolicy, androidx.compose.runtime.Composer composerImpl2, CompositionLocalMap compositionContext, int i) {
        // The policy is written through the first composer and the composition locals through the
        // second, in that order. i is returned boxed and untouched, which lets a call chain carry
        // the hash on to the node's finishing step.
        androidx.compose.runtime.Updater.set_impl(composerImpl, measurePolicy, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        androidx.compose.runtime.Updater.set_impl(composerImpl2, compositionContext, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return i;
    }

    public static Integer updateBoxMeasurePolicy(androidx.compose.runtime.Composer composerImpl, MeasurePolicy measurePolicy, androidx.compose.runtime.Composer composerImpl2, CompositionLocalMap compositionContext, int i) {
        // Same two updates as updateMeasurePolicy, but as its own copy rather than a forwarder, so
        // editing one body leaves the other as it was.
        androidx.compose.runtime.Updater.set_impl(composerImpl, measurePolicy, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        androidx.compose.runtime.Updater.set_impl(composerImpl2, compositionContext, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return i;
    }

    public static Integer updateMeasure(androidx.compose.runtime.Composer composerImpl, MeasurePolicy measurePolicy, androidx.compose.runtime.Composer composerImpl2, CompositionLocalMap compositionContext, int i) {
        // Another copy of updateMeasurePolicy's body. Any change to the policy or locals step has
        // to be made in all three methods to keep the node types consistent.
        androidx.compose.runtime.Updater.set_impl(composerImpl, measurePolicy, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        androidx.compose.runtime.Updater.set_impl(composerImpl2, compositionContext, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return i;
    }

    public static String labelWithPadding(Modifier color, float f, androidx.compose.runtime.Composer composerImpl, int i, androidx.compose.runtime.Composer composerImpl2) {
        // The spacer of height f is emitted before the string is resolved, so it comes first in
        // the composition. The string is only returned and is left to the caller to place.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(color, f), composerImpl, 0);
        // The lookup uses the second composer, and the 0 is the changed-flags argument of
        // stringResource.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(i, composerImpl2, 0);
    }

    public static String labelText(Modifier modifier, float f, androidx.compose.runtime.Composer composerImpl, int i, androidx.compose.runtime.Composer composerImpl2) {
        // A plain forwarder to labelWithPadding with identical arguments in the same order.
        return labelWithPadding(modifier, f, composerImpl, i, composerImpl2);
    }

    /** The name the first commit's UI calls {@link #labelWithPadding} under. */
    public static String spacedString(Modifier modifier, float f, androidx.compose.runtime.Composer composerImpl, int i, androidx.compose.runtime.Composer composerImpl2) {
        // Passes every argument through unchanged, so it behaves exactly like labelWithPadding.
        return labelWithPadding(modifier, f, composerImpl, i, composerImpl2);
    }

    /** The name the first commit's UI calls {@link #stringWithGroup} under. */
    public static String groupedString(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // Forwards its arguments unchanged to stringWithGroup, so the replace-group key is still i
        // and the resource id is i2.
        return stringWithGroup(composerImpl, i, i2, composerImpl2, z);
    }

    /** The names the first commit's UI calls {@link #labelWithPadding} under with a whole-dp height. */
    public static String d(Modifier modifier, int height, androidx.compose.runtime.Composer composerImpl, int i, androidx.compose.runtime.Composer composerImpl2) {
        // The int height widens to a float, so 8 becomes 8.0f before it reaches the spacer's
        // height modifier.
        return labelWithPadding(modifier, height, composerImpl, i, composerImpl2);
    }

    public static String stringResourceWithSpacing(Modifier modifier, int height, androidx.compose.runtime.Composer composerImpl, int i, androidx.compose.runtime.Composer composerImpl2) {
        // Does the same int-to-float widening as d, then makes the same call.
        return labelWithPadding(modifier, height, composerImpl, i, composerImpl2);
    }

    /** The name the first commit's UI calls {@link #stringWithGroup} under as well (a channel icon's label). */
    public static String stringResourceWithFlag(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // Its result is identical to a direct stringWithGroup call with the same arguments.
        return stringWithGroup(composerImpl, i, i2, composerImpl2, z);
    }

    /** The name the first commit's UI calls {@link #stringWithGroup} under as well (the statistics' "just now"). */
    public static String getLocalized(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // Forwards unchanged, so the group key and resource id keep their positions as i and i2.
        return stringWithGroup(composerImpl, i, i2, composerImpl2, z);
    }

    /** The names the settings screens call {@link #labelWithPadding} and {@link #stringWithGroup} under. */
    public static String spacedStringResource(Modifier modifier, float f, androidx.compose.runtime.Composer composerImpl, int i, androidx.compose.runtime.Composer composerImpl2) {
        // Takes a float height directly, so no widening happens here, unlike in d.
        return labelWithPadding(modifier, f, composerImpl, i, composerImpl2);
    }

    public static String resolveText(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // Forwards to stringWithGroup, where i is the replace-group key and i2 the string resource
        // id.
        return stringWithGroup(composerImpl, i, i2, composerImpl2, z);
    }

    public static String resolveString(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // Identical to resolveText; changing one of them leaves the other as it was.
        return stringWithGroup(composerImpl, i, i2, composerImpl2, z);
    }

    /** The name the TV row's send button (PairingSheetContent kind 0) calls {@link #stringWithGroup} under. */
    public static String stringResourceInGroup(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // Forwards unchanged, so its group key must still differ from those of sibling lookups at
        // the same call site.
        return stringWithGroup(composerImpl, i, i2, composerImpl2, z);
    }

    /** The name the settings rows' trailing texts (app.ui.SettingsSectionLambda) call {@link #stringWithGroup} under. */
    public static String stringResourceKeyed(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // Forwards unchanged to stringWithGroup with the same key and resource id.
        return stringWithGroup(composerImpl, i, i2, composerImpl2, z);
    }

    public static String stringWithGroup(androidx.compose.runtime.Composer composerImpl, int i, int i2, androidx.compose.runtime.Composer composerImpl2, boolean z) {
        // The replace group keyed by i keeps this lookup in its own slot group. startReplaceGroup
        // and endReplaceGroup must stay paired, or the composer's group structure breaks for
        // everything that follows.
        composerImpl.startReplaceGroup(i);
        String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(i2, composerImpl2, 0);
        composerImpl.endReplaceGroup();
        return stringResource;
    }

    public static void setLayoutNode(androidx.compose.runtime.Composer composerImpl, Integer num, androidx.compose.runtime.Composer composerImpl2, androidx.compose.runtime.Composer composerImpl3, androidx.compose.ui.Modifier modifier) {
        // The key hash is set through the first composer and the modifier through the third.
        androidx.compose.runtime.Updater.set_impl(composerImpl, num, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
        androidx.compose.runtime.Updater.set_impl(composerImpl3, modifier, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
    }

    /**
     * The node outlines of the tunnel logs screen (AppScreensKt.6, decompiled from a build whose
     * outlines carry these names): set the column, row or box measure policy and the composition
     * locals, then hand the key hash on; finishNode sets the hash, the deactivation check and the
     * modifier of the node just opened.
     */
    public static Integer updateColumnNode(androidx.compose.runtime.Composer composerImpl, MeasurePolicy measurePolicy, androidx.compose.runtime.Composer composerImpl2, CompositionLocalMap compositionContext, int i) {
        // Delegates to updateMeasurePolicy; updateRowNode and updateBoxNode below do the same, so
        // the three differ only by name.
        return updateMeasurePolicy(composerImpl, measurePolicy, composerImpl2, compositionContext, i);
    }

    public static Integer updateRowNode(androidx.compose.runtime.Composer composerImpl, MeasurePolicy measurePolicy, androidx.compose.runtime.Composer composerImpl2, CompositionLocalMap compositionContext, int i) {
        return updateMeasurePolicy(composerImpl, measurePolicy, composerImpl2, compositionContext, i);
    }

    public static Integer updateBoxNode(androidx.compose.runtime.Composer composerImpl, MeasurePolicy measurePolicy, androidx.compose.runtime.Composer composerImpl2, CompositionLocalMap compositionContext, int i) {
        return updateMeasurePolicy(composerImpl, measurePolicy, composerImpl2, compositionContext, i);
    }

    public static void finishNode(androidx.compose.runtime.Composer composerImpl, Integer num, androidx.compose.runtime.Composer composerImpl2, androidx.compose.runtime.Composer composerImpl3, androidx.compose.ui.Modifier modifier) {
        // The steps run in a fixed order: hash, then the init step, then the modifier. The init
        // step differs from a set because it applies its function only when the node is first
        // created.
        androidx.compose.runtime.Updater.set_impl(composerImpl, num, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
        androidx.compose.runtime.Updater.init_impl(composerImpl2, (kotlin.jvm.functions.Function1) namemap.UiAdapters.applyOnDeactivatedNodeAssertion());
        androidx.compose.runtime.Updater.set_impl(composerImpl3, modifier, (kotlin.jvm.functions.Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
    }

    // Closes the response; an executor is shut down and awaited, keeping the interrupt status.
    public static void closeQuietly(Response response) {
        // An AutoCloseable value is closed directly, and nothing else in the method runs.
        if (response instanceof AutoCloseable) {
            response.close();
            return;
        }
        if ((Object) response instanceof ExecutorService) {
            // The common pool is left running and the method returns at once.
            if ((Object) response == ForkJoinPool.commonPool()) {
                return;
            }
            ExecutorService executorService = (ExecutorService) (Object) response;
            // An executor that has already terminated needs no shutdown or wait.
            if (executorService.isTerminated()) {
                return;
            }
            // shutdown stops new tasks from being accepted, and the loop then waits in one-day
            // chunks until awaitTermination reports true.
            executorService.shutdown();
            boolean z = false;
            boolean z2 = false;
            while (!z) {
                try {
                    z = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // The first interrupt escalates to shutdownNow; later interrupts are swallowed
                    // and the loop keeps waiting for termination.
                    if (!z2) {
                        executorService.shutdownNow();
                        z2 = true;
                    }
                }
            }
            if (z2) {
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up can still see the interrupt.
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
    }
}
