/*
 * Wraps a shape delegate so that equality and hashing come from the remote object. equals passes
 * the other wrapper's delegate in one binder transaction and reads a boolean reply, and hashCode
 * reads an int from another transaction. Both cast the delegate to ShapeDelegateProxy, so a
 * delegate of any other type fails with ClassCastException.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxy;
import util.Checks;
import delegates.ParcelHelper;
import delegates.ShapeDelegate;
import delegates.ShapeDelegateProxy;
import errors.RemoteCallException;

public final class ShapeWrapper {

    public final ShapeDelegate delegate;

    public ShapeWrapper(ShapeDelegate groundOverlayDelegate) {
        // A null delegate is rejected at construction, so equals and hashCode always have a
        // delegate to call.
        Checks.checkNotNull(groundOverlayDelegate);
        delegate = groundOverlayDelegate;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ShapeWrapper)) {
            return false;
        }
        try {
            ShapeDelegate anotherDelegate = ((ShapeWrapper) object).delegate;
            RemoteProxy remote = (ShapeDelegateProxy) this.delegate;
            Parcel data = remote.obtainData();
            ParcelHelper.writeStrongInterface(data, anotherDelegate);
            Parcel reply = remote.transact(data, 15);
            // The reply is read as an int, and any nonzero value counts as equal.
            boolean isEqual = reply.readInt() != 0;
            reply.recycle();
            return isEqual;
        } catch (RemoteException e) {
            // The checked RemoteException is rethrown as the unchecked RemoteCallException,
            // because equals and hashCode cannot declare it.
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            ShapeDelegateProxy delegate = (ShapeDelegateProxy) this.delegate;
            Parcel data = delegate.obtainData();
            Parcel reply = delegate.transact(data, 16);
            int hashCode = reply.readInt();
            reply.recycle();
            return hashCode;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
