package stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A local binder that is its own interface for one descriptor. Calls carrying the descriptor's
 * interface token reach onTransact(int, Parcel, Parcel).
 */
public abstract class BinderStub extends Binder implements IInterface
{
    public BinderStub(String descriptor, int kind)
    {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public IBinder asBinder()
    {
        return this;
    }

    @Override // android.os.Binder
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Codes above the user range (interface queries, dumps) are the framework's.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
