/*
 * Builds the button's background from XML attributes during construction. The constructor reads
 * the styleable values, makes two rounded rectangles that share corner and stroke but differ in
 * fill, and puts them in a StateListDrawable keyed on the pressed state. The single constructor
 * needs an AttributeSet, and nothing changes the background afterwards.
 */
package com.taldetor.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.taldetor.anjiaFood.R;

/**
 * 圆角、描边、按下变色的按钮，背景由属性生成：
 * corner 圆角，normal_color 背景色，press_color 按下时背景色（不设置时与背景色相同），
 * stroke_color 描边色，stroke_width 描边宽度
 */
public class CommonShapeButton extends AppCompatButton {

    public CommonShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeButton);
        float corner = a.getDimension(R.styleable.CommonShapeButton_corner, 0);
        int normalColor = a.getColor(R.styleable.CommonShapeButton_normal_color, Color.TRANSPARENT);
        // Falls back to normalColor, so a button without press_color shows no color change when
        // pressed.
        int pressColor = a.getColor(R.styleable.CommonShapeButton_press_color, normalColor);
        int strokeColor = a.getColor(R.styleable.CommonShapeButton_stroke_color, Color.TRANSPARENT);
        // A pixel size rounded from the dimension, whereas corner stays a float radius.
        int strokeWidth = a.getDimensionPixelSize(R.styleable.CommonShapeButton_stroke_width, 0);
        // The TypedArray must be recycled after reading and must not be touched afterwards.
        a.recycle();

        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. The empty state set added next
        // matches every state, so adding it first would hide the pressed shape.
        background.addState(new int[]{android.R.attr.state_pressed},
                createShape(pressColor, corner, strokeColor, strokeWidth));
        background.addState(new int[]{},
                createShape(normalColor, corner, strokeColor, strokeWidth));
        setBackground(background);
        // Removes the default press elevation animation, so pressing changes only the color and
        // not the shadow.
        setStateListAnimator(null);
    }

    private static GradientDrawable createShape(int color, float corner, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(corner);
        // A width of 0 draws no stroke, and strokeColor is then ignored.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
