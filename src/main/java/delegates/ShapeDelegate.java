package delegates;

import android.os.IInterface;

/**
 * The maps service's IGroundOverlayDelegate.
 */
public interface ShapeDelegate extends IInterface
{
}
