/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package club.calvivio.tools.exception;

/**
 * 默认的运行时异常，如参数异常
 */
public class DefaultException extends RuntimeException {

    public DefaultException(String message) {
        super(message);
    }
}
