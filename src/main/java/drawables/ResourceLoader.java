/*
 * A static helper that cannot be instantiated and loads a drawable resource by id from the given
 * context.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceLoader
{
    private ResourceLoader()
    {
    }

    public static Drawable loadDrawable(Context context, int id)
    {
        return context.getDrawable(id);
    }
}
