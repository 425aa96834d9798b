/*
 * Wraps another drawable and, whenever its own bounds change, works out larger bounds for the
 * wrapped one so it covers them. draw then clips to the outer bounds so the overflow stays hidden.
 * Alpha, color filter and opacity are passed straight through to the wrapped drawable.
 */
package com.brimevel.screenstash.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable scaled to cover its bounds, keeping the aspect ratio and cutting off
 * what overflows on the longer side, the same way ImageView's centerCrop does.
 */
public class CenterCropDrawable extends Drawable {

    private final Drawable target;

    public CenterCropDrawable(Drawable target) {
        this.target = target;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = target.getIntrinsicWidth();
        int height = target.getIntrinsicHeight();
        // A drawable with no intrinsic size reports -1 and just fills the bounds. This check also
        // keeps the division below from using zero.
        if (width <= 0 || height <= 0) {
            target.setBounds(bounds);
            return;
        }
        // The larger ratio makes both sides reach at least the bounds. For example, a 200x100
        // image in 100x100 bounds gives max(0.5, 1.0) = 1.0, so it stays 200x100. Then left = (100
        // - 200) / 2 = -50, which cuts 50 pixels off each side.
        float scale = Math.max(bounds.width() / (float) width, bounds.height() / (float) height);
        int scaledWidth = Math.round(width * scale);
        int scaledHeight = Math.round(height * scale);
        int left = bounds.left + (bounds.width() - scaledWidth) / 2;
        int top = bounds.top + (bounds.height() - scaledHeight) / 2;
        target.setBounds(left, top, left + scaledWidth, top + scaledHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(getBounds());
        target.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        target.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        target.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return target.getOpacity();
    }
}
