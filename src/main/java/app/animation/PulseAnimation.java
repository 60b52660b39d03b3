/*
 * A composable that reveals content with animated visibility and feeds it a repeating pulse scale.
 * PulseContent reads the theme colors and starts an infinite transition that moves a float from
 * 1.0 to 1.08 and back over a 1500 tween. It then passes that animation, together with the text,
 * icon and displayContent, into a composable lambda shown by animatedVisibility.
 */
package app.animation;

import app.color.ColorFactory;

import app.compose.Composer;

import app.compose.ComposerImpl;

import app.compose.ScopeUpdate;

import app.content.ContentSpec;

import app.functions.Function0;

import app.lambda.ComposableLambdas;

import app.motion.AnimationKt;

import app.motion.FloatAnimation;

import app.motion.RepeatMode;

import app.nav.AnimatedVisibilityKt;

import app.ui.SettingsContentLambda2;

import app.ui.settings.PolicyModel;

import app.ui.theme.ThemeColors;

import app.ui.theme.ThemeKt;

public abstract class PulseAnimation {
    public static final long activeColor = ColorFactory.fromArgb(4290304330L);
    public static final long inactiveColor = ColorFactory.fromArgb(4281257073L);

    public static final void PulseContent(String text, Function0 icon, Function0 displayContent, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1446824505);
        // Each parameter adds its "changed" bit (4, 32 or 256) when the composer reports a change,
        // or its "same" bit (2, 16 or 128) otherwise, on top of the caller's flags.
        int i = changed | (composerImpl.changedValue(text) ? 4 : 2) | (composerImpl.changed(icon) ? 32 : 16) | (composerImpl.changed(displayContent) ? 256 : 128);
        // Mask 147 covers bit 0 and the three "same" bits. With changed set to 0 and nothing
        // changed, i is 2 | 16 | 128 = 146, so false is passed and the composer may skip the body.
        if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            FloatAnimation animateFloat = AnimationKt.animateFloat(AnimationKt.rememberInfiniteTransition("pulse", composerImpl, 0), 1.0f, 1.08f, AnimationKt.infiniteRepeatable(AnimationKt.tween(1500, 6, null), RepeatMode.Reverse, 4), "pulseScale", composerImpl, 29112, 0);
            // The displayContent bits sit at 128 and 256. Shifting right by 6 and masking with 14
            // moves them to the first-parameter position, so 256 becomes 4, and or-ing in 432
            // gives 436.
            AnimatedVisibilityKt.animatedVisibility(displayContent, new ContentSpec(3), ComposableLambdas.composableLambda(977822096, new SettingsContentLambda2(themeColors, text, icon, displayContent, animateFloat), composerImpl), composerImpl, ((i >> 6) & 14) | 432);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means there is nothing to update; otherwise its block becomes a PolicyModel
        // holding the same three arguments and the original changed flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new PolicyModel(text, icon, displayContent, changed, 1);
        }
    }
}
