package parcelbase;

import android.os.Parcelable;

/**
 * A Parcelable with no file descriptors in its contents.
 */
public abstract class BaseParcelable implements Parcelable
{
    @Override
    public int describeContents()
    {
        return 0;
    }
}
