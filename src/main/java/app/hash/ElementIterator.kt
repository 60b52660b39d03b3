/*
 * Walks one of three position-indexed sources up to a count fixed when the iterator is built: a
 * ListCollector's keys, its values, or an HttpResponseException's array. remove() works once per
 * next().
 */
package app.hash

import app.checks.Preconditions
import kotlin.reflect.jvm.internal.impl.protobuf.a_2

class ElementIterator<T>(@JvmField var count: Int) :
  MutableIterator<T> {

  @JvmField var index = 0
  /**
   * 0 reads ListCollector keys, 1 reads its values, and any other value reads
   * HttpResponseException.array. The second constructor always sets 2.
   */
  @JvmField var kind = 0
  @JvmField var owner: Any? = null
  @JvmField var canRemove = false

  constructor(f: ListCollector, kind: Int) : this(f.size) {
    this.kind = kind
    owner = f
  }

  constructor(h: HttpResponseException) : this(h.size) {
    this.kind = 2
    owner = h
  }

  override fun hasNext(): Boolean {
    // count is taken at construction and changes only through remove(), so other size changes in
    // the source are not seen here.
    return index < count
  }

  @Suppress("UNCHECKED_CAST")
  override fun next(): T {
    if (hasNext()) {
      val res =
        when (kind) {
          0 -> (owner as ListCollector).keyAt(index) as T
          1 -> (owner as ListCollector).valueAt(index) as T
          else -> (owner as HttpResponseException).array[index] as T
        }

      index++
      canRemove = true
      return res
    } else {
      a_2.b()
      return null as T
    }
  }

  override fun remove() {
    if (canRemove) {
      // Steps back to the position next() just returned. Together with count-- below, this keeps
      // both bounds matched to a source that is one element shorter.
      index--

      when (kind) {
        0 -> (owner as ListCollector).removeAt(index)
        1 -> (owner as ListCollector).removeAt(index)
        else -> (owner as HttpResponseException).removeAt(index)
      }

      count--
      canRemove = false
    } else {
      Preconditions.illegalState("Call next() before removing an element.")
    }
  }
}
