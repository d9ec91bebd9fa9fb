package mapsplugin;

import common.ReplyHandler;

import java.util.List;

/**
 * Reads the Dart side's reply to a callback: [code, message, details] is an error, another list is
 * success, anything else means nothing answered on the channel.
 */
public final class ReplyCallback implements channel.ReplyCallback
{
    private final ReplyHandler handler;
    private final String channelName;

    public ReplyCallback(ReplyHandler handler, String channelName, int kind)
    {
        this.handler = handler;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply)
    {
        if (!(reply instanceof List)) {
            handler.error(new CallbackError("channel-error",
                    "Unable to establish connection on channel: '" + channelName + "'.", ""));
            return;
        }
        List list = (List) reply;
        if (list.size() > 1) {
            handler.error(new CallbackError((String) list.get(0), (String) list.get(1), list.get(2)));
        } else {
            handler.success(null);
        }
    }
}
