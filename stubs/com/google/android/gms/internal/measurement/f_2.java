// Stands in for the measurement SDK's script interpreter part: a returned value.
package com.google.android.gms.internal.measurement;

public final class f_2 extends n_2
{
    public final n_2 value;

    public f_2(n_2 value)
    {
        this.value = value;
    }
}
