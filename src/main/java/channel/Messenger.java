package channel;

import analytics.TaskQueue;

import java.nio.ByteBuffer;

/**
 * Carries binary messages between the app and the Dart side, one receiver per channel name.
 */
public interface Messenger
{
    void send(String channel, ByteBuffer message, ReplyCallback reply);

    void setHandler(String channel, MessageReceiver receiver);

    void setHandlerOnQueue(String channel, MessageReceiver receiver, TaskQueue taskQueue);
}
