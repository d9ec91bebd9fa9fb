package channel;

import java.nio.ByteBuffer;

/**
 * Turns message values into bytes and back.
 */
public interface Codec
{
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
