/*
 * Wraps a circle delegate so that equality and hashing are answered by the remote side. equals
 * sends the other wrapper's delegate in a binder transaction and reads back a boolean, and
 * hashCode reads back an int from a second transaction. Both cast the delegate to
 * CircleDelegateProxy, so a delegate of any other type fails with ClassCastException.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxy;
import util.Checks;
import delegates.CircleDelegate;
import delegates.CircleDelegateProxy;
import delegates.ParcelHelper;
import errors.RemoteCallException;

public final class CircleWrapper {

    public final CircleDelegate delegate;

    public CircleWrapper(CircleDelegate circleDelegate) {
        // A null delegate is rejected here, before equals or hashCode can use it.
        Checks.checkNotNull(circleDelegate);
        delegate = circleDelegate;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CircleWrapper)) {
            return false;
        }
        try {
            CircleDelegate other = ((CircleWrapper) object).delegate;
            RemoteProxy remote = (CircleDelegateProxy) this.delegate;
            Parcel data = remote.obtainData();
            ParcelHelper.writeStrongInterface(data, other);
            Parcel reply = remote.transact(data, 19);
            // Any nonzero int in the reply means equal, and zero means not equal.
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            // equals and hashCode cannot declare RemoteException, so a failed call is rethrown as
            // the unchecked RemoteCallException.
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            CircleDelegateProxy delegate = (CircleDelegateProxy) this.delegate;
            Parcel data = delegate.obtainData();
            Parcel reply = delegate.transact(data, 20);
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
