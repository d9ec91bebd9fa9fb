/*
 * Robolectric tests of TaskRunnable, which runs one action chosen by its kind on the target it is
 * given. Each test builds a target and runs the task at once through run(kind, target). It then
 * checks what changed on the target: a view's visibility, a delivered result, a lifecycle state,
 * queued work, a sync flag, a saved token string, a finished watchdog, a handled message, a font
 * prefetch or a platform flag.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.permissions.IntentWatchdog;
import app.permissions.TokenStore;
import binding.ServiceBinding;
import common.EngineWrapper;
import consumers.ResultConsumer;
import engine.EngineHost;
import handlers.ProgressHandler;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.q_2;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import outcomes.Outcome;
import registry.ServiceRegistry;
import windowlayout.OutcomeResult;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest
{
    private static void run(int kind, Object target)
    {
        new TaskRunnable(kind, target).run();
    }

    @Test
    public void kinds2And5()
    {
        var view = new View(RuntimeEnvironment.getApplication());
        // Kind 2 sets each view in the list to INVISIBLE.
        run(2, new ArrayList<>(List.of(view)));
        assertEquals(View.INVISIBLE, view.getVisibility());
        Object[] got = new Object[1];
        // Kind 5 hands the consumer an OutcomeResult wrapping the shared Outcome.EMPTY.
        run(5, (ResultConsumer) r -> got[0] = r);
        assertSame(Outcome.EMPTY, ((OutcomeResult) got[0]).outcome);
    }

    @Test
    public void kind4()
    {
        var owner = new ProcessLifecycleOwner();
        // Kind 4 reads the counters. With a resumed count the state stays INITIALIZED, and with
        // only a started count it becomes STARTED. With both counts at zero it becomes CREATED and
        // stop is sent.
        owner.resumedCounter = 1;
        run(4, owner);
        assertEquals(State.INITIALIZED, owner.registry.state);
        owner.resumedCounter = 0;
        owner.startedCounter = 1;
        run(4, owner);
        assertEquals(State.STARTED, owner.registry.state);
        owner.startedCounter = 0;
        run(4, owner);
        assertEquals(State.CREATED, owner.registry.state);
        assertTrue(owner.stopSent);
    }

    @Test
    public void kinds6And7()
    {
        List<Runnable> queued = new ArrayList<>();
        int[] ran = new int[1];
        // Kind 6 queues a runnable on the binding's executor instead of running the work directly;
        // running the queued item bumps ran once.
        run(6, new ServiceBinding(queued::add, () -> ran[0]++));
        queued.get(0).run();
        assertEquals(1, ran[0]);
        Boolean[] synced = new Boolean[1];
        // Kind 7 calls sync with force set to false.
        run(7, new ServiceRegistry()
        {
            public void sync(boolean force)
            {
                synced[0] = force;
            }
        });
        assertEquals(false, synced[0]);
    }

    @Test
    public void kinds8And9()
    {
        var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
        var store = new TokenStore(prefs, "k", ",");
        store.queue.addAll(List.of("a", "b"));
        // Kind 8 joins the queue with the separator after each token, so a and b are saved as
        // a,b,.
        run(8, store);
        assertEquals("a,b,", prefs.getString("k", null));
        var watchdog = new IntentWatchdog(new Intent("act"));
        // Kind 9 completes the watchdog and logs under FirebaseMessaging that the intent took too
        // long.
        run(9, watchdog);
        assertTrue(watchdog.completion.isDone());
        assertEquals("Service took too long to process intent: act finishing.",
                ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void kinds10And11And1()
    {
        List<Integer> handled = new ArrayList<>();
        run(10, new ProgressHandler(Looper.getMainLooper())
        {
            public void handleMessage(Message message)
            {
                handled.add(message.what);
            }
        });
        // Kind 10 posts message 1 to the handler; idling the main looper delivers it.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), handled);
        boolean[] fetched = new boolean[1];
        run(11, new EngineWrapper(new EngineHost(new FlutterJNI()
        {
            public void prefetchDefaultFontManager()
            {
                fetched[0] = true;
            }
        })));
        // Kind 11 asks the engine's FlutterJNI to prefetch the default font manager.
        assertTrue(fetched[0]);
        // Kind 1 and the unknown kind 99 both end with platform.last false.
        for (int kind : new int[] {1, 99}) {
            var platform = new q_2();
            run(kind, platform);
            assertEquals(false, platform.last);
        }
    }
}
