/*
 * Builds the connection screen in one composition pass, as a two-argument callback that takes a
 * composer and an int of flags. It nests node blocks: a full-size one painted with the theme's
 * background brush, and inside it a block built from the insets read through l1.n0.e that hosts
 * eg_2.a with a ConnectionSectionContent as its content. After that block come a gradient strip
 * and an overlay block that carries pointer handling and the tab bar from TabBarKt.tabItem. The
 * constructor's callbacks are forwarded unchanged, and two helper objects are reused across passes
 * until one of their inputs changes.
 */
package app.config.ui;

import app.animation.PointerDetectHandler;

import app.ui.TaggedFunction;

import app.ui.settings.IndexedInvoker;

import app.ui.theme.ThemeColors;

import df.a_2;

import df.o_2;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import o2.f1_2;
import o2.p_2;
import o2.t_2;
import o2.y2_2;

import app.misc.eg_2;

import oe.c0_2;

import w3.j0_2;

public final class ConnectionScreenContent implements o_2 {
        public final ThemeColors config;
        /**
         * Used only for the gradient strip, where 60 is added to it.
         */
        public final float baseOffset;
        /**
         * Read only to build, and to decide when to rebuild, the IndexedInvoker on the overlay.
         */
        public final f1_2 scrollState;
        public final p1.b0_2 modifier;
        public final Function1 header;
        public final a_2 onConnect;
        public final a_2 onDisconnect;
        public final a_2 onRetry;
        public final a_2 onSettings;
        public final Function1 onSelect;
        public final Function1 onBack;
        public final Function1 onShare;
        public final a_2 onEdit;
        public final a_2 onDelete;
        public final a_2 onCopy;
        public final a_2 onToggle;
        public final a_2 onRefresh;
        public final a_2 onClose;
        public final a_2 onOpen;
        public final a_2 onPin;
        public final a_2 onFilter;
        public final a_2 onSort;
        public final a_2 onLogin;
        public final a_2 onLogout;
        public final a_2 onHelp;
        /**
         * Passed straight to TabBarKt.tabItem as its first argument.
         */
        public final int columnCount;
        public final CoroutineScope scope;
        /**
         * Chooses the value given to the tab bar's padding call: 20 when true, 32 when false.
         */
        public final boolean compact;
        public final boolean enabled;

