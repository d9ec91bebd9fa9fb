package app.maps.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.wijhaty.user.R;

import drawables.ResourceLoader;

/**
 * Bubble background. The mask is filled with color, then the shadow is drawn over it.
 */
public final class BubbleDrawable extends Drawable
{
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    public int color = Color.WHITE;

    public BubbleDrawable(Context context)
    {
        maskDrawable = ResourceLoader.loadDrawable(context, R.drawable.amu_bubble_mask);
        shadowDrawable = ResourceLoader.loadDrawable(context, R.drawable.amu_bubble_shadow);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas)
    {
        maskDrawable.draw(canvas);
        // SRC_IN keeps the color only where the mask already drew, so the fill takes the mask's
        // shape.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect)
    {
        // Padding comes from the mask only, so content is inset to the bubble shape.
        return maskDrawable.getPadding(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha)
    {
        throw new UnsupportedOperationException();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom)
    {
        // Both layers share the same bounds, keeping the shadow aligned with the tinted mask.
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter)
    {
        throw new UnsupportedOperationException();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(Rect bounds)
    {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }
}
