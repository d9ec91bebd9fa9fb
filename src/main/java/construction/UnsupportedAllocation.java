package construction;

import com.google.android.gms.internal.measurement.w4_2;

/**
 * Used when no way of allocating works; every request fails.
 */
public final class UnsupportedAllocation extends w4_2
{
    @Override
    public final Object l(Class type)
    {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
