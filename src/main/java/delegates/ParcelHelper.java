package delegates;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper
{
    private ParcelHelper()
    {
    }

    /**
     * Called once a call's arguments are read: data left over means the caller wrote another
     * form of the call.
     */
    public static void checkInterface(Parcel data)
    {
        int unread = data.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iface)
    {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
