/*
 * Removes configs from a list according to the current network type and returns the kept configs
 * paired with how many were removed.
 */
package app.keys;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

public abstract class VlessConfigFilter {
    public static final kotlin.Pair filterByNetwork(List $this$filterByNetwork, NetworkType networkType, Function1 function1) {
        $this$filterByNetwork.getClass();
        networkType.getClass();
        // On Wi-Fi or Ethernet, configs whose names contain "only Mobile" are dropped; on cellular
        // the other name test applies; any other network type returns the input list itself with a
        // count of 0.
        boolean hideMobileOnly = networkType == NetworkType.WIFI || networkType == NetworkType.ETHERNET;
        boolean hideWifiOnly = networkType == NetworkType.CELLULAR;
        if (!hideMobileOnly && !hideWifiOnly) {
            return new kotlin.Pair($this$filterByNetwork, 0);
        }
        ArrayList result = new ArrayList();
        int filteredCount = 0;
        Iterator iterator = $this$filterByNetwork.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            VLESSConfig config = (VLESSConfig) item;
            // Only configs the predicate accepts are tested by name; rejected ones are always
            // kept, and order is preserved.
            if ((Boolean) function1.invoke(config)) {
                String name = config.getName();
                // The match is case-sensitive; for example, on WIFI with a predicate accepting
                // all, names "A only Mobile" and "B" give ([B], 1).
                boolean mobileOnly = hideMobileOnly && kotlin.text.StringsKt.contains(name, "only Mobile", false);
                boolean wifiOnly = hideWifiOnly && kotlin.text.StringsKt.contains(name, "", false);
                if (mobileOnly || wifiOnly) {
                    filteredCount++;
                } else {
                    result.add(item);
                }
            } else {
                result.add(item);
            }
        }
        return new kotlin.Pair(result, filteredCount);
    }
}
