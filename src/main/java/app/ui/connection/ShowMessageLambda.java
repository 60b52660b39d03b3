/*
 * Compose content lambda that draws the String it receives, inside a box scope, as Material 3 text
 * in medium weight, using the long given at construction.
 */
package app.ui.connection;


public final class ShowMessageLambda implements kotlin.jvm.functions.Function4 {
    public final long timeoutMillis;

    public ShowMessageLambda(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object scope, Object text, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) scope;
        String str = (String) text;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        boxScope.getClass();
        // A null scope or null text throws NullPointerException from getClass before anything is
        // drawn.
        str.getClass();
        long color = androidx.compose.ui.unit.TextUnitKt.getSp(16);
        long millis = this.timeoutMillis;
        // By Text's parameter order the stored long fills the color slot and the 16 sp value the
        // font-size slot; softWrap is false and maxLines is 1.
        androidx.compose.material3.TextKt.Text__4IGK_g(str, null, millis, color, null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 120786);
        return kotlin.Unit.INSTANCE;
    }
}
