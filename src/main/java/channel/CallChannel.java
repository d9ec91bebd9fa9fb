package channel;

import java.nio.ByteBuffer;

import plugins.PendingResult;

/**
 * A method channel: calls arriving on the name are decoded and handed to the call handler.
 */
public final class CallChannel
{
    public final Messenger messenger;
    public final String name;
    public final StandardCallCodec codec;

    public CallChannel(Messenger messenger, String name, StandardCallCodec codec)
    {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * A null handler removes the receiver for this name.
     */
    public void setCallHandler(CallHandler handler)
    {
        messenger.setHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall(codec.decodeMethodCall((ByteBuffer) message), new PendingResult(codec, reply)));
    }
}
