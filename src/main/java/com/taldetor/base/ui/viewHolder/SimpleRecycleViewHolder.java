/*
 * Gives a RecyclerView holder the IViewHolder helper API by building one ViewHolder around the
 * same item view and forwarding every interface call to it unchanged. Each method passes its view
 * id and other arguments straight through and returns whatever the inner ViewHolder returns.
 * Chained calls therefore continue on that returned object rather than on this
 * RecyclerView.ViewHolder. The only state kept here is that inner helper, which the constructor
 * creates before any other method can run.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Works purely by delegation, so any new abstract method on IViewHolder needs a matching override
 * here that forwards the same arguments in the same order.
 */
public class SimpleRecycleViewHolder extends RecyclerView.ViewHolder implements IViewHolder{

    /**
     * Created once per holder and never replaced. RecyclerView reuses holders for different
     * positions, so whatever this helper holds carries over from one bound position to the next.
     */
    private final ViewHolder mViewHolder;

    public SimpleRecycleViewHolder(View itemView) {
        // Java requires this call to come first. RecyclerView.ViewHolder rejects a null itemView
        // with an IllegalArgumentException, so a null view fails here before the inner helper is
        // built.
        super(itemView);
        // The helper is given the same itemView that was handed to super, so both objects wrap one
        // view tree.
        mViewHolder = new ViewHolder(itemView);
    }

    @Override
    public Context getContext() {
        return mViewHolder.getContext();
    }

    @Override
    public View getView() {
        return mViewHolder.getView();
    }

    @Override
    public int getColor(int colorRes) {
        return mViewHolder.getColor(colorRes);
    }

    @Override
    public String getString(int strRes) {
        return mViewHolder.getString(strRes);
    }

    @Override
    public String getString(int strRes, Object... formatArgs) {
        // A call such as getString(id) with no extra arguments binds to the one-argument overload
        // above, because Java tries non-varargs overloads first. This overload is reached only
        // when format arguments are supplied.
        return mViewHolder.getString(strRes,formatArgs);
    }

    @Override
    public Drawable getDrawable(int drawableRes) {
        return mViewHolder.getDrawable(drawableRes);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // T is inferred from the caller's target type and is not checked here. Assigning the
        // result to the wrong view class, for example a TextView variable for an ImageView id,
        // fails with a ClassCastException at the caller's assignment.
        return mViewHolder.findViewById(id);
    }

    @Override
    public IViewHolder setEnabled(int viewId, boolean enable) {
        // Like every setter below, this returns the inner helper's result rather than this, so in
        // setEnabled(a, true).setClickable(b, true) the second call runs on that returned object.
        return mViewHolder.setEnabled(viewId,enable);
    }

    @Override
    public IViewHolder setFocusable(int viewId, boolean focusable) {
        return mViewHolder.setFocusable(viewId,focusable);
    }

    @Override
    public IViewHolder setFocusableInTouchMode(int viewId, boolean focusableInTouchMode) {
        return mViewHolder.setFocusableInTouchMode(viewId,focusableInTouchMode);
    }

    @Override
    public IViewHolder setClickable(int viewId, boolean clickable) {
        return mViewHolder.setClickable(viewId,clickable);
    }

    @Override
    public IViewHolder setBackgroundDrawable(int viewId, Drawable background) {
        return mViewHolder.setBackgroundDrawable(viewId,background);
    }

    @Override
    public IViewHolder setBackgroundResource(int viewId, int drawableRes) {
        return mViewHolder.setBackgroundResource(viewId,drawableRes);
    }

    @Override
    public IViewHolder setBackgroundColor(int viewId, int color) {
        // This method and setBackgroundColorId below take the same plain int parameters. Picking
        // the wrong one of the pair still compiles, and the value is forwarded as given.
        return mViewHolder.setBackgroundColor(viewId,color);
    }

    @Override
    public IViewHolder setBackgroundColorId(int viewId, int colorId) {
        return mViewHolder.setBackgroundColorId(viewId,colorId);
    }

