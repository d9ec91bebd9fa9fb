package app.maps.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public final class BubbleTextView extends TextView
{
    public int offsetX;
    public int offsetY;

    public BubbleTextView(Context context)
    {
        super(context);
        offsetX = 0;
        offsetY = 0;
    }

    @Override // android.view.View
    public final void draw(Canvas canvas)
    {
        // Shifting by half the offset centres the text in the square. An offset of 80 moves it
        // down 40.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int tvWidth = getMeasuredWidth();
        int tvHeight = getMeasuredHeight();
        // The view is measured as a square of the longer side, and the difference is kept as an
        // offset. For example, 120x40 becomes 120x120 with offsetY 80.
        int size = Math.max(tvWidth, tvHeight);
        if (tvWidth > tvHeight) {
            offsetY = tvWidth - tvHeight;
            offsetX = 0;
        } else {
            offsetY = 0;
            offsetX = tvHeight - tvWidth;
        }
        setMeasuredDimension(size, size);
    }
}
