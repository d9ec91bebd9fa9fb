package delegates;

import stubs.BinderStub;

/**
 * A tile provider living in this process.
 */
public abstract class TileProviderDelegateStub extends BinderStub implements TileProviderDelegate
{
    public static int initMarker;

    public TileProviderDelegateStub()
    {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate", 1);
    }
}
