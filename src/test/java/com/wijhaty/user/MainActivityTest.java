/*
 * Tests MainActivity once it has gone through setup. It checks that the permissions method channel
 * answers with a success envelope, that the registered back-gesture callback runs the activity's
 * back handling, and that a TaskRunnable gives a dialog the plain back behaviour of cancelling it.
 */
package com.wijhaty.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.window.OnBackInvokedCallback;

import androidx.lifecycle.Lifecycle;

import app.dispatch.BackInvokedAdapter;
import app.dispatch.BackPressDialog;
import app.dispatch.TaskRunnable;

import channel.StandardValueCodec;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startsAndAnswersOnThePermissionsChannel()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandardValueCodec codec = StandardValueCodec.INSTANCE;
        ByteBuffer name = codec.encode("checkPermissionStatus");
        ByteBuffer argument = codec.encode(1);
        // The call is the encoded method name followed directly by the encoded argument, with no
        // list header.
        ByteBuffer call = ByteBuffer.allocate(name.remaining() + argument.remaining()).put(name).put(argument);
        // flip sets the limit to the bytes written and rewinds to 0, so the receiver reads the
        // whole call from the start.
        call.flip();
        AtomicReference<Object> reply = new AtomicReference<>();
        activity.messenger.send("flutter.baseflow.com/permissions/methods", call, reply::set);
        ByteBuffer envelope = (ByteBuffer) reply.get();
        assertEquals(0, envelope.get());
        // Status 0 comes back after a 0 success byte; nothing in this test grants a permission.
        assertEquals(0, codec.decode(envelope));
    }

    @Test
    public void backGestureRunsTheActivitysBackHandling()
    {
        // This must be set before the activity is built, so that the activity registers its
        // OnBackInvokedCallback with the window's dispatcher.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnBackInvokedCallback top = activity.getWindow().getDecorView().getViewRootImpl()
                .getOnBackInvokedDispatcher().getTopCallback();
        assertTrue(top instanceof BackInvokedAdapter);
        top.onBackInvoked();
        // The adapter on top of the dispatcher runs the activity's back handling, which here
        // finishes the activity.
        assertTrue(activity.isFinishing());
        boolean[] invoked = {false};
        // The cast gives the lambda its target type, and the test checks the adapter forwards
        // onBackInvoked to that callback.
        new BackInvokedAdapter(0, (functions.BackCallback) () -> invoked[0] = true).onBackInvoked();
        assertTrue(invoked[0]);
    }

    @Test
    public void dialogTaskGivesThePlainDialogBackHandling()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackPressDialog dialog = new BackPressDialog(activity)
        {
            @Override
            public Lifecycle getLifecycle()
            {
                return null;
            }
        };
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();
        // After the runnable runs, the main looper is idled so any posted work completes. Then the
        // dialog must be cancelled, firing the listener, and no longer showing.
        new TaskRunnable(0, dialog).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
