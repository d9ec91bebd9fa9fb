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
    public static void callSuperOnBackPressed(BackPressDialog dialog)
    {
        Checks.checkNotNullParameter(dialog, "dialog");
        dialog.callSuperOnBackPressed();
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
