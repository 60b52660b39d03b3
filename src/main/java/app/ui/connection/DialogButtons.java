/*
 * Supplies ten composable bodies from one class, chosen by the index fixed at construction. Nine
 * of them render a single Text from a string resource and one emits a vertical Spacer. invoke
 * switches on index and unpacks the scope, composer and changed-flag integer. It then decides from
 * those flags whether to run, and otherwise tells the composer to skip to the end of the group.
 */
package app.ui.connection;



import llc.itdev.incy.R;


/** Button and spacer contents for dialogs, chosen by index. */
public final class DialogButtons implements kotlin.jvm.functions.Function3 {
    /**
     * Read only by the switch in invoke and never reassigned, so one instance always renders the
     * same content. Values 0 to 8 pick a named case; any other value, negatives included, falls to
     * default.
     */
    public final int index;

    /**
     * Accepts any int without a range check, so an index outside 0 to 8 still yields content
     * through the default branch.
     */
    public DialogButtons(int i) {
        this.index = i;
    }

    /**
     * Every branch takes (scope, composer, changed flags) and returns kotlin.Unit.INSTANCE. Case 4 casts its
     * first argument to androidx.compose.foundation.lazy.LazyItemScope and the rest to androidx.compose.foundation.layout.RowScope, so a caller that passes the wrong scope type
     * for its index gets a ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once and returned from every case, so no branch builds its own return value.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Indexes 2 and 5 produce the same text (common_cancel), as do 7 and the default (the
        // platform cancel string).
        switch (this.index) {
            case 0: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                // Unboxing the third argument throws NullPointerException if a caller passes null
                // instead of an Integer.
                int intValue = (Integer) obj3;
                // The scope is not used after this; the call only makes a null scope fail here
                // with a NullPointerException.
                scope.getClass();
                // Compose only when the changed flags do not allow skipping
                boolean shouldCompose = (intValue & 0x11) != 16;
                // Worked flags: 16 gives 16 & 0x11 = 16, so shouldCompose is false, while 17 gives
                // 17 and 0 gives 0, both true. Only bit 4 set with bit 0 clear turns composition
                // off.
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Both the computed flag and the low bit of the changed flags go to the composer,
                // which makes the final call: true renders the text, false takes the skip branch.
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    // The string is resolved in the current composition and is the only Text
                    // argument with a real value. The remaining nulls, zeros and trailing mask are
                    // the same in every text case of this switch.
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.xray_start_failed_retry_no_rules, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    // Taken when the composer reports nothing needs to run, so the group's earlier
                    // content is kept instead of being rebuilt.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Renders R.string.common_ok.
            case 1: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_ok, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Renders R.string.common_cancel, identical to case 5.
            case 2: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_cancel, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Renders R.string.manual_continue.
            case 3: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.manual_continue, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Unlike every other branch this one emits no text, only a gap.
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope columnScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                // Same null guard as the other branches, applied to the lazy item scope instead of
                // a row scope.
                columnScope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    // Only a height of 8 is set on a fresh Modifier, so the spacer adds vertical
                    // space and asks for no width of its own.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.height_3ABfNKs(androidx.compose.ui.Modifier.Companion, 8), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Repeats case 2's content exactly.
            case 5: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_cancel, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Renders R.string.servers_delete_selected.
            case 6: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.servers_delete_selected, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Uses the platform android.R.string.cancel rather than the app's
            // R.string.common_cancel, so its wording can differ from cases 2 and 5.
            case 7: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(android.R.string.cancel, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Renders R.string.servers_delete_dead.
            case 8: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.servers_delete_dead, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Catches every index not listed above, including negatives, and renders the same
            // platform cancel text as case 7.
            default: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(android.R.string.cancel, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
