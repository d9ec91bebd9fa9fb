package plugins;

import channel.CallResult;
import channel.ReplyCallback;
import channel.StandardCallCodec;

/**
 * Sends the answer to one method call back as an encoded envelope.
 */
public final class PendingResult implements CallResult
{
    public final StandardCallCodec codec;
    public final ReplyCallback reply;

    public PendingResult(StandardCallCodec codec, ReplyCallback reply)
    {
        this.codec = codec;
        this.reply = reply;
    }

    public void success(Object result)
    {
        reply.reply(codec.encodeSuccessEnvelope(result));
    }

    public void error(String code, String message, Object details)
    {
        reply.reply(codec.encodeErrorEnvelope(code, message, details));
    }

    /**
     * An empty reply tells the caller the method is not implemented.
     */
    public void notImplemented()
    {
        reply.reply(null);
    }
}
