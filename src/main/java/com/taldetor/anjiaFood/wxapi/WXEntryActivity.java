package com.taldetor.anjiaFood.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

// 必须要在包名下wxapi里，否则微信回调不了唤醒APP
public class WXEntryActivity extends WXCallbackActivity {
}
