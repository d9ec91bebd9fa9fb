// Stands in for androidx.lifecycle's obfuscated LifecycleOwner marker interface r.
package androidx.lifecycle;

public interface r
{
}
