/*
 * Runs one of sixteen fixed actions, or a fallback, picked by an integer variant and using a
 * target and an extra object given at construction. Most variants cast the target to a config
 * callback and pass it the extra as a VLESSConfig. Variant 13 shares a routing profile through a
 * system chooser, and variants 14 and 15 give a MainViewModel's SuspendTask a string taken from
 * the extra. Every path returns the same oe.c0_2.a value.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.incy.tasks.StateSetter;
import app.subscription.MainViewModel;
import app.subscription.SuspendTask;
import app.telrovik.DiscoveredTv;
import app.ui.theme.ThemeMode;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ActionDispatcher implements df.a_2 {
   // Selects which action body runs.
   public final int variant;
   public final Object extra;
   public final Object target;

   /**
    * Nothing is checked here; a target or extra of the wrong type for the variant fails only when
    * invoke runs, as a ClassCastException.
    */
   public ActionDispatcher(int variant, Object target, Object extra) {
      this.variant = variant;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         // Cases 0 to 12 differ only in the cast applied to target; StateSetter,
         // ConfigEventLambda, ConfigActionHandler and ConfigActionLambda each receive extra cast
         // to VLESSConfig.
         case 0:
            ((StateSetter)target).invoke((VLESSConfig)extra);
            break;
         case 1:
            ((ConfigEventLambda)target).invoke((VLESSConfig)extra);
            break;
         case 2:
            ((ConfigEventLambda)target).invoke((VLESSConfig)extra);
            break;
         case 3:
            ((ConfigActionHandler)target).invoke((VLESSConfig)extra);
            break;
         case 4:
            ((ConfigActionHandler)target).invoke((VLESSConfig)extra);
            break;
         case 5:
            ((StateSetter)target).invoke((VLESSConfig)extra);
            break;
         case 6:
            ((ConfigActionLambda)target).invoke((VLESSConfig)extra);
            break;
         case 7:
            ((ConfigEventLambda)target).invoke((VLESSConfig)extra);
            break;
         case 8:
            ((ConfigEventLambda)target).invoke((VLESSConfig)extra);
            break;
         case 9:
            ((ConfigActionHandler)target).invoke((VLESSConfig)extra);
            break;
         case 10:
            ((StateSetter)target).invoke((VLESSConfig)extra);
            break;
         case 11:
            ((ConfigActionLambda)target).invoke((VLESSConfig)extra);
            break;
         case 12:
            ((StateSetter)target).invoke((VLESSConfig)extra);
            break;
         case 13:
            RoutingProfile profile = (RoutingProfile)target;
            String shareLink = profile.toShareLink();
            // The text is the profile's share link and the subject is a fixed prefix followed by
            // the profile name; extra must be a Context that can start an activity.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareLink);
            intent.putExtra("android.intent.extra.SUBJECT", "INCY - " + profile.getName());
            ((Context)extra).startActivity(Intent.createChooser(intent, null));
            break;
         case 14:
            MainViewModel themeViewModel = (MainViewModel)target;
            ThemeMode theme = (ThemeMode)extra;
            // getClass() on a null theme throws NullPointerException, so no task starts without a
            // theme.
            theme.getClass();
            String themeName = theme.name();
            themeName.getClass();
            // SuspendTask selector 5 is shared with case 15, so it receives either an enum
            // constant's name or a provider key string.
            of.a0_2.z(androidx.lifecycle.r0_2.i(themeViewModel), null, null, new SuspendTask(themeViewModel, themeName, null, 5), 3);
            break;
         case 15:
            MainViewModel providerViewModel = (MainViewModel)target;
            String subscriptionId = ((Subscription)extra).getSubscriptionId();
            subscriptionId.getClass();
            // For a subscription id "abc" this yields "provider:abc"; the id was null-checked just
            // above.
            String providerKey = "provider:".concat(subscriptionId);
            of.a0_2.z(androidx.lifecycle.r0_2.i(providerViewModel), null, null, new SuspendTask(providerViewModel, providerKey, null, 5), 3);
            break;
         default:
            ((Function1)target).invoke((DiscoveredTv)extra);
      }

      return oe.c0_2.a;
   }
}
