/*
 * AbstractSet base that sends removeAll to SetHashing and null-checks the retainAll argument, via
 * getClass, before the inherited logic.
 */
package app.misc;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class SafeAbstractSet extends AbstractSet {
  @Override
  public boolean removeAll(Collection collection) {
    return SetHashing.removeAllImpl(this, collection);
  }

  @Override
  public boolean retainAll(Collection collection) {
      collection.getClass();
      return super.retainAll(collection);
  }
}
