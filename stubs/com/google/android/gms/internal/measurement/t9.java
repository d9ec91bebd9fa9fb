// Stands in for the measurement SDK's feature-flag check guarding persisted arrays.
package com.google.android.gms.internal.measurement;

public final class t9
{
    public static boolean b()
    {
        return true;
    }
}
