/*
 * Reacts to text from settings inputs using a SettingsViewModel and an o2.z0_2 state. classId 0
 * passes the string into a PageLoadCoroutine for of.a0_2.z and then sets the state to false. Any
 * other classId filters the text to a port number, stores the filtered text, and hands an
 * ActionLambda to of.a0_2.z only when the number lies in 1024..65535.
 */
package app.settings;

import app.subscription.ActionLambda;
import app.subscription.PageLoadCoroutine;
import app.subscription.SettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class PortInputListener implements Function1 {
   public final int classId;
   public final SettingsViewModel viewModel;
   /**
    * Receives Boolean.FALSE in case 0 and the filtered port text in the other case.
    */
   public final o2.z0_2 portState;

   public PortInputListener(SettingsViewModel viewModel, o2.z0_2 mutableState2, int i) {
      this.classId = i;
      this.viewModel = viewModel;
      this.portState = mutableState2;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      oe.c0_2 unit;
      switch (classId) {
         case 0:
            String it = (String) obj;
            SettingsViewModel settingsViewModel = this.viewModel;
            of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, it, null, 1), 3);
            // Set to false for any string passed in, empty ones included.
            this.portState.setValue(Boolean.FALSE);
            unit = oe.c0_2.a;
            return unit;
         default:
            String it2 = (String) obj;
            // Keep only digits, at most five of them
            StringBuilder digits = new StringBuilder();
            // Digits are kept in their order; for example, "8a0-80" becomes "8080".
            int length = it2.length();
            for (int i = 0; i < length; i++) {
               char ch = it2.charAt(i);
               if (Character.isDigit(ch)) {
                  digits.append(ch);
               }
            }
            String limit = lf.s_2.h0(5, digits.toString());
            // The filtered text is stored even when it is empty or out of range, so the state
            // reflects the input without its non-digits.
            this.portState.setValue(limit);
            Integer parseInt = lf.r_2.Y(limit);
            // A null result from lf.r_2.Y skips the apply step; the text already stored stays as
            // it is.
            if (parseInt != null) {
               int intValue = parseInt;
               // Only non-privileged ports are applied
               if (intValue >= 1024 && intValue < 65536) {
                  SettingsViewModel settingsViewModel2 = this.viewModel;
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel2), null, null, new ActionLambda(settingsViewModel2, intValue, null, 6), 3);
               }
            }
            unit = oe.c0_2.a;
            return unit;
      }
   }
}