    @Override
    public IViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        return mViewHolder.setLayoutParams(viewId,params);
    }

    @Override
    public IViewHolder setVisibility(int viewId, int visibility) {
        // The visibility value is forwarded without any range check in this class.
        return mViewHolder.setVisibility(viewId,visibility);
    }

    @Override
    public IViewHolder setPadding(int viewId, int left, int top, int right, int bottom) {
        // The four padding values keep their left, top, right, bottom order on the way through.
        return mViewHolder.setPadding(viewId,left,top,right,bottom);
    }

    @Override
    public IViewHolder setTranslationX(int viewId, float translationX) {
        return mViewHolder.setTranslationX(viewId,translationX);
    }

    @Override
    public IViewHolder setTranslationY(int viewId, float translationY) {
        return mViewHolder.setTranslationY(viewId,translationY);
    }

    @Override
    public IViewHolder setTag(int viewId, Object tag) {
        return mViewHolder.setTag(viewId,tag);
    }

    @Override
    public IViewHolder setAlpha(int viewId, float alpha) {
        return mViewHolder.setAlpha(viewId,alpha);
    }

    @Override
    public IViewHolder setScaleX(int viewId, float scale) {
        return mViewHolder.setScaleX(viewId,scale);
    }

    @Override
    public IViewHolder setScaleY(int viewId, float scale) {
        return mViewHolder.setScaleY(viewId,scale);
    }

    @Override
    public IViewHolder setAnimation(int viewId, Animation animation) {
        return mViewHolder.setAnimation(viewId,animation);
    }

    @Override
    public IViewHolder setRotation(int viewId, float rotation) {
        return mViewHolder.setRotation(viewId,rotation);
    }

    @Override
    public IViewHolder setSelected(int viewId, boolean selected) {
        return mViewHolder.setSelected(viewId,selected);
    }

    @Override
    public IViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // Listeners, including null, go through without a check here; how a null listener is
        // treated is left to the inner helper.
        return mViewHolder.setOnClickListener(viewId,listener);
    }

    @Override
    public IViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        return mViewHolder.setOnLongClickListener(viewId,listener);
    }

    @Override
    public IViewHolder setOnFocusChangeListener(int viewId, View.OnFocusChangeListener listener) {
        return mViewHolder.setOnFocusChangeListener(viewId,listener);
    }

    @Override
    public IViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        return mViewHolder.setOnTouchListener(viewId,listener);
    }

    @Override
    public IViewHolder setLayerType(int viewId, int layerType, Paint paint) {
        return mViewHolder.setLayerType(viewId,layerType,paint);
    }

    @Override
    public IViewHolder post(int viewId, Runnable action) {
        // The Runnable reference is passed on untouched. Cancelling it with removeCallbacks below
        // needs that same instance, because a fresh lambda with identical code is a different
        // object.
        return mViewHolder.post(viewId,action);
    }

    @Override
    public IViewHolder removeCallbacks(int viewId, Runnable action) {
        return mViewHolder.removeCallbacks(viewId,action);
    }

    @Override
    public IViewHolder performClick(int viewId) {
        return mViewHolder.performClick(viewId);
    }

    @Override
    public IViewHolder performLongClick(int viewId) {
        return mViewHolder.performLongClick(viewId);
    }

    @Override
    public IViewHolder clearFocus(int viewId) {
        return mViewHolder.clearFocus(viewId);
    }

    @Override
    public IViewHolder clearAnimation(int viewId) {
        return mViewHolder.clearAnimation(viewId);
    }

    @Override
    public IViewHolder requestFocus(int viewId) {
        return mViewHolder.requestFocus(viewId);
    }

    @Override
    public IViewHolder scrollBy(int viewId, int x, int y) {
        return mViewHolder.scrollBy(viewId,x,y);
    }

    @Override
    public IViewHolder scrollTo(int viewId, int x, int y) {
        return mViewHolder.scrollTo(viewId,x,y);
    }

    @Override
    public IViewHolder startAnimation(int viewId, Animation animation) {
        return mViewHolder.startAnimation(viewId,animation);
    }

    @Override
    public IViewHolder setSoundEffectsEnabled(int viewId, boolean soundEffectsEnabled) {
        return mViewHolder.setSoundEffectsEnabled(viewId,soundEffectsEnabled);
    }

    @Override
    public IViewHolder addView(int viewId, View child) {
        return mViewHolder.addView(viewId,child);
    }

    @Override
    public IViewHolder addView(int viewId, View child, int index) {
        return mViewHolder.addView(viewId,child,index);
    }

    @Override
    public IViewHolder addView(int viewId, View child, int width, int height) {
        // addView(id, child, 100, 200) resolves to this width-and-height form, while addView(id,
        // child, 2) resolves to the index form above. Both int values are forwarded unchanged.
        return mViewHolder.addView(viewId,child,width,height);
    }

    @Override
    public IViewHolder addView(int viewId, View child, ViewGroup.LayoutParams params) {
        // A null third argument resolves to this overload, because null cannot stand for the int
        // index of the other three-argument form.
        return mViewHolder.addView(viewId,child,params);
    }

    @Override
    public IViewHolder addView(int viewId, View child, int index, ViewGroup.LayoutParams params) {
        return mViewHolder.addView(viewId,child,index,params);
    }

    @Override
    public IViewHolder removeView(int viewId, View view) {
        // Takes the child View object itself rather than its id; only the container is looked up
        // by viewId.
        return mViewHolder.removeView(viewId,view);
    }

    @Override
    public IViewHolder setClipChildren(int viewId, boolean clipChildren) {
        return mViewHolder.setClipChildren(viewId,clipChildren);
    }

    @Override
    public IViewHolder setAdapter(int viewId, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // This overload and the ListAdapter one further down both take an object second argument,
        // so setAdapter(id, null) does not compile. The caller has to cast null to one of the two
        // adapter types.
        return mViewHolder.setAdapter(viewId,adapter);
    }

    @Override
    public IViewHolder setHasFixedSize(int viewId, boolean hasFixedSize) {
        return mViewHolder.setHasFixedSize(viewId,hasFixedSize);
    }

    @Override
    public IViewHolder setItemAnimator(int viewId, RecyclerView.ItemAnimator animator) {
        return mViewHolder.setItemAnimator(viewId,animator);
    }

    @Override
    public IViewHolder setLayoutManager(int viewId, RecyclerView.LayoutManager layout) {
        return mViewHolder.setLayoutManager(viewId,layout);
    }

    @Override
    public IViewHolder addItemDecoration(int viewId, RecyclerView.ItemDecoration decor, int index) {
        // The index is forwarded unchecked alongside the decoration.
        return mViewHolder.addItemDecoration(viewId,decor,index);
    }

    @Override
    public IViewHolder addItemDecoration(int viewId, RecyclerView.ItemDecoration decor) {
        return mViewHolder.addItemDecoration(viewId,decor);
    }

    @Override
    public IViewHolder removeItemDecoration(int viewId, RecyclerView.ItemDecoration decor) {
        return mViewHolder.removeItemDecoration(viewId,decor);
    }

    @Override
    public IViewHolder removeItemDecorationAt(int viewId, int index) {
        // Only an index identifies the decoration here. Removing by object goes through
        // removeItemDecoration above.
        return mViewHolder.removeItemDecorationAt(viewId,index);
    }

    @Override
    public IViewHolder check(int viewId, int radioId) {
        // radioId is a second, separate id that is forwarded as given; it is not resolved against
        // viewId in this class.
        return mViewHolder.check(viewId,radioId);
    }

    @Override
    public IViewHolder clearCheck(int viewId) {
        return mViewHolder.clearCheck(viewId);
    }

    @Override
    public IViewHolder setOnCheckedChangeListener(int viewId, RadioGroup.OnCheckedChangeListener listener) {
        // The CompoundButton listener overload further down has the same name and arity. A
        // two-parameter lambda without declared parameter types may match both, so callers may
        // need a cast or explicitly typed lambda parameters to pick one.
        return mViewHolder.setOnCheckedChangeListener(viewId,listener);
    }

    @Override
    public IViewHolder setText(int viewId, CharSequence text) {
        return mViewHolder.setText(viewId,text);
    }

    @Override
    public IViewHolder setText(int viewId, int textId) {
        // setText(id, 5) binds here rather than to the CharSequence overload above, so 5 goes on
        // as textId. A number meant as visible text must be converted to a String to reach the
        // CharSequence form.
        return mViewHolder.setText(viewId,textId);
    }

    @Override
    public IViewHolder setText(int viewId, int textId, Object... formatArgs) {
        // A call with exactly two ints binds to the overload above instead, because varargs
        // overloads are considered last. This one is used only when format arguments follow.
        return mViewHolder.setText(viewId,textId,formatArgs);
    }

    @Override
    public IViewHolder setTextColorId(int viewId, int colorId) {
        return mViewHolder.setTextColorId(viewId,colorId);
    }

    @Override
    public IViewHolder setTextColor(int viewId, int color) {
        return mViewHolder.setTextColor(viewId,color);
    }

    @Override
    public IViewHolder setHintText(int viewId, CharSequence hintText) {
        return mViewHolder.setHintText(viewId,hintText);
    }

    @Override
    public IViewHolder setHintText(int viewId, int hintTextId) {
        // The hint overloads resolve the same way as setText: int goes here, CharSequence above,
        // and extra arguments to the varargs form below.
        return mViewHolder.setHintText(viewId,hintTextId);
    }

    @Override
    public IViewHolder setHintText(int viewId, int hintTextId, Object... formatArgs) {
        return mViewHolder.setHintText(viewId,hintTextId,formatArgs);
    }

    @Override
    public IViewHolder setHintTextColorId(int viewId, int hintTextColorId) {
        return mViewHolder.setHintTextColorId(viewId,hintTextColorId);
    }

    @Override
    public IViewHolder setHintTextColor(int viewId, int hintTextColor) {
        return mViewHolder.setHintTextColor(viewId,hintTextColor);
    }

    @Override
    public IViewHolder setTextSize(int viewId, float size) {
        return mViewHolder.setTextSize(viewId,size);
    }

    @Override
    public IViewHolder setMaxLength(int viewId, int max) {
        return mViewHolder.setMaxLength(viewId,max);
    }

    @Override
    public IViewHolder setFilters(int viewId, List<InputFilter> mFilters) {
        // This List overload and the array overload below cannot both accept a bare null, so
        // setFilters(id, null) does not compile without a cast.
        return mViewHolder.setFilters(viewId,mFilters);
    }

    @Override
    public IViewHolder setFilters(int viewId, InputFilter[] mFilters) {
        return mViewHolder.setFilters(viewId,mFilters);
    }

    @Override
    public IViewHolder setMaxLines(int viewId, int maxLines) {
        return mViewHolder.setMaxLines(viewId,maxLines);
    }

    @Override
    public IViewHolder setGravity(int viewId, int gravity) {
        return mViewHolder.setGravity(viewId,gravity);
    }

    @Override
    public IViewHolder setCompoundDrawablesWithIntrinsicBounds(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Passing four nulls selects this Drawable overload, because null cannot be an int. A call
        // that mixes ints and Drawables matches neither overload.
        return mViewHolder.setCompoundDrawablesWithIntrinsicBounds(viewId,left,top,right,bottom);
    }

    @Override
    public IViewHolder setCompoundDrawablesWithIntrinsicBounds(int viewId, int left, int top, int right, int bottom) {
        // Each of the four ints is forwarded as its own value and side; none is combined or
        // defaulted here.
        return mViewHolder.setCompoundDrawablesWithIntrinsicBounds(viewId,left,top,right,bottom);
    }

    @Override
    public IViewHolder setCompoundDrawables(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Distinct from the intrinsic-bounds methods only by name. The Drawables are forwarded as
        // given, with no bounds set in this class.
        return mViewHolder.setCompoundDrawables(viewId,left,top,right,bottom);
    }

    @Override
    public IViewHolder setLines(int viewId, int lines) {
        return mViewHolder.setLines(viewId,lines);
    }

    @Override
    public IViewHolder addTextChangedListener(int viewId, TextWatcher mTextWatcher) {
        return mViewHolder.addTextChangedListener(viewId,mTextWatcher);
    }

    @Override
    public IViewHolder removeTextChangedListener(int viewId, TextWatcher mTextWatcher) {
        return mViewHolder.removeTextChangedListener(viewId,mTextWatcher);
    }

    @Override
    public IViewHolder setSelection(int viewId, int EditTextLength) {
        // With one int after viewId this overload is chosen; adding a second int switches to the
        // start-stop form below.
        return mViewHolder.setSelection(viewId,EditTextLength);
    }

    @Override
    public IViewHolder setSelection(int viewId, int start, int stop) {
        return mViewHolder.setSelection(viewId,start,stop);
    }

    @Override
    public IViewHolder setInputType(int viewId, int type) {
        return mViewHolder.setInputType(viewId,type);
    }

    @Override
    public IViewHolder setOnEditorActionListener(int viewId, TextView.OnEditorActionListener listener) {
        return mViewHolder.setOnEditorActionListener(viewId,listener);
    }

    @Override
    public IViewHolder setChecked(int viewId, boolean checked) {
        return mViewHolder.setChecked(viewId,checked);
    }

    @Override
    public IViewHolder setButtonDrawable(int viewId, int drawableRes) {
        return mViewHolder.setButtonDrawable(viewId,drawableRes);
    }

    @Override
    public IViewHolder setButtonDrawable(int viewId, Drawable drawable) {
        // A null argument resolves to this Drawable overload, since the other form takes a
        // primitive int.
        return mViewHolder.setButtonDrawable(viewId,drawable);
    }

    @Override
    public IViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        return mViewHolder.setOnCheckedChangeListener(viewId,listener);
    }

    @Override
    public IViewHolder setImageResource(int viewId, int resId) {
        return mViewHolder.setImageResource(viewId,resId);
    }

    @Override
    public IViewHolder setImageDrawable(int viewId, Drawable drawable) {
        return mViewHolder.setImageDrawable(viewId,drawable);
    }

    @Override
    public IViewHolder setImageBitmap(int viewId, Bitmap bm) {
        return mViewHolder.setImageBitmap(viewId,bm);
    }

    @Override
    public IViewHolder setImageURI(int viewId, Uri uri) {
        return mViewHolder.setImageURI(viewId,uri);
    }

    @Override
    public IViewHolder setScaleType(int viewId, ImageView.ScaleType scaleType) {
        return mViewHolder.setScaleType(viewId,scaleType);
    }

    @Override
    public ViewHolder addFooterView(int viewId, View v) {
        // From here on, methods return the concrete ViewHolder type instead of IViewHolder, so a
        // chain started from one of them has that class's full API available.
        return mViewHolder.addFooterView(viewId,v);
    }

    @Override
    public ViewHolder addFooterView(int viewId, View v, Object data, boolean isSelectable) {
        // The data object and the isSelectable flag travel unchanged with the footer view; the
        // two-argument form above supplies neither.
        return mViewHolder.addFooterView(viewId,v,data,isSelectable);
    }

    @Override
    public ViewHolder addHeaderView(int viewId, View v) {
        return mViewHolder.addHeaderView(viewId,v);
    }

    @Override
    public ViewHolder addHeaderView(int viewId, View v, Object data, boolean isSelectable) {
        return mViewHolder.addHeaderView(viewId,v,data,isSelectable);
    }

    @Override
    public ViewHolder setAdapter(int viewId, ListAdapter adapter) {
        // This is the ListAdapter counterpart of the RecyclerView setAdapter above; the static
        // type of the argument decides which one runs.
        return mViewHolder.setAdapter(viewId,adapter);
    }

    @Override
    public ViewHolder setCacheColorHint(int viewId, int color) {
        return mViewHolder.setCacheColorHint(viewId,color);
    }

    /**
     * The selection position is forwarded without a range check here.
     */
    @Override
    public ViewHolder setItemSelection(int viewId, int selection) {
        return mViewHolder.setItemSelection(viewId,selection);
    }

    @Override
    public ViewHolder setDivider(int viewId, Drawable mDivider) {
        return mViewHolder.setDivider(viewId,mDivider);
    }

    @Override
    public ViewHolder setDividerHeight(int viewId, int height) {
        return mViewHolder.setDividerHeight(viewId,height);
    }

    @Override
    public ViewHolder setFooterDividersEnabled(int viewId, boolean footerDividersEnabled) {
        return mViewHolder.setFooterDividersEnabled(viewId,footerDividersEnabled);
    }

    @Override
    public ViewHolder setHeaderDividersEnabled(int viewId, boolean headerDividersEnabled) {
        return mViewHolder.setHeaderDividersEnabled(viewId,headerDividersEnabled);
    }

    @Override
    public ViewHolder setItemsCanFocus(int viewId, boolean itemsCanFocus) {
        return mViewHolder.setItemsCanFocus(viewId,itemsCanFocus);
    }

    @Override
    public ViewHolder setOverscrollFooter(int viewId, Drawable footer) {
        return mViewHolder.setOverscrollFooter(viewId,footer);
    }

    @Override
    public ViewHolder setOverscrollHeader(int viewId, Drawable header) {
        return mViewHolder.setOverscrollHeader(viewId,header);
    }

    @Override
    public ViewHolder setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        return mViewHolder.setOnItemClickListener(viewId,listener);
    }

    @Override
    public ViewHolder setOnItemLongClickListener(int viewId, AdapterView.OnItemLongClickListener listener) {
        return mViewHolder.setOnItemLongClickListener(viewId,listener);
    }

    @Override
    public ViewHolder setOnItemLongClickListener(int viewId, AdapterView.OnItemSelectedListener listener) {
        return mViewHolder.setOnItemLongClickListener(viewId,listener);
    }
}
