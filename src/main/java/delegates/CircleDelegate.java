package delegates;

import android.os.IInterface;

/**
 * The maps service's ICircleDelegate.
 */
public interface CircleDelegate extends IInterface
{
}
