/*
 * Calls a stored Function1 with a stored VLESSConfig when invoked and returns
 * kotlin.Unit.INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

public final class VlessConfigCallback implements kotlin.jvm.functions.Function0 {
   // Selects which callback body runs.
   public final int variant;
   public final Function1 callback;
   public final VLESSConfig config;

   public VlessConfigCallback(Function1 callback, VLESSConfig config, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      switch (variant) {
         case 0:
            callback.invoke(config);
            return kotlin.Unit.INSTANCE;
         // Only variant 1 passes the config's id instead of the config, so its callback must
         // accept a String and its config must be non-null, since getId is called on it.
         case 1:
            String id = config.getId();
            callback.invoke(id);
            return kotlin.Unit.INSTANCE;
         case 2:
            callback.invoke(config);
            return kotlin.Unit.INSTANCE;
         case 3:
            callback.invoke(config);
            return kotlin.Unit.INSTANCE;
         case 4:
            callback.invoke(config);
            return kotlin.Unit.INSTANCE;
         case 5:
            callback.invoke(config);
            return kotlin.Unit.INSTANCE;
         case 6:
            callback.invoke(config);
            return kotlin.Unit.INSTANCE;
         // Every variant other than 1, out-of-range values included, passes the config itself
         // without dereferencing it.
         default:
            callback.invoke(config);
            return kotlin.Unit.INSTANCE;
      }
   }
}
