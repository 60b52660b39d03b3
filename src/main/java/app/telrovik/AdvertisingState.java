/*
 * Outcome carrying the port a service is advertised on; equals, hashCode and toString use only
 * that port, so two instances with the same port compare equal and hash alike.
 */
package app.telrovik;

public final class AdvertisingState extends Outcome {
    public final int port;

    public AdvertisingState(int i) {
        this.port = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdvertisingState)) return false;
        AdvertisingState other = (AdvertisingState) obj;
        return this.port == other.port;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.port);
    }

    @Override
    public final String toString() {
        return "Advertising(port=" + this.port + ")";
    }
}
