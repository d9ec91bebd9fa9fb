/*
 * A RemoteProxy for the circle delegate's descriptor, so every data parcel it obtains starts with
 * that token.
 */
package delegates;

import android.os.IBinder;

import binder.RemoteProxy;

public final class CircleDelegateProxy extends RemoteProxy implements CircleDelegate
{
    public CircleDelegateProxy(IBinder remote)
    {
        super(remote, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }
}
