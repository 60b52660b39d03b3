/*
 * Implements AtomicHelper with sun.misc.Unsafe and field offsets looked up once, in the class
 * initializer. The initializer gets Unsafe directly or, if that throws SecurityException, through
 * a privileged action. It then reads offsets for the fields named a and b of ForegroundInfoHolder
 * and S, s and c of ConnectingState. The cas methods pass those offsets to UnsafeCasHelper.
 * getListeners and getWaiters swap the head for a TOMBSTONE and return the previous head, so only
 * the first successful swap receives the list and later calls receive the TOMBSTONE. setNext and
 * setThread are plain stores.
 */
package app.misc;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

import app.capture.ImageCaptureNode;

public final class UnsafeAtomicHelper extends AtomicHelper {
    public static Unsafe UNSAFE;
    public static long listenersOffset;
    public static long nextOffset;
    public static long threadOffset;
    public static long valueOffset;
    public static long waitersOffset;

    static {
        // The offsets and UNSAFE stay unset when no Unsafe instance could be obtained.
        initialization:
        {
            Unsafe unsafe;
            try {
                // Unsafe.getUnsafe throws SecurityException when the calling class was not loaded
                // by the boot loader, which leads to the privileged fallback.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException unused) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeAction());
                } catch (PrivilegedActionException e) {
                    kotlin.reflect.jvm.internal.impl.protobuf.a_2.n("Could not initialize intrinsics", e.getCause());
                    // Leaves the block before any offset lookup, so UNSAFE and all offsets keep
                    // their defaults.
                    break initialization;
                }
            }
            try {
                // Offsets are taken by declared field name, so renaming a, b, S, s or c in those
                // classes makes this throw NoSuchFieldException, which goes to rethrowAsRuntime.
                threadOffset = unsafe.objectFieldOffset(ForegroundInfoHolder.class.getDeclaredField("a"));
                nextOffset = unsafe.objectFieldOffset(ForegroundInfoHolder.class.getDeclaredField("b"));
                waitersOffset = unsafe.objectFieldOffset(ConnectingState.class.getDeclaredField("S"));
                listenersOffset = unsafe.objectFieldOffset(ConnectingState.class.getDeclaredField("s"));
                valueOffset = unsafe.objectFieldOffset(ConnectingState.class.getDeclaredField("c"));
                // Assigned only after all five offsets were found, so a non-null UNSAFE means
                // every offset is set.
                UNSAFE = unsafe;
            } catch (NoSuchFieldException e2) {
                ImageCaptureNode.rethrowAsRuntime(e2);
            }
        }
    }

    @Override
    public final ItemTypeFactory getListeners(ConnectingState future) {
        ItemTypeFactory oldValue;
        do {
            oldValue = future.s;
            // Already tombstoned: returns the tombstone at once, without trying a swap.
            if (ItemTypeFactory.TOMBSTONE == oldValue) {
                return oldValue;
            }
        } while (!casListeners(future, oldValue, ItemTypeFactory.TOMBSTONE));
        return oldValue;
    }

    @Override
    public final ForegroundInfoHolder getWaiters(ConnectingState future) {
        ForegroundInfoHolder oldValue;
        do {
            oldValue = future.S;
            if (ForegroundInfoHolder.TOMBSTONE == oldValue) {
                return oldValue;
            }
        } while (!casWaiters(future, oldValue, ForegroundInfoHolder.TOMBSTONE));
        return oldValue;
    }

    @Override
    public final void setNext(ForegroundInfoHolder node, ForegroundInfoHolder next) {
        // A plain putObject store with no compare step.
        UNSAFE.putObject(node, nextOffset, next);
    }

    @Override
    public final void setThread(ForegroundInfoHolder node, Thread newValue) {
        UNSAFE.putObject(node, threadOffset, newValue);
    }

    @Override
    public final boolean casListeners(ConnectingState future, ItemTypeFactory expect, ItemTypeFactory update) {
        // All three cas methods go through UnsafeCasHelper, each with the offset of the field it
        // updates.
        return UnsafeCasHelper.compareAndSwap(UNSAFE, future, listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(ConnectingState future, Object expect, Object update) {
        return UnsafeCasHelper.compareAndSwap(UNSAFE, future, valueOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(ConnectingState future, ForegroundInfoHolder expect, ForegroundInfoHolder update) {
        return UnsafeCasHelper.compareAndSwap(UNSAFE, future, waitersOffset, expect, update);
    }
}
