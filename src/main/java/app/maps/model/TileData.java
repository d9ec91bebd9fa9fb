/*
 * Carries a tile image as a width, a height and a byte array, and writes them into a Parcel as
 * fields 2 to 4 in one section.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y0_2;

import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class TileData extends BaseParcelable {

    public final int width;
    public final int height;
    public final byte[] pixels;

    public static final Parcelable.Creator<TileData> CREATOR = new y0_2(4);

    public TileData(byte[] data, int width, int height) {
        this.width = width;
        this.height = height;
        // The array is stored by reference and not copied, so later changes the caller makes to it
        // appear in the written parcel.
        this.pixels = data;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginSection(dest, 20293);
        ParcelWriter.writeInt(dest, 2, this.width);
        ParcelWriter.writeInt(dest, 3, this.height);
        // A null pixel array leaves field 4 out. Otherwise the bytes go into their own section
        // through writeByteArray.
        if (pixels != null) {
            int section = ParcelWriter.beginSection(dest, 4);
            dest.writeByteArray(this.pixels);
            ParcelWriter.endSection(dest, section);
        }
        ParcelWriter.endSection(dest, header);
    }
}
