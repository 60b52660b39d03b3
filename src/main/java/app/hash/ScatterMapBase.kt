/*
 * Provides the read side of an open-addressed map from keys to Int values. keys and values share
 * slot indices, and metadata packs one control byte per slot, eight per Long, with bytes below
 * 0x80 marking occupied slots. findIndex probes eight control bytes at a time. hashCode, toString
 * and equals scan metadata word by word to visit each occupied slot. Subclasses must assign all
 * three arrays and capacityMask before any of these run.
 */
package app.hash

abstract class ScatterMapBase {
  lateinit var metadata: LongArray
  lateinit var keys: Array<Any?>
  lateinit var values: IntArray
  @JvmField var capacityMask: Int = 0

  @JvmField var size: Int = 0

  // Open-addressing probe over groups of 8 metadata bytes; returns -1 when the key is absent
  fun findIndex(key: Any?): Int {
    var probeOffset = 0
    // The key hash is scrambled. Its low 7 bits (h2) become the tag compared against control
    // bytes, and the remaining bits pick the first probe position.
    val intHash = (key?.hashCode() ?: 0) * -862048943
    val hash = intHash xor (intHash shl 16)
    val h2 = hash and 0x7f
    val mask = capacityMask
    var probeIndex = hash ushr 7

    while (true) {
      val index = probeIndex and mask
      val metadata = metadata
      val slot = index shr 3
      val shift = (index and 7) shl 3
      val low = metadata[slot] ushr shift
      // This reads 8 control bytes starting at an unaligned index by stitching two words together,
      // for example index 10 gives bytes 2..7 of word 1 plus bytes 0..1 of word 2. When shift is
      // 0, the sign mask zeroes the second word, because a shift by 64 would leave it unchanged.
      // metadata must therefore hold one word beyond the last group read.
      val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low

      val matches = h2.toLong() * 0x0101010101010101L xor group
      // Sets a bit in each byte of group that equals h2. Candidates are still confirmed by
      // comparing keys, so a stray bit only costs one extra comparison.
      var bitMask = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
      while (bitMask != 0L) {
        val found = ((java.lang.Long.numberOfTrailingZeros(bitMask) shr 3) + index) and mask
        if (keys[found] == key) {
          return found
        }
        bitMask = bitMask and (bitMask - 1L)
      }
      // A byte with its high bit set and bit 1 clear ends the probe chain, so the key is absent.
      if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
        return -1
      }
      // Each step moves 8 further than the last, so groups start at offsets 0, 8, 24, 48 and so on
      // from the first position, wrapped by mask.
      probeOffset += 8
      probeIndex = index + probeOffset
    }
  }

  override fun hashCode(): Int {
    var hc = 0
    val keys = keys
    val values = values
    val metadata = metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = metadata[i]
        // A group that is not entirely empty or deleted holds at least one entry
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          // groupSize is 8 for every word before lastIndex and 7 at lastIndex. For example, with 3
          // metadata words, word 0 yields 8 slots and word 1 yields 7.
          val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until groupSize) {
            if ((slot and 0xffL) < 0x80L) {
              val entry = (i shl 3) + j
              val key = keys[entry]
              val value = values[entry]

              // Summing per-entry hashes makes the result independent of slot order, so equal maps
              // with different layouts hash alike.
              hc += key.hashCode() xor value.hashCode()
            }
            slot = slot shr 8
          }
          if (groupSize != 8) {
            return hc
          }
        }
        if (i == lastIndex) {
          return hc
        }
        i++
      }
    }

    return 0
  }

  override fun toString(): String {
    if (size == 0) {
      return "{}"
    }
    val s = StringBuilder().append('{')
    val keys = keys
    val values = values
    var index = 0

    val metadata = metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = metadata[i]
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until groupSize) {
            if ((slot and 0xffL) < 0x80L) {
              val entry = (i shl 3) + j
              val key = keys[entry]
              val value = values[entry]

              s.append(if (key === this) "(this)" else key).append("=").append(value)

              // index counts printed entries, so the separator goes between entries and never
              // after the last.
              if (++index < size) {
                s.append(", ")
              }
            }
            slot = slot shr 8
          }
          if (groupSize != 8) {
            break
          }
        }
        if (i == lastIndex) {
          break
        }
        i++
      }
    }
    return s.append('}').toString()
  }

  /**
   * With equal sizes and distinct keys, finding every entry of this map in the other with the same
   * value proves the two maps hold the same entries.
   */
  override fun equals(other: Any?) =
    other === this ||
      (other is ScatterMapBase && other.size == size && equalsWith(other))

  private fun equalsWith(other: ScatterMapBase): Boolean {
    val keys = keys
    val values = values
    val metadata = metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = metadata[i]
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until groupSize) {
            if ((slot and 0xffL) < 0x80L) {
              val entry = (i shl 3) + j
              val key = keys[entry]
              val value = values[entry]

              val index = other.findIndex(key)
              // A missing key or a different Int value ends the comparison at once.
              if (index < 0 || value != other.values[index]) {
                return false
              }
            }
            slot = slot shr 8
          }
          if (groupSize != 8) {
            return true
          }
        }
        if (i == lastIndex) {
          return true
        }
        i++
      }
    }
    return true
  }
}
