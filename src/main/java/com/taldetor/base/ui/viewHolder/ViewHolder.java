/*
 * Wraps one inflated root view and offers chainable setters that each look up a child by id and
 * apply one widget call to it. Every id-based method resolves its child through findViewById,
 * which keeps resolved children in a map keyed by id so repeated calls for the same id skip the
 * tree search. Resource helpers resolve colors, strings and drawables through the Context read
 * from the root view at construction, and several setters delegate to them. The type each setter
 * works on is fixed by the variable it assigns the lookup to, so the id must name a widget of that
 * type or a subclass, or the call throws ClassCastException.
 */
package com.taldetor.base.ui.viewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each mutator returns this, so for example holder.setText(R.id.title,
 * "A").setVisibility(R.id.icon, View.GONE) updates two children in one expression. The child cache
 * is only valid for the root view passed to the constructor.
 */
public class ViewHolder implements IViewHolder {

    /**
     * 缓存所有的控件，使用键值对的形式
     */
    private final Map<Integer, View> mChildMap = new HashMap<>();
    /**
     * 上下文对象，用于加载资源文件
     */
    private final Context mContext;
    /**
     * root view
     */
    private final View mView;

    /**
     * @param itemView itemView
     */
    public ViewHolder(View itemView) {
        // The context is read once from the root, so all resource lookups below use the context
        // the view was inflated with. A null itemView fails here with NullPointerException.
        mContext = itemView.getContext();
        mView = itemView;
    }


    /**
     * Returns the context captured in the constructor, not one read again from the root.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public View getView() {
        return mView;
    }

    /**
     * Resolves a color resource id to a packed ARGB int through ContextCompat;
     * setBackgroundColorId, setTextColorId and setHintTextColorId all rely on this conversion.
     */
    @Override
    public int getColor(@ColorRes int color) {
        return ContextCompat.getColor(mContext, color);
    }

    @Override
    public String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    /**
     * The resource string is used as a format pattern, so a string "%1$d items" with argument 3
     * yields "3 items"; the format-argument overloads of setText and setHintText go through here.
     */
    @Override
    public String getString(@StringRes int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    @Override
    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * The first call for an id searches the root's subtree and stores the result; later calls
     * return the stored view without a search. The map is only ever added to, so a child removed
     * or replaced after its first lookup is still returned from the cache. The cast is unchecked,
     * so a wrong type surfaces as ClassCastException where the caller assigns the result, e.g.
     * inside setText when the id belongs to an ImageView.
     */
    @Override
    public <T extends View> T findViewById(int viewId) {
        View view = mChildMap.get(viewId);
        // A stored null reads back the same as an absent key, so an id that was not found before
        // is searched again on each call instead of being trusted as missing.
        if (view == null) {
            view = this.mView.findViewById(viewId);
            mChildMap.put(viewId, view);
        }
        //noinspection unchecked
        return (T) view;
    }

    /**
     * The View-level setters below share one pattern: resolve the child through the cache, apply
     * one property, return this. If the id is not in the root's subtree the lookup yields null and
     * the property call throws NullPointerException, so each id must exist in the root layout.
     */
    @Override
    public ViewHolder setEnabled(@IdRes int viewId, boolean enable) {
        View view = findViewById(viewId);
        view.setEnabled(enable);
        return this;
    }

    @Override
    public ViewHolder setFocusable(@IdRes int viewId, boolean focusable) {
        View view = findViewById(viewId);
        view.setFocusable(focusable);
        return this;
    }

    @Override
    public ViewHolder setFocusableInTouchMode(@IdRes int viewId, boolean focusableInTouchMode) {
        View view = findViewById(viewId);
        view.setFocusableInTouchMode(focusableInTouchMode);
        return this;
    }

    @Override
    public ViewHolder setClickable(@IdRes int viewId, boolean clickable) {
        View view = findViewById(viewId);
        view.setClickable(clickable);
        return this;
    }

    @Override
    public ViewHolder setBackgroundDrawable(@IdRes int viewId, Drawable drawable) {
        View view = findViewById(viewId);
        view.setBackground(drawable);
        return this;
    }

    @Override
    public ViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int id) {
        View view = findViewById(viewId);
        view.setBackgroundResource(id);
        return this;
    }

