/*
 * Holds the settings for a polygon and writes them into a Parcel as numbered fields 2 through 12
 * inside one section. The no-argument constructor gives empty point and hole lists, null styles
 * and a sort key of 0. The full constructor stores every argument as passed, including the lists,
 * which are not copied. The field initializers supply the defaults for the scalar settings.
 */
package app.maps.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y0_2;

import java.util.ArrayList;
import java.util.List;

import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class PolygonOptions extends BaseParcelable {

    public static final Parcelable.Creator<PolygonOptions> CREATOR = new y0_2(15);

    public final List points;
    public final List holes;
    public float strokeWidth = 10.0F;
    public int strokeColor = Color.BLACK;
    /**
     * A color int of 0 is fully transparent, so a default polygon has no visible fill.
     */
    public int fillColor = 0;
    public float zIndex = 0.0F;
    public boolean visible = true;
    public boolean geodesic = false;
    public boolean clickable = false;

    public final int sortKey;
    public final List styles;

    public PolygonOptions() {
        sortKey = 0;
        styles = null;
        points = new ArrayList();
        holes = new ArrayList();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 2, points);
        // holes is written with Parcel.writeList in its own section for field 3, and the field is
        // left out entirely when the list is null.
        if (holes != null) {
            int section = ParcelWriter.beginSection(parcel, 3);
            parcel.writeList(holes);
            ParcelWriter.endSection(parcel, section);
        }
        ParcelWriter.writeFloat(parcel, 4, strokeWidth);
        ParcelWriter.writeInt(parcel, 5, strokeColor);
        ParcelWriter.writeInt(parcel, 6, fillColor);
        ParcelWriter.writeFloat(parcel, 7, zIndex);
        ParcelWriter.writeBoolean(parcel, 8, visible);
        ParcelWriter.writeBoolean(parcel, 9, geodesic);
        ParcelWriter.writeBoolean(parcel, 10, clickable);
        ParcelWriter.writeInt(parcel, 11, sortKey);
        // After the no-argument constructor styles is null, and it is passed to writeTypedList as
        // it is.
        ParcelWriter.writeTypedList(parcel, 12, styles);
        ParcelWriter.endSection(parcel, header);
    }

    public PolygonOptions(ArrayList points, ArrayList holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int sortKey, ArrayList styles) {
        // The lists are kept by reference, so later changes the caller makes to them show up in
        // the next writeToParcel.
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.sortKey = sortKey;
        this.styles = styles;
    }
}
