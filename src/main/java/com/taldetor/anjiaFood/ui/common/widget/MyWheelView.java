/*
 * A ListView-based wheel picker that shows an odd number of rows and treats the middle row as the
 * selection. After the first layout with children, it measures the row height and sizes itself to
 * exactly wheelSize rows. From then on, each scroll callback recomputes the middle item and
 * restyles the visible rows by their distance from it, and an idle scroll snaps the list to a row
 * boundary. A change of selection is debounced through the handler, which notifies the selection
 * listener and, when a wheel is joined, resets that wheel's data from the join map using the
 * selected item's name. The data, size, loop and clickable settings are pushed to the adapter when
 * it is set and again whenever they change.
 */
package com.taldetor.anjiaFood.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.adapter.SimpleWheelAdapter;
import com.wx.wheelview.common.WheelData;
import com.wx.wheelview.common.WheelViewException;
import com.wx.wheelview.graphics.DrawableFactory;
import com.wx.wheelview.util.WheelUtils;
import com.wx.wheelview.widget.IWheelView;
import com.wx.wheelview.widget.WheelView;

import java.util.HashMap;
import java.util.List;

public class MyWheelView extends ListView implements IWheelView<WheelData> {

    /**
     * Receives every data, size, loop, clickable and current-position update;
     * refreshCurrentPosition assumes it is set once rows exist.
     */
    private BaseWheelAdapter<WheelData> mWheelAdapter;
    private WheelView.WheelViewStyle mStyle;
    /**
     * Row height in pixels. It is 0 until the global layout callback measures it, and while it is
     * 0, position refresh and snapping do nothing.
     */
    private int mItemH = 0;
    /**
     * Number of rows shown. setWheelSize accepts only odd values, so wheelSize / 2 rows sit above
     * and below the single middle row.
     */
    private int mWheelSize = 3;
    private boolean mLoop = false;
    private List<WheelData> mList = null;
    private WheelView.OnWheelItemSelectedListener<WheelData> mOnWheelItemSelectedListener;
    private WheelView.OnWheelItemClickListener<WheelData> mOnWheelItemClickListener;
    /**
     * Index of the middle item, reduced modulo the item count in loop mode. It is -1 until first
     * computed, and getSelectionItem treats any negative value as 0.
     */
    private int mCurrentPositon = -1;
    /**
     * Requested position, stored at once even though the list moves only after the posted delay.
     */
    private int mSelection = 0;
    private boolean mClickable = false;
    private WheelView mJoinWheelView;
    private HashMap<String, List<WheelData>> mJoinMap;
    private WheelView.Skin mSkin = WheelView.Skin.None;

    /**
     * Drawn by dispatchDraw across the middle row, centered and shifted right by mExtraMargin.
     */
    private String mExtraText;
    private int mExtraTextSize;
    private int mExtraTextColor;
    private int mExtraMargin;
    private Paint mTextPaint;

