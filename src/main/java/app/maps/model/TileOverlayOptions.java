/*
 * Holds the settings for a tile overlay, including a tile provider delegate, and writes them into
 * a Parcel as fields 2 through 6 in one section. The provider travels as a binder: writeToParcel
 * sends its asBinder form, and the binder constructor turns a received binder back into a
 * delegate. When left unset, zIndex is 0 and transparency is 0.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y0_2;

import delegates.TileProviderDelegate;
import delegates.TileProviderDelegateProxy;
import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class TileOverlayOptions extends BaseParcelable {

    public TileProviderDelegate tileProvider;
    public boolean visible = true;
    public float zIndex;
    public boolean fadeIn = true;
    public float transparency = 0.0F;

    public static final Parcelable.Creator<TileOverlayOptions> CREATOR = new y0_2(5);

    public TileOverlayOptions() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginSection(parcel, 20293);
        // tileProvider may be null, and the check avoids calling asBinder on it.
        ParcelWriter.writeBinder(parcel, 2, tileProvider == null ? null : tileProvider.asBinder());
        ParcelWriter.writeBoolean(parcel, 3, visible);
        ParcelWriter.writeFloat(parcel, 4, zIndex);
        ParcelWriter.writeBoolean(parcel, 5, fadeIn);
        ParcelWriter.writeFloat(parcel, 6, transparency);
        ParcelWriter.endSection(parcel, header);
    }

    public TileOverlayOptions(IBinder binder, boolean visible, float zIndex, boolean fadeIn, float transparency) {
        // A null binder gives a null provider.
        if (binder == null) {
            this.tileProvider = null;
        } else {
            // queryLocalInterface returns the implementing object itself when the binder lives in
            // this process and has that descriptor, and in that case no proxy is needed.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            if (localInterface instanceof TileProviderDelegate) {
                this.tileProvider = (TileProviderDelegate) localInterface;
            } else {
                // Otherwise the binder is wrapped in a TileProviderDelegateProxy, through which
                // calls to the provider are forwarded.
                this.tileProvider = new TileProviderDelegateProxy(binder);
            }
        }
        this.visible = visible;
        this.zIndex = zIndex;
        this.fadeIn = fadeIn;
        this.transparency = transparency;
    }
}
