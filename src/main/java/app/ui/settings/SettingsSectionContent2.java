/*
 * A three-argument callback that draws the appearance settings in two layers. Any classId other
 * than 0 draws a SettingsGroup titled with settings_section_appearance and hands w2.e_2.d a new
 * classId 0 instance built from the same four fields. That inner instance draws two ServerCard
 * rows, theme and language, with a divider between them. Each row's click handler sets its
 * sheet-visibility state through StateValueAction. The second argument is used as the o2.t_2 and
 * the third as an Integer flag word.
 */
package app.ui.settings;

import llc.itdev.incy.R;

import na.fd_2;
import na.ya_2;

public final class SettingsSectionContent2
implements df.p_2 {
    public final int classId;
    public final String $currentTheme;
    public final String $languageDisplayName;
    public final o2.z0_2 $showThemeSheet$delegate;
    public final o2.z0_2 $showLanguageSheet$delegate;

    public SettingsSectionContent2(String string, String string2, o2.z0_2 mutableState2, o2.z0_2 mutableState22, int n) {
        this.classId = n;
        this.$currentTheme = string;
        this.$languageDisplayName = string2;
        this.$showThemeSheet$delegate = mutableState2;
        this.$showLanguageSheet$delegate = mutableState22;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.classId) {
            case 0: {
                // Only bits 0 and 4 of the third argument matter here. For n = 16, (16 & 0x11) ==
                // 16, so S gets false as its second argument; for n = 17 or n = 0 it gets true.
                int n = (Integer)object3;
                o2.t_2 composer = (o2.t_2)object2;
                // Skips the content when the inputs are unchanged
                if (composer.S(n & 1, (n & 0x11) != 16)) {
                    String string = oa.y2_2.c(composer, R.string.settings_theme);
                    p3.g_2 icon = ya_2.a();
                    // The value from P is compared by identity with o2.o_2.a. Only on a match is a
                    // new StateValueAction built and given to m0; otherwise the object P returned
                    // is used as the click handler.
                    Object object4 = composer.P();
                    o2.g_2 empty = o2.o_2.a;
                    if (object4 == empty) {
                        // StateValueAction classId 10 writes true to the theme sheet state, and
                        // classId 12 below does the same for the language sheet state.
                        object4 = new StateValueAction(this.$showThemeSheet$delegate, 10);
                        composer.m0(object4);
                    }
                    // The current theme text is passed as the fourth argument; 48 and 100 go to
                    // ServerCard unchanged, the same as for the language row.
                    StatusViewsKt.ServerCard(string, (df.a_2)object4, null, this.$currentTheme, icon, null, null, composer, 48, 100);
                    SettingsScreensKt.settingsDivider(composer, 0);
                    String string2 = oa.y2_2.c(composer, R.string.settings_language);
                    p3.g_2 icon2 = fd_2.a();
                    Object object5 = composer.P();
                    if (object5 == empty) {
                        object5 = new StateValueAction(this.$showLanguageSheet$delegate, 12);
                        composer.m0(object5);
                    }
                    StatusViewsKt.ServerCard(string2, (df.a_2)object5, null, this.$languageDisplayName, icon2, null, null, composer, 48, 100);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            default: {
                int n = (Integer)object3;
                o2.t_2 composer = (o2.t_2)object2;
                if (composer.S(n & 1, (n & 0x11) != 16)) {
                    // The nested instance copies all four fields, so the inner rows read the same
                    // theme text, language name and sheet states as this group.
                    SettingsScreensKt.SettingsGroup(oa.y2_2.c(composer, R.string.settings_section_appearance), ya_2.a(),
                            w2.e_2.d(560152646, new SettingsSectionContent2(this.$currentTheme, this.$languageDisplayName, this.$showThemeSheet$delegate, this.$showLanguageSheet$delegate, 0), composer), composer, 384);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
        }
    }
}
