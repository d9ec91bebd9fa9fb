/*
 * Makes instances through a reflected static newInstance method, so none of the requested type's
 * own constructors run.
 */
package construction;

import com.google.android.gms.internal.measurement.w4_2;

import java.lang.reflect.Method;

/**
 * Allocates through ObjectInputStream.newInstance, running only Object's constructor.
 */
public final class InputStreamAllocation extends w4_2
{
    private final Method newInstance;

    public InputStreamAllocation(Method newInstance)
    {
        this.newInstance = newInstance;
    }

    @Override
    public final Object l(Class type) throws Exception
    {
        // The Object.class argument names the constructor that runs, so the type's field
        // initializers and constructors are skipped.
        return newInstance.invoke(null, type, Object.class);
    }
}
