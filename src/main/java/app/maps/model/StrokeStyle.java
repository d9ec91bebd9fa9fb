/*
 * Holds stroke settings in final fields (width, color, fill color, visibility and a texture) and
 * writes them into a Parcel as fields 2 through 6 in one section. PolylineOptions builds new
 * instances when it writes its style spans: it replaces the width and visibility and keeps the
 * other three values.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y0_2;

import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class StrokeStyle extends BaseParcelable {

    public final float width;
    public final int color;
    public final int fillColor;
    public final boolean visible;
    public final BitmapDescriptorParcel texture;

    public static final Parcelable.Creator<StrokeStyle> CREATOR = new y0_2(2);

    public StrokeStyle(float width, int color, int fillColor, boolean visible, BitmapDescriptorParcel texture) {
        this.width = width;
        this.color = color;
        this.fillColor = fillColor;
        this.visible = visible;
        this.texture = texture;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeFloat(parcel, 2, width);
        ParcelWriter.writeInt(parcel, 3, color);
        ParcelWriter.writeInt(parcel, 4, fillColor);
        ParcelWriter.writeBoolean(parcel, 5, visible);
        // The texture is written as a nested Parcelable, using the same flags.
        ParcelWriter.writeParcelable(parcel, 6, texture, flags);
        ParcelWriter.endSection(parcel, header);
    }
}
