/*
 * Tests the channel layer in four parts. First, a class used as a message channel over a recording
 * messenger. Second, the envelopes a started MainActivity returns on the permissions method
 * channel. Third, the byte format of StandardValueCodec. Fourth, the system channels that either
 * reach the engine or get no answer. Each test builds its own fixtures, so no state carries
 * between them.
 */
package channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.TaskQueue;

import app.permissions.PermissionHandler;

import com.wijhaty.user.MainActivity;

import engine.EngineMessenger;

import io.flutter.view.d;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest
{
    private static final StandardValueCodec CODEC = StandardValueCodec.INSTANCE;

    /** A method call as the Dart side writes it: the name's value, then the arguments' value. */
    private static ByteBuffer call(String method, Object arguments)
    {
        return CODEC.encode(Arrays.asList(method, arguments)).position(2).slice();
    }

    @Test
    public void messageChannelCarriesDecodedMessagesAndReplies()
    {
        // A one-element array lets the anonymous messenger record the queue it receives, because a
        // lambda or inner class may only capture effectively final locals.
        TaskQueue[] queued = new TaskQueue[1];
        EngineMessenger messenger = new EngineMessenger()
        {
            @Override
            public void setHandlerOnQueue(String channel, MessageReceiver receiver, TaskQueue queue)
            {
                queued[0] = queue;
            }
        };
        PermissionHandler channel = new PermissionHandler(messenger, "c", CODEC, null);
        List<Object> seen = new ArrayList<>();
        channel.setMessageHandler((message, reply) ->
        {
            seen.add(message);
            reply.reply("re:" + message);
        });
        // "hi" reaches the handler, which records it, and its reply "re:hi" goes to seen::add. The
        // 5L send has no reply callback, so the handler's reply is dropped without failing.
        channel.send("hi", seen::add);
        channel.send(5L, null);
        // With the handler removed, "gone" never reaches a handler, and the reply callback
        // receives null instead. That is why the expected list ends in null and contains no
        // "gone".
        channel.setMessageHandler(null);
        channel.send("gone", seen::add);
        assertEquals(Arrays.asList("hi", "re:hi", 5L, null), seen);
        TaskQueue queue = new TaskQueue() { };
        // The queue given at construction must be the one passed to setHandlerOnQueue once a
        // handler is set.
        new PermissionHandler(messenger, "q", CODEC, queue).setMessageHandler((message, reply) -> { });
        assertSame(queue, queued[0]);
    }

    @Test
    public void methodCallsAreAnsweredWithEnvelopes()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String name = "flutter.baseflow.com/permissions/methods";
        List<Object> replies = new ArrayList<>();
        activity.messenger.send(name, call("openAppSettings", null), replies::add);
        // With one request already pending, the following requestPermissions call has to come back
        // as an error envelope.
        activity.requester.pendingRequestCount = 1;
        activity.messenger.send(name, call("requestPermissions", Arrays.asList(1)), replies::add);
        activity.messenger.send(name, call("unknown", 1), replies::add);
        ByteBuffer success = (ByteBuffer) replies.get(0);
        // The first envelope byte is 0 for success, followed by the result value.
        assertEquals(0, success.get());
        assertEquals(true, CODEC.decode(success));
        ByteBuffer error = (ByteBuffer) replies.get(1);
        // Byte 1 marks an error, followed in order by code, message and details, so the three
        // decodes below read those fields in that order.
        assertEquals(1, error.get());
        assertEquals("PermissionHandler.PermissionManager", CODEC.decode(error));
        assertTrue(((String) CODEC.decode(error)).startsWith("A request for permissions"));
        assertNull(CODEC.decode(error));
        // An unknown method is answered with a null reply rather than an error envelope.
        assertNull(replies.get(2));
    }

    @Test
    public void codecWritesTheStandardFormatAndReadsItBack()
    {
        Map<Object, Object> map = new HashMap<>();
        map.put("k", Arrays.asList(1, 2L, null));
        map.put(7, false);
        List<Object> values = Arrays.asList(null, true, -5, Long.MAX_VALUE, 1.5, "h\u00e9", "x".repeat(300),
                "y".repeat(70000), Arrays.asList(map, new ArrayList<>()), map);
        assertEquals(values, CODEC.decode(CODEC.encode(values)));
        // A short is widened and written as an int: type 3, then four little-endian bytes.
        assertArrayEquals(new byte[] {3, 5, 0, 0, 0}, CODEC.encode((short) 5).array());
        assertArrayEquals(new byte[] {4, 5, 0, 0, 0, 0, 0, 0, 0}, CODEC.encode(5L).array());
        // The float is widened to a double (type 6). Five zero bytes pad it so its eight bytes
        // start at offset 8. 1.5 then appears little-endian as six zeros followed by 0xf8, 0x3f.
        assertArrayEquals(new byte[] {12, 1, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xf8, 0x3f},
                CODEC.encode(Arrays.asList(1.5f)).array());
        // Size 300 does not fit in one byte, so marker 254 is followed by two little-endian bytes:
        // 44 + 1 * 256 = 300.
        assertArrayEquals(new byte[] {7, (byte) 254, 44, 1}, Arrays.copyOf(CODEC.encode("x".repeat(300)).array(), 4));
        // Size 70000 needs marker 255 and four little-endian bytes: 0x00011170 = 70000.
        assertArrayEquals(new byte[] {7, (byte) 255, 0x70, 0x11, 1, 0},
                Arrays.copyOf(CODEC.encode("y".repeat(70000)).array(), 6));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) CODEC.decode(CODEC.encode(new byte[] {1, 2})));
        // A value of an unsupported type is rejected with IllegalArgumentException instead of
        // being skipped.
        assertThrows(IllegalArgumentException.class, () -> CODEC.encode(new Object()));
    }

    @Test
    public void systemChannelsReachTheEngineOrStayUnanswered()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // dispatchAction passes no arguments, which is why the fake JNI records null as lastArgs.
        activity.accessibilityChannel.dispatchAction(3, d.TAP);
        assertEquals(Arrays.asList(3, d.TAP, null), Arrays.asList(activity.flutterJNI.lastNodeId,
                activity.flutterJNI.lastAction, activity.flutterJNI.lastArgs));
        activity.accessibilityChannel.dispatchActionWithArgs(4, d.SET_TEXT, "abc");
        assertEquals(Arrays.asList(4, d.SET_TEXT, "abc"), Arrays.asList(activity.flutterJNI.lastNodeId,
                activity.flutterJNI.lastAction, activity.flutterJNI.lastArgs));
        List<Object> replies = new ArrayList<>();
        activity.messenger.send("flutter/accessibility", CODEC.encode(Map.of("type", "announce")), replies::add);
        activity.messenger.send("flutter/processtext", call("ProcessText.queryTextActions", null), replies::add);
        activity.messenger.send("flutter/deferredcomponent", call("installDeferredComponent", null), replies::add);
        // Exactly one of the three sends calls its reply, and with null. The other two never call
        // their reply callbacks.
        assertEquals(Arrays.asList((Object) null), replies);
    }
}
