/*
 * Writes a callback's argument, or a value derived from it, into one o2.z0_2 state, with classId
 * choosing the cast and any filtering. Most cases store a String, Boolean, Long or ListItem
 * unchanged. Cases 7, 13, 16–19, 21 and 22 store b() of an h3.y_2, and case 20 stores b() or a().
 * Case 12 keeps up to four digits, and case 14 keeps up to eight upper-cased letters or digits. An
 * argument of the wrong type for the chosen classId throws ClassCastException.
 */
package app.settings;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.keys.ListItem;

public final class StateSetter implements Function1 {
   public final int classId;
   public final o2.z0_2 state;

   public StateSetter(o2.z0_2 mutableState2, int i) {
      this.classId = i;
      this.state = mutableState2;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      oe.c0_2 unit;
      switch (this.classId) {
         case 0:
            // The Boolean cases (0, 4, 23 and the default) unbox the argument, so a null argument
            // throws NullPointerException.
            boolean booleanValue = ((Boolean) obj).booleanValue();
            this.state.setValue(Boolean.valueOf(booleanValue));
            break;
         case 1:
            // The String cases store the text as given, and a null argument is stored as null.
            String it = (String) obj;
            this.state.setValue(it);
            break;
         case 2:
            String it2 = (String) obj;
            this.state.setValue(it2);
            break;
         case 3:
            String it3 = (String) obj;
            this.state.setValue(it3);
            break;
         case 4:
            boolean booleanValue2 = ((Boolean) obj).booleanValue();
            this.state.setValue(Boolean.valueOf(booleanValue2));
            break;
         case 5:
            String it4 = (String) obj;
            this.state.setValue(it4);
            break;
         case 6:
            String it5 = (String) obj;
            this.state.setValue(it5);
            break;
         case 7:
            h3.y_2 state = (h3.y_2) obj;
            // Only b() of the h3.y_2 is kept; nothing else from the object reaches the state.
            this.state.setValue(state.b());
            break;
         case 8:
            String it6 = (String) obj;
            this.state.setValue(it6);
            break;
         case 9:
            String it7 = (String) obj;
            this.state.setValue(it7);
            break;
         case 10:
            ListItem listItem = (ListItem) obj;
            this.state.setValue(listItem);
            break;
         case 11:
            String it8 = (String) obj;
            this.state.setValue(it8);
            break;
         case 12:
            String it9 = (String) obj;
            // Keep only digits, at most four of them
            StringBuilder digits = new StringBuilder();
            // A null argument throws here. Digits anywhere in the text are kept in order; for
            // example, "12:3a" becomes "123" before lf.s_2.h0 is applied with limit 4.
            int length = it9.length();
            for (int i = 0; i < length; i++) {
               char ch = it9.charAt(i);
               if (Character.isDigit(ch)) {
                  digits.append(ch);
               }
            }
            // The result is stored even when no digits were found.
            this.state.setValue(lf.s_2.h0(4, digits.toString()));
            break;
         case 13:
            h3.y_2 state2 = (h3.y_2) obj;
            this.state.setValue(state2.b());
            break;
         case 14:
            String it10 = (String) obj;
            // Upper-casing uses Locale.ROOT so the result does not depend on the device language.
            // For example, a Turkish locale would otherwise map "i" to a dotted capital.
            String upperCase = it10.toUpperCase(Locale.ROOT);
            // Upper-case letters and digits only, at most eight of them
            StringBuilder code = new StringBuilder();
            int upperLength = upperCase.length();
            for (int i = 0; i < upperLength; i++) {
               char ch = upperCase.charAt(i);
               // Character.isLetterOrDigit accepts any Unicode letter or digit, not only A–Z and
               // 0–9. For example, "ab-12c" becomes "AB12C".
               if (Character.isLetterOrDigit(ch)) {
                  code.append(ch);
               }
            }
            // lf.s_2.h0 receives limit 8 and the filtered code, after upper-casing and filtering.
            this.state.setValue(lf.s_2.h0(8, code.toString()));
            break;
         case 15:
            String it11 = (String) obj;
            this.state.setValue(it11);
            break;
         case 16:
            h3.y_2 state3 = (h3.y_2) obj;
            this.state.setValue(state3.b());
            break;
         case 17:
            h3.y_2 state4 = (h3.y_2) obj;
            this.state.setValue(state4.b());
            break;
         case 18:
            h3.y_2 state5 = (h3.y_2) obj;
            this.state.setValue(state5.b());
            break;
         case 19:
            h3.y_2 state6 = (h3.y_2) obj;
            this.state.setValue(state6.b());
            break;
         case 20:
            h3.y_2 state7 = (h3.y_2) obj;
            // True when either b() or a() is true; a() is not called when b() is already true.
            this.state.setValue(Boolean.valueOf(state7.b() || state7.a()));
            break;
         case 21:
            h3.y_2 state8 = (h3.y_2) obj;
            this.state.setValue(state8.b());
            break;
         case 22:
            h3.y_2 state9 = (h3.y_2) obj;
            this.state.setValue(state9.b());
            break;
         case 23:
            boolean booleanValue3 = ((Boolean) obj).booleanValue();
            this.state.setValue(Boolean.valueOf(booleanValue3));
            break;
         case 24:
            // The Long is stored as received, null included.
            this.state.setValue((Long) obj);
            break;
         case 25:
            String value = (String) obj;
            this.state.setValue(value);
            break;
         case 26:
            String it12 = (String) obj;
            this.state.setValue(it12);
            break;
         case 27:
            String it13 = (String) obj;
            this.state.setValue(it13);
            break;
         case 28:
            String it14 = (String) obj;
            this.state.setValue(it14);
            break;
         default:
            // Any classId outside 0–28 reaches this branch and must receive a Boolean.
            boolean booleanValue4 = ((Boolean) obj).booleanValue();
            this.state.setValue(Boolean.valueOf(booleanValue4));
            break;
      }
      unit = oe.c0_2.a;
      return unit;
   }
}
