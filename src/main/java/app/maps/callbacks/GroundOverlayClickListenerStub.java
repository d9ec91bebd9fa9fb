package app.maps.callbacks;

import listeners.GroundOverlayApiHolder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.permissions.PermissionHandler;

import errors.RemoteCallException;

import common.ReplyHandler;

import java.util.ArrayList;
import java.util.Collections;

import mapsplugin.GroundOverlayRegistry;
import mapsplugin.MapsApiImpl;
import mapsplugin.PigeonCodec;
import mapsplugin.ReplyCallback;

import channels.ChannelSpec;

import util.Checks;

import stubs.BinderStub;

import delegates.ShapeDelegateProxy;
import delegates.ShapeDelegate;
import delegates.ParcelHelper;

import binder.RemoteProxy;

/**
 * Binder stub for ground overlay clicks. It maps the overlay's id to the plugin's overlay id and
 * sends that to Dart.
 */
public abstract class GroundOverlayClickListenerStub extends BinderStub
{
    public GroundOverlayClickListenerStub()
    {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 1);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
    {
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            ShapeDelegate groundOverlay;
            // A null binder gives a null delegate, which the checkNotNull below rejects.
            if (binder == null) {
                groundOverlay = null;
            } else {
                // A binder in the same process hands back its local delegate. Otherwise a proxy
                // wraps the remote binder.
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                if (iface instanceof ShapeDelegate) {
                    groundOverlay = (ShapeDelegate) iface;
                } else {
                    groundOverlay = new ShapeDelegateProxy(binder);
                }
            }
            ParcelHelper.checkInterface(data);
            MapsApiImpl mapsApi = ((GroundOverlayApiHolder) this).api;
            Checks.checkNotNull(groundOverlay);
            String googleId;
            try {
                RemoteProxy proxy = (ShapeDelegateProxy) groundOverlay;
                // Transaction 2 on the delegate returns its id as a string. The result parcel is
                // recycled after reading.
                Parcel result = proxy.transact(proxy.obtainData(), 2);
                googleId = result.readString();
                result.recycle();
            } catch (RemoteException e) {
                // The remote failure is rethrown unchecked, because onTransact declares no checked
                // exception.
                throw new RemoteCallException(e);
            }
            GroundOverlayRegistry overlayRegistry = mapsApi.groundOverlayRegistry;
            String overlayId = overlayRegistry.overlayIdsByGoogleId.get(googleId);
            // Overlays not in the registry produce no Dart callback, yet the reply still reports
            // success.
            if (overlayId != null) {
                ReplyHandler replyHandler = new ReplyHandler(11);
                ChannelSpec callbackApi = overlayRegistry.callbackApi;
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onGroundOverlayTap"
                        + callbackApi.channelSuffix;
                new PermissionHandler(callbackApi.messenger, channelName, PigeonCodec.INSTANCE, null)
                        .send(new ArrayList<>(Collections.singletonList(overlayId)), new ReplyCallback(replyHandler, channelName, 8));
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
