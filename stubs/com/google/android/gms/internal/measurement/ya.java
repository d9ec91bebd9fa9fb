// Stands in for the measurement SDK's script interpreter part: the require function value.
package com.google.android.gms.internal.measurement;

public final class ya extends n_2
{
    public final i4_2 modules;

    public ya(i4_2 modules)
    {
        this.modules = modules;
    }
}
