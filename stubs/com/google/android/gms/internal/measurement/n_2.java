// Stands in for the measurement SDK's script interpreter part: a value.
package com.google.android.gms.internal.measurement;

public class n_2
{
    /** The undefined value. */
    public static final n_2 b = new n_2();
}
