/*
 * Looks up the context's location system service by name and casts it to LocationManager.
 */
package contexts;

import android.content.Context;
import android.location.LocationManager;

/**
 * System services of a context.
 */
public final class ContextHelper
{
    public static LocationManager getLocationService(Context context)
    {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
