/*
 * Shows the common_reset string as text in the stored color inside a row, unless the composer
 * reports that nothing changed, in which case the group is skipped.
 */
package app.settings;

import llc.itdev.incy.R;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.RowScope;

public final class ResetLabel implements Function3 {
    public final long textColor;

    public ResetLabel(long textColor) {
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        RowScope item = (RowScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Throws NullPointerException on a null scope.
        item.getClass();
        // Only changed values whose 0x11 bits equal exactly 16 count as unchanged: 16 gives false,
        // while 0, 1 or 17 give true.
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.common_reset, composerImpl, 0), null, this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
