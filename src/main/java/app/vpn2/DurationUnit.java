/*
 * Lists three time units in declaration order: days, hours, minutes.
 */
package app.vpn2;

public enum DurationUnit {
  DAYS,
  HOURS,
  MINUTES;
}
