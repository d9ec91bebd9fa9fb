package channel;

/**
 * A decoded method call: the method's name and its arguments.
 */
public final class Call
{
    public final String method;
    public final Object arguments;

    public Call(String method, Object arguments)
    {
        this.method = method;
        this.arguments = arguments;
    }
}
