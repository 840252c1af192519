// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.wx.wheelview.widget.WheelView;

/**
 * Backgrounds of a wheel. Holo draws a border line above and below the middle row; Common also
 * fills the wheel light grey; None is transparent.
 */
public class DrawableFactory {

    private static final int DEFAULT_BORDER_COLOR = 0xFF83CDE6;
    private static final int COMMON_BACKGROUND_COLOR = 0xFFEEEEEE;
    private static final int BORDER_WIDTH = 3;

    public static Drawable createDrawable(WheelView.Skin skin, int width, int height,
                                          WheelView.WheelViewStyle style, int wheelSize, int itemHeight) {
        if (skin == WheelView.Skin.None) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
        int borderColor = style.holoBorderColor != -1 ? style.holoBorderColor : DEFAULT_BORDER_COLOR;
        int top = itemHeight * (wheelSize / 2);
        int background = skin == WheelView.Skin.Common ? COMMON_BACKGROUND_COLOR : Color.TRANSPARENT;
        return new MiddleRowDrawable(background, borderColor, top, top + itemHeight);
    }

    private static class MiddleRowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mBackgroundColor;
        private final int mBorderColor;
        private final int mTop;
        private final int mBottom;

        MiddleRowDrawable(int backgroundColor, int borderColor, int top, int bottom) {
            mBackgroundColor = backgroundColor;
            mBorderColor = borderColor;
            mTop = top;
            mBottom = bottom;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            mPaint.setColor(mBackgroundColor);
            canvas.drawRect(bounds, mPaint);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(bounds.left, mTop, bounds.right, mTop + BORDER_WIDTH, mPaint);
            canvas.drawRect(bounds.left, mBottom - BORDER_WIDTH, bounds.right, mBottom, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
