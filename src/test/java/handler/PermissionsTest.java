/*
 * Drives the permissions method channel of a started MainActivity the way the Dart side does, and
 * decodes each reply envelope into a list. It covers status checks, service checks, permission
 * requests answered later by the activity's result callbacks, the rationale query, opening app
 * settings, and calls made with no context or activity. Robolectric shadows grant permissions and
 * toggle location.
 */
package handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import app.permissions.PermissionHandler;

import channel.CallChannel;
import channel.StandardCallCodec;
import channel.StandardValueCodec;

import com.wijhaty.user.MainActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest
{
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String CHANNEL = "flutter.baseflow.com/permissions/methods";

    private MainActivity activity;
    private Application app;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
    }

    /** Sends a call as the Dart side does; the reply is [0, value], [1, code, message, details] or [] for none. */
    private List<Object> send(String channel, String method, Object args)
    {
        ByteBuffer name = StandardValueCodec.INSTANCE.encode(method);
        // With no arguments the call carries a single zero byte, which is the codec's null value.
        ByteBuffer arg = args == null ? ByteBuffer.wrap(new byte[1]) : StandardValueCodec.INSTANCE.encode(args);
        ByteBuffer call = ByteBuffer.allocate(name.remaining() + arg.remaining()).put(name).put(arg);
        call.flip();
        List<Object> out = new ArrayList<>();
        activity.messenger.send(channel, call, reply ->
        {
            ByteBuffer envelope = (ByteBuffer) reply;
            while (envelope != null && envelope.hasRemaining()) {
                // Only the first reply byte is read raw, as the 0/1 status. Every later value is
                // decoded, which yields [0, value] or [1, code, message, details]. A null reply
                // leaves the list empty.
                out.add(out.isEmpty() ? (Object) (int) envelope.get() : StandardValueCodec.INSTANCE.decode(envelope));
            }
        });
        return out;
    }

    private List<Object> send(String method, Object args)
    {
        return send(CHANNEL, method, args);
    }

    /** A permissions channel whose handler has no context and a requester with no activity. */
    private String unattachedError(String method, Object args)
    {
        new CallChannel(activity.messenger, "bare", StandardCallCodec.INSTANCE)
                .setCallHandler(new PermissionHandler((Context) null, null, new PermissionRequester(null), null));
        return (String) send("bare", method, args).get(2);
    }

    @Test
    public void checkPermissionStatus()
    {
        assertEquals(Arrays.asList(0, 0), send("checkPermissionStatus", 3));
        shadowOf(app).grantPermissions(COARSE, FINE);
        // Granting only the coarse and fine location permissions turns group 3 from 0 to 1. Group
        // 1 stays 0 at the next line.
        assertEquals(Arrays.asList(0, 1), send("checkPermissionStatus", 3));
        assertEquals(Arrays.asList(0, 0), send("checkPermissionStatus", 1));
    }

    @Test
    public void checkServiceStatus()
    {
        shadowOf((LocationManager) activity.getSystemService("location")).setLocationEnabled(true);
        assertEquals(Arrays.asList(0, 1), send("checkServiceStatus", 3));
        shadowOf((LocationManager) activity.getSystemService("location")).setLocationEnabled(false);
        assertEquals(Arrays.asList(0, 0), send("checkServiceStatus", 3));
        // Groups 8 and 1 answer 2, and group 16 answers 1, regardless of the location switch set
        // above.
        assertEquals(Arrays.asList(0, 2), send("checkServiceStatus", 8));
        assertEquals(Arrays.asList(0, 1), send("checkServiceStatus", 16));
        assertEquals(Arrays.asList(0, 2), send("checkServiceStatus", 1));
        assertEquals("Android context cannot be null.", unattachedError("checkServiceStatus", 3));
    }

    @Test
    public void requestPermissions()
    {
        // Group 0 is answered at once with {0: 0}, without starting a system request.
        assertEquals(Arrays.asList(0, Map.of(0, 0)), send("requestPermissions", Arrays.asList(0)));
        List<Object> answer = send("requestPermissions", Arrays.asList(3));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(24, request.requestCode);
        assertEquals(Arrays.asList(COARSE, FINE), Arrays.asList(request.requestedPermissions));
        // Group 3 starts a request with code 24 for both location permissions. Its answer is held
        // back, so the list is still empty.
        assertTrue(answer.isEmpty());
        // A second request made while the first is pending is refused with an error.
        assertTrue(((String) send("requestPermissions", Arrays.asList(1)).get(2)).contains("already running"));
        activity.onRequestPermissionsResult(24, request.requestedPermissions, new int[] {0, 0});
        // Delivering the result for code 24, with both grants set to 0, completes the held answer
        // with group 3 mapped to 1.
        assertEquals(1, ((Map) answer.get(1)).get(3));
        shadowOf(app).grantPermissions(COARSE, FINE);
        // Once both permissions are granted, the same request is answered at once with {3: 1}.
        assertEquals(Arrays.asList(0, Map.of(3, 1)), send("requestPermissions", Arrays.asList(3)));
        assertEquals("Unable to detect current Android Activity.", unattachedError("requestPermissions", Arrays.asList(3)));
    }

    @Test
    public void settingsScreenAnswersOnReturn()
    {
        String install = "android.permission.REQUEST_INSTALL_PACKAGES";
        // The manifest is made to request only REQUEST_INSTALL_PACKAGES, so group 24 goes through
        // the unknown-sources settings screen.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
                new String[] {install};
        List<Object> answer = send("requestPermissions", Arrays.asList(24));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", started.getAction());
        assertTrue(answer.isEmpty());
        shadowOf(app).grantPermissions(install);
        // Result code 212 releases the held answer. The status is read again at this point, after
        // the grant, and comes back as 1.
        activity.requester.onActivityResult(212, 0, null);
        assertEquals(Arrays.asList(0, Map.of(24, 1)), answer);
    }

    @Test
    public void shouldShowRequestPermissionRationale()
    {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(COARSE, true);
        // Only the coarse permission is flagged for a rationale, which is enough for group 3 to
        // answer true. Group 6 answers false.
        assertEquals(Arrays.asList(0, true), send("shouldShowRequestPermissionRationale", 3));
        assertEquals(Arrays.asList(0, false), send("shouldShowRequestPermissionRationale", 6));
    }

    @Test
    public void openAppSettingsAndUnknownMethod()
    {
        assertEquals(Arrays.asList(0, true), send("openAppSettings", null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.wijhaty.user", intent.getDataString());
        // An unknown method gets no reply at all, so the decoded list is empty.
        assertTrue(send("nothing", null).isEmpty());
    }
}
