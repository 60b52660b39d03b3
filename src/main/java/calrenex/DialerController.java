/*
 * Callback interface asking Java whether to protect a long file descriptor.
 */
package calrenex;

public interface DialerController {
    boolean protectFd(long fd);
}
