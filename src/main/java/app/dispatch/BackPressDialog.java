package app.dispatch;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import savedstate.SavedStateOwner;

import util.Checks;

public abstract class BackPressDialog extends Dialog implements LifecycleOwner, BackPressOwner, SavedStateOwner
{
    /**
     * A static entry point, so a posted Runnable can reach the private super call.
     */
    public static void callSuperOnBackPressed$lambda$1(BackPressDialog this$0)
    {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.callSuperOnBackPressed();
    }

    protected BackPressDialog(Context context)
    {
        super(context);
    }

    private void callSuperOnBackPressed()
    {
        // Runs the plain Dialog back handling.
        super.onBackPressed();
    }
}
