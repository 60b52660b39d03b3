package app.animation;

import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;




/**
 * Both kinds draw identical content from dimens.accountInfo.topPadding and colors.accent, so the
 * kind value has no visible effect.
 */
public final class TintedIconContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ConnectionHolder dimens;
    public final ThemeColors colors;

    public TintedIconContent(ConnectionHolder dimens, ThemeColors colors, int kind) {
        this.kind = kind;
        this.dimens = dimens;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int dirty = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // shouldRender is false only when the low two bits of the change mask are exactly
                // 2. For example, dirty 2 or 6 gives false, while 0, 1 and 3 give true. Bit 0 is
                // passed on separately as force.
                boolean shouldRender = (dirty & 3) != 2;
                int force = dirty & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, force)) {
                    float f = this.dimens.accountInfo.topPadding;
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background_bw27NRU(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.height_3ABfNKs(androidx.compose.foundation.layout.SizeKt.width_3ABfNKs(androidx.compose.foundation.layout.PaddingKt.padding_qDBjuR0$default(androidx.compose.ui.Modifier.Companion, 0.0F, f, 0.0F, 0.0F, 13, null), 40), 4), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape_0680j_4(2)), androidx.compose.ui.graphics.Color.copy_wmQWz5c$default(this.colors.accent, 0.3F, 0.0f, 0.0f, 0.0f, 14, null), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean shouldRender = (dirty & 3) != 2;
                int force = dirty & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, force)) {
                    float f2 = this.dimens.accountInfo.topPadding;
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background_bw27NRU(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.height_3ABfNKs(androidx.compose.foundation.layout.SizeKt.width_3ABfNKs(androidx.compose.foundation.layout.PaddingKt.padding_qDBjuR0$default(androidx.compose.ui.Modifier.Companion, 0.0F, f2, 0.0F, 0.0F, 13, null), 40), 4), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape_0680j_4(2)), androidx.compose.ui.graphics.Color.copy_wmQWz5c$default(this.colors.accent, 0.3F, 0.0f, 0.0f, 0.0f, 14, null), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
