/*
 * Holds the arguments of one ProfileDetails call so that the call can be repeated. invoke casts
 * its first argument to the composer type and passes it along with the stored values, ignores its
 * second argument, and returns Unit.
 */
package app.settings;

/** Recomposes RoutingScreensKt.ProfileDetails with its arguments. */
public final class ProfileCardRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final llc.itdev.incy.domain.model.RoutingProfile profile;
    public final boolean selected;
    public final df.a_2 onEdit;
    public final df.a_2 onDelete;
    public final df.a_2 onSelect;
    public final df.a_2 onExport;
    public final df.a_2 onShare;
    public final df.a_2 onDuplicate;
    /**
     * The caller's changed flags. invoke sets the lowest bit before passing them on, so 0 becomes
     * 1 and 6 becomes 7.
     */
    public final int changed;

    public ProfileCardRecomposer(llc.itdev.incy.domain.model.RoutingProfile profile, boolean selected, df.a_2 onEdit, df.a_2 onDelete, df.a_2 onSelect, df.a_2 onExport, df.a_2 onShare, df.a_2 onDuplicate, int changed) {
        this.profile = profile;
        this.selected = selected;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.onExport = onExport;
        this.onShare = onShare;
        this.onDuplicate = onDuplicate;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // All six callbacks share the type df.a_2, so swapping two of them would still compile but
        // would wire taps to the wrong actions. Keep the order matching ProfileDetails'
        // parameters.
        RoutingScreensKt.ProfileDetails(this.profile, this.selected, this.onEdit, this.onDelete, this.onSelect, this.onExport, this.onShare, this.onDuplicate, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
