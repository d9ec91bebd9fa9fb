/*
 * Wraps an overlay delegate so that equals and hashCode are decided by the remote side. equals
 * writes the other wrapper's delegate into a binder transaction and reads a boolean reply, and
 * hashCode reads an int reply from a second transaction. Both cast the delegate to
 * OverlayDelegateProxy, so any other delegate type fails with ClassCastException.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxy;
import delegates.OverlayDelegate;
import delegates.OverlayDelegateProxy;
import delegates.ParcelHelper;
import errors.RemoteCallException;

public final class OverlayWrapper {

    public final OverlayDelegate delegate;

    public OverlayWrapper(OverlayDelegate wrappedDelegate) {
        delegate = wrappedDelegate;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof OverlayWrapper)) {
            return false;
        }
        try {
            OverlayDelegate other = ((OverlayWrapper) object).delegate;
            RemoteProxy remote = (OverlayDelegateProxy) this.delegate;
            Parcel data = remote.obtainData();
            ParcelHelper.writeStrongInterface(data, other);
            Parcel reply = remote.transact(data, 8);
            // A reply of 0 means not equal, and any other value means equal.
            boolean isEqual = reply.readInt() != 0;
            // The reply is recycled only after its value has been read.
            reply.recycle();
            return isEqual;
        } catch (RemoteException e) {
            // A checked RemoteException cannot escape equals, so it is wrapped in the unchecked
            // RemoteCallException.
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            OverlayDelegateProxy delegate = (OverlayDelegateProxy) this.delegate;
            Parcel data = delegate.obtainData();
            Parcel reply = delegate.transact(data, 9);
            int hashCode = reply.readInt();
            reply.recycle();
            return hashCode;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
