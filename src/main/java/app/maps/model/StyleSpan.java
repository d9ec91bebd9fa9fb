/*
 * Pairs a StrokeStyle with a positive length and writes both into a Parcel as fields 2 and 3
 * inside one section.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y0_2;

import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class StyleSpan extends BaseParcelable {

    public final StrokeStyle style;
    public final double length;

    public static final Parcelable.Creator<StyleSpan> CREATOR = new y0_2(3);

    public StyleSpan(StrokeStyle style, double length) {
        // A length of zero or below throws, so 0.0 and -1.5 are both rejected and only positive
        // lengths are stored.
        if (length <= 0.0d) {
            throw new IllegalArgumentException("A style must be applied to some segments on a polyline.");
        }
        this.style = style;
        this.length = length;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginSection(dest, 20293);
        ParcelWriter.writeParcelable(dest, 2, style, flags);
        // field 3, eight bytes of double data
        dest.writeInt(524291);
        // The double goes straight after its header int, with no ParcelWriter helper.
        dest.writeDouble(length);
        ParcelWriter.endSection(dest, header);
    }
}
