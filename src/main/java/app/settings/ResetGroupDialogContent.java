/*
 * Compose content lambdas for two UI pieces, chosen by classId. Variant 0 draws a section header
 * titled with the reset-group-danger string, whose body is a ResetDialogLambda built from the held
 * state and color. Variant 1 draws the held string as title text in the held color at scaled size
 * 18. Each skips its work when the changed flags show that nothing changed.
 */
package app.settings;

import app.animation.UiComponentsKt;

import fonts.FontWeight2;

import functions.ComposableFunction3;

import lambdas.ComposableLambdas;

import llc.itdev.incy.R;

import material.TextComponents;

import app.misc.StringResources;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState2;

import scopes.ContentScope;

import stdlib.Unit;

import app.coroutines.DimensionsKt;

public final class ResetGroupDialogContent implements ComposableFunction3 {
    public final int classId;
    /**
     * Holds the MutableState2 for variant 0 and the String for variant 1.
     */
    public final Object payload;
    /**
     * Color passed on to the dialog body in variant 0 and used as the text color in variant 1.
     */
    public final long colorValue;

    public ResetGroupDialogContent(long j, String str) {
        this.classId = 1;
        this.payload = str;
        this.colorValue = j;
    }

    public ResetGroupDialogContent(MutableState2 mutableState2, long j) {
        this.classId = 0;
        this.colorValue = j;
        this.payload = mutableState2;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0: {
                MutableState2 mutableState2 = (MutableState2) this.payload;
                ContentScope contentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                // Only the value 16 in bits 0 and 4 counts as unchanged: flags 16 give false,
                // while 17 or 0 give true.
                boolean changed = (iIntValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skip the group when the inputs did not change
                if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                    // The lambda key is constant, so the header body keeps its identity across
                    // recompositions.
                    UiComponentsKt.SectionHeader(StringResources.getString(composerImpl, R.string.reset_group_danger), ComposableLambdas.composableLambda(-1690666940, new ResetDialogLambda(mutableState2, this.colorValue), composerImpl), composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                String str = (String) this.payload;
                ContentScope contentScope2 = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                boolean changed2 = (iIntValue2 & 17) != 16;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // Uses the same flag test as variant 0: flags of 16 skip the text.
                if (composerImpl2.shouldExecute(iIntValue2 & 1, changed2)) {
                    // The font size is scaled from 18 before it is passed to Text.
                    long fontSize = DimensionsKt.scaledSize(18);
                    FontWeight2 fontWeight = FontWeight2.TITLE;
                    TextComponents.Text(str, null, this.colorValue, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 1597440, 0, 262058);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
