/*
 * Reads method calls and writes reply envelopes on top of StandardValueCodec. decodeMethodCall
 * reads two values in a row, the name and then the arguments. Each encode method writes a status
 * byte to a new stream, appends the values and wraps the bytes.
 */
package channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Method calls (name, then arguments) and reply envelopes (0 then the result, or 1 then code,
 * message and details) in the standard format.
 */
public final class StandardCallCodec
{
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    public Call decodeMethodCall(ByteBuffer message)
    {
        // The order is set here because readValue reads ints, longs and sizes with the buffer's
        // order, and a ByteBuffer is big-endian by default.
        message.order(ByteOrder.LITTLE_ENDIAN);
        String method = (String) StandardValueCodec.INSTANCE.readValue(message);
        return new Call(method, StandardValueCodec.INSTANCE.readValue(message));
    }

    public ByteBuffer encodeSuccessEnvelope(Object result)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        StandardValueCodec.INSTANCE.writeValue(out, result);
        return ByteBuffer.wrap(out.toByteArray());
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        StandardValueCodec.INSTANCE.writeValue(out, code);
        StandardValueCodec.INSTANCE.writeValue(out, message);
        StandardValueCodec.INSTANCE.writeValue(out, details);
        return ByteBuffer.wrap(out.toByteArray());
    }
}
