/*
 * An immutable snapshot of byte and packet counters for sent and received traffic, each defaulting
 * to zero.
 */
package llc.itdev.incy.core

data class TrafficStats(
    val txBytes: Long = 0,
    val rxBytes: Long = 0,
    val txPackets: Long = 0,
    val rxPackets: Long = 0,
)
