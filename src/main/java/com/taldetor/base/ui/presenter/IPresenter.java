package com.taldetor.base.ui.presenter;

/**
 * MVP 逻辑层基础接口，各 Contract 的 Presenter 继承它
 *
 * @param <V> 对应的视图
 */
public interface IPresenter<V extends BaseView> {

    V getView();
}
