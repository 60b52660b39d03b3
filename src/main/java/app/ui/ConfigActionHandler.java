/*
 * Maps an integer variant to one action on a ServerListViewModel, taking a config, subscription or
 * id as the single argument. Most variants null-check a VLESSConfig and then ping it, toggle its
 * id in the selection, or give a VpnSuspendAction with selector 17 to of.a0_2.z. Variant 4 instead
 * returns the view model's parsed display mode for a subscription that may be null.
 */
package app.ui;

import app.dispatch2.VpnSuspendAction;
import app.subscription.ServerListViewModel;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigActionHandler implements Function1 {
   // Selects which callback body runs.
   public final int variant;
   public final ServerListViewModel viewModel;

   public ConfigActionHandler(ServerListViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg) {
      ServerListViewModel model;
      oe.c0_2 unit = oe.c0_2.a;
      VLESSConfig config;
      String selectedId;
      // Variants 0 and 3 are identical, as are 1, 5, 6 and 7; any value outside 0 to 7 uses the
      // default, which expects a String rather than a VLESSConfig.
      switch (this.variant) {
         case 0:
            config = (VLESSConfig)arg;
            // getClass() makes a null config throw NullPointerException before the view model is
            // touched.
            config.getClass();
            model = viewModel;
            of.a0_2.z(androidx.lifecycle.r0_2.i(model), null, null, new VpnSuspendAction(config, model, null, 17), 3);
            return unit;
         case 1:
            config = (VLESSConfig)arg;
            config.getClass();
            viewModel.pingConfig(config);
            return unit;
         case 2:
            config = (VLESSConfig)arg;
            config.getClass();
            selectedId = config.getId();
            viewModel.toggleSelectedId(selectedId);
            return unit;
         case 3:
            config = (VLESSConfig)arg;
            config.getClass();
            model = viewModel;
            of.a0_2.z(androidx.lifecycle.r0_2.i(model), null, null, new VpnSuspendAction(config, model, null, 17), 3);
            return unit;
         case 4:
            Subscription subscription = (Subscription)arg;
            String displayFormat;
            // Only this variant accepts null input: a missing subscription passes null to
            // parseDisplayMode, and that result is returned in place of the unit value.
            if (subscription != null) {
               displayFormat = subscription.getPingDisplayFormat();
            } else {
               displayFormat = null;
            }

            return viewModel.parseDisplayMode(displayFormat);
         case 5:
            config = (VLESSConfig)arg;
            config.getClass();
            viewModel.pingConfig(config);
            return unit;
         case 6:
            config = (VLESSConfig)arg;
            config.getClass();
            viewModel.pingConfig(config);
            return unit;
         case 7:
            config = (VLESSConfig)arg;
            config.getClass();
            viewModel.pingConfig(config);
            return unit;
         default:
            // Toggles by a raw id, unlike variant 2, which reads the id from a config.
            selectedId = (String)arg;
            selectedId.getClass();
            viewModel.toggleSelectedId(selectedId);
            return unit;
      }
   }
}