        /**
         * Every argument is stored as given; nothing is validated or copied.
         */
        public ConnectionScreenContent(ThemeColors config, float baseOffset, f1_2 scrollState, p1.b_2 modifier, Function1 header, a_2 onConnect, a_2 onDisconnect, a_2 onRetry, a_2 onSettings, Function1 onSelect, Function1 onBack, Function1 onShare, a_2 onEdit, a_2 onDelete, a_2 onCopy, a_2 onToggle, a_2 onRefresh, a_2 onClose, a_2 onOpen, a_2 onPin, a_2 onFilter, a_2 onSort, a_2 onLogin, a_2 onLogout, a_2 onHelp, int columnCount, CoroutineScope scope, boolean compact, boolean enabled) {
            this.config = config;
            this.baseOffset = baseOffset;
            this.scrollState = scrollState;
            this.modifier = modifier;
            this.header = header;
            this.onConnect = onConnect;
            this.onDisconnect = onDisconnect;
            this.onRetry = onRetry;
            this.onSettings = onSettings;
            this.onSelect = onSelect;
            this.onBack = onBack;
            this.onShare = onShare;
            this.onEdit = onEdit;
            this.onDelete = onDelete;
            this.onCopy = onCopy;
            this.onToggle = onToggle;
            this.onRefresh = onRefresh;
            this.onClose = onClose;
            this.onOpen = onOpen;
            this.onPin = onPin;
            this.onFilter = onFilter;
            this.onSort = onSort;
            this.onLogin = onLogin;
            this.onLogout = onLogout;
            this.onHelp = onHelp;
            this.columnCount = columnCount;
            this.scope = scope;
            this.compact = compact;
            this.enabled = enabled;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            p_2 composer = (p_2) obj;
            int intValue = ((Number) obj2).intValue();
            c0_2 unit = c0_2.a;
            // S receives the low flag bit and whether the two low bits differ from 2: flags 2 give
            // (0, false) and flags 3 give (1, true). When S returns false, the else branch only
            // calls V and nothing below is built.
            if (((t_2) composer).S(intValue & 1, (intValue & 3) != 2)) {
                l1.d0_2 fillMaxSize = l1.a2_2.c;
                ThemeColors themeColors = this.config;
                androidx.compose.ui.graphics.Brush backgroundBrush = themeColors.getBackgroundBrush();
                long background = themeColors.background;
                // fillMaxSize also serves as the base of the insets modifier and is passed to
                // eg_2.a, so all three share that starting modifier.
                c3.r_2 backgroundModifier = f1.p_2.f(fillMaxSize, backgroundBrush, null, 6);
                c3.j_2 alignment = c3.c_2.c;
                z3.s0_2 measurePolicy = l1.o_2.d(alignment, false);
                // Long.hashCode folds the composer's T value into an int by XORing its high and
                // low 32 bits; each block reads it afresh just before its own g0.
                int hashCode = Long.hashCode(((t_2) composer).T);
                w2.i_2 localMap = ((t_2) composer).l();
                c3.r_2 materialized = c3.a_2.c(backgroundModifier, (t_2) composer);
                b4.i_2 nodeFactory = b4.j_2.b;
                ((t_2) composer).g0();
                // The composer's S flag picks between k with the node factory and p0; the same
                // choice repeats for each of the three blocks.
                if (((t_2) composer).S) {
                    ((t_2) composer).k(nodeFactory);
                } else {
                    ((t_2) composer).p0();
                }
                // Each block hands its measure policy, local map and materialized modifier to y2_2
                // under b4.j_2.f, e and d, with the hash under g and a call with h placed between
                // e and d.
                y2_2.c(b4.j_2.f, measurePolicy, (t_2) composer);
                y2_2.c(b4.j_2.e, localMap, (t_2) composer);
                y2_2.a((t_2) composer, Integer.valueOf(hashCode), b4.j_2.g);
                y2_2.b((t_2) composer, b4.j_2.h);
                y2_2.c(b4.j_2.d, materialized, (t_2) composer);
                l1.e2_2 insets = l1.n0.e((t_2) composer).l;
                c3.r_2 insetsModifier = l1.b_2.E(fillMaxSize, new l1.g1_2(insets, 0x10 | l1.b_2.h));
                z3.s0_2 measurePolicy2 = l1.o_2.d(alignment, false);
                int hashCode2 = Long.hashCode(((t_2) composer).T);
                w2.i_2 localMap2 = ((t_2) composer).l();
                c3.r_2 materialized2 = c3.a_2.c(insetsModifier, (t_2) composer);
                ((t_2) composer).g0();
                if (((t_2) composer).S) {
                    ((t_2) composer).k(nodeFactory);
                } else {
                    ((t_2) composer).p0();
                }
                y2_2.c(b4.j_2.f, measurePolicy2, (t_2) composer);
                y2_2.c(b4.j_2.e, localMap2, (t_2) composer);
                // f2.a_2.w receives the same hash and the g and h keys that the first block passes
                // separately to y2_2.a and y2_2.b.
                f2.a_2.w(hashCode2, (t_2) composer, b4.j_2.g, (t_2) composer, b4.j_2.h);
                y2_2.c(b4.j_2.d, materialized2, (t_2) composer);
                // Constructor arguments line up by position, so this class's header becomes the
                // section's onSelectConfig, onConnect becomes its header, and so on, each shifted
                // one name, down to onHelp becoming its onLogout.
                eg_2.a(0.0f, 24624, 16364, null, fillMaxSize, null, null, null, null, (t_2) composer, null, this.modifier, null, w2.e_2.d(2005733776, new ConnectionSectionContent(this.header, this.onConnect, this.onDisconnect, this.onRetry, this.onSettings, this.onSelect, this.onBack, this.onShare, this.onEdit, this.onDelete, this.onCopy, this.onToggle, this.onRefresh, this.onClose, this.onOpen, this.onPin, this.onFilter, this.onSort, this.onLogin, this.onLogout, this.onHelp), (t_2) composer), false);
                ((t_2) composer).p(true);
                // The strip's size argument is baseOffset plus 60, so a baseOffset of 40 gives
                // 100.
                c3.r_2 gradientModifier = l1.a2_2.f(l1.a2_2.d(l1.s_2.a.a(c3.o_2.b, c3.c_2.X), 1.0f), this.baseOffset + 60);
                Float zeroOffset = Float.valueOf(0.0f);
                // Each stop passes the background colour through j3.u_2.c with a second argument
                // that rises 0, 0.03, 0.08, 0.2, 0.4, 0.7 as the offsets climb 0, 0.15, 0.3, 0.5,
                // 0.75, 1.0.
                long color0 = j3.u_2.c(background, 0.0f, 0.0f, 14);
                oe.l_2[] stops = new oe.l_2[6];
                stops[0] = new oe.l_2(zeroOffset, new j3.u_2(color0));
                long color1 = j3.u_2.c(background, 0.03f, 0.0f, 14);
                stops[1] = new oe.l_2(Float.valueOf(0.15f), new j3.u_2(color1));
                long color2 = j3.u_2.c(background, 0.08f, 0.0f, 14);
                stops[2] = new oe.l_2(Float.valueOf(0.3f), new j3.u_2(color2));
                long color3 = j3.u_2.c(background, 0.2f, 0.0f, 14);
                stops[3] = new oe.l_2(Float.valueOf(0.5f), new j3.u_2(color3));
                long color4 = j3.u_2.c(background, 0.4f, 0.0f, 14);
                stops[4] = new oe.l_2(Float.valueOf(0.75f), new j3.u_2(color4));
                long color5 = j3.u_2.c(background, 0.7f, 0.0f, 14);
                stops[5] = new oe.l_2(Float.valueOf(1.0f), new j3.u_2(color5));
                oe.l_2[] stopsCopy = Arrays.copyOf(stops, 6);
                // Packed offsets: the gradient runs vertically from (0, 0) to (0, +Infinity).
                long gradientStart = ((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);
                // Each offset packs x into the high 32 bits and y into the low 32 as raw float
                // bits; with x 0 and y +Infinity, whose raw bits are 0x7F800000, the long is
                // 0x000000007F800000.
                long gradientEnd = ((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xFFFFFFFFL);
                int size = stopsCopy.length;
                ArrayList list = new ArrayList(size);
                // Colours and offsets are split into two parallel lists of six, so index i in each
                // describes the same stop, and both lists must stay in the same order.
                for (int i2 = 0; i2 < size; i2++) {
                    list.add(new j3.u_2(((j3.u_2) stopsCopy[i2].s).a));
                }
                int size2 = stopsCopy.length;
                ArrayList list2 = new ArrayList(size2);
                int i = 0;
                while (i < size2) {
                    list2.add((Float) stopsCopy[i].c);
                    i++;
                }
                l1.o_2.a(f1.p_2.f(gradientModifier, new j3.f0_2(list, list2, gradientStart, gradientEnd), null, 6), (t_2) composer, 0);
                c3.r_2 overlayModifier = l1.a2_2.d(l1.s_2.a.a(c3.o_2.b, c3.c_2.X), 1.0f);
                // The IndexedInvoker is rebuilt and stored with m0 only when f reports that
                // scrollState changed or P returns o2.o_2.a; otherwise the instance returned by P
                // is reused.
                boolean changed = ((t_2) composer).f(this.scrollState);
                Object cached = ((t_2) composer).P();
                if (changed || cached == o2.o_2.a) {
                    cached = new IndexedInvoker(this.scrollState, 2);
                    ((t_2) composer).m0(cached);
                }
                // The overlay modifier applies z3.b0_2.m with the invoker, then j0_2.a with unit
                // and PointerDetectHandler.INSTANCE.
                c3.r_2 pointerModifier = j0_2.a(z3.b0_2.m(overlayModifier, (Function1) cached), unit, PointerDetectHandler.INSTANCE);
                z3.s0_2 measurePolicy3 = l1.o_2.d(alignment, false);
                int hashCode3 = Long.hashCode(((t_2) composer).T);
                w2.i_2 localMap3 = ((t_2) composer).l();
                c3.r_2 materialized3 = c3.a_2.c(pointerModifier, (t_2) composer);
                ((t_2) composer).g0();
                if (((t_2) composer).S) {
                    ((t_2) composer).k(nodeFactory);
                } else {
                    ((t_2) composer).p0();
                }
                y2_2.c(b4.j_2.f, measurePolicy3, (t_2) composer);
                y2_2.c(b4.j_2.e, localMap3, (t_2) composer);
                f2.a_2.w(hashCode3, (t_2) composer, b4.j_2.g, (t_2) composer, b4.j_2.h);
                y2_2.c(b4.j_2.d, materialized3, (t_2) composer);
                // Bitwise | rather than || makes all three checks run on every pass, even after
                // one has reported a change; a change to any of modifier, scope or header rebuilds
                // the TaggedFunction.
                boolean changed2 = ((t_2) composer).f(this.modifier) | ((t_2) composer).h(this.scope) | ((t_2) composer).f(this.header);
                Object cachedHandler = ((t_2) composer).P();
                if (changed2 || cachedHandler == o2.o_2.a) {
                    cachedHandler = new TaggedFunction(this.modifier, this.scope, this.header, 24);
                    ((t_2) composer).m0(cachedHandler);
                }
                Function1 function1 = (Function1) cachedHandler;
                c3.r_2 insetsPadding = l1.b_2.E(c3.o_2.b, l1.n0.e((t_2) composer).e);
                boolean compact = this.compact;
                // The insets-padded modifier gets 20 when compact and 32 otherwise as the second
                // argument of l1.b_2.w, then a further l1.b_2.y call with fixed values.
                c3.r_2 tabModifier = l1.b_2.y(l1.b_2.w(insetsPadding, compact ? (float) 20 : 32, 0.0f, 2), 0.0f, 0.0f, 0.0f, 4, 7);
                // tabItem is the last content before the two closing p(true) calls: the first
                // pairs with the overlay's g0 and the second with the background block's.
                TabBarKt.tabItem(this.columnCount, function1, compact, this.enabled, tabModifier, (t_2) composer, 0);
                ((t_2) composer).p(true);
                ((t_2) composer).p(true);
            } else {
                ((t_2) composer).V();
            }
            // Both branches return the same c0_2.a value.
            return unit;
        }
    }
