/*
 * Encodes a value as a type byte followed by its payload and decodes it back, recursing into lists
 * and maps. writeValue and readValue are package-visible, so StandardCallCodec can put several
 * values in one stream. The writer and reader must agree on the type codes, on little-endian byte
 * order and on the rule for aligning doubles.
 */
package channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter's standard binary message format: little-endian, a type byte before each value.
 * decode reads one value from the buffer's position and leaves the position after it.
 */
public class StandardValueCodec implements Codec
{
    public static final StandardValueCodec INSTANCE = new StandardValueCodec();

    @Override
    public ByteBuffer encode(Object message)
    {
        // A null message gives a null buffer rather than the one-byte null value; decode does the
        // reverse and returns null for a null buffer.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decode(ByteBuffer message)
    {
        if (message == null) {
            return null;
        }
        return readValue(message.order(ByteOrder.LITTLE_ENDIAN));
    }

    void writeValue(ByteArrayOutputStream out, Object value)
    {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Short and Byte are widened and written as type 3, so they decode as Integer.
            out.write(3);
            writeBytes(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeBytes(out, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            // Float is widened to double and written as type 6, so it decodes as Double.
            out.write(6);
            // The eight bytes start at a multiple of 8 from the message's start.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeBytes(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            out.write(7);
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            out.write(8);
            writeSize(out, ((byte[]) value).length);
            out.write((byte[]) value, 0, ((byte[]) value).length);
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List) value).size());
            for (Object item : (List) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map) value).size());
            for (Object entry : ((Map) value).entrySet()) {
                writeValue(out, ((Map.Entry) entry).getKey());
                writeValue(out, ((Map.Entry) entry).getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    /**
     * Below 254 the size is one byte; up to 0xffff it is 254 then two bytes; else 255 then four.
     */
    private static void writeSize(ByteArrayOutputStream out, int size)
    {
        // For example, 300 is written as 254, 0x2C, 0x01, and 70000 as 255 followed by four bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeBytes(out, size, 2);
        } else {
            out.write(255);
            writeBytes(out, size, 4);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, long value, int count)
    {
        for (int i = 0; i < count; i++) {
            // ByteArrayOutputStream.write keeps only the low eight bits, so step i writes byte i,
            // least significant first: 0x0102 with count 2 gives 0x02, 0x01.
            out.write((int) (value >>> (8 * i)));
        }
    }

    Object readValue(ByteBuffer buffer)
    {
        // Type bytes that writeValue never writes, such as 5 and 9 to 11, go to the default branch
        // and throw.
        switch (buffer.get()) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                // Rounds the position up to the next multiple of 8 to skip the writer's padding:
                // after a type byte at index 0 the position is 1, (1+7)/8*8 = 8, and the double is
                // read from bytes 8 to 15.
                buffer.position((buffer.position() + 7) / 8 * 8);
                return buffer.getDouble();
            case 7:
            {
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 8:
            {
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return bytes;
            }
            case 12:
            {
                int size = readSize(buffer);
                List list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13:
            {
                int size = readSize(buffer);
                // Java evaluates put's arguments left to right, so each key is read before its
                // value; a repeated key keeps its last value.
                Map map = new HashMap();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static int readSize(ByteBuffer buffer)
    {
        // The mask makes the byte unsigned, so the markers are read as 254 and 255 instead of -2
        // and -1.
        int size = buffer.get() & 0xff;
        if (size < 254) {
            return size;
        }
        // getChar reads two bytes as an unsigned 16-bit number, which covers writeSize's range of
        // 254 to 0xffff.
        return size == 254 ? buffer.getChar() : buffer.getInt();
    }
}
