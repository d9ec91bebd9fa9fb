/*
 * Robolectric tests for PermissionHandler in two roles. Built over a PreferencesStore, it saves a
 * Bundle to shared preferences under a key and loads it back. Built with a number, it exposes
 * scopes through its secondary and tertiary fields and evaluates statements in them. The tests
 * check which value types survive the round trip and how bad stored entries are skipped. They also
 * check how child scopes shadow and assign names, and what evaluation returns.
 */
package analytics;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Bundle;
import app.permissions.PermissionHandler;
import com.google.android.gms.internal.measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest
{
    /**
     * Every handler in a test uses this one preferences file, so a freshly built handler sees what
     * an earlier one saved.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("m", 0);

    private PermissionHandler store(Logger logger, boolean arrays)
    {
        // Each handler stores under key "k"; passing false for arrays makes array values drop out
        // on both save and load.
        return new PermissionHandler(new PreferencesStore(new MeasurementService(logger, arrays), prefs), "k");
    }

    private static double num(n_2 value)
    {
        return ((g_2) value).value;
    }

    @Test
    public void bundleSaveAndLoad()
    {
        Bundle b = new Bundle();
        b.putString("s", "x");
        b.putLong("l", 5L);
        b.putDouble("d", 1.5);
        b.putIntArray("ia", new int[] {1, 2});
        b.putLongArray("la", new long[] {3L});
        b.putInt("i", 7);
        PermissionHandler h = store(new Logger(), true);
        h.saveBundle(b);
        PermissionHandler fresh = store(new Logger(), true);
        Bundle loaded = fresh.loadBundle();
        assertEquals("x", loaded.getString("s"));
        assertEquals(5L, loaded.getLong("l"));
        assertEquals(1.5, loaded.getDouble("d"), 0);
        assertArrayEquals(new int[] {1, 2}, loaded.getIntArray("ia"));
        assertArrayEquals(new long[] {3L}, loaded.getLongArray("la"));
        // Int values are not stored, and the first Measurement log message names Integer.
        assertFalse(loaded.containsKey("i"));
        assertTrue(ShadowLog.getLogsForTag("Measurement").get(0).msg.contains("Integer"));
        loaded.putString("s", "y");
        // Each load builds a new Bundle, so editing a loaded one leaves the stored data unchanged.
        assertEquals("x", fresh.loadBundle().getString("s"));
        assertFalse(store(new Logger(), false).loadBundle().containsKey("ia"));
        store(new Logger(), false).saveBundle(b);
        // Saved without arrays, only s, l and d are kept, so a load with arrays on finds 3
        // entries.
        assertEquals(3, store(new Logger(), true).loadBundle().size());
        h.saveBundle(new Bundle());
        // Saving an empty bundle or null removes the key, and a load then gives an empty bundle.
        assertFalse(prefs.contains("k"));
        h.saveBundle(b);
        h.saveBundle(null);
        assertFalse(prefs.contains("k"));
        assertTrue(h.loadBundle().isEmpty());
    }

    @Test
    public void badData()
    {
        prefs.edit().putString("k", "[{\"n\":\"a\",\"t\":\"l\",\"v\":\"5\"},{\"n\":\"b\",\"t\":\"x\",\"v\":\"1\"},"
                + "{\"n\":\"c\",\"t\":\"d\",\"v\":\"z\"}]").commit();
        Bundle b = store(new Logger(), true).loadBundle();
        // Of the three stored entries only a loads as long 5: b has the unknown type x, and c's
        // value z does not parse for type d.
        assertEquals(1, b.size());
        assertEquals(5L, b.getLong("a"));
        // Without a Logger, loading this same data throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> store(null, true).loadBundle());
        prefs.edit().putString("k", "{}").commit();
        // A stored object rather than an array loads as an empty bundle.
        assertTrue(store(new Logger(), true).loadBundle().isEmpty());
        // An empty key is rejected when the handler is built.
        assertThrows(IllegalArgumentException.class, () -> new PermissionHandler(new PreferencesStore(null, prefs), ""));
    }

    @Test
    public void scopes()
    {
        PermissionHandler p = new PermissionHandler(4);
        PermissionHandler root = (PermissionHandler) p.tertiary;
        PermissionHandler scope = (PermissionHandler) p.secondary;
        assertTrue(scope.resolve("require") instanceof ya);
        assertEquals(0, num(scope.resolve("runtime.counter")), 0);
        // Assigning a name that already exists writes where it is defined, so the root now reads
        // 1.
        scope.assign("runtime.counter", new g_2(1));
        PermissionHandler child = scope.createChild();
        // declare makes a name local to the child, shadowing the root's 1 without changing it.
        child.declare("runtime.counter", new g_2(2));
        assertEquals(2, num(child.resolve("runtime.counter")), 0);
        assertEquals(1, num(root.resolve("runtime.counter")), 0);
        // Assigning an undefined name defines it in the child only, while lookups still reach the
        // root's require.
        child.assign("x", n_2.b);
        assertTrue(child.isDefined("x"));
        assertFalse(scope.isDefined("x"));
        assertTrue(child.isDefined("require"));
        // Assigning null removes the name, so resolving it throws.
        child.assign("x", null);
        assertEquals("x is not defined", assertThrows(IllegalArgumentException.class, () -> child.resolve("x")).getMessage());
    }

    @Test
    public void evaluation()
    {
        PermissionHandler p = new PermissionHandler(4);
        PermissionHandler scope = (PermissionHandler) p.secondary;
        // With no statements the result is the shared n_2.b object.
        assertSame(n_2.b, p.evaluateAll(scope));
        h4_2 var = new h4_2("var", new h4_2[] {new h4_2("y"), new h4_2(3)});
        // The result is the last statement's value, 3. y is defined in the scope, not in the root.
        assertEquals(3, num(p.evaluateAll(scope, var, new h4_2("y"))), 0);
        assertFalse(((PermissionHandler) p.tertiary).isDefined("y"));
        assertEquals(4, num(p.evaluateAll(scope, new h4_2(4))), 0);
        // The return stops the sequence and wraps 3, so the later var z never runs.
        n_2 r = scope.evaluateSequence(new d(new o_2("return", new m_2("y")), new o_2("var", new m_2("z"), new g_2(1))));
        assertEquals(3, num(((f_2) r).value), 0);
        assertFalse(scope.isDefined("z"));
        // An empty sequence gives the same n_2.b object as an empty evaluateAll.
        assertSame(n_2.b, scope.evaluateSequence(new d()));
        assertEquals(3, num(scope.evaluate(new m_2("y"))), 0);
    }
}
