/*
 * Declares a chainable API for changing the children of one held view. Nearly every setter takes a
 * child's id, acts on the view found under that id and returns IViewHolder, so calls can be
 * chained as setText(...).setVisibility(...). Resource helpers read colors, strings and drawables
 * through the held context. Overloads differ in whether an int is a resource id (@ColorRes,
 * @StringRes, @DrawableRes) or a ready value (@ColorInt). The setters cover plain views, view
 * groups, RecyclerView, RadioGroup, TextView, CompoundButton, ImageView and ListView.
 */
package com.taldetor.base.ui.viewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 控件持有者接口：通过子控件id查找控件并设置属性，设置方法返回自身以便链式调用
 */
public interface IViewHolder {

    Context getContext();

    /**
     * The view that every child id is looked up in.
     */
    View getView();

    /**
     * Takes a color resource id and returns the resolved ARGB value, the form that setTextColor
     * and setBackgroundColor expect.
     */
    int getColor(@ColorRes int color);

    String getString(@StringRes int resId);

    /**
     * formatArgs fill the placeholders of the string resource in order, as Context.getString(int,
     * Object...) does.
     */
    String getString(@StringRes int resId, Object... formatArgs);

    Drawable getDrawable(@DrawableRes int id);

    <T extends View> T findViewById(int viewId);

    IViewHolder setEnabled(@IdRes int viewId, boolean enable);

    IViewHolder setFocusable(@IdRes int viewId, boolean focusable);

    IViewHolder setFocusableInTouchMode(@IdRes int viewId, boolean focusableInTouchMode);

    IViewHolder setClickable(@IdRes int viewId, boolean clickable);

    IViewHolder setBackgroundDrawable(@IdRes int viewId, Drawable drawable);

    IViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int id);

    /**
     * This method takes an ARGB value and setBackgroundColorId takes a resource id. Both are plain
     * ints, so only the lint annotations catch a mix-up.
     */
    IViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color);

    IViewHolder setBackgroundColorId(@IdRes int viewId, @ColorRes int color);

    IViewHolder setLayoutParams(@IdRes int viewId, ViewGroup.LayoutParams params);

    /**
     * visibility is one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    IViewHolder setVisibility(@IdRes int viewId, int visibility);

    IViewHolder setPadding(@IdRes int viewId, int left, int top, int right, int bottom);

    IViewHolder setTranslationX(@IdRes int viewId, float translationX);

    IViewHolder setTranslationY(@IdRes int viewId, float translationY);

    IViewHolder setTag(@IdRes int viewId, Object tag);

    IViewHolder setAlpha(@IdRes int viewId, float alpha);

    IViewHolder setScaleX(@IdRes int viewId, float scaleX);

    IViewHolder setScaleY(@IdRes int viewId, float scaleY);

    IViewHolder setAnimation(@IdRes int viewId, Animation animation);

    IViewHolder setRotation(@IdRes int viewId, float rotation);

    IViewHolder setSelected(@IdRes int viewId, boolean selected);

    IViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener clickListener);

    IViewHolder setOnLongClickListener(@IdRes int viewId, View.OnLongClickListener longClickListener);

    IViewHolder setOnFocusChangeListener(@IdRes int viewId, View.OnFocusChangeListener onFocusChangeListener);

    IViewHolder setOnTouchListener(@IdRes int viewId, View.OnTouchListener onTouchListener);

    /**
     * layerType is one of the View.LAYER_TYPE_* constants, and paint may be null.
     */
    IViewHolder setLayerType(@IdRes int viewId, int layerType, Paint paint);

    /**
     * Queues action on the found view's message queue. removeCallbacks cancels it only when given
     * the same Runnable instance.
     */
    IViewHolder post(@IdRes int viewId, Runnable action);

    IViewHolder removeCallbacks(@IdRes int viewId, Runnable action);

    IViewHolder performClick(@IdRes int viewId);

    IViewHolder performLongClick(@IdRes int viewId);

    IViewHolder clearFocus(@IdRes int viewId);

    IViewHolder clearAnimation(@IdRes int viewId);

    IViewHolder requestFocus(@IdRes int viewId);

    IViewHolder scrollBy(@IdRes int viewId, int x, int y);

    IViewHolder scrollTo(@IdRes int viewId, int x, int y);

    IViewHolder startAnimation(@IdRes int viewId, Animation animation);

    IViewHolder setSoundEffectsEnabled(@IdRes int viewId, boolean soundEffectsEnabled);

    IViewHolder addView(@IdRes int viewId, View child);

    /**
     * index is the child's position in the group. The width/height and LayoutParams overloads size
     * the child as it is added.
     */
    IViewHolder addView(@IdRes int viewId, View child, int index);

    IViewHolder addView(@IdRes int viewId, View child, int width, int height);

    IViewHolder addView(@IdRes int viewId, View child, ViewGroup.LayoutParams params);

    IViewHolder addView(@IdRes int viewId, View child, int index, ViewGroup.LayoutParams params);

    IViewHolder removeView(@IdRes int viewId, View view);

    IViewHolder setClipChildren(@IdRes int viewId, boolean clipChildren);

    /**
     * A bare null argument matches both this overload and setAdapter(int, ListAdapter) and will
     * not compile; cast the null to the wanted adapter type.
     */
    IViewHolder setAdapter(@IdRes int viewId, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter);

    IViewHolder setHasFixedSize(@IdRes int viewId, boolean hasFixedSize);

    IViewHolder setItemAnimator(@IdRes int viewId, RecyclerView.ItemAnimator animator);

    IViewHolder setLayoutManager(@IdRes int viewId, RecyclerView.LayoutManager layout);

    /**
     * index places the decoration among those already added, as RecyclerView.addItemDecoration
     * does.
     */
    IViewHolder addItemDecoration(@IdRes int viewId, RecyclerView.ItemDecoration decor, int index);

    IViewHolder addItemDecoration(@IdRes int viewId, RecyclerView.ItemDecoration decor);

    IViewHolder removeItemDecoration(@IdRes int viewId, RecyclerView.ItemDecoration decor);

    IViewHolder removeItemDecorationAt(@IdRes int viewId, int index);

    /**
     * viewId is the RadioGroup, and id is the id of the radio button inside it to check.
     */
    IViewHolder check(@IdRes int viewId, @IdRes int id);

    IViewHolder clearCheck(@IdRes int viewId);

    /**
     * Shares its name with the CompoundButton overload further down; the listener's type decides
     * which one is called.
     */
    IViewHolder setOnCheckedChangeListener(@IdRes int viewId, RadioGroup.OnCheckedChangeListener listener);

    IViewHolder setText(@IdRes int viewId, CharSequence text);

    /**
     * Any int argument resolves to this overload and is read as a string resource. To show a
     * number n, pass String.valueOf(n) to the CharSequence form.
     */
    IViewHolder setText(@IdRes int viewId, @StringRes int textId);

    IViewHolder setText(@IdRes int viewId, @StringRes int textId, Object... formatArgs);

    IViewHolder setTextColorId(@IdRes int viewId, @ColorRes int colorId);

    IViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor);

    IViewHolder setHintText(@IdRes int viewId, CharSequence text);

    IViewHolder setHintText(@IdRes int viewId, @StringRes int textId);

    IViewHolder setHintText(@IdRes int viewId, @StringRes int textId, Object... formatArgs);

    IViewHolder setHintTextColorId(@IdRes int viewId, @ColorRes int colorId);

    IViewHolder setHintTextColor(@IdRes int viewId, @ColorInt int textColor);

    IViewHolder setTextSize(@IdRes int viewId, float size);

    IViewHolder setMaxLength(@IdRes int viewId, int maxLength);

    IViewHolder setFilters(@IdRes int viewId, List<InputFilter> filters);

    IViewHolder setFilters(@IdRes int viewId, InputFilter[] filters);

    IViewHolder setMaxLines(@IdRes int viewId, int maxLines);

    IViewHolder setGravity(@IdRes int viewId, int gravity);

    IViewHolder setCompoundDrawablesWithIntrinsicBounds(@IdRes int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom);

    /**
     * These ints are drawable resource ids, with 0 meaning no drawable on that side.
     * setCompoundDrawables below instead needs Drawables whose bounds are already set, because
     * TextView does not size them.
     */
    IViewHolder setCompoundDrawablesWithIntrinsicBounds(@IdRes int viewId, int left, int top, int right, int bottom);

    IViewHolder setCompoundDrawables(@IdRes int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom);

    IViewHolder setLines(@IdRes int viewId, int lines);

    IViewHolder addTextChangedListener(@IdRes int viewId, TextWatcher watcher);

    IViewHolder removeTextChangedListener(@IdRes int viewId, TextWatcher watcher);

    IViewHolder setSelection(@IdRes int viewId, int index);

    /**
     * Selects the range from start to stop in the found text view; the one-argument form only
     * places the cursor.
     */
    IViewHolder setSelection(@IdRes int viewId, int start, int stop);

    IViewHolder setInputType(@IdRes int viewId, int type);

    IViewHolder setOnEditorActionListener(@IdRes int viewId, TextView.OnEditorActionListener listener);

    IViewHolder setChecked(@IdRes int viewId, boolean checked);

    IViewHolder setButtonDrawable(@IdRes int viewId, @DrawableRes int resid);

    IViewHolder setButtonDrawable(@IdRes int viewId, Drawable drawable);

    IViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener);

    /**
     * The four image setters differ only in their source: a resource id, a Drawable, a Bitmap or a
     * Uri.
     */
    IViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId);

    IViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable);

    IViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap);

    IViewHolder setImageURI(@IdRes int viewId, Uri uri);

    IViewHolder setScaleType(@IdRes int viewId, ImageView.ScaleType scaleType);

    IViewHolder addFooterView(@IdRes int viewId, View v);

    /**
     * data is the item the list reports for that row, and isSelectable decides whether the row can
     * be selected, as in ListView.addFooterView.
     */
    IViewHolder addFooterView(@IdRes int viewId, View v, Object data, boolean isSelectable);

    IViewHolder addHeaderView(@IdRes int viewId, View v);

    IViewHolder addHeaderView(@IdRes int viewId, View v, Object data, boolean isSelectable);

    IViewHolder setAdapter(@IdRes int viewId, ListAdapter adapter);

    IViewHolder setCacheColorHint(@IdRes int viewId, @ColorInt int color);

    /**
     * position is an item position in the list, unlike the text ranges taken by setSelection.
     */
    IViewHolder setItemSelection(@IdRes int viewId, int position);

    IViewHolder setDivider(@IdRes int viewId, Drawable divider);

    IViewHolder setDividerHeight(@IdRes int viewId, int height);

    IViewHolder setFooterDividersEnabled(@IdRes int viewId, boolean footerDividersEnabled);

    IViewHolder setHeaderDividersEnabled(@IdRes int viewId, boolean headerDividersEnabled);

    IViewHolder setItemsCanFocus(@IdRes int viewId, boolean itemsCanFocus);

    IViewHolder setOverscrollFooter(@IdRes int viewId, Drawable footer);

    IViewHolder setOverscrollHeader(@IdRes int viewId, Drawable header);

    IViewHolder setOnItemClickListener(@IdRes int viewId, AdapterView.OnItemClickListener listener);

    IViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemLongClickListener listener);

    IViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemSelectedListener listener);
}
