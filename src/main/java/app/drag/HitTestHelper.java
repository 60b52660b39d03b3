/*
 * Tests whether a point lies inside a node's bounds in root coordinates, and returns false if the
 * node or its outer coordinator is detached. The point packs x and y as float bits in the high and
 * low 32 bits. The size packs width and height as ints in the same way.
 */
package app.drag;

import app.drag.h_2;

import node.ItemBuilder;
import node.NodeTraversal;

public abstract class HitTestHelper {
    public static final boolean containsPoint(h_2 target, long packedFloats) {
        if (target.element.isAttached) {
            ItemBuilder coordinator = NodeTraversal.owner(target).chain.outer;
            if (coordinator.element.isAttached) {
                // Top-left corner of the target in root coordinates.
                long packedFloatsBound = coordinator.toRoot(0L);
                float floatBits2 = Float.intBitsToFloat((int) (packedFloatsBound >> 32));
                float floatBits3 = Float.intBitsToFloat((int) (packedFloatsBound & 0xFFFFFFFFL));
                long packedFloats2 = target.size;
                float bottom = (int) (packedFloats2 & 0xFFFFFFFFL) + floatBits3;
                float floatBits = Float.intBitsToFloat((int) (packedFloats >> 32));
                // Edges count as inside: a top-left corner at (10,20) with size 30x40 accepts x
                // from 10 to 40 and y from 20 to 60.
                if (floatBits2 <= floatBits && floatBits <= (int) (packedFloats2 >> 32) + floatBits2) {
                    float floatBitsY = Float.intBitsToFloat((int) (packedFloats & 0xFFFFFFFFL));
                    if (floatBits3 <= floatBitsY && floatBitsY <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
