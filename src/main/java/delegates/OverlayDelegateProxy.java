/*
 * A RemoteProxy for the tile overlay delegate's descriptor, so every data parcel starts with that
 * token.
 */
package delegates;

import android.os.IBinder;

import binder.RemoteProxy;

public final class OverlayDelegateProxy extends RemoteProxy implements OverlayDelegate
{
    public OverlayDelegateProxy(IBinder remote)
    {
        super(remote, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    }
}
