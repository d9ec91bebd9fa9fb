// Stands in for the Flutter engine's messenger and its Dart side.
package engine;

import analytics.TaskQueue;

import channel.MessageReceiver;
import channel.Messenger;
import channel.ReplyCallback;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * A message sent on a channel goes to the receiver set on that channel; with none, the reply is
 * null. Task queues are ignored.
 */
public class EngineMessenger implements Messenger
{
    public final HashMap<String, MessageReceiver> receivers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, ReplyCallback reply)
    {
        ReplyCallback answer = reply != null ? reply : value -> { };
        MessageReceiver receiver = receivers.get(channel);
        if (receiver == null) {
            answer.reply(null);
        } else {
            receiver.onMessage(message, answer);
        }
    }

    @Override
    public void setHandler(String channel, MessageReceiver receiver)
    {
        receivers.put(channel, receiver);
    }

    @Override
    public void setHandlerOnQueue(String channel, MessageReceiver receiver, TaskQueue taskQueue)
    {
        setHandler(channel, receiver);
    }
}
