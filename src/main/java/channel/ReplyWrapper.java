package channel;

import app.permissions.PermissionHandler;

import java.nio.ByteBuffer;

/**
 * Decodes a message channel's binary reply with the channel's codec and hands it on.
 */
public final class ReplyWrapper implements ReplyCallback
{
    public final PermissionHandler channel;
    public final ReplyCallback callback;

    public ReplyWrapper(PermissionHandler channel, ReplyCallback callback)
    {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply)
    {
        callback.reply(((Codec) channel.tertiary).decode((ByteBuffer) reply));
    }
}
