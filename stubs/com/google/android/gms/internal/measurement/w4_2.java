// Stands in for com.google.android.gms.internal.measurement.w4, a Gson-style unsafe allocator base.
package com.google.android.gms.internal.measurement;

/**
 * Makes an instance of a class without running its constructors.
 */
public abstract class w4_2
{
    public abstract Object l(Class type) throws Exception;
}
