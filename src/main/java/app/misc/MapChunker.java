/*
 * Reuses one a1.f_2 as the batch buffer: it invokes the callback each time the buffer reaches 999
 * entries and once more for any remainder.
 */
package app.misc;

import kotlin.jvm.functions.Function1;

public abstract class MapChunker {
    // Hands the entries to the consumer in chunks of at most 999.
    public static final void forEachChunk(a1.f_2 indexedMap, Function1 function1) {
        a1.m1_2 chunkedMap = new a1.f_2(999);
        int i = indexedMap.S;
        int i2 = 0;
        int i3 = 0;
        while (i2 < i) {
            chunkedMap.put(indexedMap.e(i2), indexedMap.h(i2));
            i2++;
            i3++;
            if (i3 == 999) {
                function1.invoke(chunkedMap);
                // The same map object is cleared and refilled, so the callback must copy anything
                // it keeps; 2,000 entries give calls of 999, 999 and 2, and an empty map gives
                // none.
                chunkedMap.clear();
                i3 = 0;
            }
        }
        if (i3 > 0) {
            function1.invoke(chunkedMap);
        }
    }
}
