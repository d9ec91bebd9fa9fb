package app.maps.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;
import com.wijhaty.user.R;

/**
 * Text bubble view. It is given a white BubbleDrawable background and the dark text appearance.
 */
public final class MarkerBubble
{
    public final Context context;
    public final ViewGroup container;
    public final RotationLayout rotationLayout;
    public TextView textView;

    public MarkerBubble(Context context)
    {
        this.context = context;
        BubbleDrawable drawable = new BubbleDrawable(context);
        this.container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        // The RotationLayout must be the first child of the inflated root, or this cast fails.
        this.rotationLayout = (RotationLayout) container.getChildAt(0);
        this.textView = rotationLayout.findViewById(R.id.amu_text);
        drawable.color = Color.WHITE;
        setBubbleBackground(drawable);
        // The style is applied only if the layout holds a view with that id.
        if (textView != null) {
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    /**
     * The container's padding is copied from the drawable so text sits inside it. A null drawable
     * resets the padding to zero.
     */
    public final void setBubbleBackground(Drawable drawable)
    {
        container.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }
}
