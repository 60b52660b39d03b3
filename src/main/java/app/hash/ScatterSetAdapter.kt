/*
 * Presents an ElementTable as a MutableSet. Lookups and single-element changes forward straight to
 * the table. Bulk operations loop element by element and report a change by comparing the table's
 * size before and after.
 */
package app.hash

class ScatterSetAdapter<E> constructor(@JvmField val delegate: ElementTable<E>) :
    MutableSet<E> {

  @JvmField val mutableSet: ElementTable<E> = delegate

  override val size: Int
    get() = delegate.size

  override fun isEmpty(): Boolean = delegate.isEmpty()

  override fun iterator(): MutableIterator<E> {
    return SetAdapterIterator<E>(this)
  }

  override fun contains(element: E): Boolean = delegate.contains(element)

  /**
   * An empty collection gives true.
   */
  override fun containsAll(elements: Collection<E>): Boolean = elements.all { delegate.contains(it) }

  override fun add(element: E): Boolean = mutableSet.add(element)

  override fun addAll(elements: Collection<E>): Boolean {
    val set = mutableSet
    val oldSize = set.size
    for (element in elements) {
      set.addElement(element)
    }
    // Elements already present leave the size unchanged, so the result is true only if at least
    // one element was actually added.
    return oldSize != set.size
  }

  override fun removeAll(elements: Collection<E>): Boolean {
    val set = mutableSet
    val oldSize = set.size
    for (element in elements) {
      set.removeElement(element)
    }
    return oldSize != set.size
  }

  @Suppress("UNCHECKED_CAST")
  override fun retainAll(elements: Collection<E>): Boolean {
    // Walks the table's own metadata and tests each occupied slot's element against elements.
    // Misses are removed by slot index. slot is a local copy read before any removal in its group,
    // so the scan keeps to the bytes seen at the group's start.
    val set = mutableSet
    val content = set.elements
    val oldSize = set.size
    val metadata = set.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = metadata[i]
        // A group that is not entirely empty or deleted holds at least one element
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until groupSize) {
            if ((slot and 0xffL) < 0x80L) {
              val index = (i shl 3) + j
              if (!elements.contains(content[index] as E)) {
                set.removeElementAt(index)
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
    return oldSize != set.size
  }

  override fun remove(element: E): Boolean = mutableSet.remove(element)

  override fun clear() {
    mutableSet.clear()
  }

  override fun hashCode(): Int = delegate.hashCode()

  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      // Only another adapter can compare equal. A set of any other class gives false, even with
      // the same elements.
      other is ScatterSetAdapter<*> -> delegate == other.delegate
      else -> false
    }

  override fun toString(): String = delegate.toString()
}
