package app.dispatch;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.permissions.IntentWatchdog;
import app.permissions.TokenStore;

import binding.ServiceBinding;

import registry.ServiceRegistry;

import common.EngineWrapper;

import io.flutter.plugin.platform.q_2;

import java.util.ArrayList;

import windowlayout.OutcomeResult;

import consumers.ResultConsumer;

import transitions.LoaderState;
import transitions.TransitionUtils;

import tasks.BindingTask;

import handlers.ProgressHandler;

import util.Checks;

import outcomes.Outcome;

/**
 * Runs one of several tasks chosen by kind. The target must be the type its case casts to, or run
 * throws ClassCastException.
 */
public final class TaskRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run()
    {
        // Kind 1 has no case of its own and falls through to default.
        switch (kind) {
            case 0:
                BackPressDialog.callSuperOnBackPressed((BackPressDialog) this.target);
                return;
            case 2:
            {
                ArrayList views = (ArrayList) this.target;
                Checks.checkNotNullParameter(views, "$transitioningViews");
                TransitionUtils.setViewVisibility(View.INVISIBLE, views);
                return;
            }
            case 3:
            {
                LoaderState state = (LoaderState) this.target;
                throw null;
            }
            case 4:
            {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                Checks.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is sent only when no activity is resumed. pauseSent is set first, so
                // the stop check below can see it.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is sent only after a pause and with nothing started, keeping ON_PAUSE
                // ahead of ON_STOP.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            }
            case 5:
            {
                ResultConsumer callback = (ResultConsumer) this.target;
                Checks.checkNotNullParameter(callback, "$callback");
                callback.accept(new OutcomeResult(Outcome.EMPTY));
                return;
            }
            case 6:
            {
                ServiceBinding binding = (ServiceBinding) this.target;
                BindingTask task = new BindingTask(4, binding);
                binding.executor.execute(task);
                return;
            }
            case 7:
            {
                ServiceRegistry registry = (ServiceRegistry) this.target;
                registry.sync(false);
                return;
            }
            case 8:
            {
                TokenStore store = (TokenStore) this.target;
                // Persists the queue as one separator-joined string
                synchronized (store.queue) {
                    SharedPreferences.Editor editor = store.preferences.edit();
                    StringBuilder builder = new StringBuilder();
                    for (String item : store.queue) {
                        builder.append(item);
                        // Every item, the last included, is followed by the separator. For
                        // example, a and b with "," give "a,b,".
                        builder.append(store.separator);
                    }
                    // commit writes synchronously, before the lock is released.
                    editor.putString(store.key, builder.toString()).commit();
                    return;
                }
            }
            case 9:
            {
                IntentWatchdog watchdog = (IntentWatchdog) this.target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + watchdog.intent.getAction() + " finishing.");
                // Completing with null releases whoever waits on the intent after the timeout
                // warning.
                watchdog.completion.complete(null);
                return;
            }
            case 10:
            {
                Handler handler = (ProgressHandler) this.target;
                handler.sendEmptyMessage(1);
                return;
            }
            case 11:
                ((EngineWrapper) this.target).host.jni.prefetchDefaultFontManager();
                return;
            default:
                ((q_2) this.target).e(false);
                return;
        }
    }
}
