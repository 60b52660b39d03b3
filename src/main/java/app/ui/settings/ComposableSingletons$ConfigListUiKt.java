package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constant composable lambdas of ConfigListUi that app.ui.settings.SettingsSectionContent
 * (cases 7 and 8) puts into a bottom-rounded SubscriptionScreens.RoundedSurface: the closing piece
 * of a settings section. Neither caller gives them content, so they draw nothing inside the
 * surface, which leaves the section's rounded end.
 */
public final class ComposableSingletons$ConfigListUiKt {
    public static final w2.d_2 f48lambda$1256427969 = new w2.d_2(new SectionEnd(), false, 1256427969);
    public static final w2.d_2 f47lambda$252172334 = new w2.d_2(new SectionEnd(), false, 252172334);

    private ComposableSingletons$ConfigListUiKt() {
    }

    /** An empty composable body: (Composer, changed) -> Unit. */
    static final class SectionEnd implements Function2<Object, Object, Object> {
        @Override
        public Object invoke(Object composer, Object changed) {
            return Unit.INSTANCE;
        }
    }
}
