// Stands in for the measurement SDK's script interpreter part: the platform module.
package com.google.android.gms.internal.measurement;

public final class f1_2 extends n_2
{
}
