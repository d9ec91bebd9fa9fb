package app.dispatch;

import android.window.OnBackInvokedCallback;

import com.wijhaty.user.MainActivity;

import functions.BackCallback;

import util.Checks;

/**
 * Back callback adapter. Kind 0 invokes a BackCallback; any other kind calls MainActivity's back
 * handling.
 */
public final class BackInvokedAdapter implements OnBackInvokedCallback
{
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked()
    {
        switch (kind) {
            case 0:
                // For kind 0 the target must be a non-null BackCallback.
                Checks.checkNotNullParameter(this.target, "$onBackInvoked");
                ((BackCallback) this.target).invoke();
                return;
            default:
            {
                ((MainActivity) this.target).handleBackPress();
                return;
            }
        }
    }
}
