package app.badge.v1;

/**
 * Exception thrown when setting badge number fails.
 */
public class BadgeException extends Exception {

    public BadgeException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause for stack traces.
     */
    public BadgeException(String message, Exception e) {
        super(message, e);
    }
}
