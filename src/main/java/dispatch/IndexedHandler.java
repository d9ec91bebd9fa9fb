package dispatch;

import app.permissions.PermissionHandler;

import channel.Call;
import channel.CallHandler;
import channel.CallResult;

/**
 * Kind 25 handles the process text channel.
 */
public final class IndexedHandler implements CallHandler
{
    public final int kind;
    public final PermissionHandler channel;

    public IndexedHandler(int kind, PermissionHandler channel)
    {
        this.kind = kind;
        this.channel = channel;
    }

    /**
     * No process-text handler is ever put in tertiary, so the call is left unanswered.
     */
    @Override
    public void onMethodCall(Call call, CallResult result)
    {
    }
}
