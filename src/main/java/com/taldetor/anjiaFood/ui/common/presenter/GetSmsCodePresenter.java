/*
 * Waits on EventBus for a GetSmsCodeEvent whose type matches its own, keeps any ticket and randstr
 * the event carries, and then tells the view to request the SMS code. initData must run first
 * because it registers the presenter; ON_DESTROY unregisters it.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.taldetor.anjiaFood.ui.common.model.event.GetSmsCodeEvent;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.ui.presenter.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机获取验证码
 */
@ActivityScope
public class GetSmsCodePresenter extends BasePresenter<GetSmsCodeContract.View> implements GetSmsCodeContract.Presenter {

    private int type;
    private String ticket;
    private String randstr;

    @Inject
    public GetSmsCodePresenter() {
    }

    public void initData(int type) {
        this.type = type;
        // The check lets initData be called again, for example to change the type, without
        // EventBus rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyEvent() {
        EventBus.getDefault().unregister(this);
    }

    public String getTicket() {
        return ticket;
    }

    public String getRandStr() {
        return randstr;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetSmsCodeEvent getSmsCodeEvent) {
        // Several screens may listen at once, and type lets each ignore results meant for another;
        // an event of type 2 is dropped by a presenter of type 1.
        if (type != getSmsCodeEvent.getType()) {
            return;
        }
        // Events that did not come from the verification page leave the earlier ticket and randstr
        // unchanged.
        if(getSmsCodeEvent.isNotActionEffectiveVerify()){
            getView().getSmsCode();
        }else{
            ticket = getSmsCodeEvent.getTicket();
            randstr = getSmsCodeEvent.getRandstr();
            getView().getSmsCode();
        }

    }

    public void startActionEffectiveVerifyActivity() {
        getView().startActionEffectiveVerifyActivity(type);
    }

}
