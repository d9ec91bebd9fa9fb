package errors;

import android.os.RemoteException;

/**
 * A failed remote call, rethrown where no checked exception may be thrown.
 */
public final class RemoteCallException extends RuntimeException
{
    public RemoteCallException(RemoteException cause)
    {
        super(cause);
    }
}
