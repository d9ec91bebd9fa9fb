package mapsplugin;

/**
 * An error the Dart side answered with, or a channel with no Dart side.
 */
public final class CallbackError extends RuntimeException
{
    public final String code;
    public final Object details;

    public CallbackError(String code, String message, Object details)
    {
        super(message);
        this.code = code;
        this.details = details;
    }
}