    public MyWheelView(Context context) {
        super(context);
        init();
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyWheelView(Context context, WheelView.WheelViewStyle style) {
        super(context);
        setStyle(style);
        init();
    }

    public void setOnWheelItemSelectedListener(WheelView.OnWheelItemSelectedListener<WheelData> onItemSelectedListener) {
        this.mOnWheelItemSelectedListener = onItemSelectedListener;
    }

    public void setOnWheelItemClickListener(WheelView.OnWheelItemClickListener<WheelData> onWheelItemClickListener) {
        this.mOnWheelItemClickListener = onWheelItemClickListener;
    }

    /**
     * The style constructor assigns mStyle before calling this, so the null check keeps a supplied
     * style and creates a default only when none was given.
     */
    private void init() {
        if (mStyle == null) {
            mStyle = new WheelView.WheelViewStyle();
        }
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setTag("com.wx.wheelview");
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 去掉选项之间的分割线
        setDividerHeight(0);
        // These listener fields are instance initializers, which run after super() and before
        // init() is called, so they are non-null here.
        setOnItemClickListener(mOnItemClickListener);
        setOnScrollListener(mOnScrollListener);
        setOnTouchListener(mTouchListener);
        setNestedScrollingEnabled(true);
        addOnGlobalLayoutListener();
    }

    private void addOnGlobalLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removed once children exist, so the measuring below runs on one layout pass only.
                // The first child's height becomes the row height, and the view is resized to
                // exactly mWheelSize rows.
                if (getChildCount() > 0 && MyWheelView.this.mItemH == 0) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    MyWheelView.this.mItemH = getChildAt(0).getHeight();
                    if (MyWheelView.this.mItemH == 0) {
                        throw new WheelViewException("wheel item is error.");
                    }

                    MyWheelView.this.getLayoutParams().height = MyWheelView.this.mItemH * MyWheelView.this.mWheelSize;
                    // Styles the rows around the top visible row plus wheelSize / 2, the same
                    // middle-row rule refreshCurrentPosition uses, then builds the background from
                    // the measured height.
                    MyWheelView.this.refreshVisibleItems(getFirstVisiblePosition(), MyWheelView.this.getCurrentPosition() + MyWheelView.this.mWheelSize / 2, MyWheelView.this.mWheelSize / 2);
                    MyWheelView.this.setBackground();
                }
            }
        });
    }

    public WheelView.WheelViewStyle getStyle() {
        return mStyle;
    }

    public void setStyle(WheelView.WheelViewStyle style) {
        this.mStyle = style;
    }

    private void setBackground() {
        // The drawable is sized to the full wheel height, mItemH times mWheelSize, and receives
        // the row height so the skin can mark the middle row.
        Drawable drawable = DrawableFactory.createDrawable(this.mSkin, this.getWidth(), this.mItemH * this.mWheelSize, this.mStyle, this.mWheelSize, this.mItemH);
        this.setBackground(drawable);
    }

    public WheelView.Skin getSkin() {
        return mSkin;
    }

    public void setSkin(WheelView.Skin mSkin) {
        this.mSkin = mSkin;
    }

    public void setWheelSize(int size) {
        // The low bit tests for an odd number: 3 and 5 are accepted, while 4 throws.
        if ((size & 1) == 0) {
            throw new WheelViewException("wheel size must be an odd number.");
        } else {
            this.mWheelSize = size;
            if (this.mWheelAdapter != null) {
                this.mWheelAdapter.setWheelSize(size);
            }

        }
    }

    public void setLoop(boolean loop) {
        if (loop != this.mLoop) {
            this.mLoop = loop;
            // Rows map to items differently with and without loop, so the selection is reset to 0
            // when the mode flips.
            this.setSelection(0);
            if (this.mWheelAdapter != null) {
                this.mWheelAdapter.setLoop(this.mLoop);
            }

        }
    }

    public void setWheelClickable(boolean clickable) {
        if (clickable != this.mClickable) {
            this.mClickable = clickable;
            if (this.mWheelAdapter != null) {
                this.mWheelAdapter.setClickable(this.mClickable);
            }

        }
    }

    /**
     * An empty list throws at once. Otherwise, after 10 ms, this swaps the data, moves the list to
     * raw row 0 through the superclass (bypassing getRealPosition and mSelection), and refreshes
     * with isJoin true so the debounced selection message is sent even if the index did not
     * change.
     */
    public void resetDataFromTop(final List<WheelData> list) {
        if (WheelUtils.isEmpty(list)) {
            throw new WheelViewException("join map data is error.");
        } else {
            this.postDelayed(new Runnable() {
                public void run() {
                    MyWheelView.this.setWheelData(list);
                    MyWheelView.super.setSelection(0);
                    MyWheelView.this.refreshCurrentPosition(true);
                }
            }, 10L);
        }
    }

    public int getSelection() {
        return this.mSelection;
    }

    /**
     * The list jumps only after 500 ms, to the loop-adjusted row, and then the middle item is
     * recomputed. Until then, getSelection can differ from getCurrentPosition.
     */
    public void setSelection(final int position) {
        this.mSelection = position;
        this.postDelayed(new Runnable() {
            public void run() {
                MyWheelView.super.setSelection(MyWheelView.this.getRealPosition(position));
                MyWheelView.this.refreshCurrentPosition(false);
            }
        }, 500L);
    }

    /**
     * Same delayed jump as setSelection(int), but the middle item is recomputed only when refresh
     * is true.
     */
    public void setSelection(final int position, final boolean refresh) {
        this.mSelection = position;
        this.postDelayed(new Runnable() {
            public void run() {
                MyWheelView.super.setSelection(MyWheelView.this.getRealPosition(position));
                if (refresh) {
                    MyWheelView.this.refreshCurrentPosition(false);
                }
            }
        }, 500L);
    }

    public void join(WheelView wheelView) {
        if (wheelView == null) {
            throw new WheelViewException("wheelview cannot be null.");
        } else {
            this.mJoinWheelView = wheelView;
        }
    }

    public void joinDatas(HashMap<String, List<WheelData>> map) {
        this.mJoinMap = map;
    }

    /**
     * In loop mode, the position is moved deep into the adapter rows by a multiple of the list
     * size, and wheelSize / 2 is subtracted so that the requested item lands in the middle row.
     * For example, with 5 items, wheel size 3 and position 2: 1073741823 / 5 * 5 = 1073741820, so
     * the result is 1073741820 + 2 - 1 = 1073741821. The middle row is 1073741822, and 1073741822
     * % 5 = 2.
     */
    private int getRealPosition(int position) {
        if (WheelUtils.isEmpty(this.mList)) {
            return 0;
        } else {
            return this.mLoop ? position + 1073741823 / this.mList.size() * this.mList.size() - this.mWheelSize / 2 : position;
        }
    }

    public int getCurrentPosition() {
        return this.mCurrentPositon;
    }

    /**
     * Returns null when there is no list or the index is past its end.
     */
    public WheelData getSelectionItem() {
        int index = this.getCurrentPosition();
        if (index < 0) {
            index = 0;
        }

        return this.mList != null && this.mList.size() > index ? (WheelData) this.mList.get(index) : null;
    }


    public int getWheelCount() {
        return !WheelUtils.isEmpty(this.mList) ? this.mList.size() : 0;
    }

    @Deprecated
    public void setAdapter(ListAdapter adapter) {
        // Only a BaseWheelAdapter is accepted; any other adapter, or null, throws.
        if (adapter != null && adapter instanceof BaseWheelAdapter) {
            this.setWheelAdapter((BaseWheelAdapter) adapter);
        } else {
            throw new WheelViewException("please invoke setWheelAdapter method.");
        }
    }

    public void setWheelAdapter(BaseWheelAdapter<WheelData> adapter) {
        // The adapter is attached first and then receives the current settings; the list may still
        // be null if setWheelData has not been called yet.
        super.setAdapter(adapter);
        this.mWheelAdapter = adapter;
        this.mWheelAdapter.setData(this.mList).setWheelSize(this.mWheelSize).setLoop(this.mLoop).setClickable(this.mClickable);
    }

    public void setWheelData(List<WheelData> list) {
        // An empty list throws and leaves the previous list in place.
        if (WheelUtils.isEmpty(list)) {
            throw new WheelViewException("wheel datas are error.");
        } else {
            this.mList = list;
            if (this.mWheelAdapter != null) {
                this.mWheelAdapter.setData(list);
            }

        }
    }

    public void setExtraText(String extraText, int extraTextColor, int textSize, int marginLeft) {
        this.mExtraText = extraText;
        this.mExtraTextColor = extraTextColor;
        this.mExtraTextSize = textSize;
        this.mExtraMargin = marginLeft;
    }

    /**
     * Converts a leftover offset into one snap step. Values up to 2 px are used as they are,
     * values under 12 px move 2 px, and larger values move a sixth. For example, 1.5 gives 1, -8
     * gives -2 and 30 gives 5.
     */
    private int getSmoothDistance(float scrollDistance) {
        if (Math.abs(scrollDistance) <= 2.0F) {
            return (int) scrollDistance;
        } else {
            return Math.abs(scrollDistance) < 12.0F ? (scrollDistance > 0.0F ? 2 : -2) : (int) (scrollDistance / 6.0F);
        }
    }

    private void refreshCurrentPosition(boolean isJoin) {
        // Nothing happens until a row exists and the row height is known. In loop mode, a first
        // visible position of 0 is also skipped.
        if (this.getChildAt(0) != null && this.mItemH != 0) {
            int firstPosition = this.getFirstVisiblePosition();
            if (!this.mLoop || firstPosition != 0) {
                int currentPosition = firstPosition;
                // The top row counts unless more than half of it has scrolled off. For example,
                // with mItemH 60, a first child at y = -31 makes the next row the top.
                if (Math.abs(this.getChildAt(0).getY()) > (float) (this.mItemH / 2)) {
                    currentPosition = firstPosition + 1;
                }

                this.refreshVisibleItems(firstPosition, currentPosition + this.mWheelSize / 2, this.mWheelSize / 2);
                // In loop mode the index is the middle row reduced modulo the count; without loop
                // it stays the top row's index with no offset added.
                if (this.mLoop) {
                    currentPosition = (currentPosition + this.mWheelSize / 2) % this.getWheelCount();
                }

                // Repeated calls at the same position do nothing unless isJoin is true. Each
                // change restarts a 300 ms timer, so the listener fires once the position has
                // stayed the same for 300 ms.
                if (currentPosition != this.mCurrentPositon || isJoin) {
                    this.mCurrentPositon = currentPosition;
                    this.mWheelAdapter.setCurrentPosition(this.mCurrentPositon);
                    this.mHandler.removeMessages(256);
                    this.mHandler.sendEmptyMessageDelayed(256, 300L);
                }

            }
        }
    }

    private void refreshVisibleItems(int firstPostion, int currentPosition, int offset) {
        // Walks adapter positions from currentPosition - offset to currentPosition + offset and
        // converts each to a child index by subtracting the first visible position. Positions
        // without a child are skipped.
        for (int i = currentPosition - offset; i <= currentPosition + offset; ++i) {
            View itemView = this.getChildAt(i - firstPostion);
            if (itemView != null) {
                TextView textView;
                if (this.mWheelAdapter instanceof SimpleWheelAdapter) {
                    textView = (TextView) itemView.findViewWithTag(101);
                    this.refreshTextView(i, currentPosition, itemView, textView);
                } else {
                    textView = WheelUtils.findTextView(itemView);
                    if (textView != null) {
                        this.refreshTextView(i, currentPosition, itemView, textView);
                    }
                }
            }
        }

    }

    private void refreshTextView(int currentItem, int currentPosition, View itemView, TextView textView) {
        // For the selected row, the color falls back from selectedTextColor to textColor and then
        // to a fixed default. The size uses selectedTextSize if set, otherwise textSize times
        // selectedTextZoom, otherwise textSize, which defaults to 16.
        if (currentPosition == currentItem) {
            int selectedTextColor;
            if (this.mStyle.selectedTextColor != -1) {
                selectedTextColor = this.mStyle.selectedTextColor;
            } else if (this.mStyle.textColor != -1) {
                selectedTextColor = this.mStyle.textColor;
            } else {
                selectedTextColor = -16777216;
            }

            float textSize = this.mStyle.textSize != -1 ? (float) this.mStyle.textSize : 16.0F;
            textSize = this.mStyle.selectedTextSize != -1 ? (float) this.mStyle.selectedTextSize : (this.mStyle.selectedTextZoom != -1.0F ? textSize * this.mStyle.selectedTextZoom : textSize);
            this.setTextView(itemView, textView, selectedTextColor, textSize, 1.0F);
        } else {
            int textColor;
            if (this.mStyle.textColor != -1) {
                textColor = this.mStyle.textColor;
            } else {
                textColor = -16777216;
            }

            float textSize = this.mStyle.textSize != -1 ? (float) this.mStyle.textSize : 16.0F;
            int pos = Math.abs(currentItem - currentPosition);
            // Unselected rows fade by the alpha raised to their distance from the middle. With the
            // 0.7 default, one row away gives 0.7 and two rows away give 0.49.
            float alpha = this.mStyle.textAlpha != -1.0F ? this.mStyle.textAlpha : 0.7F;
            this.setTextView(itemView, textView, textColor, textSize, (float) Math.pow(alpha, (double) pos));
        }

    }

    private void setTextView(View itemView, TextView textView, int textColor, float textSize, float alpha) {
        textView.setTextColor(textColor);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so sizes are in dp.
        textView.setTextSize(1, textSize);
        itemView.setAlpha(alpha);
    }

    /**
     * Drawn after the children so the text sits on top of the rows.
     */
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!TextUtils.isEmpty(this.mExtraText)) {
            // The rect covers the middle row, for example 60 to 120 when mItemH is 60 and the
            // wheel size is 3.
            Rect r = new Rect(0, this.mItemH * (this.mWheelSize / 2), this.getWidth(), this.mItemH * (this.mWheelSize / 2 + 1));
            this.mTextPaint.setTextSize((float) this.mExtraTextSize);
            this.mTextPaint.setColor(this.mExtraTextColor);
            Paint.FontMetricsInt fmi = this.mTextPaint.getFontMetricsInt();
            // Centers the text vertically in that rect. With top 60, bottom 120, fmi.top -30 and
            // fmi.bottom 8, the baseline is (120 + 60 - 8 + 30) / 2 = 101.
            int baseline = (r.bottom + r.top - fmi.bottom - fmi.top) / 2;
            this.mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(this.mExtraText, (float) r.centerX() + (float) this.mExtraMargin, (float) baseline, this.mTextPaint);
        }

    }

    /**
     * Handles the debounced selection message from refreshCurrentPosition. It reports the middle
     * position and item, then resets the joined wheel with the list stored in the join map under
     * the selected item's name, and throws if the map is empty.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 256) {
                if (MyWheelView.this.mOnWheelItemSelectedListener != null) {
                    MyWheelView.this.mOnWheelItemSelectedListener.onItemSelected(MyWheelView.this.getCurrentPosition(), MyWheelView.this.getSelectionItem());
                }

                if (MyWheelView.this.mJoinWheelView != null) {
                    if (MyWheelView.this.mJoinMap.isEmpty()) {
                        throw new WheelViewException("JoinList is error.");
                    }

                    MyWheelView.this.mJoinWheelView.resetDataFromTop((List) MyWheelView.this.mJoinMap.get(MyWheelView.this.mList.get(MyWheelView.this.getCurrentPosition()).getName()));
                }
            }

        }
    };
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (MyWheelView.this.mOnWheelItemClickListener != null) {
                // Reports the middle item, not the row that was clicked.
                MyWheelView.this.mOnWheelItemClickListener.onItemClick(MyWheelView.this.getCurrentPosition(), MyWheelView.this.getSelectionItem());
            }

        }
    };
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // Stops parent views from intercepting, so drags stay with the wheel. Returning false
            // lets ListView handle the touch normally.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };
    private OnScrollListener mOnScrollListener = new OnScrollListener() {
        public void onScrollStateChanged(AbsListView listView, int scrollState) {
            // When scrolling stops with the top row partly off screen, the list snaps. If less
            // than half the row is hidden, it scrolls back by y. Otherwise it scrolls forward by
            // mItemH + y. With mItemH 60, y = -20 gives a step of -3, while y = -40 gives 20 and
            // then a step of 3.
            if (scrollState == SCROLL_STATE_IDLE) {
                View childView = listView.getChildAt(0);
                if (childView != null) {
                    float y = childView.getY();
                    if (y != 0.0F && MyWheelView.this.mItemH != 0) {
                        int smoothDistance;
                        if (Math.abs(y) < (float) (MyWheelView.this.mItemH / 2)) {
                            smoothDistance = MyWheelView.this.getSmoothDistance(y);
                            MyWheelView.this.smoothScrollBy(smoothDistance, 50);
                        } else {
                            smoothDistance = MyWheelView.this.getSmoothDistance((float) MyWheelView.this.mItemH + y);
                            MyWheelView.this.smoothScrollBy(smoothDistance, 50);
                        }

                    }
                }
            }
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Runs on every scroll callback that has visible rows, so the styling and middle item
            // follow the finger.
            if (visibleItemCount != 0) {
                MyWheelView.this.refreshCurrentPosition(false);
            }

        }
    };

}
