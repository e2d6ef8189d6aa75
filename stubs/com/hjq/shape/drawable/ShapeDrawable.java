// Stand-in for ShapeView's ShapeDrawable (com.hjq.shape.drawable): draws a rectangle (with corner radius) or an oval in a solid colour, with a plain shadow around it.
package com.hjq.shape.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws only a solid fill with an even shadow; ShapeView's ShapeDrawable also draws strokes,
 * gradients, lines and rings, and here any shape other than OVAL comes out as a rounded rectangle.
 */
public class ShapeDrawable extends Drawable {

    /** Shape kinds, as in android.graphics.drawable.GradientDrawable. */
    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shapeRect = new RectF();
    private final int shape;
    private final float radius;
    private final int shadowSize;
    private final int shadowColor;
    private int solidColor;
    private int alpha = 255;

    public ShapeDrawable(int shape, float radius, int solidColor, int shadowSize, int shadowColor) {
        this.shape = shape;
        this.radius = radius;
        this.solidColor = solidColor;
        this.shadowSize = Math.max(0, shadowSize);
        this.shadowColor = shadowColor;
        paint.setStyle(Paint.Style.FILL);
    }

    public ShapeDrawable setSolidColor(int color) {
        solidColor = color;
        invalidateSelf();
        return this;
    }

    public int getSolidColor() {
        return solidColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The shape sits inside the bounds, leaving room for the shadow on every side.
        shapeRect.set(bounds.left + shadowSize, bounds.top + shadowSize,
                bounds.right - shadowSize, bounds.bottom - shadowSize);
        if (shapeRect.width() <= 0 || shapeRect.height() <= 0) {
            return;
        }
        paint.setColor(solidColor);
        paint.setAlpha(Math.round(paint.getAlpha() * alpha / 255f));
        if (shadowSize > 0) {
            paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        if (shape == OVAL) {
            canvas.drawOval(shapeRect, paint);
        } else {
            canvas.drawRoundRect(shapeRect, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
