package parcelio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes fields as the maps service reads them: a header int holding the field id in the low 16
 * bits and the size in the high 16, then the value. A section of unknown size marks 0xFFFF and
 * has its size in the int after the header. Null objects and lists are left out.
 */
public final class ParcelWriter
{
    private ParcelWriter()
    {
    }

    /**
     * Returns where the section's content starts, for endSection.
     */
    public static int beginSection(Parcel parcel, int id)
    {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endSection(Parcel parcel, int start)
    {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value)
    {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value)
    {
        parcel.writeInt(4 << 16 | id);
        parcel.writeFloat(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value)
    {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder)
    {
        if (binder != null) {
            int start = beginSection(parcel, id);
            parcel.writeStrongBinder(binder);
            endSection(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags)
    {
        if (value != null) {
            int start = beginSection(parcel, id);
            value.writeToParcel(parcel, flags);
            endSection(parcel, start);
        }
    }

    /**
     * Each item goes with its class name, so a reader finds its creator without knowing it.
     */
    public static void writeTypedList(Parcel parcel, int id, List list)
    {
        if (list != null) {
            int start = beginSection(parcel, id);
            parcel.writeParcelableList(list, 0);
            endSection(parcel, start);
        }
    }
}
