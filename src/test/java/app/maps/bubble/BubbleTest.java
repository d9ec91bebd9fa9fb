/*
 * Robolectric tests of the map marker text bubble. They cover MarkerBubble's inflated layout and
 * background padding, BubbleDrawable's tinted mask and shadow, and BubbleTextView's square
 * measuring and centred drawing.
 */
package app.maps.bubble;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.wijhaty.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode renders real pixels, which the drawable's pixel checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void markerBubbleInflatesTheTextBubble()
    {
        MarkerBubble bubble = new MarkerBubble(context);
        // The rotation layout is the container's first child. The text view carries the amu_text
        // id and dark translucent text, and the container's BubbleDrawable has colour -1 (opaque
        // white as an ARGB int).
        assertSame(bubble.container.getChildAt(0), bubble.rotationLayout);
        assertEquals(R.id.amu_text, bubble.textView.getId());
        assertEquals(0xDD000000, bubble.textView.getCurrentTextColor());
        assertEquals(-1, ((BubbleDrawable) bubble.container.getBackground()).color);
        // The new background's padding becomes the container's: the 1,2,3,4 inset gives that
        // padding, and null resets it to zero.
        bubble.setBubbleBackground(new InsetDrawable(new ColorDrawable(), 1, 2, 3, 4));
        assertEquals(new Rect(1, 2, 3, 4), padding(bubble.container));
        bubble.setBubbleBackground(null);
        assertEquals(new Rect(), padding(bubble.container));
    }

    @Test
    public void bubbleDrawableTintsTheMaskAndDrawsTheShadow()
    {
        BubbleDrawable drawable = new BubbleDrawable(context);
        drawable.setBounds(0, 0, 16, 16);
        // setBounds passes the same bounds to both the mask and the shadow.
        assertEquals(drawable.maskDrawable.getBounds(), drawable.shadowDrawable.getBounds());
        assertEquals(new Rect(0, 0, 16, 16), drawable.shadowDrawable.getBounds());
        Rect mask = new Rect(9, 9, 9, 9);
        Rect own = new Rect(9, 9, 9, 9);
        // getPadding answers as the mask does and fills the rectangle with the same values.
        assertEquals(drawable.maskDrawable.getPadding(mask), drawable.getPadding(own));
        assertEquals(mask, own);
        drawable.color = 0xFF0000FF;
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        // With the colour set to opaque blue, the top centre shows the tinted mask and the bottom
        // row at y 15 does not.
        assertEquals(0xFF0000FF, bitmap.getPixel(8, 2));
        assertNotEquals(0xFF0000FF, bitmap.getPixel(8, 15));
        assertEquals(PixelFormat.TRANSLUCENT, drawable.getOpacity());
        // Alpha and colour filters are refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> drawable.setAlpha(1));
        assertThrows(UnsupportedOperationException.class, () -> drawable.setColorFilter(null));
    }

    @Test
    public void bubbleTextViewIsMeasuredSquareAndDrawnCentred()
    {
        BubbleTextView view = new BubbleTextView(context);
        measure(view, 120, 40);
        // The view is measured square on its longer side. For 120 by 40 it becomes 120 high, and
        // offsetY is 80, the difference 120 minus 40. Swapping the sides moves the 80 to offsetX.
        assertEquals(120, view.getMeasuredHeight());
        assertEquals(80, view.offsetY);
        assertEquals(0, view.offsetX);
        measure(view, 40, 120);
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(80, view.offsetX);
        assertEquals(0, view.offsetY);
        float[] shift = new float[2];
        // The canvas records the first translate that moves, ignoring any (0,0) call made before
        // it.
        view.draw(new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888))
        {
            @Override
            public void translate(float dx, float dy)
            {
                if (shift[0] == 0 && shift[1] == 0) {
                    shift[0] = dx;
                    shift[1] = dy;
                }
                super.translate(dx, dy);
            }
        });
        // After the 40 by 120 measure, offsetX is 80, and drawing shifts by half of it, 40 across,
        // to centre the text.
        assertArrayEquals(new float[] {40, 0}, shift, 0);
    }

    /**
     * Both sizes go in as EXACTLY specs, yet the view still enlarges its shorter side.
     */
    private static void measure(View view, int width, int height)
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * Collects the padding into a Rect in left, top, right, bottom order so it can be compared in
     * one assertion.
     */
    private static Rect padding(View view)
    {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
