/*
 * Draws cards, rows and lists of connection and byte-count figures as composable functions. Each
 * takes a Composer and a packed int of caller flags. Each opens a restart group and sets two flag
 * bits per tracked parameter, depending on whether the composer reports a change. It then either
 * draws its content or skips to the group end. Most content is a themed surface whose body is a
 * composable lambda that captures the arguments and the ThemeColors read from ThemeKt.ThemeLocal.
 * After endRestartGroup, a non-null scope gets a block holding the same arguments, so the function
 * can run again by itself.
 */
package app.stats;

import app.dispatch.DispatchLambda;

import app.screens.ComposableLambda;
import app.ui.ContentLambda;
import app.ui.ScreenContentLambda;
import app.ui.ScreenContentLambda2;
import app.ui.ScreenLambda;

import app.settings.ScreenContent;

import app.ui.AlignmentCompanion;
import app.ui.AlignmentLine;
import app.ui.Color2;
import app.ui.Modifier2;

import app.layout2.IconKt;
import app.layout2.LayoutBuilder;
import app.layout2.SurfaceHost;
import app.layout2.TextKt2;

import app.colors.ColorUtils;

import app.vpn2.ConnectionStats;

import app.keys.ByteCountFormatter;

import app.functions.Function0;

import java.util.Iterator;
import java.util.List;

import app.lambdas.ComposableLambdas;
import app.lambdas.CompositionContext;

import app.layout.Arrangement;
import app.layout.ColumnKt2;
import app.layout.MeasurePolicy;
import app.layout.ModifierKt;
import app.layout.PaddingKt2;

import app.node.TextStyle2;
import app.node.Typography;
import app.node.TypographyTokens;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUpdater;
import app.runtime.ScopeUpdate;

import app.coroutines.DimensionsKt;

import app.shapes.DpUnit;

import app.text.FontWeight2;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

public abstract class DetailComponents {
    /**
     * A single composable lambda is built when the class loads, from ContentLambda(16) with a
     * fixed key, and held for the life of the class.
     */
    public static final app.lambdas.ComposableLambda cache;

    static {
        ContentLambda content = new ContentLambda(16);
        cache = new app.lambdas.ComposableLambda(content, false, 1470770325);
    }

