package channel;

/**
 * Receives the reply to a sent message.
 */
public interface ReplyCallback
{
    void reply(Object reply);
}
