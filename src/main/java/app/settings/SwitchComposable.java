/*
 * Renders a settings switch row as a two-argument composable lambda. invoke(composer, flags) reads
 * a Boolean from flagState and keeps a ToggleCallback built around the view model in the
 * composer's remembered slot. It passes both to ConnectionSettingsKt.ToggleSwitch for classId 0–6
 * or to ComposeUtils.toggleRow for 7, 8 and any other value. classId also picks the callback
 * selector: 7, 5, 6, 4, 3, 8 and 2 for classIds 0–6, and 11, 12 and 13 for 7, 8 and the default.
 * When the composer's S check returns false, only V() is called.
 */
package app.settings;

import app.subscription.SettingsViewModel;
import app.ui.ToggleCallback;

import kotlin.jvm.functions.Function1;

public final class SwitchComposable implements df.o_2 {
   /**
    * Chooses both the callback selector and the row composable; any value not in 0–8 behaves like
    * the default branch, with selector 13 and toggleRow.
    */
   public final int classId;
   public final SettingsViewModel viewModel;
   /**
    * Read only when S returns true. It must hold a non-null Boolean, or the cast or unboxing
    * throws.
    */
   public final o2.v2_2 flagState;

   public SwitchComposable(SettingsViewModel settingsViewModel, o2.v2_2 mutableState, int i) {
      this.classId = i;
      this.viewModel = settingsViewModel;
      this.flagState = mutableState;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.classId) {
         case 0:
            // obj must be the composer, cast on to o2.t_2, and obj2 an Integer of flags. Every
            // case repeats these steps, varying only the selector and the row function.
            o2.p_2 composer = (o2.p_2) obj;
            int intValue = (Integer) obj2;
            o2.t_2 composerImpl = (o2.t_2) composer;
            // S receives bit 0 of the flags and whether the low two bits differ from 2. For
            // example, flags 2 give S(0, false), flags 3 give S(1, true), and flags 0 give S(0,
            // true).
            if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
               boolean isChecked = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel = this.viewModel;
               // If h returns true or P() yields o2.o_2.a, a new ToggleCallback is stored with m0.
               // Otherwise the object from P() is reused, so the same callback is passed across
               // calls for an unchanged view model.
               boolean changed = composerImpl.h(settingsViewModel);
               Object rememberedValue = composerImpl.P();
               if (changed || rememberedValue == o2.o_2.a) {
                  rememberedValue = new ToggleCallback(settingsViewModel, 7);
                  composerImpl.m0(rememberedValue);
               }
               // The callback is cast to Function1, so whatever P() returned must implement it or
               // this cast throws.
               ConnectionSettingsKt.ToggleSwitch(isChecked, (Function1) rememberedValue, composerImpl, 0);
            } else {
               // On this path flagState is not read and no callback is created or stored.
               composerImpl.V();
            }
            return oe.c0_2.a;
         case 1:
            o2.p_2 composer2 = (o2.p_2) obj;
            int intValue2 = (Integer) obj2;
            o2.t_2 composerImpl2 = (o2.t_2) composer2;
            if (composerImpl2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
               boolean isChecked2 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel2 = this.viewModel;
               boolean changed2 = composerImpl2.h(settingsViewModel2);
               Object rememberedValue2 = composerImpl2.P();
               if (changed2 || rememberedValue2 == o2.o_2.a) {
                  // classId 1 uses selector 5. The selectors do not follow classId order, so look
                  // up the selector used by each case before adding or moving one.
                  rememberedValue2 = new ToggleCallback(settingsViewModel2, 5);
                  composerImpl2.m0(rememberedValue2);
               }
               ConnectionSettingsKt.ToggleSwitch(isChecked2, (Function1) rememberedValue2, composerImpl2, 0);
            } else {
               composerImpl2.V();
            }
            return oe.c0_2.a;
         case 2:
            o2.p_2 composer3 = (o2.p_2) obj;
            int intValue3 = (Integer) obj2;
            o2.t_2 composerImpl3 = (o2.t_2) composer3;
            if (composerImpl3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
               boolean isChecked3 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel3 = this.viewModel;
               boolean changed3 = composerImpl3.h(settingsViewModel3);
               Object rememberedValue3 = composerImpl3.P();
               if (changed3 || rememberedValue3 == o2.o_2.a) {
                  // classId 2 uses selector 6, which sits between the selectors of cases 0 and 1.
                  rememberedValue3 = new ToggleCallback(settingsViewModel3, 6);
                  composerImpl3.m0(rememberedValue3);
               }
               ConnectionSettingsKt.ToggleSwitch(isChecked3, (Function1) rememberedValue3, composerImpl3, 0);
            } else {
               composerImpl3.V();
            }
            return oe.c0_2.a;
         case 3:
            o2.p_2 composer4 = (o2.p_2) obj;
            int intValue4 = (Integer) obj2;
            o2.t_2 composerImpl4 = (o2.t_2) composer4;
            if (composerImpl4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
               boolean isChecked4 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel4 = this.viewModel;
               boolean changed4 = composerImpl4.h(settingsViewModel4);
               Object rememberedValue4 = composerImpl4.P();
               if (changed4 || rememberedValue4 == o2.o_2.a) {
                  // classId 3 uses selector 4, and classId 4 below uses 3.
                  rememberedValue4 = new ToggleCallback(settingsViewModel4, 4);
                  composerImpl4.m0(rememberedValue4);
               }
               ConnectionSettingsKt.ToggleSwitch(isChecked4, (Function1) rememberedValue4, composerImpl4, 0);
            } else {
               composerImpl4.V();
            }
            return oe.c0_2.a;
         case 4:
            o2.p_2 composer5 = (o2.p_2) obj;
            int intValue5 = (Integer) obj2;
            o2.t_2 composerImpl5 = (o2.t_2) composer5;
            if (composerImpl5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
               boolean isChecked5 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel5 = this.viewModel;
               boolean changed5 = composerImpl5.h(settingsViewModel5);
               Object rememberedValue5 = composerImpl5.P();
               if (changed5 || rememberedValue5 == o2.o_2.a) {
                  rememberedValue5 = new ToggleCallback(settingsViewModel5, 3);
                  composerImpl5.m0(rememberedValue5);
               }
               ConnectionSettingsKt.ToggleSwitch(isChecked5, (Function1) rememberedValue5, composerImpl5, 0);
            } else {
               composerImpl5.V();
            }
            return oe.c0_2.a;
         case 5:
            o2.p_2 composer6 = (o2.p_2) obj;
            int intValue6 = (Integer) obj2;
            o2.t_2 composerImpl6 = (o2.t_2) composer6;
            if (composerImpl6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
               boolean isChecked6 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel6 = this.viewModel;
               boolean changed6 = composerImpl6.h(settingsViewModel6);
               Object rememberedValue6 = composerImpl6.P();
               if (changed6 || rememberedValue6 == o2.o_2.a) {
                  // classId 5 uses selector 8, the highest among the ToggleSwitch cases.
                  rememberedValue6 = new ToggleCallback(settingsViewModel6, 8);
                  composerImpl6.m0(rememberedValue6);
               }
               ConnectionSettingsKt.ToggleSwitch(isChecked6, (Function1) rememberedValue6, composerImpl6, 0);
            } else {
               composerImpl6.V();
            }
            return oe.c0_2.a;
         case 6:
            o2.p_2 composer7 = (o2.p_2) obj;
            int intValue7 = (Integer) obj2;
            o2.t_2 composerImpl7 = (o2.t_2) composer7;
            if (composerImpl7.S(intValue7 & 1, (intValue7 & 3) != 2)) {
               boolean isChecked7 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel7 = this.viewModel;
               boolean changed7 = composerImpl7.h(settingsViewModel7);
               Object rememberedValue7 = composerImpl7.P();
               if (changed7 || rememberedValue7 == o2.o_2.a) {
                  // classId 6 uses selector 2 and is the last case drawn with ToggleSwitch.
                  rememberedValue7 = new ToggleCallback(settingsViewModel7, 2);
                  composerImpl7.m0(rememberedValue7);
               }
               ConnectionSettingsKt.ToggleSwitch(isChecked7, (Function1) rememberedValue7, composerImpl7, 0);
            } else {
               composerImpl7.V();
            }
            return oe.c0_2.a;
         case 7:
            o2.p_2 composer8 = (o2.p_2) obj;
            int intValue8 = (Integer) obj2;
            o2.t_2 composerImpl8 = (o2.t_2) composer8;
            if (composerImpl8.S(intValue8 & 1, (intValue8 & 3) != 2)) {
               boolean isChecked8 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel8 = this.viewModel;
               boolean changed8 = composerImpl8.h(settingsViewModel8);
               Object rememberedValue8 = composerImpl8.P();
               if (changed8 || rememberedValue8 == o2.o_2.a) {
                  // From classId 7 on, the row is drawn with ComposeUtils.toggleRow instead of
                  // ToggleSwitch, starting at selector 11.
                  rememberedValue8 = new ToggleCallback(settingsViewModel8, 11);
                  composerImpl8.m0(rememberedValue8);
               }
               ComposeUtils.toggleRow(isChecked8, (Function1) rememberedValue8, composerImpl8, 0);
            } else {
               composerImpl8.V();
            }
            return oe.c0_2.a;
         case 8:
            o2.p_2 composer9 = (o2.p_2) obj;
            int intValue9 = (Integer) obj2;
            o2.t_2 composerImpl9 = (o2.t_2) composer9;
            if (composerImpl9.S(intValue9 & 1, (intValue9 & 3) != 2)) {
               boolean isChecked9 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel9 = this.viewModel;
               boolean changed9 = composerImpl9.h(settingsViewModel9);
               Object rememberedValue9 = composerImpl9.P();
               if (changed9 || rememberedValue9 == o2.o_2.a) {
                  // classId 8 uses selector 12 with toggleRow.
                  rememberedValue9 = new ToggleCallback(settingsViewModel9, 12);
                  composerImpl9.m0(rememberedValue9);
               }
               ComposeUtils.toggleRow(isChecked9, (Function1) rememberedValue9, composerImpl9, 0);
            } else {
               composerImpl9.V();
            }
            return oe.c0_2.a;
         // Any classId outside 0–8 lands here and uses selector 13 with toggleRow.
         default:
            o2.p_2 composer10 = (o2.p_2) obj;
            int intValue10 = (Integer) obj2;
            o2.t_2 composerImpl10 = (o2.t_2) composer10;
            if (composerImpl10.S(intValue10 & 1, (intValue10 & 3) != 2)) {
               boolean isChecked10 = ((Boolean) this.flagState.getValue()).booleanValue();
               SettingsViewModel settingsViewModel10 = this.viewModel;
               boolean changed10 = composerImpl10.h(settingsViewModel10);
               Object rememberedValue10 = composerImpl10.P();
               if (changed10 || rememberedValue10 == o2.o_2.a) {
                  rememberedValue10 = new ToggleCallback(settingsViewModel10, 13);
                  composerImpl10.m0(rememberedValue10);
               }
               // Receives the same Boolean-and-callback pair as the other cases, with a final
               // argument of 0.
               ComposeUtils.toggleRow(isChecked10, (Function1) rememberedValue10, composerImpl10, 0);
            } else {
               composerImpl10.V();
            }
            return oe.c0_2.a;
      }
   }
}
