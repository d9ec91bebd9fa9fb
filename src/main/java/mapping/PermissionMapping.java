/*
 * Maps a Dart-side permission number to the Android permission names that the app's manifest
 * requests. NAMES is indexed by that number and holds space-separated short names.
 * getManifestNames splits the entry for a number, prefixes each name with android.permission. and
 * keeps those found among the package's requested permissions. A null result means the number has
 * no Android names. An empty list means none of them is declared, or the package lookup failed.
 */
package mapping;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Dart side's permission numbers and the Android names of each.
 */
public final class PermissionMapping
{
    /** Names by number, space separated; null where a number has no Android names. */
    private static final String[] NAMES = {
        "READ_CALENDAR WRITE_CALENDAR",
        "CAMERA",
        "READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS",
        "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION",
        "ACCESS_BACKGROUND_LOCATION",
        "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION",
        null,
        "RECORD_AUDIO",
        "READ_PHONE_STATE READ_PHONE_NUMBERS CALL_PHONE READ_CALL_LOG WRITE_CALL_LOG ADD_VOICEMAIL USE_SIP ANSWER_PHONE_CALLS",
        "READ_MEDIA_IMAGES",
        null,
        null,
        "BODY_SENSORS",
        "SEND_SMS RECEIVE_SMS READ_SMS RECEIVE_WAP_PUSH RECEIVE_MMS",
        "RECORD_AUDIO",
        "READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE",
        "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
        "POST_NOTIFICATIONS",
        "ACCESS_MEDIA_LOCATION",
        "ACTIVITY_RECOGNITION",
        null,
        "BLUETOOTH",
        "MANAGE_EXTERNAL_STORAGE",
        "SYSTEM_ALERT_WINDOW",
        "REQUEST_INSTALL_PACKAGES",
        null,
        null,
        "ACCESS_NOTIFICATION_POLICY",
        "BLUETOOTH_SCAN",
        "BLUETOOTH_ADVERTISE",
        "BLUETOOTH_CONNECT",
        "NEARBY_WIFI_DEVICES",
        "READ_MEDIA_VIDEO",
        "READ_MEDIA_AUDIO",
        "SCHEDULE_EXACT_ALARM",
        "BODY_SENSORS_BACKGROUND",
        "WRITE_CALENDAR",
        "READ_CALENDAR WRITE_CALENDAR",
    };

    /**
     * The names of that number which the app's manifest declares (empty when it declares none of
     * them); null for a number with no Android names.
     */
    public static ArrayList<String> getManifestNames(Context context, int permission)
    {
        // Out-of-range numbers and the null slots, such as 6, 10 and 11, return null before the
        // package manager is asked anything.
        if (permission < 0 || permission >= NAMES.length || NAMES[permission] == null) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        List<String> declared;
        try {
            // GET_PERMISSIONS fills requestedPermissions with the full names the manifest lists,
            // so entries must be compared with the android.permission. prefix added.
            declared = Arrays.asList(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives the empty list, which a caller cannot tell apart from
            // declaring none of the names.
            return names;
        }
        // Example: number 3 splits into ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION; if only
        // the fine one is declared, the result is [android.permission.ACCESS_FINE_LOCATION]. The
        // order follows NAMES, not the manifest.
        for (String name : NAMES[permission].split(" ")) {
            if (declared.contains("android.permission." + name)) {
                names.add("android.permission." + name);
            }
        }
        return names;
    }
}
