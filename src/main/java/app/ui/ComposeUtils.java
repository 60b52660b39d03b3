/*
 * Renders one surface row for each (first, second) string pair in $items. It is a three-argument
 * composable lambda that takes an unused first argument, a composer and changed flags. The
 * constructor used fixes classId: the (list, onClick, theme, state, title) form gives 0, and the
 * (list, onClick, title, theme, state) form gives 1. Variant 0 builds each row from
 * ServerItemContent plus a trailing ScreenContentLambda2, and variant 1 builds it from a single
 * RoutingScreenLambda. In both variants, the row's click handler is an OptionClickAction over
 * $onClick, the pair's first string and the shared $state$delegate, and it is remembered across
 * recompositions.
 */
package app.ui;

import java.util.List;

import df.ComposableFunction3;
import df.Function0;
import kotlin.jvm.functions.Function1;
import app.incy.tasks.RoutingScreenLambda;
import app.layout2.SurfaceHelper;
import app.ui.theme.ThemeColors;
import o2.Composer;
import o2.ComposerEmpty;
import o2.ComposerImpl;
import o2.MutableState2;
import oe.ColorStop;
import oe.Unit;
import w2.ComposableLambda;
import w2.ComposableLambdas;

public final class ComposeUtils implements ComposableFunction3 {
    /**
     * Set only by the constructor. 0 selects the first branch of invoke, and any other value
     * selects the default branch.
     */
    public final int classId;
    public final List $items;
    public final Function1 $onClick;
    public final String $title;
    public final ThemeColors $t;
    public final MutableState2 $state$delegate;

    public ComposeUtils(List list, Function1 function1, ThemeColors themeColors, MutableState2 mutableState2, String str) {
        this.classId = 0;
        this.$items = list;
        this.$onClick = function1;
        this.$t = themeColors;
        this.$state$delegate = mutableState2;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
        int iIntValue = ((Integer) obj3).intValue();
        switch (this.classId) {
            case 0:
                // The body runs only when shouldExecute agrees, given bit 0 of the flags and
                // whether (flags & 17) differs from 16. Flags 16 give false as the second argument
                // and flags 17 give true. Otherwise skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    // Each element is cast to ColorStop, so an element of another type throws
                    // ClassCastException. An empty list emits no rows.
                    for (ColorStop colorStop : (List<ColorStop>) this.$items) {
                        String str2 = (String) colorStop.first;
                        String str3 = (String) colorStop.second;
                        ThemeColors themeColors = this.$t;
                        ComposableLambda composableLambdaComposableLambda = ComposableLambdas.composableLambda(836427029, new ServerItemContent(str3, themeColors, 0), composerImpl);
                        Function1 function1 = this.$onClick;
                        // A single | instead of || makes both changed calls run every time, so
                        // both values are recorded in order. Short-circuiting would skip the
                        // second record whenever the first one changed.
                        boolean zChanged = composerImpl.changed(function1) | composerImpl.changed(str2);
                        Object objRememberedValue = composerImpl.rememberedValue();
                        // The handler is rebuilt when onClick or the key string changed, or when
                        // the slot is still empty on first composition; otherwise the earlier
                        // OptionClickAction is reused. Remembered slots are matched by call order,
                        // so each loop pass reads its own slot.
                        if (zChanged || objRememberedValue == ComposerEmpty.INSTANCE) {
                            objRememberedValue = new OptionClickAction(function1, str2, this.$state$delegate, 0);
                            composerImpl.updateRememberedValue(objRememberedValue);
                        }
                        SurfaceHelper.surfaceRow(composableLambdaComposableLambda, (Function0) objRememberedValue, null, null, ComposableLambdas.composableLambda(-418003311, new ScreenContentLambda2(3, str2, this.$title, themeColors, false), composerImpl), false, null, null, composerImpl, 24582, 492);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    for (ColorStop colorStop2 : (List<ColorStop>) this.$items) {
                        String str5 = (String) colorStop2.first;
                        String str6 = (String) colorStop2.second;
                        ComposableLambda composableLambdaComposableLambda2 = ComposableLambdas.composableLambda(846370297, new RoutingScreenLambda(7, this.$title, str5, this.$t, str6), composerImpl);
                        Function1 function12 = this.$onClick;
                        boolean zChanged2 = composerImpl.changed(function12) | composerImpl.changed(str5);
                        Object objRememberedValue2 = composerImpl.rememberedValue();
                        if (zChanged2 || objRememberedValue2 == ComposerEmpty.INSTANCE) {
                            // Follows the same remember rule as the first branch, but builds the
                            // action as variant 1.
                            objRememberedValue2 = new OptionClickAction(function12, str5, this.$state$delegate, 1);
                            composerImpl.updateRememberedValue(objRememberedValue2);
                        }
                        SurfaceHelper.surfaceRow(composableLambdaComposableLambda2, (Function0) objRememberedValue2, null, null, null, false, null, null, composerImpl, 6, 508);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeUtils(List list, Function1 function1, String str, ThemeColors themeColors, MutableState2 mutableState2) {
        this.classId = 1;
        this.$items = list;
        this.$onClick = function1;
        this.$title = str;
        this.$t = themeColors;
        this.$state$delegate = mutableState2;
    }
}