    /**
     * Draws a full-width surface tinted with the theme accent at 0.15 alpha, with ScreenLambda
     * drawing the stats inside it. content sets bit 4 when changed and bit 2 when not. So (flags &
     * 3) != 2 is false only when content is unchanged and the caller's low bits are clear.
     */
    public static final void showCard(ConnectionStats content, Composer composer, int j) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1203760656);
        int flags = (composer2.changed(content) ? 4 : 2) | j;
        if (composer2.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer2.consume(ThemeKt.ThemeLocal);
            SurfaceHost.surface(ModifierKt.fillMaxWidth(Color2.DEFAULT, 1.0f), DpUnit.of(16), SurfaceHost.colors(ColorUtils.withAlpha(colors.accent, 0.15f, 0.0f, 14), composer2), null, ComposableLambdas.composableLambda(1317413566, new ScreenLambda(9, colors, content), composer2), composer2, 196614, 24);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(content, j, 3);
        }
    }

    /**
     * Draws a surface in the theme surface color that shows key and value. key sets 4 or 2 and
     * value sets 32 or 16, so mask 19 against 18 (16 + 2) tests that both are unchanged and bit 0
     * is clear.
     */
    public static final void showLabelValue(String key, Long value, Composer composer, int j) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1224474595);
        int flags = (composer2.changed(key) ? 4 : 2) | j | (composer2.changed(value) ? 32 : 16);
        if (composer2.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ThemeColors colors = (ThemeColors) composer2.consume(ThemeKt.ThemeLocal);
            SurfaceHost.surface(ModifierKt.fillMaxWidth(Color2.DEFAULT, 1.0f), DpUnit.of(12), SurfaceHost.colors(colors.surface, composer2), null, ComposableLambdas.composableLambda(-308369429, new ScreenContentLambda(colors, value, key), composer2), composer2, 196614, 24);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableLambda(key, j, 10, value);
        }
    }

    /**
     * Draws a row on a surface shaped by background. modifier, label and value each take two bits.
     * icon takes 2048 or 1024 only when the caller left bits 3072 clear, and background takes
     * 16384 or 8192.
     */
    public static final void showDetailRow(app.graphics.Modifier2 modifier, String label, String value, long icon, Modifier2 background, Composer composer, int j) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(2053667311);
        int flags = j | (composer2.changed(modifier) ? 4 : 2) | (composer2.changed(label) ? 32 : 16) | (composer2.changed(value) ? 256 : 128);
        int flags2 = (j & 3072) == 0 ? flags | (composer2.changedLong(icon) ? 2048 : 1024) : flags;
        int flags3 = flags2 | (composer2.changed(background) ? 16384 : 8192);
        if (composer2.shouldExecute(flags3 & 1, (flags3 & 9363) != 9362)) {
            ThemeColors colors = (ThemeColors) composer2.consume(ThemeKt.ThemeLocal);
            // (flags3 >> 12) & 14 moves background's 16384 or 8192 down to 4 or 2, so surface gets
            // the change state of its first argument.
            SurfaceHost.surface(background, DpUnit.of(12), SurfaceHost.colors(colors.surface, composer2), null, ComposableLambdas.composableLambda(-467920963, new ColorSummaryContent(icon, modifier, label, colors, value), composer2), composer2, ((flags3 >> 12) & 14) | 196608, 24);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentDispatcher(modifier, label, value, icon, background, j, 0);
        }
    }

    /**
     * Lays out a column with an icon, a spacer, a label, a main line and an optional extra line.
     * Bits 8 and 16 of max mark content and detail as omitted: both bits of their flag slots are
     * set, and once the body runs, both values are replaced with null whatever the caller passed.
     */
    public static final void showDetailedEntry(app.graphics.Modifier2 image, String value, Long badge, String content, String detail, long icon, Composer composer, int j, int max) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-666228087);
        int flags = (composer2.changed(image) ? 4 : 2) | j | (composer2.changed(value) ? 32 : 16);
        // Badge is checked only when the caller's j has no bits in its slot; otherwise the
        // caller's bits, already merged from j, stand.
        if ((j & 384) == 0) {
            flags |= composer2.changed(badge) ? 256 : 128;
        }
        if ((max & 8) != 0) {
            flags |= 3072;
        } else {
            flags |= composer2.changed(content) ? 2048 : 1024;
        }
        if ((max & 16) != 0) {
            flags |= 24576;
        } else {
            flags |= composer2.changed(detail) ? 16384 : 8192;
        }
        if ((196608 & j) == 0) {
            flags |= composer2.changedLong(icon) ? 131072 : 65536;
        }
        if (composer2.shouldExecute(flags & 1, (flags & 74899) != 74898)) {
            if ((max & 8) != 0) {
                content = null;
            }
            if ((max & 16) != 0) {
                detail = null;
            }
            ThemeColors colors = (ThemeColors) composer2.consume(ThemeKt.ThemeLocal);
            AlignmentLine horizontal = AlignmentCompanion.START;
            MeasurePolicy policyX = ColumnKt2.columnMeasurePolicy(Arrangement.TOP, horizontal, composer2, 48);
            int hash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext locals = composer2.currentLocals();
            Color2 fill = Color2.DEFAULT;
            Modifier2 factory = app.ui.ModifierKt.materialize(fill, composer2);
            Typography.INSTANCE.getClass();
            TextStyle2 style = TypographyTokens.factory;
            // startNode comes first, then createNode when the composer is inserting or useNode
            // when it reuses the existing node. The setters that follow apply the measure policy,
            // locals, key hash and modifier to that node.
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(style);
            } else {
                composer2.useNode();
            }
            ComposerUpdater.set(TypographyTokens.policySetter, policyX, composer2);
            ComposerUpdater.set(TypographyTokens.localsSetter, locals, composer2);
            ComposerUpdater.setKeyHash(composer2, hash, TypographyTokens.keyHashSetter);
            ComposerUpdater.applyKeyHash(composer2, TypographyTokens.keyHashApplier);
            ComposerUpdater.set(TypographyTokens.modifierSetter, factory, composer2);
            // (flags >> 6) & 7168 moves icon's 131072 or 65536 down to 2048 or 1024, and flags &
            // 14 keeps image's bits, so the icon call gets the change state of both.
            IconKt.icon(image, null, ModifierKt.size(fill, 20), icon, composer2, (flags & 14) | 432 | ((flags >> 6) & 7168), 0);
            PaddingKt2.spacer(ModifierKt.width(fill, 4), composer2);
            // (flags >> 3) & 14 turns value's 32 or 16 into 4 or 2 for the text's first slot.
            TextKt2.text(value, null, colors.textSecondary, DimensionsKt.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, ((flags >> 3) & 14) | 24576, 0, 262122);
            String text;
            // The main line prefers the formatted byte count of badge, then detail, and shows "-"
            // when both are null.
            if (badge != null) {
                // reads a static field so the formatter class is initialized
                int unit = ByteCountFormatter.unitIndex;
                text = ByteCountFormatter.formatBytesWithDefaultLocale(badge);
            } else {
                text = detail == null ? "-" : detail;
            }
            TextKt2.text(text, null, colors.textPrimary, DimensionsKt.sp(14), FontWeight2.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
            // The two branches open replace groups with different keys, so showing or hiding the
            // extra line swaps that part as a whole; (flags >> 9) & 14 moves content's 2048 or
            // 1024 to 4 or 2.
            if (content != null) {
                composer2.startReplaceGroup(-1815467785);
                TextKt2.text(content, null, colors.textSecondary, DimensionsKt.sp(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, ((flags >> 9) & 14) | 24576, 0, 262122);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-1815321713);
                composer2.endGroup(false);
            }
            // Closes the group opened around the column node.
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new StatsRowContent(image, value, badge, content, detail, icon, j, max);
        }
    }

    /**
     * Throws NullPointerException when item or content is null, then builds a full layout on the
     * theme background. Its top part calls content, and its body shows description and item. item
     * is compared with changedInstance and description with changed, and mask 147 against 146 (128
     * + 16 + 2) checks both.
     */
    public static final void showActionItem(TrafficStats item, ConnectionStats description, Function0 content, Composer composer, int j) {
        item.getClass();
        content.getClass();
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1606598346);
        int flags = j | (composer2.changedInstance(item) ? 4 : 2) | (composer2.changed(description) ? 32 : 16);
        if (composer2.shouldExecute(flags & 1, (flags & 147) != 146)) {
            ThemeColors colors = (ThemeColors) composer2.consume(ThemeKt.ThemeLocal);
            LayoutBuilder.build(null, ComposableLambdas.composableLambda(833358066, new ScreenContent(colors, content, 11), composer2), null, null, null, 0, colors.background, 0L, null, ComposableLambdas.composableLambda(246914695, new ScreenContentLambda(4, description, item, colors, false), composer2), composer2, 805306416);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentLambda2(item, description, content, j, 14);
        }
    }

    /**
     * Draws a surface with sent and received totals and a share value. label, sent, received and
     * dataReset each take two bits. Bits 16 and 32 of max mark secondaryLabel and actionLabel as
     * omitted, and the body then uses false and 0 for them.
     */
    public static final void showProgressBar(String label, long sent, long received, long dataReset, boolean secondaryLabel, int actionLabel, Composer composer, int j, int max) {
        int flags2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1625361843);
        int flags = j | (composer2.changed(label) ? 4 : 2) | (composer2.changedLong(sent) ? 32 : 16) | (composer2.changedLong(received) ? 256 : 128) | (composer2.changedLong(dataReset) ? 2048 : 1024);
        if ((max & 16) != 0) {
            flags |= 24576;
        } else if ((j & 24576) == 0) {
            flags |= composer2.changedBoolean(secondaryLabel) ? 16384 : 8192;
        }
        if ((max & 32) != 0) {
            flags2 = flags | 196608;
        } else {
            flags2 = flags | (composer2.changedInt(actionLabel) ? 131072 : 65536);
        }
        if (composer2.shouldExecute(flags2 & 1, (flags2 & 74899) != 74898)) {
            if ((max & 16) != 0) {
                secondaryLabel = false;
            }
            if ((max & 32) != 0) {
                actionLabel = 0;
            }
            ThemeColors colors = (ThemeColors) composer2.consume(ThemeKt.ThemeLocal);
            long total = sent + received;
            // Gives the share of traffic that was sent: sent 300 and received 100 give 0.75. A
            // total of zero or below gives 0.5 instead of a division by zero.
            float progress = total > 0 ? ((float) sent) / ((float) total) : 0.5f;
            SurfaceHost.surface(ModifierKt.fillMaxWidth(Color2.DEFAULT, 1.0f), DpUnit.of(16), SurfaceHost.colors(colors.surface, composer2), null, ComposableLambdas.composableLambda(1878370075, new StatsPanelContent(label, colors, progress, sent, received, secondaryLabel, dataReset, actionLabel), composer2), composer2, 196614, 24);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new StatsItemContent(label, sent, received, dataReset, secondaryLabel, actionLabel, j, max);
        }
    }

    /**
     * Draws a surface listing the entries with a maxCount scale. Each element is cast to DayStat
     * and null-checked, so a null element or one of another type throws.
     */
    public static final void showSummaryList(List content, Composer composer, int j) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(487708854);
        int flags = (composer2.changedInstance(content) ? 4 : 2) | j;
        if (composer2.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer2.consume(ThemeKt.ThemeLocal);
            Long result = 0L;
            Iterator it = content.iterator();
            // An empty list leaves result null, and maxCount then falls back to 1.
            if (!it.hasNext()) {
                result = null;
            } else {
                DayStat obj = (DayStat) it.next();
                obj.getClass();
                while (it.hasNext()) {
                    DayStat obj2 = (DayStat) it.next();
                    obj2.getClass();
                    result.compareTo(result);
                }
            }
            long maxCount = result != null ? result.longValue() : 1L;
            SurfaceHost.surface(ModifierKt.fillMaxWidth(Color2.DEFAULT, 1.0f), DpUnit.of(16), SurfaceHost.colors(colors.surface, composer2), null, ComposableLambdas.composableLambda(1836749096, new AboutServersContent(colors, content, maxCount), composer2), composer2, 196614, 24);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new XrayException(content, j);
        }
    }
}
