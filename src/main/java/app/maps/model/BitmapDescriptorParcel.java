/*
 * Carries a bitmap descriptor through a Parcel as a single binder. The constructor wraps an
 * incoming IBinder in a BitmapDescriptorHandle, and writeToParcel writes that handle's remote
 * object back out as field 2 of one section.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y0_2;

import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;
import wrapper.ObjectWrapperStub;

public final class BitmapDescriptorParcel extends BaseParcelable {

    public static final Parcelable.Creator<BitmapDescriptorParcel> CREATOR = new y0_2(17);

    public final BitmapDescriptorHandle descriptor;

    public BitmapDescriptorParcel(IBinder binder) {
        // ObjectWrapperStub.asInterface turns the raw binder into the interface the handle holds,
        // and writeToParcel gets the binder back from it through asBinder.
        descriptor = new BitmapDescriptorHandle(ObjectWrapperStub.asInterface(binder));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginSection(dest, 20293);
        ParcelWriter.writeBinder(dest, 2, this.descriptor.remoteObject.asBinder());
        ParcelWriter.endSection(dest, header);
    }
}