    @Override
    public ViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = findViewById(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * The color resource is converted to ARGB through getColor before delegating; passing a raw
     * ARGB value here makes ContextCompat look it up as a resource id, which throws
     * Resources.NotFoundException.
     */
    @Override
    public ViewHolder setBackgroundColorId(@IdRes int viewId, @ColorRes int color) {
        return setBackgroundColor(viewId, getColor(color));
    }

    @Override
    public ViewHolder setLayoutParams(@IdRes int viewId, ViewGroup.LayoutParams params) {
        View view = findViewById(viewId);
        view.setLayoutParams(params);
        return this;
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE; GONE also removes the child's space from
     * layout while INVISIBLE keeps it.
     */
    @Override
    public ViewHolder setVisibility(@IdRes int viewId, int visibility) {
        View view = findViewById(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * Padding values are raw pixels, so dp values must be converted by the caller first.
     */
    @Override
    public ViewHolder setPadding(@IdRes int viewId, int left, int top, int right, int bottom) {
        View view = findViewById(viewId);
        view.setPadding(left, top, right, bottom);
        return this;
    }

    @Override
    public ViewHolder setTranslationX(@IdRes int viewId, float translationX) {
        View view = findViewById(viewId);
        view.setTranslationX(translationX);
        return this;
    }

    @Override
    public ViewHolder setTranslationY(@IdRes int viewId, float translationY) {
        View view = findViewById(viewId);
        view.setTranslationY(translationY);
        return this;
    }

    @Override
    public ViewHolder setTag(@IdRes int viewId, Object tag) {
        View view = findViewById(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Alpha runs from 0 for fully transparent to 1 for opaque.
     */
    @Override
    public ViewHolder setAlpha(@IdRes int viewId, float alpha) {
        View view = findViewById(viewId);
        view.setAlpha(alpha);
        return this;
    }

    @Override
    public ViewHolder setScaleX(@IdRes int viewId, float scaleX) {
        View view = findViewById(viewId);
        view.setScaleX(scaleX);
        return this;
    }

    @Override
    public ViewHolder setScaleY(@IdRes int viewId, float scaleY) {
        View view = findViewById(viewId);
        view.setScaleY(scaleY);
        return this;
    }

    /**
     * Only attaches the animation; it plays according to its start time, whereas startAnimation
     * below starts it at once.
     */
    @Override
    public ViewHolder setAnimation(@IdRes int viewId, Animation animation) {
        View view = findViewById(viewId);
        view.setAnimation(animation);
        return this;
    }

    @Override
    public ViewHolder setRotation(@IdRes int viewId, float rotation) {
        View view = findViewById(viewId);
        view.setRotation(rotation);
        return this;
    }

    @Override
    public ViewHolder setSelected(@IdRes int viewId, boolean selected) {
        View view = findViewById(viewId);
        view.setSelected(selected);
        return this;
    }

    @Override
    public ViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener clickListener) {
        View view = findViewById(viewId);
        view.setOnClickListener(clickListener);
        return this;
    }

    @Override
    public ViewHolder setOnLongClickListener(@IdRes int viewId, View.OnLongClickListener longClickListener) {
        View view = findViewById(viewId);
        view.setOnLongClickListener(longClickListener);
        return this;
    }

    @Override
    public ViewHolder setOnFocusChangeListener(@IdRes int viewId, View.OnFocusChangeListener onFocusChangeListener) {
        View view = findViewById(viewId);
        view.setOnFocusChangeListener(onFocusChangeListener);
        return this;
    }

    @Override
    public ViewHolder setOnTouchListener(@IdRes int viewId, View.OnTouchListener onTouchListener) {
        View view = findViewById(viewId);
        view.setOnTouchListener(onTouchListener);
        return this;
    }

    @Override
    public ViewHolder setLayerType(@IdRes int viewId, int layerType, Paint paint) {
        View view = findViewById(viewId);
        view.setLayerType(layerType, paint);
        return this;
    }

    /**
     * Queues the runnable to run on the UI thread once the view's message queue reaches it; the
     * return value of View.post is ignored.
     */
    @Override
    public ViewHolder post(@IdRes int viewId, Runnable action) {
        View view = findViewById(viewId);
        view.post(action);
        return this;
    }

    /**
     * Removes only pending posts of the same Runnable instance, so the caller must keep the
     * reference passed to post.
     */
    @Override
    public ViewHolder removeCallbacks(@IdRes int viewId, Runnable action) {
        View view = findViewById(viewId);
        view.removeCallbacks(action);
        return this;
    }

    /**
     * Runs the view's click listener as if tapped, including the click sound when sound effects
     * are enabled.
     */
    @Override
    public ViewHolder performClick(@IdRes int viewId) {
        View view = findViewById(viewId);
        view.performClick();
        return this;
    }

    @Override
    public ViewHolder performLongClick(@IdRes int viewId) {
        View view = findViewById(viewId);
        view.performLongClick();
        return this;
    }

    @Override
    public ViewHolder clearFocus(@IdRes int viewId) {
        View view = findViewById(viewId);
        view.clearFocus();
        return this;
    }

    @Override
    public ViewHolder clearAnimation(@IdRes int viewId) {
        View view = findViewById(viewId);
        view.clearAnimation();
        return this;
    }

    @Override
    public ViewHolder requestFocus(@IdRes int viewId) {
        View view = findViewById(viewId);
        view.requestFocus();
        return this;
    }

    /**
     * Scrolls relative to the current offset, while scrollTo sets an absolute one: at scrollX 10,
     * scrollBy(id, 5, 0) gives 15 and scrollTo(id, 5, 0) gives 5.
     */
    @Override
    public ViewHolder scrollBy(@IdRes int viewId, int x, int y) {
        View view = findViewById(viewId);
        view.scrollBy(x, y);
        return this;
    }

    @Override
    public ViewHolder scrollTo(@IdRes int viewId, int x, int y) {
        View view = findViewById(viewId);
        view.scrollTo(x, y);
        return this;
    }

    @Override
    public ViewHolder startAnimation(@IdRes int viewId, Animation animation) {
        View view = findViewById(viewId);
        view.startAnimation(animation);
        return this;
    }

    @Override
    public ViewHolder setSoundEffectsEnabled(@IdRes int viewId, boolean soundEffectsEnabled) {
        View view = findViewById(viewId);
        view.setSoundEffectsEnabled(soundEffectsEnabled);
        return this;
    }

    /**
     * The ViewGroup methods need an id naming a container; the addView overloads map one to one
     * onto ViewGroup.addView, which throws IllegalStateException if the child already has a
     * parent.
     */
    @Override
    public ViewHolder addView(@IdRes int viewId, View child) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.addView(child);
        return this;
    }

    /**
     * An index of -1 appends the child at the end, as in ViewGroup.addView.
     */
    @Override
    public ViewHolder addView(@IdRes int viewId, View child, int index) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.addView(child, index);
        return this;
    }

    /**
     * The container builds default layout params for the child with the given width and height,
     * which may be sizes in pixels or MATCH_PARENT / WRAP_CONTENT.
     */
    @Override
    public ViewHolder addView(@IdRes int viewId, View child, int width, int height) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.addView(child, width, height);
        return this;
    }

    @Override
    public ViewHolder addView(@IdRes int viewId, View child, ViewGroup.LayoutParams params) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.addView(child, params);
        return this;
    }

    @Override
    public ViewHolder addView(@IdRes int viewId, View child, int index, ViewGroup.LayoutParams params) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.addView(child, index, params);
        return this;
    }

