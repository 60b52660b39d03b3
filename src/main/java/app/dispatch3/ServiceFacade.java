package app.dispatch3;

/**
 * A host and port to ping and the ping's result, as BackgroundTask3 kind 1 reads and writes them
 * (nothing in the build creates that kind yet).
 */
public final class ServiceFacade {
    public String host;
    public int port;
    /** Milliseconds of the last ping, or null when it failed. */
    public Integer result;
}
