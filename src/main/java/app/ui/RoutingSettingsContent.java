/*
 * Renders one routing settings row, picked by the variant, from a single shared state holder. Each
 * call first derives an active flag from the flags argument and asks the composer's S method
 * whether to draw. If S returns true, the case reads the current state value, gets a change
 * callback bound to the same state, passes both to a row composable such as TextSetting,
 * SwitchSetting, RulesSetting, DnsProtocolSetting or LabeledButton, and returns. If S returns
 * false, control leaves the switch and the composer's V method runs instead. Variant 15 and the
 * default pass a label string, chosen by a Boolean state, to b7_2.b.
 */
package app.ui;

import app.animation.ResourceUtils;
import app.annotation.AnnotationRegistry;
import app.settings.StateSetter;
import app.ui.settings.ConfigListUi;
import app.ui.settings.SettingsStateSetter;
import app.vpn2.DnsProtocol;

import app.layout2.b7_2;
import app.layout2.i4_2;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

public final class RoutingSettingsContent implements df.p_2 {
   // Selects which settings row this instance renders.
   public final int variant;
   /**
    * The value type must match the variant or the cast on read throws ClassCastException: String
    * for 0, 1, 3 to 8, 13 and 14; DnsProtocol for 11; Boolean for 2, 9, 10, 12, 15 and the
    * default.
    */
   public final o2.z0_2 state;

