package mapsplugin;

import channel.StandardValueCodec;

/**
 * The maps plugin's message codec; the values it sends need no types beyond the standard ones.
 */
public class PigeonCodec extends StandardValueCodec
{
    public static final PigeonCodec INSTANCE = new PigeonCodec();
}
