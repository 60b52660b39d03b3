/*
 * Implements a two-argument function whose branch is fixed by c at construction; each branch reads
 * an Int flag word from p2 and an o2.t_2 from p1 and returns oe.c0_2.a. Every branch first asks
 * p1's S method whether to run, and if not it only calls V. Branches 0, 1, 3, 5 and 6 build a
 * modifier and measure policy, emit a node through the same g0, k or p0, setter and key-hash
 * sequence, then run content held in s or S. Branches 2, 4 and the fallback only forward s and S
 * to another function. What s and S must hold differs per branch, so a mismatch with c throws
 * ClassCastException at the cast.
 */
package j2

/**
 * c is read only inside invoke, so one instance always takes the same branch; any value outside 0
 * to 6, negatives included, takes the last branch.
 */
class f_2(
    @JvmField val c: Int,
    @JvmField val s: Any?,
    @JvmField val S: Any?
) : df.o_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (c) {
            0 -> {
                // The mask keeps the low two bits: changed = 6 gives 2, so hasChanges is false and
                // changedBit is 0, while changed = 3 sets both.
                val changed = (p2 as Number).toInt()
                // The group runs unless the low bits say it can be skipped.
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    val baseModifier = l1.b_2.t(c3.o_2.b, k.g)
                    // In this branch s is only tested for null: null picks c3.c_2.c0 and anything
                    // else picks d0, which l1.p0_2 wraps and a appends to the base modifier.
                    val alignment: c3.h_2 = if (s == null) c3.c_2.c0 else c3.c_2.d0
                    val modifier = baseModifier.a(l1.p0_2(alignment))
                    val content = S as df.o_2<Any?, Any?, Any?>
                    val measurePolicy = l1.o_2.d(c3.c_2.c, false)
                    // Long.hashCode folds the 64-bit value to 32 bits as high half xor low half,
                    // so T = 0x1_0000_0002 gives 1 xor 2 = 3.
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(modifier, composer)
                    val factory = b4.j_2.b
                    // Emits the layout node and applies its measure policy, locals, key hash and modifier.
                    composer.g0()
                    // Exactly one of k with the factory or p0 runs, chosen by composer.S.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer)
                    o2.y2_2.c(b4.j_2.e, localMap, composer)
                    val keyHashSetter = b4.j_2.g
                    // The key hash is written when composer.S is true or when the value from P
                    // differs from keyHash; otherwise f2.a_2.v is skipped.
                    if (composer.S || composer.P() != keyHash) {
                        f2.a_2.v(keyHash, composer, keyHash, keyHashSetter)
                    }
                    o2.y2_2.c(b4.j_2.d, materialized, composer)
                    // This branch ends with f2.a_2.t taking the content from S, instead of
                    // invoking the content and then calling composer.p(true) as branches 1, 3, 5
                    // and 6 do.
                    f2.a_2.t(0, content, composer, true)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
            1 -> {
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    val width = z_2.c
                    val height = z_2.d
                    // s must be an l1.n1_2 here; it is combined with the base that l1.a2_2.a
                    // builds from z_2.c and z_2.d.
                    val modifier = l1.b_2.t(l1.a2_2.a(c3.o_2.b, width, height), s as l1.n1_2)
                    val arrangement = l1.h_2.e
                    val verticalAlignment = c3.c_2.a0
                    val content = S as df.p_2<Any?, Any?, Any?, Any?>
                    val measurePolicy = l1.v1_2.a(arrangement, verticalAlignment, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(modifier, composer)
                    val factory = b4.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer)
                    o2.y2_2.c(b4.j_2.e, localMap, composer)
                    val keyHashSetter = b4.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        f2.a_2.v(keyHash, composer, keyHash, keyHashSetter)
                    }
                    o2.y2_2.c(b4.j_2.d, materialized, composer)
                    val flags: Int = 6
                    // S is a three-argument function here and gets l1.y1_2.a as its first
                    // argument; composer.p(true) is called only after it returns.
                    content.invoke(l1.y1_2.a, composer, flags)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
            2 -> {
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    // The whole body is delegated: s must be a t7_2, whose j field goes to b7_2.a
                    // together with S cast to w2.d_2.
                    b7_2.a((s as t7_2).j, S as w2.d_2, composer, 0)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
            3 -> {
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    // The roles are swapped compared with branches 5 and 6: s holds the content
                    // and S the t4_2 passed to it as its first argument.
                    val content = s as w2.d_2
                    val scope = S as t4_2
                    val measurePolicy = l1.o_2.d(c3.c_2.c, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    // No extra modifier is built; c3.o_2.b is materialized directly.
                    val materialized = c3.a_2.c(c3.o_2.b, composer)
                    val factory = b4.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer)
                    o2.y2_2.c(b4.j_2.e, localMap, composer)
                    val keyHashSetter = b4.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        f2.a_2.v(keyHash, composer, keyHash, keyHashSetter)
                    }
                    o2.y2_2.c(b4.j_2.d, materialized, composer)
                    content.invoke(scope, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
            4 -> {
                // s is the three-argument function and S the w6_2 passed to it, with 6 as the last
                // argument.
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    (s as df.p_2<Any?, Any?, Any?, Any?>).invoke(S as w6_2, composer, 6)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
            5 -> {
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    val state = s as o2.z0_2
                    // The callback is created once and kept in the composition.
                    var remembered = composer.P()
                    // The test is by identity, so only the exact o2.o_2.a object in the slot leads
                    // to building dh.l1_2 from state and storing it with m0; any other stored
                    // value is reused as the callback.
                    if (remembered === o2.o_2.a) {
                        remembered = dh.l1_2(state, 17)
                        composer.m0(remembered)
                    }
                    val callback = remembered as Function1<Any?, Any?>
                    val modifier = z3.b0_2.l(c3.o_2.b, callback)
                    val content = S as w2.d_2
                    val measurePolicy = l1.o_2.d(c3.c_2.c, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(modifier, composer)
                    val factory = b4.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer)
                    o2.y2_2.c(b4.j_2.e, localMap, composer)
                    val keyHashSetter = b4.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        f2.a_2.v(keyHash, composer, keyHash, keyHashSetter)
                    }
                    o2.y2_2.c(b4.j_2.d, materialized, composer)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
            6 -> {
                val changed = (p2 as Number).toInt()
                // The String cast comes before the skip check, so a non-String s throws even on a
                // pass that would be skipped.
                val text = s as String
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    // The callback is recreated when the text changes.
                    val textChanged = composer.f(text)
                    // textChanged is computed in its own statement, so f(text) runs on every pass
                    // even when the slot still holds o2.o_2.a; either condition builds a new
                    // bh.k5_2 and stores it with m0.
                    var remembered = composer.P()
                    if (textChanged || remembered === o2.o_2.a) {
                        remembered = bh.k5_2(text, 28)
                        composer.m0(remembered)
                    }
                    val callback = remembered as Function1<Any?, Any?>
                    val modifier = j4.s_2.a(c3.o_2.b, false, callback)
                    val content = S as w2.d_2
                    val measurePolicy = l1.o_2.d(c3.c_2.c, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(modifier, composer)
                    val factory = b4.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer)
                    o2.y2_2.c(b4.j_2.e, localMap, composer)
                    val keyHashSetter = b4.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        f2.a_2.v(keyHash, composer, keyHash, keyHashSetter)
                    }
                    o2.y2_2.c(b4.j_2.d, materialized, composer)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
            else -> {
                // Like branch 4 this invokes s with 6 as the last argument, but passes S cast to
                // k2.z0_2.
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val composer = p1 as o2.t_2
                if (composer.S(changedBit, hasChanges)) {
                    (s as df.p_2<Any?, Any?, Any?, Any?>).invoke(S as k2.z0_2, composer, 6)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
        }
    }
}
