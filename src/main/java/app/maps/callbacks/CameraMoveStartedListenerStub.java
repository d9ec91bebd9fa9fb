package app.maps.callbacks;

import listeners.ApiHolder;

import android.os.Parcel;

import app.permissions.PermissionHandler;

import common.ReplyHandler;

import mapsplugin.MapsApiImpl;
import mapsplugin.PigeonCodec;
import mapsplugin.ReplyCallback;

import channels.ChannelSpec;

import stubs.BinderStub;

import delegates.ParcelHelper;

/**
 * Binder stub for the maps camera-move-started listener. Each event is relayed to Dart with no
 * arguments.
 */
public abstract class CameraMoveStartedListenerStub extends BinderStub
{
    public CameraMoveStartedListenerStub()
    {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 1);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
    {
        // Only transaction code 1 is handled. Any other code returns false, so the binder layer
        // treats it as unknown.
        if (code == 1) {
            // The int argument only advances the parcel. Its value is never forwarded.
            data.readInt();
            ParcelHelper.checkInterface(data);
            MapsApiImpl mapsApi = ((ApiHolder) this).api;
            ReplyHandler replyHandler = new ReplyHandler(11);
            ChannelSpec callbackApi = mapsApi.callbackApi;
            String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCameraMoveStarted"
                    + callbackApi.channelSuffix;
            // Forwards the event to the Dart side over the pigeon callback channel
            new PermissionHandler(callbackApi.messenger, channelName, PigeonCodec.INSTANCE, null)
                    .send(null, new ReplyCallback(replyHandler, channelName, 12));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
