package transitions;

import android.view.View;

import java.util.ArrayList;

public final class TransitionUtils
{
    /**
     * Sets the visibility on each view of the list.
     */
    public static void setViewVisibility(int visibility, ArrayList views)
    {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
