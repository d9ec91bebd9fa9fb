package app.maps.model;

import android.os.Parcel;

import parcelio.ParcelWriter;

/**
 * A cap of one of the maps service's cap types (0 butt, 1 square, 2 round).
 */
public final class SimpleCap extends Cap {
    public final int type;

    public SimpleCap(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, type);
        ParcelWriter.endSection(parcel, header);
    }
}
