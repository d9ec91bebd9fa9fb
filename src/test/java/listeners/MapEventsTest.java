/*
 * Tests the binder listener holders that pass map events to Dart callback channels. Each test
 * registers a fake Dart handler on the pigeon channel, feeds a holder a Parcel transaction, and
 * checks the decoded messages that arrive. Taps are mapped from the maps service's ids to the
 * app's own ids before sending. Further cases check unknown codes, trailing data, and how
 * ReplyCallback turns replies into errors.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;

import channels.ChannelSpec;
import common.ReplyHandler;
import engine.EngineMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import mapsplugin.CallbackError;
import mapsplugin.MapsApiImpl;
import mapsplugin.PigeonCodec;
import mapsplugin.ReplyCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapEventsTest
{
    private final EngineMessenger messenger = new EngineMessenger();
    /**
     * The ".7" suffix given here must match the suffix in the channel names that listen registers.
     */
    private final MapsApiImpl api = new MapsApiImpl(new ChannelSpec(messenger, ".7"));
    private final List<Object> sent = new ArrayList<>();

    /** Plays Dart: records each message on the callback channel and answers success. */
    private void listen(String method)
    {
        messenger.setHandler("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi." + method + ".7",
                (message, reply) ->
                {
                    sent.add(PigeonCodec.INSTANCE.decode((ByteBuffer) message));
                    // Encoding an empty list is the success answer the sender expects back.
                    reply.reply(PigeonCodec.INSTANCE.encode(new ArrayList<>()));
                });
    }

    private static Parcel data(String listener)
    {
        Parcel data = Parcel.obtain();
        // Each transaction starts with the listener's interface token, which the holder checks
        // before reading its arguments.
        data.writeInterfaceToken("com.google.android.gms.maps.internal.IOn" + listener + "Listener");
        return data;
    }

    /** A tap carrying the maps service's delegate, which answers transaction 2 with its id. */
    private static Parcel tap(String listener, String id)
    {
        Parcel data = data(listener);
        data.writeStrongBinder(new Binder()
        {
            @Override
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags)
            {
                reply.writeNoException();
                reply.writeString(id);
                return code == 2;
            }
        });
        return data;
    }

    private static boolean call(Binder holder, int code, Parcel data) throws Exception
    {
        Parcel reply = Parcel.obtain();
        boolean handled = holder.transact(code, data, reply, 0);
        // The reply is rewound before readException, so that any exception the holder wrote into
        // it is rethrown here.
        reply.setDataPosition(0);
        reply.readException();
        return handled;
    }

    @Test
    public void cameraMoveStartedSendsNull() throws Exception
    {
        listen("onCameraMoveStarted");
        Parcel data = data("CameraMoveStarted");
        data.writeInt(1);
        assertTrue(call(new ApiHolder(api), 1, data));
        // The int payload is not forwarded: Dart receives one message that decodes to null.
        assertEquals(Collections.singletonList(null), sent);
    }

    @Test
    public void circleTapSendsMappedIdOnly() throws Exception
    {
        listen("onCircleTap");
        api.circleRegistry.circleIdsByGoogleId.put("g1", "circle_1");
        CircleApiHolder holder = new CircleApiHolder(api);
        assertTrue(call(holder, 1, tap("CircleClick", "g1")));
        assertTrue(call(holder, 1, tap("CircleClick", "g2")));
        // Only "g1" has a mapping. The "g2" tap is still reported as handled but sends nothing, so
        // exactly one message with "circle_1" arrives.
        assertEquals(Arrays.asList(Arrays.asList("circle_1")), sent);
    }

    @Test
    public void groundOverlayTapSendsMappedIdOnly() throws Exception
    {
        listen("onGroundOverlayTap");
        api.groundOverlayRegistry.overlayIdsByGoogleId.put("g1", "overlay_1");
        GroundOverlayApiHolder holder = new GroundOverlayApiHolder(api);
        assertTrue(call(holder, 1, tap("GroundOverlayClick", "g1")));
        assertTrue(call(holder, 1, tap("GroundOverlayClick", "g2")));
        assertEquals(Arrays.asList(Arrays.asList("overlay_1")), sent);
    }

    @Test
    public void rules() throws Exception
    {
        // A code other than 1 is not handled, so transact returns false.
        assertFalse(call(new ApiHolder(api), 2, data("CameraMoveStarted")));
        Parcel extra = data("CameraMoveStarted");
        extra.writeInt(1);
        extra.writeInt(2);
        // A trailing int left unread after the arguments makes the holder throw
        // BadParcelableException.
        assertThrows(BadParcelableException.class, () -> call(new ApiHolder(api), 1, extra));

        ReplyHandler handler = new ReplyHandler(11);
        // A three-element list reply becomes a CallbackError carrying code, message and details in
        // that order.
        new ReplyCallback(handler, "ch", 4).reply(Arrays.asList("code", "message", "details"));
        CallbackError error = (CallbackError) handler.lastError;
        assertEquals(Arrays.asList("code", "message", "details"),
                Arrays.asList(error.code, error.getMessage(), error.details));
        new ReplyCallback(handler, "ch", 4).reply("no list");
        // A reply that is not a list becomes a connection error naming the channel.
        assertEquals("Unable to establish connection on channel: 'ch'.", handler.lastError.getMessage());
    }
}
