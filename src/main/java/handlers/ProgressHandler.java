package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * Handling of message 1 is left to the subclass.
 */
public abstract class ProgressHandler extends Handler
{
    protected ProgressHandler(Looper looper)
    {
        super(looper);
    }
}
