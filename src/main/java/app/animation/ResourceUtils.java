package app.animation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.compose.ComposerImpl;

import app.compose.ComposerUpdater;

import app.lambda.CompositionContext;

import app.layout.BoxMeasurePolicy;

import app.layout.MeasurePolicy;

import app.layout.ModifierKt;

import app.layout.PaddingKt2;

import app.log.Logger2;

import app.misc.StringResources;

import app.style.Color2;

import app.style.Modifier2;

import app.typography.TypographyTokens;

import okhttp3.Response;

public abstract class ResourceUtils {
    /**
     * Sets the measure policy on the first composer and the composition context on the second,
     * then returns i boxed so the caller can go on using it.
     */
    public static Integer updateMeasurePolicy(ComposerImpl composerImpl, MeasurePolicy measurePolicy, ComposerImpl composerImpl2, CompositionContext compositionContext, int i) {
        ComposerUpdater.set(TypographyTokens.MEASURE_POLICY, measurePolicy, composerImpl);
        ComposerUpdater.set(TypographyTokens.COMPOSITION_CONTEXT, compositionContext, composerImpl2);
        return i;
    }

    public static Integer updateBoxMeasurePolicy(ComposerImpl composerImpl, BoxMeasurePolicy measurePolicy, ComposerImpl composerImpl2, CompositionContext compositionContext, int i) {
        ComposerUpdater.set(TypographyTokens.MEASURE_POLICY, measurePolicy, composerImpl);
        ComposerUpdater.set(TypographyTokens.COMPOSITION_CONTEXT, compositionContext, composerImpl2);
        return i;
    }

    public static Integer updateMeasure(ComposerImpl composerImpl, app.measure.MeasurePolicy measurePolicy, ComposerImpl composerImpl2, CompositionContext compositionContext, int i) {
        ComposerUpdater.set(TypographyTokens.MEASURE_POLICY, measurePolicy, composerImpl);
        ComposerUpdater.set(TypographyTokens.COMPOSITION_CONTEXT, compositionContext, composerImpl2);
        return i;
    }

    /**
     * Applies the padding before reading string resource i.
     */
    public static String labelWithPadding(Color2 color, float f, ComposerImpl composerImpl, int i, ComposerImpl composerImpl2) {
        PaddingKt2.apply(ModifierKt.padding(color, f), composerImpl);
        return StringResources.stringResource(composerImpl2, i);
    }

    /**
     * Group i is started before the string is read and is left open when this returns, so the
     * caller must end it.
     */
    public static String stringWithGroup(ComposerImpl composerImpl, int i, int i2, ComposerImpl composerImpl2, boolean z) {
        composerImpl.startGroup(i);
        String stringResource = StringResources.stringResource(composerImpl2, i2);
        composerImpl.setFlag(z);
        return stringResource;
    }

    /**
     * Sets the modifier, then density, then root, in that order.
     */
    public static void setLayoutNode(ComposerImpl composerImpl, Integer num, ComposerImpl composerImpl2, ComposerImpl composerImpl3, Modifier2 modifier) {
        ComposerUpdater.init(composerImpl, num, TypographyTokens.MODIFIER);
        ComposerUpdater.update(composerImpl2, TypographyTokens.DENSITY);
        ComposerUpdater.set(TypographyTokens.ROOT, modifier, composerImpl3);
    }

    // Closes the response; an executor is shut down and awaited, keeping the interrupt status.
    public static void closeQuietly(Response response) {
        // OkHttp's Response is Closeable, so any non-null response is closed here. A null falls
        // through to the log call.
        if (response instanceof AutoCloseable) {
            response.close();
            return;
        }
        if ((Object) response instanceof ExecutorService) {
            // The common ForkJoinPool is shared across the process, so it is never shut down.
            if ((Object) response == ForkJoinPool.commonPool()) {
                return;
            }
            ExecutorService executorService = (ExecutorService) (Object) response;
            if (executorService.isTerminated()) {
                return;
            }
            executorService.shutdown();
            boolean z = false;
            boolean z2 = false;
            // Waits in one-day slices until termination. Only the first interrupt triggers
            // shutdownNow. Later interrupts are absorbed and the wait continues.
            while (!z) {
                try {
                    z = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!z2) {
                        executorService.shutdownNow();
                        z2 = true;
                    }
                }
            }
            // Restores the interrupt status that the wait swallowed, so callers can still see it.
            if (z2) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        // Reached for null or any other type.
        Logger2.logIgnored();
    }
}
