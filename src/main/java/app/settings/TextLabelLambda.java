/*
 * Draws one line of text from a string resource as a two-argument composable lambda, coloured from
 * the stored ThemeColors. caseIndex 0 uses textPrimary and any other value uses textSecondary.
 * Each call checks its flags to decide whether to emit the Material3 Text or skip to the group
 * end.
 */
package app.settings;

import app.ui.theme.ThemeColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;

public final class TextLabelLambda implements Function2 {
    public final int caseIndex;
    public final int textRes;
    public final ThemeColors style;

    public TextLabelLambda(int i, ThemeColors themeColors, int i2) {
        this.caseIndex = i2;
        this.textRes = i;
        this.style = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean execute = true;
        Object unit = null;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Only the low two bits matter here: flags 2 makes execute false, while 0, 1 and 3
                // keep it true. shouldExecute then receives that value together with bit 0 of
                // flags.
                if ((flags & 3) == 2) {
                    execute = false;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(execute, flags & 1)) {
                    // textRes is resolved with stringResource on the same composer. The colour
                    // argument is the only difference from the default branch.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(this.textRes, composerImpl, 0), null, this.style.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131066);
                } else {
                    // When shouldExecute returns false, nothing is drawn and the composer skips
                    // the rest of this group.
                    composerImpl.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if ((flags2 & 3) == 2) {
                    execute = false;
                }
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(execute, flags2 & 1)) {
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(this.textRes, composerImpl2, 0), null, this.style.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 131066);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
