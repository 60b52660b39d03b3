package app.animation;

import app.ui.theme.ThemeColors;




import llc.itdev.incy.R;





/**
 * Draws one fixed piece of content chosen by kind. Each kind reads only colors, and any value
 * above 6 takes the default branch.
 */
public final class SettingsButtonContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ThemeColors colors;

    public SettingsButtonContent(ThemeColors themeColors, int kind) {
        this.kind = kind;
        this.colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit it$iv = kotlin.Unit.INSTANCE;
        ThemeColors colors = this.colors;

        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int dirty = (Integer) obj2;
                // shouldRender is false only when the low two bits of the change mask equal 2. For
                // example, dirty 2 skips drawing while 0, 1 or 3 draw.
                boolean shouldRender = (dirty & 3) != 2;
                int force = dirty & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, force)) {
                    // Kind 0 shows the battery optimisation message in textSecondary at size 14.
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.battery_opt_message, composerImpl, 0), null, colors.textSecondary, androidx.compose.ui.unit.TextUnitKt.getSp(14), null, null, null, 0L, null, null, androidx.compose.ui.unit.TextUnitKt.getSp(20), 0, false, 0, 0, null, null, composerImpl, 0, 0, 130034);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return it$iv;
            }

            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int dirty2 = (Integer) obj2;
                boolean shouldRender2 = (dirty2 & 3) != 2;
                int force2 = dirty2 & 1;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if (composerImpl2.shouldExecute(shouldRender2, force2)) {
                    // Kind 1 draws a bar tinted from colors.accent with 0.3, like
                    // TintedIconContent but with different padding.
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background_bw27NRU(androidx.compose.foundation.layout.SizeKt.size_VpY3zN4(androidx.compose.foundation.layout.PaddingKt.padding_VpY3zN4$default(modifier, 0.0F, 12, 1, null), 40, 4), androidx.compose.ui.graphics.Color.copy_wmQWz5c$default(colors.accent, 0.3F, 0.0f, 0.0f, 0.0f, 14, null), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape_0680j_4(2)), composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return it$iv;
            }

            case 2: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int dirty3 = (Integer) obj2;
                boolean shouldRender3 = (dirty3 & 3) != 2;
                int force3 = dirty3 & 1;
                androidx.compose.runtime.Composer composerImpl3 = (androidx.compose.runtime.Composer) composer3;
                if (composerImpl3.shouldExecute(shouldRender3, force3)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    long tint = colors.textTertiary;
                    androidx.compose.material3.IconKt.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(modifier, 14), tint, composerImpl3, 432, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return it$iv;
            }

            case 3: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int dirty4 = (Integer) obj2;
                boolean shouldRender4 = (dirty4 & 3) != 2;
                int force4 = dirty4 & 1;
                androidx.compose.runtime.Composer composerImpl4 = (androidx.compose.runtime.Composer) composer4;
                // Kind 3 draws exactly what kind 2 draws; QrCodeScreen uses kind 3 for its close
                // button.
                if (composerImpl4.shouldExecute(shouldRender4, force4)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon2 = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    long tint2 = colors.textTertiary;
                    androidx.compose.material3.IconKt.Icon_ww6aTOc(icon2, null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(modifier, 14), tint2, composerImpl4, 432, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return it$iv;
            }

            case 4: {
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int dirty5 = (Integer) obj2;
                boolean shouldRender5 = (dirty5 & 3) != 2;
                int force5 = dirty5 & 1;
                androidx.compose.runtime.Composer composerImpl5 = (androidx.compose.runtime.Composer) composer5;
                if (composerImpl5.shouldExecute(shouldRender5, force5)) {
                    // Kinds 4 and 5 pass the labels "Back" and "Close" with their icons, both
                    // tinted textPrimary.
                    androidx.compose.material3.IconKt.Icon_ww6aTOc(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), "Back", null, colors.textPrimary, composerImpl5, 48, 4);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return it$iv;
            }

            case 5: {
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                int dirty6 = (Integer) obj2;
                boolean shouldRender6 = (dirty6 & 3) != 2;
                int force6 = dirty6 & 1;
                androidx.compose.runtime.Composer composerImpl6 = (androidx.compose.runtime.Composer) composer6;
                if (composerImpl6.shouldExecute(shouldRender6, force6)) {
                    androidx.compose.material3.IconKt.Icon_ww6aTOc(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Close", null, colors.textPrimary, composerImpl6, 48, 4);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return it$iv;
            }

            case 6: {
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                int dirty7 = (Integer) obj2;
                boolean shouldRender7 = (dirty7 & 3) != 2;
                int force7 = dirty7 & 1;
                androidx.compose.runtime.Composer composerImpl7 = (androidx.compose.runtime.Composer) composer7;
                if (composerImpl7.shouldExecute(shouldRender7, force7)) {
                    // Kind 6 shows the delete-server label in the error colour.
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete_server, composerImpl7, 0), null, colors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl7, 0, 0, 131066);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return it$iv;
            }

            default: {
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                int dirty8 = (Integer) obj2;
                boolean shouldRender8 = (dirty8 & 3) != 2;
                int force8 = dirty8 & 1;
                androidx.compose.runtime.Composer composerImpl8 = (androidx.compose.runtime.Composer) composer8;
                if (composerImpl8.shouldExecute(shouldRender8, force8)) {
                    // Kind 7 and any other value show a 20-size icon tinted with the error colour.
                    androidx.compose.ui.graphics.vector.ImageVector icon3 = androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    long tint3 = colors.error;
                    androidx.compose.material3.IconKt.Icon_ww6aTOc(icon3, null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(modifier, 20), tint3, composerImpl8, 432, 0);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return it$iv;
            }
        }
    }
}
