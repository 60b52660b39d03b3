/*
 * Abstract contract: a source getter, a millisecond time reading and a target setter.
 */
package app.misc;

public abstract class TimeSource {
  public abstract ih.b0_2 getSource();

  public abstract long getTimeMillis();

  public abstract void setTarget(xh.k target);
}
