package scope;

import androidx.compose.material3.BadgeKt;
import androidx.compose.ui.layout.RulerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ruler blocks of layouts (Function1 over a RulerScope), chosen by kind. Kind 1: material3's
 * Modifier.badgeBounds (app.ui.settings.SettingsSectionContent case 19 is its measure block): the
 * badge's end ruler at the measured width, its top ruler at 0.
 */
public final class ScopeLambda implements Function1<RulerScope, Unit> {
    public final int kind;

    public ScopeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(RulerScope scope) {
        if (kind != 1) {
            throw new IllegalStateException("ScopeLambda kind " + kind);
        }
        long size = scope.getCoordinates().getSize_YbymL2g();
        scope.provides(BadgeKt.getBadgeEndRuler(), (float) (int) (size >> 32));
        scope.provides(BadgeKt.getBadgeTopRuler(), 0.0F);
        return Unit.INSTANCE;
    }
}
