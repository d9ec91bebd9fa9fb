package delegates;

import android.os.IInterface;

/**
 * The maps service's ITileProviderDelegate.
 */
public interface TileProviderDelegate extends IInterface
{
}
