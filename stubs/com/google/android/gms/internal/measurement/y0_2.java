// Stands in for the maps SDK's parcel creator.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.BitmapDescriptorParcel;
import app.maps.model.Cap;
import app.maps.model.PolygonOptions;
import app.maps.model.PolylineOptions;
import app.maps.model.SimpleCap;
import app.maps.model.StrokeStyle;
import app.maps.model.StyleSpan;
import app.maps.model.TileData;
import app.maps.model.TileOverlayOptions;

import java.util.ArrayList;

/**
 * Rebuilds the class of its kind from the fields its writeToParcel wrote: 1 SimpleCap,
 * 2 StrokeStyle, 3 StyleSpan, 4 TileData, 5 TileOverlayOptions, 15 PolygonOptions,
 * 16 PolylineOptions, 17 BitmapDescriptorParcel. Unknown fields are skipped and missing ones
 * read as null.
 */
public final class y0_2 implements Parcelable.Creator
{
    private static final ClassLoader LOADER = y0_2.class.getClassLoader();

    private final int kind;

    public y0_2(int kind)
    {
        this.kind = kind;
    }

    /**
     * Reads the size after a header (from the next int when marked 0xFFFF); returns where the
     * field ends.
     */
    private static int end(Parcel in, int header)
    {
        int size = header >>> 16;
        if (size == 0xFFFF) {
            size = in.readInt();
        }
        return in.dataPosition() + size;
    }

    /**
     * Types by field id: int, float, boolean, double, byte array, Binder, parcelable List,
     * ArrayList, nested StrokeStyle, Texture or Cap.
     */
    private static Object read(Parcel in, char type)
    {
        switch (type) {
            case 'i':
                return in.readInt();
            case 'f':
                return in.readFloat();
            case 'b':
                return in.readInt() != 0;
            case 'd':
                return in.readDouble();
            case 'y':
                return in.createByteArray();
            case 'B':
                return in.readStrongBinder();
            case 'L':
                return in.readParcelableList(new ArrayList(), LOADER);
            case 'A':
                return in.readArrayList(LOADER);
            case 'S':
                return new y0_2(2).createFromParcel(in);
            case 'T':
                return new y0_2(17).createFromParcel(in);
            case 'C':
                return new y0_2(1).createFromParcel(in);
            default:
                return null;
        }
    }

    @Override
    public Object createFromParcel(Parcel in)
    {
        String types = switch (kind) {
            case 1 -> "..i";
            case 2 -> "..fiibT";
            case 3 -> "..Sd";
            case 4 -> "..iiy";
            case 5 -> "..Bbfbf";
            case 15 -> "..LAfiifbbbiL";
            case 16 -> "..LfifbbbCCiLL";
            default -> "..B";
        };
        Object[] v = new Object[types.length()];
        // The outer header's field id is not checked here; the Play services SafeParcelReader used
        // by such creators throws a parse exception unless that header carries its object-header
        // id.
        int end = end(in, in.readInt());
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = header & 0xFFFF;
            int next = end(in, header);
            if (id < types.length()) {
                v[id] = read(in, types.charAt(id));
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        switch (kind) {
            case 1:
                return new SimpleCap((Integer) v[2]);
            case 2:
                return new StrokeStyle((Float) v[2], (Integer) v[3], (Integer) v[4], (Boolean) v[5], (BitmapDescriptorParcel) v[6]);
            case 3:
                return new StyleSpan((StrokeStyle) v[2], (Double) v[3]);
            case 4:
                return new TileData((byte[]) v[4], (Integer) v[2], (Integer) v[3]);
            case 5:
                return new TileOverlayOptions((IBinder) v[2], (Boolean) v[3], (Float) v[4], (Boolean) v[5], (Float) v[6]);
            case 15:
                return new PolygonOptions((ArrayList) v[2], (ArrayList) v[3], (Float) v[4], (Integer) v[5], (Integer) v[6], (Float) v[7], (Boolean) v[8], (Boolean) v[9], (Boolean) v[10], (Integer) v[11], (ArrayList) v[12]);
            case 16:
                return new PolylineOptions((ArrayList) v[2], (Float) v[3], (Integer) v[4], (Float) v[5], (Boolean) v[6], (Boolean) v[7], (Boolean) v[8], (Cap) v[9], (Cap) v[10], (Integer) v[11], (ArrayList) v[12], (ArrayList) v[13]);
            default:
                return new BitmapDescriptorParcel((IBinder) v[2]);
        }
    }

    @Override
    public Object[] newArray(int size)
    {
        switch (kind) {
            case 1:
                return new SimpleCap[size];
            case 2:
                return new StrokeStyle[size];
            case 3:
                return new StyleSpan[size];
            case 4:
                return new TileData[size];
            case 5:
                return new TileOverlayOptions[size];
            case 15:
                return new PolygonOptions[size];
            case 16:
                return new PolylineOptions[size];
            default:
                return new BitmapDescriptorParcel[size];
        }
    }
}
