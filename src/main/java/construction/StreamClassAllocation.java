/*
 * Makes instances through a reflected static newInstance method that takes a class and a
 * constructor id.
 */
package construction;

import com.google.android.gms.internal.measurement.w4_2;

import java.lang.reflect.Method;

/**
 * Allocates through ObjectStreamClass.newInstance, running only the constructor with the given id.
 */
public final class StreamClassAllocation extends w4_2
{
    private final int constructorId;
    private final Method newInstance;

    public StreamClassAllocation(int constructorId, Method newInstance)
    {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public final Object l(Class type) throws Exception
    {
        // The id is fixed at construction and reused for every type, so one looked-up id serves
        // every allocation.
        return newInstance.invoke(null, type, constructorId);
    }
}
