package channels;

/**
 * The messenger and channel-name suffix of the maps plugin's callback API.
 */
public final class ChannelSpec
{
    public final Object messenger;
    public final Object channelSuffix;

    public ChannelSpec(Object messenger, Object channelSuffix)
    {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix;
    }
}
