// Stands in for the measurement SDK's script interpreter part: a variable reference.
package com.google.android.gms.internal.measurement;

public final class m_2 extends n_2
{
    public final String name;

    public m_2(String name)
    {
        this.name = name;
    }
}
