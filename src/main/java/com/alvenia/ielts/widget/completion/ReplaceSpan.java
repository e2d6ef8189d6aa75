package com.alvenia.ielts.widget.completion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.alvenia.ielts.R;

/**
 * 填空题的一个空: 画下划线和填入的文字(mText), 点击时把自己的序号报给 OnClickListener
 */
public class ReplaceSpan extends ReplacementSpan {
    private static final int LINE_COLOR = Color.parseColor("#00CCCF");

    private final Context mContext;
    // the text the blank shows; null or "" while it is empty
    public String mText = "";
    // what the blank holds besides its text, if anything
    public Object mObject;
    // the blank's number in the question
    public int id;
    public OnClickListener mOnClick;
    private int mDrawTextColor = R.color.main_home_text_color;
    private int mWidth;

    public ReplaceSpan(Context context, int id, OnClickListener onClick) {
        mContext = context;
        this.id = id;
        mOnClick = onClick;
    }

    /** The colour (a colour resource) the text of the blank is drawn in */
    public void setDrawTextColor(int colorRes) {
        mDrawTextColor = colorRes;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        String s = mText == null ? "" : mText;
        mWidth = (int) Math.max(paint.measureText("________"), paint.measureText(s) + paint.getTextSize());
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        int color = paint.getColor();
        paint.setColor(LINE_COLOR);
        paint.setStrokeWidth(2f);
        float lineY = y + paint.descent() / 2;
        canvas.drawLine(x, lineY, x + mWidth, lineY, paint);
        if (mText != null && !mText.isEmpty()) {
            paint.setColor(mContext.getColor(mDrawTextColor));
            canvas.drawText(mText, x + (mWidth - paint.measureText(mText)) / 2, y, paint);
        }
        paint.setColor(color);
    }

    /** A touch on the blank: the click is reported when the finger goes up */
    public void onClick(TextView v, Spannable buffer, boolean isDown, int x, int y, int line, int off) {
        if (!isDown && mOnClick != null) {
            mOnClick.OnClick(v, id, this);
        }
    }

    public interface OnClickListener {
        void OnClick(TextView v, int id, ReplaceSpan span);
    }
}
