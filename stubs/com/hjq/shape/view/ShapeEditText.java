// Stand-in for ShapeView's ShapeEditText (com.hjq.shape.view): an AppCompatEditText whose background is a ShapeDrawable made by its ShapeDrawableBuilder.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeEditText extends AppCompatEditText {

    private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeEditText(Context context) {
        super(context);
        shapeDrawableBuilder.intoBackground();
    }

    /**
     * attrs go only to AppCompatEditText; unlike ShapeView, no shape attributes are read from
     * them.
     */
    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder.intoBackground();
    }

    public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder.intoBackground();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
