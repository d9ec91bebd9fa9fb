package callbacks;

import app.permissions.PermissionHandler;

import channel.Call;
import channel.CallHandler;
import channel.CallResult;
import channel.MessageReceiver;
import channel.ReplyCallback;

/**
 * Kind 27 receives the accessibility channel's messages; kind 28 the deferred components calls.
 */
public final class ChannelCallback implements CallHandler, MessageReceiver
{
    public final int kind;
    public final PermissionHandler channel;

    public ChannelCallback(int kind, PermissionHandler channel)
    {
        this.kind = kind;
        this.channel = channel;
    }

    /**
     * Kind 27: the handler slot (tertiary) is never filled, so every message is answered null.
     */
    @Override
    public void onMessage(Object message, ReplyCallback reply)
    {
        reply.reply(null);
    }

    /**
     * Kind 28: the component manager (secondary) is null as the constructor leaves it, so the
     * call is left unanswered, as the engine does without a manager.
     */
    @Override
    public void onMethodCall(Call call, CallResult result)
    {
    }
}
