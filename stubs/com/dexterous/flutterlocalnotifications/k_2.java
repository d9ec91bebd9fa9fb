// Stands in for the notifications plugin's helper that builds the default ResolveInfoFlags.
package com.dexterous.flutterlocalnotifications;

import android.content.pm.PackageManager;

public final class k_2
{
    public static PackageManager.ResolveInfoFlags c()
    {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
