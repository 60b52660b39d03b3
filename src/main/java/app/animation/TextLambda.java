package app.animation;


import llc.itdev.incy.R;



/**
 * Single two-argument lambda whose behaviour is picked by $r8$classId: 0 draws one line of text, 1
 * draws a key/value row, and any other value draws either a formatted message or the plain value.
 */
public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final String $key;
    public final int $r8$classId;
    public final String $value;

    /**
     * This overload ignores i and always selects branch 1.
     */
    public TextLambda(String str, String str2, int i) {
        this.$r8$classId = 1;
        this.$key = str;
        this.$value = str2;
    }

    /**
     * The byte parameter only tells this overload apart from the one above; i becomes $r8$classId
     * and picks the branch.
     */
    public TextLambda(String str, String str2, int i, byte b) {
        this.$r8$classId = i;
        this.$key = str;
        this.$value = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // When S returns false nothing is drawn and V is called instead.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Falls back to the value text when the key is empty
                    androidx.compose.material3.TextKt.Text__4IGK_g(this.$key.length() == 0 ? this.$value : this.$key, null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(13), null, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130998);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // renderKeyValueRow gets androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), not the incoming flags, which are only read
                // and dropped.
                ConfigViewerKt.renderKeyValueRow(this.$key, this.$value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = this.$value;
                    // A non-null $key replaces $value entirely: it becomes the only format
                    // argument of xray_start_failed_plaintext. Each path opens its own c0 group
                    // and closes it with p(false).
                    if (this.$key != null) {
                        composerImpl.startReplaceGroup(-469723697);
                        str = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.xray_start_failed_plaintext, new Object[]{this.$key}, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-469720813);
                        composerImpl.endReplaceGroup();
                    }
                    androidx.compose.material3.TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
