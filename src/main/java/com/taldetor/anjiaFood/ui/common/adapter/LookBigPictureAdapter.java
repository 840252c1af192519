/*
 * Shows image URLs as ViewPager pages, creating one ImageView per page that fills the container
 * and is loaded with Glide. setImgUrls hands the list to the base pager adapter, and
 * instantiateItem reads it by position. Taps and long presses are published through two subjects
 * that callers subscribe to.
 */
package com.taldetor.anjiaFood.ui.common.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.ui.adapter.BasePagerAdapter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.subjects.PublishSubject;

/**
 * 大图查看adapter，每页一张完整显示的图片
 * 点击图片发出图片地址，长按发出（图片地址，位置）
 */
@ActivityScope
public class LookBigPictureAdapter extends BasePagerAdapter<String> {

    /**
     * Both subjects are created once per adapter and are not completed in this class, so
     * subscribers stay attached for as long as the adapter lives.
     */
    private final PublishSubject<String> mClickSubject = PublishSubject.create();
    private final PublishSubject<Pair<String, Integer>> mLongClickSubject = PublishSubject.create();

    @Inject
    public LookBigPictureAdapter() {
    }

    public void setImgUrls(List<String> imgUrls) {
        setData(imgUrls);
    }

    public PublishSubject<String> getClickSubject() {
        return mClickSubject;
    }

    public PublishSubject<Pair<String, Integer>> getLongClickSubject() {
        return mLongClickSubject;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = mData.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // url and position are captured when the page is created, so each listener reports the
        // image its page was built for.
        imageView.setOnClickListener(v -> mClickSubject.onNext(url));
        imageView.setOnLongClickListener(v -> {
            mLongClickSubject.onNext(new Pair<>(url, position));
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(imageView).load(url).into(imageView);
        // The ImageView itself is the page key. destroyItem casts it back to a View and removes it
        // from the container.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
