package adapters;

import app.permissions.PermissionHandler;

import channel.Codec;
import channel.MessageReceiver;
import channel.ReplyCallback;

import java.nio.ByteBuffer;

/**
 * The receiver registered for a message channel: decodes each message with the channel's codec,
 * passes it to the typed receiver and encodes its reply.
 */
public final class HandlerAdapter implements MessageReceiver
{
    public final PermissionHandler channel;
    public final MessageReceiver receiver;

    public HandlerAdapter(PermissionHandler channel, MessageReceiver receiver)
    {
        this.channel = channel;
        this.receiver = receiver;
    }

    @Override
    public void onMessage(Object message, ReplyCallback reply)
    {
        Codec codec = (Codec) channel.tertiary;
        receiver.onMessage(codec.decode((ByteBuffer) message), value -> reply.reply(codec.encode(value)));
    }
}
