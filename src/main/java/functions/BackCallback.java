package functions;

/**
 * A back action handed to a kind 0 BackInvokedAdapter.
 */
public interface BackCallback
{
    void invoke();
}
