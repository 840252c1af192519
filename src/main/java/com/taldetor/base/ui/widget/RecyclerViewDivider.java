/*
 * Draws solid divider lines for a linear RecyclerView. getItemOffsets reserves mDividerSize pixels
 * after every item, and onDraw fills exactly that gap with the paint's color. Both methods branch
 * on the same orientation flag, so the space reserved and the space painted stay in line.
 */
package com.taldetor.base.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分割线
 * orientation为分割线的方向：HORIZONTAL 画在每一项下方的横线（纵向列表），VERTICAL 画在每一项右侧的竖线（横向列表）
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared only against LinearLayoutManager.HORIZONTAL; any other value takes the
     * vertical-line branch.
     */
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint;

    /**
     * @param orientation 分割线方向，LinearLayoutManager.HORIZONTAL 或 LinearLayoutManager.VERTICAL
     * @param dividerSize 分割线宽度（px）
     * @param dividerColor 分割线颜色
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, the last one included, gets a bottom gap. With dividerSize 2, a list of
            // 10 items grows by 20 px.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are counted, so lines are drawn for the items on screen.
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            int left = parent.getPaddingLeft();
            // The line spans the parent's content width between its paddings, not the child's own
            // width.
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Decoration insets lie outside the child's margins, so the reserved gap starts at
                // bottom plus bottomMargin.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerSize, mPaint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The same rule sideways: the gap starts past the right margin and the line spans
                // the padded height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mDividerSize, bottom, mPaint);
            }
        }
    }
}
