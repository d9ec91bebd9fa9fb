package channel;

/**
 * Receives the messages sent on one channel and answers through the reply callback.
 */
public interface MessageReceiver
{
    void onMessage(Object message, ReplyCallback reply);
}
