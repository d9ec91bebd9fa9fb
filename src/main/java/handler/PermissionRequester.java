package handler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;

import mapping.PermissionMapping;

/**
 * Checks permissions for an activity and finishes the requests PermissionHandler starts: runtime
 * permissions come back under request code 24, settings screens under 209 to 214.
 */
public final class PermissionRequester
{
    /** The permission number of each settings screen's request code, from 209 on. */
    private static final int[] SETTINGS_PERMISSIONS = {16, 22, 23, 24, 27, 34};

    public Activity activity;
    public StatusCallback callback;
    public HashMap<Integer, Integer> requestResults;
    public int pendingRequestCount;

    public PermissionRequester(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * 1 when the number needs no Android permission or every declared name is granted; 0 when the
     * manifest declares none of its names or one is not granted.
     */
    public int checkPermissionStatus(int permission)
    {
        ArrayList<String> names = PermissionMapping.getManifestNames(activity, permission);
        if (names == null) {
            return 1;
        }
        if (names.isEmpty()) {
            return 0;
        }
        for (String name : names) {
            if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return 0;
            }
        }
        return 1;
    }

    /** Both calendar names are declared in the manifest. */
    public boolean isCalendarDeclared()
    {
        return PermissionMapping.getManifestNames(activity, 0).size() == 2;
    }

    /**
     * Records 1 or 0 under every number with a reported name (1 when each of its reported names
     * was granted) and counts down one per reported name.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode != 24) {
            return;
        }
        HashMap<String, Boolean> granted = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        for (int permission = 0; permission < 40; permission++) {
            ArrayList<String> names = PermissionMapping.getManifestNames(activity, permission);
            if (names == null) {
                continue;
            }
            int status = -1;
            for (String name : names) {
                if (granted.containsKey(name)) {
                    status = granted.get(name) && status != 0 ? 1 : 0;
                }
            }
            if (status >= 0) {
                requestResults.put(permission, status);
            }
        }
        pendingRequestCount -= permissions.length;
        answerWhenDone();
    }

    /** A settings screen came back: records its permission's status as it is now. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode < 209 || requestCode > 214) {
            return;
        }
        int permission = SETTINGS_PERMISSIONS[requestCode - 209];
        requestResults.put(permission, checkPermissionStatus(permission));
        pendingRequestCount--;
        answerWhenDone();
    }

    private void answerWhenDone()
    {
        if (pendingRequestCount == 0) {
            callback.result.success(requestResults);
        }
    }
}
