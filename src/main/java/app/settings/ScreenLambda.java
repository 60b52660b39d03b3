/*
 * Maps an integer label to one of twenty-nine numbered UI bodies or a default, all run through the
 * two-argument invoke. The label is final, so one instance always runs the same body. Most bodies
 * share one pattern: cast obj to UiComposerImpl, unbox obj2 as a change mask, ask shouldExecute
 * whether to run, then either emit one text, icon, section heading or spacer, or call
 * skipToGroupEnd. Two labels hand the composer to whole screens. One label reads an index out of a
 * LogEntry. Any unlisted label falls through to the settings content.
 */
package app.settings;

import app.coroutines.DimensionsKt;
import app.keys.LogEntry;
import app.layout2.IconViews;
import app.layout2.TextKt2;
import app.misc.StringResources;
import app.ui.settings.SettingsScreensKt;
import core.UnitValue;
import functions.TwoArgFunction;
import graphics.Color2;
import icons.CopyIcons;
import icons.ItemInfo;
import icons.QrIcons;
import icons.ShareIcons;
import layout.ModifierKt;
import layout.PaddingKt2;
import llc.itdev.incy.R;
import runtime.ChangedBits;
import runtime.UiComposer;
import runtime.UiComposerImpl;
import text.FontWeight2;

// Groups several small composable lambdas; label selects which body runs.
public final class ScreenLambda implements TwoArgFunction {
    /**
     * Values 0 to 28 pick a numbered case. Every other value, negative ones included, reaches the
     * default branch.
     */
    public final int label;

    /**
     * Stores the selector directly; new ScreenLambda(3), for example, draws the item-info icon
     * each time invoke runs and is allowed to draw.
     */
    public ScreenLambda(int i) {
        this.label = i;
    }

    /**
     * Takes label from the second argument, so new ScreenLambda(0, 24) selects the delete-profile
     * title text, not the backup-password text.
     */
    public ScreenLambda(int i, int i2) {
        this.label = i2;
    }

    /**
     * Returns the shared unit value from every branch except label 19, which returns the entry's
     * index. Callers must pass arguments of the types the chosen case expects or the casts throw
     * ClassCastException. A null obj2 throws NullPointerException where it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fetched once up front so each branch can return the same singleton.
        UnitValue unit = UnitValue.INSTANCE;
        // Every case ends in a return, so no branch falls through into the next one.
        switch (this.label) {
            case 0: {
                // The generic first argument is treated as the composer; it must really be a
                // UiComposerImpl, since the cast two lines down narrows it further.
                UiComposer composer = (UiComposer) obj;
                // Unboxing the change mask; a null here fails before anything is drawn.
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Passes the mask's low bit and whether its two low bits differ from 2. Mask 2
                // gives (0, false), mask 3 gives (1, true) and mask 0 gives (0, true). Only a true
                // result draws the text; the same test guards every composer case down to case 28.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only the text argument carries a value; the later parameters are left null,
                    // zero or false. The other plain-text cases reuse this exact call shape with a
                    // different string resource.
                    TextKt2.text(StringResources.getString(composerImpl, R.string.backup_password_field), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // When execution is declined, skipToGroupEnd is called instead, so nothing new
                    // is emitted for this lambda on this pass.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Unlike the plain text cases, this one sets an 18 sp size through
                    // DimensionsKt.sp and FontWeight2.TITLE_WEIGHT. It also passes different
                    // trailing integer arguments from the plain cases.
                    TextKt2.text(StringResources.getString(composerImpl, R.string.per_app_proxy_title), null, 0L, DimensionsKt.sp(18), FontWeight2.TITLE_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.text(StringResources.getString(composerImpl, R.string.common_edit), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws the icon returned by ItemInfo.icon() with the remaining parameters
                    // left null or zero. Cases 5, 7 and 9 repeat this shape with the copy, share
                    // and QR icons.
                    IconViews.icon(ItemInfo.icon(), null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.text(StringResources.getString(composerImpl, R.string.common_copy), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(CopyIcons.icon(), null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.text(StringResources.getString(composerImpl, R.string.server_info_share), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(ShareIcons.icon(), null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.text(StringResources.getString(composerImpl, R.string.server_info_qr), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(QrIcons.icon(), null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Headings go through ComposeUtils.sectionLabel with a string resolved through
                    // the composer. Cases 10 and 11 resolve the same resource, so either label
                    // yields the same heading.
                    ComposeUtils.sectionLabel(StringResources.getString(composerImpl, R.string.settings_configure), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeUtils.sectionLabel(StringResources.getString(composerImpl, R.string.settings_configure), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Literal headings need no resource lookup and are passed with 6 as the last
                    // argument, rather than the 0 used with resolved strings; cases 13 and 16
                    // follow the same form.
                    ComposeUtils.sectionLabel("INCY", composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeUtils.sectionLabel("incy://", composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Passes null as the heading text. Case 15 passes the same null with an
                    // explicit String cast, which makes no difference at run time.
                    ComposeUtils.sectionLabel(null, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeUtils.sectionLabel((String) null, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeUtils.sectionLabel("Xray Core", composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 17:
                // This branch has no shouldExecute check of its own. It casts obj straight to
                // UiComposer, ignores obj2 entirely and hands NetworkInfoScreen a mask built by
                // ChangedBits.updateChangedFlags(1).
                ConnectionSettingsKt.NetworkInfoScreen((UiComposer) obj, ChangedBits.updateChangedFlags(1));
                return unit;
            case 18:
                // Same delegation shape as case 17, but LanLabel receives the mask built from
                // updateChangedFlags(7).
                RoutingScreensKt.LanLabel((UiComposer) obj, ChangedBits.updateChangedFlags(7));
                return unit;
            case 19: {
                // The only branch with a different contract. obj is ignored and obj2 must be a
                // LogEntry, whose index is returned in place of unit. A null obj2 throws
                // NullPointerException on the field read, and any other type throws
                // ClassCastException.
                LogEntry logEntry = (LogEntry) obj2;
                return logEntry.index;
            }
            case 20: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 20 and 21 go back to the plain text shape, each with its own string
                    // resource and the same default arguments as case 0.
                    TextKt2.text(StringResources.getString(composerImpl, R.string.add_content_scan), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.text(StringResources.getString(composerImpl, R.string.tv_pairing_search_tab), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Emits an empty spacer sized by ModifierKt.size with 12, applied to
                    // Color2.INSTANCE. Cases 23, 27 and 28 emit the identical spacer, so these
                    // four labels are interchangeable.
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 12), composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 12), composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 24 to 26 are plain text again; each resolves its resource through the
                    // composer on every pass that shouldExecute allows.
                    TextKt2.text(StringResources.getString(composerImpl, R.string.routing_delete_profile_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.text(StringResources.getString(composerImpl, R.string.routing_reset_to_default), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.text(StringResources.getString(composerImpl, R.string.routing_reset_defaults), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 12), composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 12), composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Reached by any label outside 0 to 28. Like cases 17 and 18, it skips the
                // shouldExecute test and passes a mask from updateChangedFlags(1). It also ignores
                // obj2, so here a null second argument does not fail.
                SettingsScreensKt.SettingsContent((UiComposer) obj, ChangedBits.updateChangedFlags(1));
                return unit;
        }
    }
}
