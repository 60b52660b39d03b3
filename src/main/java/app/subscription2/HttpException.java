/*
 * A checked exception that carries the numeric HTTP status beside a readable message.
 */
package app.subscription2;

public final class HttpException extends Exception {
    public final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
