package delegates;

import android.os.IInterface;

/**
 * The maps service's ITileOverlayDelegate.
 */
public interface OverlayDelegate extends IInterface
{
}
