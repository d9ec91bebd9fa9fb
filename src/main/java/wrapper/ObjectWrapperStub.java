package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.RemoteProxy;

/**
 * Turns a binder of the maps service's IObjectWrapper into an interface.
 */
public final class ObjectWrapperStub
{
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private ObjectWrapperStub()
    {
    }

    /**
     * The local interface when the binder lives in this process, else a proxy on it.
     */
    public static IInterface asInterface(IBinder binder)
    {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local != null ? local : new RemoteProxy(binder, DESCRIPTOR);
    }
}
