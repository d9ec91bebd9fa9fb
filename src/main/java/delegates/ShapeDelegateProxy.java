/*
 * A RemoteProxy for the ground overlay delegate's descriptor, so every data parcel starts with
 * that token.
 */
package delegates;

import android.os.IBinder;

import binder.RemoteProxy;

public final class ShapeDelegateProxy extends RemoteProxy implements ShapeDelegate
{
    public ShapeDelegateProxy(IBinder remote)
    {
        super(remote, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }
}
