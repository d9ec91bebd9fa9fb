package app.maps.callbacks;

import listeners.CircleApiHolder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.permissions.PermissionHandler;

import errors.RemoteCallException;

import common.ReplyHandler;

import java.util.ArrayList;
import java.util.Collections;

import mapsplugin.CircleRegistry;
import mapsplugin.MapsApiImpl;
import mapsplugin.PigeonCodec;
import mapsplugin.ReplyCallback;

import channels.ChannelSpec;

import util.Checks;

import stubs.BinderStub;

import delegates.CircleDelegateProxy;
import delegates.CircleDelegate;
import delegates.ParcelHelper;

import binder.RemoteProxy;

/**
 * Binder stub for circle clicks. It looks up the clicked circle's id, maps it to the plugin's own
 * circle id and sends that to Dart.
 */
public abstract class CircleClickListenerStub extends BinderStub
{
    public CircleClickListenerStub()
    {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener", 1);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
    {
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            CircleDelegate circle;
            // A null binder gives a null delegate, which the checkNotNull below rejects.
            if (binder == null) {
                circle = null;
            } else {
                // A binder in the same process hands back its local delegate. Otherwise a proxy
                // wraps the remote binder.
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                if (iface instanceof CircleDelegate) {
                    circle = (CircleDelegate) iface;
                } else {
                    circle = new CircleDelegateProxy(binder);
                }
            }
            ParcelHelper.checkInterface(data);
            MapsApiImpl mapsApi = ((CircleApiHolder) this).api;
            Checks.checkNotNull(circle);
            String googleId;
            try {
                RemoteProxy proxy = (CircleDelegateProxy) circle;
                // Transaction 2 on the delegate returns its id as a string. The result parcel is
                // recycled once the string is read.
                Parcel result = proxy.transact(proxy.obtainData(), 2);
                googleId = result.readString();
                result.recycle();
            } catch (RemoteException e) {
                // The remote failure is rethrown unchecked, because onTransact here declares no
                // checked exception.
                throw new RemoteCallException(e);
            }
            CircleRegistry circleRegistry = mapsApi.circleRegistry;
            String circleId = circleRegistry.circleIdsByGoogleId.get(googleId);
            // A click on a circle missing from the registry sends no callback, but the reply is
            // still written as success.
            if (circleId != null) {
                ReplyHandler replyHandler = new ReplyHandler(11);
                ChannelSpec callbackApi = circleRegistry.callbackApi;
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCircleTap"
                        + callbackApi.channelSuffix;
                new PermissionHandler(callbackApi.messenger, channelName, PigeonCodec.INSTANCE, null)
                        .send(new ArrayList<>(Collections.singletonList(circleId)), new ReplyCallback(replyHandler, channelName, 4));
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
