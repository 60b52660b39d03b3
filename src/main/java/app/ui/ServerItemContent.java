/*
 * Draws title in one of seven branches chosen by variant, taking its colors from the held
 * ThemeColors. Each branch first calls composer.S with the low bit of changed and with whether its
 * two low bits differ from 2; it draws only when that returns true, and otherwise calls
 * composer.V. Variants 0, 1, 5 and the default pass the plain String to b7_2.b, and variants 3 and
 * 4 use VpnScreensKt.ColoredLabel. Variant 2 passes an icon from mb_2.a() to j2.h2.b and
 * tag-parsed text to b7_2.c.
 */
package app.ui;

import app.animation.ColorTagParser;
import app.ui.settings.VpnScreensKt;
import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import na.mb_2;

import app.coroutines.u6_2;

public final class ServerItemContent implements df.o_2 {
	public final int variant;
	/**
	 * Palette each variant reads its text or icon color from: textPrimary, accent, warning or
	 * mutedForeground.
	 */
	public final ThemeColors server;
	public final String title;

	public ServerItemContent(ThemeColors themeColors, String title, int variant) {
		this.variant = variant;
		this.server = themeColors;
		this.title = title;
	}

	/**
	 * Sets the same fields as the other constructor, with title and colors swapped in the
	 * parameter list, so callers can pass them in either order.
	 */
	public ServerItemContent(String title, ThemeColors themeColors, int variant) {
		this.variant = variant;
		this.title = title;
		this.server = themeColors;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.variant) {
			case 5: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				// With changed 2, the second argument is false and the low bit is 0. With changed
				// 3, it is true and the low bit is 1. With changed 0, it is true and the low bit
				// is 0.
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					q4.r_2 fontWeight = q4.r_2.X;
					b7_2.b(this.title, null, this.server.textPrimary, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			case 4: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					// The accent color goes through j3.u_2.c with 0.8F first. Beyond that tint,
					// this label differs from variant 3 only in the modifier from l1.b_2.w and its
					// flags.
					long labelColor = j3.u_2.c(this.server.accent, 0.8F, 0.0F, 14);
					c3.r_2 padding = l1.b_2.w(c3.o_2.b, 4, 0.0F, 2);
					VpnScreensKt.ColoredLabel(this.title, labelColor, padding, composer, 384, 0);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			case 3: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					VpnScreensKt.ColoredLabel(this.title, this.server.accent, null, composer, 0, 4);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			case 2: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					c3.o_2 baseModifier = c3.o_2.b;
					c3.r_2 modifier = l1.b_2.u(baseModifier, 12);
					c3.i_2 alignment = c3.c_2.Z;
					// The node setup runs in a fixed sequence. The measure policy, composition
					// locals, key hash and modifier each go to o2.y2_2 after the node factory step
					// and before the icon and text. composer.p(true) comes only after the text.
					l1.w1_2 measurePolicy = l1.v1_2.a(l1.h_2.a, alignment, composer, 48);
					int compositeKeyHash = Long.hashCode(composer.T);
					w2.i_2 localMap = composer.l();
					c3.r_2 materializedModifier = c3.a_2.c(modifier, composer);
					b4.k.a.getClass();
					b4.i_2 nodeFactory = b4.j_2.b;
					composer.g0();
					if (composer.S) {
						composer.k(nodeFactory);
					} else {
						composer.p0();
					}
					o2.y2_2.c(b4.j_2.f, measurePolicy, composer);
					o2.y2_2.c(b4.j_2.e, localMap, composer);
					o2.y2_2.a(composer, compositeKeyHash, b4.j_2.g);
					o2.y2_2.b(composer, b4.j_2.h);
					o2.y2_2.c(b4.j_2.d, materializedModifier, composer);
					p3.g_2 icon = mb_2.a();
					long iconTint = this.server.warning;
					j2.h2.b(icon, null, l1.a2_2.n(baseModifier, 18), iconTint, composer, 432, 0);
					l1.b_2.e(l1.a2_2.r(baseModifier, 8), composer);
					// Only this variant routes title through ColorTagParser.parseColorTags and
					// b7_2.c; the others pass the raw String.
					m4.g_2 annotatedText = ColorTagParser.parseColorTags(this.title);
					long fontSize = u6_2.c(14);
					long lineHeight = u6_2.c(20);
					if (!(1.0F > 0.0)) {
						m1.a_2.a("invalid weight; must be greater than zero");
					}
					b7_2.c(annotatedText, new l1.e1_2(1.0F, true), 0L, fontSize, null, 0L, lineHeight, 2, false, 3, 0, null, null, null, composer, 24576, 25008, 501740);
					composer.p(true);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			case 1: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					long fontSize = u6_2.c(16);
					long color = this.server.accent;
					c3.r_2 modifier = l1.a2_2.d(c3.o_2.b, 1.0F);
					x4.k textAlign = new x4.k(6);
					b7_2.b(this.title, modifier, color, fontSize, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			case 0: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					b7_2.b(this.title, null, this.server.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			// Any variant outside 0 to 5 lands here and draws title in the muted color, with the
			// values 11 and 15 from u6_2.c.
			default: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					long fontSize = u6_2.c(11);
					long color = this.server.mutedForeground;
					long lineHeight = u6_2.c(15);
					b7_2.b(this.title, null, color, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 260074);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
		}
	}
}