   public RoutingSettingsContent(o2.z0_2 state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      oe.c0_2 unit = oe.c0_2.a;
      c3.o_2 modifier = c3.o_2.b;
      // Sentinel compared with what P() returns; a new setter is built and handed to m0 only when
      // the two are the same object.
      Object empty = o2.o_2.a;
      int variant = this.variant;
      // Starts false and is set by each case from the flags before S is called.
      boolean active = false;
      o2.p_2 composer;
      Object onChange;
      String title;
      String description;
      switch (variant) {
         case 0: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            // getClass() throws NullPointerException on a null scope, although the scope is not
            // otherwise used.
            scope.getClass();
            // Worked values: flags 16 gives 16 & 17 = 16, so active stays false; flags 17 gives 17
            // and flags 0 gives 0, both making active true. Only the lowest bit of flags is then
            // passed to S.
            if ((flags & 17) != 16) {
               active = true;
            }

            // When S returns true the row is drawn and the method returns early; otherwise the
            // break leads to the V() call after the switch.
            if (((o2.t_2)composer).S(flags & 1, active)) {
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  // This case uses the StateSetter from app.incy.tasks with selector 18, not the
                  // imported app.settings StateSetter used by cases 2, 5, 6, 8, 9 and 14.
                  onChange = new app.incy.tasks.StateSetter(state, 18);
                  ((o2.t_2)composer).m0(onChange);
               }

               // The button shows the state's current String, and the callback built above is
               // bound to the same state holder.
               ButtonsKt.LabeledButton(value, (Function1)onChange, l1.b_2.y(l1.a2_2.d(modifier, 1.0F), 0.0F, 12, 0.0F, 0.0F, 13), composer, 432);
               return unit;
            }
            // Each case reaches V() only through a break like this one, since every drawing path
            // returns before the switch ends.
            break;
         }
         case 1: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               // The title comes from a string resource, and the setter is a SettingsStateSetter
               // with selector 4 bound to the state.
               title = oa.y2_2.c(composer, R.string.routing_profile_name_label);
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 4);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.TextSetting(title, value, (Function1)onChange, false, composer, 384, 8);
               return unit;
            }
            break;
         }
         case 2: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               // Title and description both come from resources; the checked flag is read from
               // this.state, the same holder bound to the setter below.
               title = oa.y2_2.c(composer, R.string.routing_fake_dns);
               description = oa.y2_2.c(composer, R.string.routing_fake_dns_desc);
               boolean checked = (Boolean)this.state.getValue();
               o2.z0_2 state = this.state;
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  // The app.settings StateSetter with selector 29 supplies the switch's change
                  // callback.
                  onChange = new StateSetter(state, 29);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.SwitchSetting(title, description, checked, (Function1)onChange, composer, 3072);
               return unit;
            }
            break;
         }
         case 3: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               // Cases 3, 5 and 7 share the domains title and the RulesSetting call and differ
               // only in setter and example string; cases 4, 6 and 8 do the same with the IP
               // addresses title.
               title = oa.y2_2.c(composer, R.string.routing_domains);
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 0);
                  ((o2.t_2)composer).m0(onChange);
               }

               // The fourth argument is a fixed newline-separated example of two rule lines; the
               // row's value itself comes from the state.
               ConfigListUi.RulesSetting(title, value, (Function1)onChange, "geosite:cn\ndomain:example.com", composer, 3456);
               return unit;
            }
            break;
         }
         case 4: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               title = oa.y2_2.c(composer, R.string.routing_ip_addresses);
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 7);
                  ((o2.t_2)composer).m0(onChange);
               }

               // Same RulesSetting call as the domains rows, with SettingsStateSetter selector 7
               // and a two-line IP example.
               ConfigListUi.RulesSetting(title, value, (Function1)onChange, "geoip:cn\n10.0.0.0/8", composer, 3456);
               return unit;
            }
            break;
         }
         case 5: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               title = oa.y2_2.c(composer, R.string.routing_domains);
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new StateSetter(state, 26);
                  ((o2.t_2)composer).m0(onChange);
               }

               // Second domains row: same call as case 3 but with app.settings StateSetter
               // selector 26 and a different example.
               ConfigListUi.RulesSetting(title, value, (Function1)onChange, "geosite:google\ndomain:telegram.org", composer, 3456);
               return unit;
            }
            break;
         }
         case 6: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               title = oa.y2_2.c(composer, R.string.routing_ip_addresses);
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new StateSetter(state, 27);
                  ((o2.t_2)composer).m0(onChange);
               }

               // A single-line example here, unlike the two-line examples of cases 3, 4 and 5.
               ConfigListUi.RulesSetting(title, value, (Function1)onChange, "geoip:us", composer, 3456);
               return unit;
            }
            break;
         }
         case 7: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               title = oa.y2_2.c(composer, R.string.routing_domains);
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 2);
                  ((o2.t_2)composer).m0(onChange);
               }

               // Third domains row, using SettingsStateSetter selector 2 with a single-line
               // example.
               ConfigListUi.RulesSetting(title, value, (Function1)onChange, "geosite:category-ads-all", composer, 3456);
               return unit;
            }
            break;
         }
         case 8: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               title = oa.y2_2.c(composer, R.string.routing_ip_addresses);
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new StateSetter(state, 25);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.RulesSetting(title, value, (Function1)onChange, "geoip:ads", composer, 3456);
               return unit;
            }
            break;
         }
         case 9: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               title = oa.y2_2.c(composer, R.string.routing_global_proxy_label);
               o2.z0_2 state = this.state;
               description = oa.y2_2.c(composer, R.string.routing_global_proxy_desc);
               // Unlike case 2, the checked value is read through the local copy of the state;
               // both name the same holder.
               boolean checked = (Boolean)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new StateSetter(state, 23);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.SwitchSetting(title, description, checked, (Function1)onChange, composer, 3072);
               return unit;
            }
            break;
         }
         case 10: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               // Same SwitchSetting shape as cases 2 and 9, with its own title and description
               // resources and SettingsStateSetter selector 5.
               title = oa.y2_2.c(composer, R.string.routing_bypass_lan);
               o2.z0_2 state = this.state;
               description = oa.y2_2.c(composer, R.string.routing_bypass_lan_desc);
               boolean checked = (Boolean)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 5);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.SwitchSetting(title, description, checked, (Function1)onChange, composer, 3072);
               return unit;
            }
            break;
         }
         case 11: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               // The state must hold a DnsProtocol here; it is passed along with a fixed value
               // built by j3.b0_2.d.
               DnsProtocol protocol = (DnsProtocol)this.state.getValue();
               o2.z0_2 state = this.state;
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 6);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.DnsProtocolSetting(protocol, (Function1)onChange, j3.b0_2.d(4283215696L), composer, 432);
               return unit;
            }
            break;
         }
         case 12: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               // Only this row builds its title through ResourceUtils.spacedString with the
               // modifier and 8, rather than a plain resource lookup.
               title = ResourceUtils.spacedString(modifier, 8, composer, R.string.routing_use_chunk_files, composer);
               o2.z0_2 state = this.state;
               description = oa.y2_2.c(composer, R.string.routing_use_chunk_files_desc);
               boolean checked = (Boolean)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 3);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.SwitchSetting(title, description, checked, (Function1)onChange, composer, 3072);
               return unit;
            }
            break;
         }
         case 13: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new SettingsStateSetter(state, 8);
                  ((o2.t_2)composer).m0(onChange);
               }

               // Cases 13 and 14 use literal titles instead of string resources, and pass 390
               // where case 1 passes 384 as the sixth argument.
               ConfigListUi.TextSetting("GeoIP URL", value, (Function1)onChange, false, composer, 390, 8);
               return unit;
            }
            break;
         }
         case 14: {
            n1.c_2 scope = (n1.c_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               o2.z0_2 state = this.state;
               String value = (String)state.getValue();
               Object remembered = ((o2.t_2)composer).P();
               onChange = remembered;
               if (remembered == empty) {
                  onChange = new StateSetter(state, 28);
                  ((o2.t_2)composer).m0(onChange);
               }

               ConfigListUi.TextSetting("GeoSite URL", value, (Function1)onChange, false, composer, 390, 8);
               return unit;
            }
            break;
         }
         case 15: {
            // From here on the scope is cast to l1.x1_2 rather than n1.c_2, so these variants must
            // be given a scope of that type.
            l1.x1_2 scope = (l1.x1_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               int groupKey;
               int labelRes;
               // A true state selects the saved label and false the save label; each branch also
               // picks its own integer key for groupedString.
               if ((Boolean)this.state.getValue()) {
                  groupKey = 645031884;
                  labelRes = R.string.config_viewer_saved;
               } else {
                  groupKey = 645034603;
                  labelRes = R.string.config_viewer_save;
               }

               // Draws the chosen label with b7_2.b, with q4.r_2.W fifth and the other arguments
               // fixed.
               b7_2.b(ResourceUtils.groupedString(composer, groupKey, labelRes, composer, false), null, 0L, 0L, q4.r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
               return unit;
            }
            break;
         }
         default: {
            l1.x1_2 scope = (l1.x1_2)scopeArg;
            composer = (o2.p_2)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               active = true;
            }

            if (((o2.t_2)composer).S(flags & 1, active)) {
               o2.z0_2 state = this.state;
               // True draws i4_2.a followed by the importing label; false draws only the confirm
               // label. Each branch is bracketed by c0 with its own key and p(false), so the two
               // calls must stay paired if either branch changes.
               if ((Boolean)state.getValue()) {
                  ((o2.t_2)composer).c0(610006346);
                  i4_2.a(l1.a2_2.n(modifier, 20), j3.u_2.d, 2, 0L, 0, 0.0F, composer, 438, 56);
                  String importingText = AnnotationRegistry.spacedString(modifier, 8, (o2.t_2)composer, R.string.import_importing, (o2.t_2)composer);
                  q4.r_2 fontWeight = q4.r_2.W;
                  b7_2.b(importingText, null, 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                  ((o2.t_2)composer).p(false);
               } else {
                  ((o2.t_2)composer).c0(610471966);
                  String confirmText = oa.y2_2.c(composer, R.string.import_confirm);
                  q4.r_2 fontWeight = q4.r_2.W;
                  b7_2.b(confirmText, null, 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                  ((o2.t_2)composer).p(false);
               }

               // Both branches return here; when S is false, the default case instead falls off
               // the end of the switch into V().
               return unit;
            }
         }
      }

      ((o2.t_2)composer).V();
      // After V() the same unit value is returned as on the drawing paths.
      return unit;
   }
}
