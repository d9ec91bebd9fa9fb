/*
 * Static pass-throughs to the activity's runtime permission calls; results of requestPermissions
 * come back to the activity's onRequestPermissionsResult under the given request code.
 */
package compat;

import android.app.Activity;

/**
 * The activity's runtime permission calls.
 */
public final class ActivityHelper
{
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode)
    {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission)
    {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
