package common;

/**
 * The result a Dart callback reports to. Kind 11 (the map events) needs no answer, so success is
 * ignored and only the last error is kept.
 */
public final class ReplyHandler
{
    public Throwable lastError;

    public ReplyHandler(int kind)
    {
    }

    public void success(Object result)
    {
    }

    public void error(Throwable error)
    {
        lastError = error;
    }
}
