/*
 * A RemoteProxy for the tile provider delegate's descriptor, so every data parcel it obtains
 * starts with that token.
 */
package delegates;

import android.os.IBinder;

import binder.RemoteProxy;

public final class TileProviderDelegateProxy extends RemoteProxy implements TileProviderDelegate
{
    public TileProviderDelegateProxy(IBinder remote)
    {
        super(remote, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
