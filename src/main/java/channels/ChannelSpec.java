package channels;

import channel.Messenger;

/**
 * The messenger and channel-name suffix of the maps plugin's callback API.
 */
public final class ChannelSpec
{
    public final Messenger messenger;
    public final String channelSuffix;

    public ChannelSpec(Messenger messenger, String channelSuffix)
    {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix;
    }
}
