/*
 * Makes instances by invoking a reflected allocateInstance method on the stored unsafe object,
 * which skips all of the type's constructors; reflection failures come out of l as exceptions.
 */
package construction;

import com.google.android.gms.internal.measurement.w4_2;

import java.lang.reflect.Method;

/**
 * Allocates through Unsafe.allocateInstance.
 */
public final class UnsafeAllocation extends w4_2
{
    private final Method allocateInstance;
    private final Object unsafe;

    public UnsafeAllocation(Method allocateInstance, Object unsafe)
    {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @Override
    public final Object l(Class type) throws Exception
    {
        return allocateInstance.invoke(unsafe, type);
    }
}