    @Override
    public ViewHolder removeView(@IdRes int viewId, View view) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.removeView(view);
        return this;
    }

    /**
     * Passing false lets children draw outside the container's bounds, which scaled or translated
     * children need.
     */
    @Override
    public ViewHolder setClipChildren(@IdRes int viewId, boolean clipChildren) {
        ViewGroup viewGroup = findViewById(viewId);
        viewGroup.setClipChildren(clipChildren);
        return this;
    }

    /**
     * The RecyclerView methods need an id naming a RecyclerView; items are only laid out once a
     * layout manager is also set through setLayoutManager.
     */
    @Override
    public ViewHolder setAdapter(@IdRes int viewId, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * True tells the RecyclerView its own size does not depend on adapter contents, so it can skip
     * re-measuring itself on item changes.
     */
    @Override
    public ViewHolder setHasFixedSize(@IdRes int viewId, boolean hasFixedSize) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.setHasFixedSize(hasFixedSize);
        return this;
    }

    @Override
    public ViewHolder setItemAnimator(@IdRes int viewId, RecyclerView.ItemAnimator animator) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.setItemAnimator(animator);
        return this;
    }

    @Override
    public ViewHolder setLayoutManager(@IdRes int viewId, RecyclerView.LayoutManager layout) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.setLayoutManager(layout);
        return this;
    }

    /**
     * The index sets the decoration's drawing order; a negative index appends it after the
     * existing ones.
     */
    @Override
    public ViewHolder addItemDecoration(@IdRes int viewId, RecyclerView.ItemDecoration decor, int index) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.addItemDecoration(decor, index);
        return this;
    }

    @Override
    public ViewHolder addItemDecoration(@IdRes int viewId, RecyclerView.ItemDecoration decor) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.addItemDecoration(decor);
        return this;
    }

    @Override
    public ViewHolder removeItemDecoration(@IdRes int viewId, RecyclerView.ItemDecoration decor) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.removeItemDecoration(decor);
        return this;
    }

    /**
     * The index must be within the current decoration count, otherwise RecyclerView throws
     * IndexOutOfBoundsException.
     */
    @Override
    public ViewHolder removeItemDecorationAt(@IdRes int viewId, int index) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.removeItemDecorationAt(index);
        return this;
    }

    /**
     * The second id names a RadioButton inside the group; RadioGroup treats -1 the same as
     * clearCheck.
     */
    @Override
    public ViewHolder check(@IdRes int viewId, @IdRes int id) {
        RadioGroup radioGroup = findViewById(viewId);
        radioGroup.check(id);
        return this;
    }

    @Override
    public ViewHolder clearCheck(@IdRes int viewId) {
        RadioGroup radioGroup = findViewById(viewId);
        radioGroup.clearCheck();
        return this;
    }

    /**
     * This overload and the CompoundButton one below are told apart only by listener type, so
     * passing a bare null is ambiguous and needs a cast at the call site.
     */
    @Override
    public ViewHolder setOnCheckedChangeListener(@IdRes int viewId, RadioGroup.OnCheckedChangeListener listener) {
        RadioGroup radioGroup = findViewById(viewId);
        radioGroup.setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * The TextView methods accept any TextView subclass, such as EditText or Button, since the
     * lookup only needs to be assignable to TextView.
     */
    @Override
    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * A plain int selects this resource overload, so passing a number such as a count of 5 looks
     * up resource 5 instead of showing "5"; wrap numbers with String.valueOf.
     */
    @Override
    public ViewHolder setText(@IdRes int viewId, @StringRes int textId) {
        TextView textView = findViewById(viewId);
        textView.setText(textId);
        return this;
    }

    /**
     * Formats through getString first and sets the finished text as a CharSequence.
     */
    @Override
    public ViewHolder setText(@IdRes int viewId, @StringRes int textId, Object... formatArgs) {
        TextView textView = findViewById(viewId);
        textView.setText(getString(textId, formatArgs));
        return this;
    }

    @Override
    public ViewHolder setTextColorId(@IdRes int viewId, @ColorRes int colorId) {
        return setTextColor(viewId, getColor(colorId));
    }

    @Override
    public ViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView textView = findViewById(viewId);
        textView.setTextColor(textColor);
        return this;
    }

    @Override
    public ViewHolder setHintText(@IdRes int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setHint(text);
        return this;
    }

    @Override
    public ViewHolder setHintText(@IdRes int viewId, @StringRes int textId) {
        TextView textView = findViewById(viewId);
        textView.setHint(textId);
        return this;
    }

    @Override
    public ViewHolder setHintText(@IdRes int viewId, @StringRes int textId, Object... formatArgs) {
        TextView textView = findViewById(viewId);
        textView.setHint(getString(textId, formatArgs));
        return this;
    }

    @Override
    public ViewHolder setHintTextColorId(@IdRes int viewId, @ColorRes int colorId) {
        return setHintTextColor(viewId, getColor(colorId));
    }

    @Override
    public ViewHolder setHintTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView textView = findViewById(viewId);
        textView.setHintTextColor(textColor);
        return this;
    }

    /**
     * The size is always read as scaled pixels: 14 becomes 14sp, which grows with the user's font
     * scale, not 14 raw pixels.
     */
    @Override
    public ViewHolder setTextSize(@IdRes int viewId, float size) {
        TextView textView = findViewById(viewId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * Replaces any length limit while keeping the other filters: existing filters are copied
     * except null entries and every LengthFilter, then one new LengthFilter is appended. For
     * example [AllCaps, LengthFilter(10)] with maxLength 5 becomes [AllCaps, LengthFilter(5)], so
     * repeated calls never stack limits.
     */
    @Override
    public ViewHolder setMaxLength(@IdRes int viewId, int maxLength) {
        TextView textView = findViewById(viewId);
        InputFilter[] filters = textView.getFilters();
        List<InputFilter> filterList = new ArrayList<>();
        // With these checks a null array or null entries count as no filter instead of throwing.
        if (null != filters) {
            for (InputFilter filter : filters) {
                if (null == filter) {
                    continue;
                }
                if (!(filter instanceof InputFilter.LengthFilter)) {
                    filterList.add(filter);
                }
            }
        }
        // The new limit goes last, so the kept filters run on input before it, in array order.
        filterList.add(new InputFilter.LengthFilter(maxLength));
        setFilters(viewId, filterList);
        return this;
    }

    /**
     * Converts the list to an array sized to its contents and delegates; the list itself is not
     * kept.
     */
    @Override
    public ViewHolder setFilters(@IdRes int viewId, List<InputFilter> filters) {
        setFilters(viewId, filters.toArray(new InputFilter[0]));
        return this;
    }

    /**
     * Replaces the whole filter array, so any filter left out, including a length limit set by
     * setMaxLength, is dropped.
     */
    @Override
    public ViewHolder setFilters(@IdRes int viewId, InputFilter[] filters) {
        TextView textView = findViewById(viewId);
        textView.setFilters(filters);
        return this;
    }

    @Override
    public ViewHolder setMaxLines(@IdRes int viewId, int maxLines) {
        TextView textView = findViewById(viewId);
        textView.setMaxLines(maxLines);
        return this;
    }

    @Override
    public ViewHolder setGravity(@IdRes int viewId, int gravity) {
        TextView textView = findViewById(viewId);
        textView.setGravity(gravity);
        return this;
    }

    /**
     * Each drawable is sized to its own intrinsic width and height; a null argument leaves that
     * side empty.
     */
    @Override
    public ViewHolder setCompoundDrawablesWithIntrinsicBounds(@IdRes int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextView textView = findViewById(viewId);
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    /**
     * The ints are drawable resource ids, with 0 meaning no drawable on that side.
     */
    @Override
    public ViewHolder setCompoundDrawablesWithIntrinsicBounds(@IdRes int viewId, int left, int top, int right, int bottom) {
        TextView textView = findViewById(viewId);
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    /**
     * Uses the bounds already set on each drawable, so callers must call setBounds first or the
     * drawable has empty bounds.
     */
    @Override
    public ViewHolder setCompoundDrawables(@IdRes int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextView textView = findViewById(viewId);
        textView.setCompoundDrawables(left, top, right, bottom);
        return this;
    }

    /**
     * Fixes the height to exactly that many lines, while setMaxLines only caps it.
     */
    @Override
    public ViewHolder setLines(@IdRes int viewId, int lines) {
        TextView textView = findViewById(viewId);
        textView.setLines(lines);
        return this;
    }

    /**
     * Watchers accumulate on repeated calls; removeTextChangedListener needs the same instance to
     * detach one.
     */
    @Override
    public ViewHolder addTextChangedListener(@IdRes int viewId, TextWatcher watcher) {
        TextView textView = findViewById(viewId);
        textView.addTextChangedListener(watcher);
        return this;
    }

    @Override
    public ViewHolder removeTextChangedListener(@IdRes int viewId, TextWatcher watcher) {
        TextView textView = findViewById(viewId);
        textView.removeTextChangedListener(watcher);
        return this;
    }

    /**
     * The EditText methods need an id naming an EditText; the index must lie within the current
     * text length, otherwise setSelection throws IndexOutOfBoundsException.
     */
    @Override
    public ViewHolder setSelection(@IdRes int viewId, int index) {
        EditText editText = findViewById(viewId);
        editText.setSelection(index);
        return this;
    }

    @Override
    public ViewHolder setSelection(@IdRes int viewId, int start, int stop) {
        EditText editText = findViewById(viewId);
        editText.setSelection(start, stop);
        return this;
    }

    /**
     * Takes InputType flags such as InputType.TYPE_CLASS_NUMBER, which also pick the soft keyboard
     * shown.
     */
    @Override
    public ViewHolder setInputType(@IdRes int viewId, int type) {
        EditText editText = findViewById(viewId);
        editText.setInputType(type);
        return this;
    }

    @Override
    public ViewHolder setOnEditorActionListener(@IdRes int viewId, TextView.OnEditorActionListener listener) {
        EditText editText = findViewById(viewId);
        editText.setOnEditorActionListener(listener);
        return this;
    }

    /**
     * CompoundButton calls its OnCheckedChangeListener when the state changes, so setting a
     * checked state while binding can run the listener.
     */
    @Override
    public ViewHolder setChecked(@IdRes int viewId, boolean checked) {
        CompoundButton compoundButton = findViewById(viewId);
        compoundButton.setChecked(checked);
        return this;
    }

    @Override
    public ViewHolder setButtonDrawable(@IdRes int viewId, @DrawableRes int resid) {
        CompoundButton compoundButton = findViewById(viewId);
        compoundButton.setButtonDrawable(resid);
        return this;
    }

    @Override
    public ViewHolder setButtonDrawable(@IdRes int viewId, Drawable drawable) {
        CompoundButton compoundButton = findViewById(viewId);
        compoundButton.setButtonDrawable(drawable);
        return this;
    }

    @Override
    public ViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton compoundButton = findViewById(viewId);
        compoundButton.setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * The ImageView methods need an id naming an ImageView; each image setter replaces whatever
     * image the view showed before.
     */
    @Override
    public ViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = findViewById(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    @Override
    public ViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView imageView = findViewById(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    @Override
    public ViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView imageView = findViewById(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * ImageView reads and decodes the image on the UI thread, so large content URIs block the
     * calling thread.
     */
    @Override
    public ViewHolder setImageURI(@IdRes int viewId, Uri uri) {
        ImageView imageView = findViewById(viewId);
        imageView.setImageURI(uri);
        return this;
    }

    @Override
    public ViewHolder setScaleType(@IdRes int viewId, ImageView.ScaleType scaleType) {
        ImageView imageView = findViewById(viewId);
        imageView.setScaleType(scaleType);
        return this;
    }

    /**
     * The ListView methods need an id naming a ListView; footers and headers count as adapter
     * positions in item callbacks.
     */
    @Override
    public ViewHolder addFooterView(@IdRes int viewId, View v) {
        ListView listView = findViewById(viewId);
        listView.addFooterView(v);
        return this;
    }

    /**
     * isSelectable controls whether the footer can be clicked or selected; data is what the list
     * returns as that position's item.
     */
    @Override
    public ViewHolder addFooterView(@IdRes int viewId, View v, Object data, boolean isSelectable) {
        ListView listView = findViewById(viewId);
        listView.addFooterView(v, data, isSelectable);
        return this;
    }

    @Override
    public ViewHolder addHeaderView(@IdRes int viewId, View v) {
        ListView listView = findViewById(viewId);
        listView.addHeaderView(v);
        return this;
    }

    @Override
    public ViewHolder addHeaderView(@IdRes int viewId, View v, Object data, boolean isSelectable) {
        ListView listView = findViewById(viewId);
        listView.addHeaderView(v, data, isSelectable);
        return this;
    }

    /**
     * Chosen over the RecyclerView overload by the adapter's type.
     */
    @Override
    public ViewHolder setAdapter(@IdRes int viewId, ListAdapter adapter) {
        ListView listView = findViewById(viewId);
        listView.setAdapter(adapter);
        return this;
    }

    @Override
    public ViewHolder setCacheColorHint(@IdRes int viewId, @ColorInt int color) {
        ListView listView = findViewById(viewId);
        listView.setCacheColorHint(color);
        return this;
    }

    /**
     * Named differently because setSelection(int, int) is already taken by the EditText overload;
     * this one scrolls the list so the item at the given position is selected.
     */
    @Override
    public ViewHolder setItemSelection(@IdRes int viewId, int position) {
        ListView listView = findViewById(viewId);
        listView.setSelection(position);
        return this;
    }

    @Override
    public ViewHolder setDivider(@IdRes int viewId, Drawable divider) {
        ListView listView = findViewById(viewId);
        listView.setDivider(divider);
        return this;
    }

    /**
     * The height is in pixels and overrides the divider drawable's own height.
     */
    @Override
    public ViewHolder setDividerHeight(@IdRes int viewId, int height) {
        ListView listView = findViewById(viewId);
        listView.setDividerHeight(height);
        return this;
    }

    @Override
    public ViewHolder setFooterDividersEnabled(@IdRes int viewId, boolean footerDividersEnabled) {
        ListView listView = findViewById(viewId);
        listView.setFooterDividersEnabled(footerDividersEnabled);
        return this;
    }

    @Override
    public ViewHolder setHeaderDividersEnabled(@IdRes int viewId, boolean headerDividersEnabled) {
        ListView listView = findViewById(viewId);
        listView.setHeaderDividersEnabled(headerDividersEnabled);
        return this;
    }

    @Override
    public ViewHolder setItemsCanFocus(@IdRes int viewId, boolean itemsCanFocus) {
        ListView listView = findViewById(viewId);
        listView.setItemsCanFocus(itemsCanFocus);
        return this;
    }

    @Override
    public ViewHolder setOverscrollFooter(@IdRes int viewId, Drawable footer) {
        ListView listView = findViewById(viewId);
        listView.setOverscrollFooter(footer);
        return this;
    }

    @Override
    public ViewHolder setOverscrollHeader(@IdRes int viewId, Drawable header) {
        ListView listView = findViewById(viewId);
        listView.setOverscrollHeader(header);
        return this;
    }

    @Override
    public ViewHolder setOnItemClickListener(@IdRes int viewId, AdapterView.OnItemClickListener listener) {
        ListView listView = findViewById(viewId);
        listView.setOnItemClickListener(listener);
        return this;
    }

    @Override
    public ViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemLongClickListener listener) {
        ListView listView = findViewById(viewId);
        listView.setOnItemLongClickListener(listener);
        return this;
    }

    /**
     * Chosen by an OnItemSelectedListener argument and registered through
     * setOnItemSelectedListener, so it receives item selection events rather than long clicks.
     */
    @Override
    public ViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemSelectedListener listener) {
        ListView listView = findViewById(viewId);
        listView.setOnItemSelectedListener(listener);
        return this;
    }

}
