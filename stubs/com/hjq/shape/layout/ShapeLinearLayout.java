// Stand-in for ShapeView's ShapeLinearLayout (com.hjq.shape.layout): a LinearLayout whose background is a ShapeDrawable made by its ShapeDrawableBuilder.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeLinearLayout extends LinearLayout {

    private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeLinearLayout(Context context) {
        super(context);
        shapeDrawableBuilder.intoBackground();
    }

    /**
     * attrs go only to LinearLayout; unlike ShapeView, no shape attributes are read from them.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder.intoBackground();
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder.intoBackground();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
