/*
 * Holds the settings for a polyline and writes them into a Parcel as numbered fields 2 through 13
 * inside one section. The caps are written in their toParcelable form. The style spans are not
 * written as stored: writeToParcel builds a new list of spans whose styles take the polyline's
 * current stroke width and visibility. The full constructor keeps the default caps and the empty
 * span list when it is given null for them.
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

public final class PolylineOptions extends BaseParcelable {

    public static final Parcelable.Creator<PolylineOptions> CREATOR = new y0_2(16);

    public final List points;
    public float strokeWidth = 10.0F;
    public int strokeColor = Color.BLACK;
    public float zIndex = 0.0F;
    public boolean visible = true;
    public boolean geodesic = false;
    public boolean clickable = false;

    /**
     * Both caps start as SimpleCap(0), and neither constructor leaves them null.
     */
    public Cap startCap = new SimpleCap(0);
    public Cap endCap = new SimpleCap(0);

    public int jointType = 0;
    public List pattern = null;
    public List styleSpans = new ArrayList();

    public PolylineOptions() {
        points = new ArrayList();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 2, points);
        ParcelWriter.writeFloat(parcel, 3, strokeWidth);
        ParcelWriter.writeInt(parcel, 4, strokeColor);
        ParcelWriter.writeFloat(parcel, 5, zIndex);
        ParcelWriter.writeBoolean(parcel, 6, visible);
        ParcelWriter.writeBoolean(parcel, 7, geodesic);
        ParcelWriter.writeBoolean(parcel, 8, clickable);
        ParcelWriter.writeParcelable(parcel, 9, startCap.toParcelable(), flags);
        ParcelWriter.writeParcelable(parcel, 10, endCap.toParcelable(), flags);
        ParcelWriter.writeInt(parcel, 11, jointType);
        ParcelWriter.writeTypedList(parcel, 12, pattern);
        // The copies go into a new list, so styleSpans and its StrokeStyle objects stay unchanged.
        // For example, with strokeWidth 5 and a span whose style has width 12, the written span
        // has width 5 and keeps the same color, fill color, texture and length.
        ArrayList spanCopies = new ArrayList(styleSpans.size());
        // each span is rewritten with the polyline's own width and visibility
        for (Object item : styleSpans) {
            // Every element must be a StyleSpan, otherwise this cast throws ClassCastException
            // during writing.
            StyleSpan styleSpan = (StyleSpan) item;
            StrokeStyle style = styleSpan.style;
            StrokeStyle newStyle = new StrokeStyle(strokeWidth, style.color, style.fillColor, visible, style.texture);
            spanCopies.add(new StyleSpan(newStyle, styleSpan.length));
        }
        ParcelWriter.writeTypedList(parcel, 13, spanCopies);

        ParcelWriter.endSection(parcel, header);
    }

    public PolylineOptions(ArrayList points, float strokeWidth, int strokeColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, Cap startCap, Cap endCap, int jointType, ArrayList pattern, ArrayList styleSpans) {
        this.points = points;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        if (startCap != null) {
            this.startCap = startCap;
        }
        if (endCap != null) {
            this.endCap = endCap;
        }
        this.jointType = jointType;
        // pattern is taken as given, null included, while null caps and null spans fall back to
        // their defaults.
        this.pattern = pattern;
        if (styleSpans != null) {
            this.styleSpans = styleSpans;
        }
    }
}
