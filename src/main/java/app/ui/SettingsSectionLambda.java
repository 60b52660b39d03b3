/*
 * Renders one short piece of settings or dialog text from a single observable state value, reading
 * it according to variant. Variant 0, and through the code after the switch any variant outside 0
 * to 3, formats servers_delete_selected_confirm_message with the size of a Set. Variant 1 maps a
 * ThemeMode to a theme label. Variant 2 shows a short auto-update label only when a Boolean is
 * true. Variant 3 turns a check-method id into a display name. Each branch draws only when
 * composer.S accepts the changed bits, and otherwise calls composer.V.
 */
package app.ui;

import app.animation.ResourceUtils;
import app.settings.SettingsItemKt;
import app.ui.theme.ThemeMode;

import app.layout2.b7_2;

import java.util.Set;

import llc.itdev.incy.R;

public final class SettingsSectionLambda implements df.o_2 {
	public final int variant;
	/**
	 * The type of its value depends on variant: Set, ThemeMode, Boolean or String. A mismatch
	 * throws ClassCastException when invoked.
	 */
	public final o2.v2_2 state;

	public SettingsSectionLambda(o2.v2_2 state, int variant) {
		this.variant = variant;
		this.state = state;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.variant) {
			case 0: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					Object[] formatArgs = {((Set) this.state.getValue()).size()};
					b7_2.b(oa.y2_2.b(R.string.servers_delete_selected_confirm_message, formatArgs, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			case 1: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					int key;
					final int labelRes;
					// Each ThemeMode ordinal from 0 to 3 picks its own key and string resource,
					// and both are passed to ResourceUtils.stringResourceKeyed.
					switch (((ThemeMode) this.state.getValue()).ordinal()) {
						case 0: {
							key = 219002265;
							labelRes = R.string.theme_auto;
							break;
						}
						case 1: {
							key = 219005018;
							labelRes = R.string.theme_green;
							break;
						}
						case 2: {
							key = 219007802;
							labelRes = R.string.theme_light;
							break;
						}
						case 3: {
							key = 219010553;
							labelRes = R.string.theme_dark;
							break;
						}
						default: {
							composer.c0(219000353);
							composer.p(false);
							kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
							return null;
						}
					}
					SettingsItemKt.SettingsText(ResourceUtils.stringResourceKeyed(composer, key, labelRes, composer, false), composer, 0);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
			case 2: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (!composer.S(changed & 1, (changed & 3) != 2)) {
					composer.V();
					return oe.c0_2.a;
				}
				String stringResourceKeyed;
				// A null Boolean throws NullPointerException on unboxing. When the value is false,
				// null text is passed to SettingsText.
				if ((Boolean) this.state.getValue()) {
					stringResourceKeyed = ResourceUtils.stringResourceKeyed(composer, 526431724, R.string.settings_auto_update_short, composer, false);
				} else {
					composer.c0(-860430652);
					composer.p(false);
					stringResourceKeyed = null;
				}
				SettingsItemKt.SettingsText(stringResourceKeyed, composer, 0);
				return oe.c0_2.a;
			}
			case 3: {
				o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
				int changed = (Integer) changedArg;
				if (composer.S(changed & 1, (changed & 3) != 2)) {
					String value = (String) this.state.getValue();
					String label;
					// Known check method ids get a display name, anything else is shown as is
					switch (value.hashCode()) {
						// A failed equals falls through to the next case. For example, a value
						// whose hash matches -1861283567 but is not proxy_head then tries
						// proxy_get and tcp, fails both, and reaches default, where it is shown
						// unchanged. Any other id, such as udp, also ends there.
						case -1861283567: {
							if (value.equals("proxy_head")) {
								label = "HTTP HEAD";
								break;
							}
						}
						case -475684347: {
							if (value.equals("proxy_get")) {
								label = "HTTP GET";
								break;
							}
						}
						case 114657: {
							if (value.equals("tcp")) {
								label = "TCP";
								break;
							}
						}
						default: {
							label = (String) this.state.getValue();
							break;
						}
					}
					SettingsItemKt.SettingsText(label, composer, 0);
				} else {
					composer.V();
				}
				return oe.c0_2.a;
			}
		}
		// Reached only for variants outside 0 to 3, and repeats what variant 0 draws.
		o2.t_2 composer = (o2.t_2) (o2.p_2) composerArg;
		int changed = (Integer) changedArg;
		if (composer.S(changed & 1, (changed & 3) != 2)) {
			b7_2.b(oa.y2_2.b(R.string.servers_delete_selected_confirm_message, new Object[]{((Set) this.state.getValue()).size()}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
		} else {
			composer.V();
		}
		return oe.c0_2.a;
	}
}
