/*
 * Tests three behaviours of PermissionHandler. A handler built from class arguments creates
 * instances without running constructors and reports types it cannot instantiate. Wake-lock and
 * network-state checks are cached in the shared singleton. snapshotList returns a copy that later
 * additions do not change.
 */
package construction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.permissions.PermissionHandler;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstanceCreationTest
{
    static class Refuses
    {
        Refuses()
        {
            throw new Error();
        }
    }

    @Test
    public void createInstance()
    {
        // Refuses' constructor throws an Error, so receiving an instance shows that createInstance
        // bypasses constructors.
        assertTrue(new PermissionHandler(null, Refuses.class, Refuses.class).createInstance() instanceof Refuses);
        try {
            new PermissionHandler(null, Runnable.class, Runnable.class).createInstance();
            fail();
        } catch (RuntimeException e) {
            // An interface cannot be instantiated, so the call fails with a RuntimeException whose
            // message names the interface.
            assertTrue(e.getMessage().contains("constructor for interface java.lang.Runnable."));
        }
    }

    @Test
    public void permissionChecksCached() throws Exception
    {
        PermissionHandler.instance = null;
        var handler = PermissionHandler.getInstance();
        var app = RuntimeEnvironment.getApplication();
        // Grants the manifest's permissions (4096: GET_PERMISSIONS).
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), 4096).requestedPermissions);
        assertTrue(handler.checkWakeLockPermission(app));
        assertTrue(handler.checkAccessNetworkStatePermission(app));
        // With a null context, the results can only come from the true values cached by the two
        // calls above.
        assertTrue(handler.checkWakeLockPermission(null));
        assertTrue(handler.checkAccessNetworkStatePermission(null));
        PermissionHandler.instance = null;
    }

    @Test
    public void snapshotListCopies()
    {
        var handler = new PermissionHandler(1);
        assertTrue(handler.snapshotList().isEmpty());
        ((ArrayList) handler.primary).add("a");
        var copy = handler.snapshotList();
        ((ArrayList) handler.primary).add("b");
        // The copy taken while the list held only "a" is unaffected by adding "b" afterwards.
        assertEquals(List.of("a"), copy);
    }
}
