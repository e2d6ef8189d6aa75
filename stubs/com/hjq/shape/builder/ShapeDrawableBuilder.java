// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape.builder): holds a view's shape settings and installs the ShapeDrawable they describe as its background.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.view.View;

import com.hjq.shape.drawable.ShapeDrawable;

public class ShapeDrawableBuilder {

    private final View view;
    private int shape = ShapeDrawable.RECTANGLE;
    private float radius;
    private int solidColor = Color.TRANSPARENT;
    private int shadowSize;
    private int shadowColor = 0x33000000;

    /**
     * Takes only the view, so settings start at the defaults above; ShapeView's builder also reads
     * shape attributes from the view's XML.
     */
    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setRadius(int radius) {
        return setRadius((float) radius);
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setShadowSize(int size) {
        this.shadowSize = size;
        return this;
    }

    public ShapeDrawableBuilder setShadowColor(int color) {
        this.shadowColor = color;
        return this;
    }

    public void intoBackground() {
        if (shadowSize > 0) {
            // Paint shadows need a software layer before API 28.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        view.setBackground(new ShapeDrawable(shape, radius, solidColor, shadowSize, shadowColor));
    }
}
