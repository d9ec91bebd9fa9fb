package channel;

/**
 * The answer to one method call; plugins.PendingResult sends it.
 */
public interface CallResult
{
}
