package com.taldetor.base.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 接口请求的返回码
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {
    /**
     * 400–403 do not follow HTTP meanings: here 400 is forbidden, 401 bad request, 402 not logged
     * in and 403 timeout.
     */
    int FORBIDDEN=400;//有权限受限
    int UNAUTHORIZED=402;//未登录
    int BAD_REQUEST=401;//服务器不理解请求的语法。
    int TIMEOUT=403;//请求超时
    int NOT_FOUND=404;//请求语法正确，但是找不到要请求的网页。
    int INTERNAL_SERVER_ERROR=500;//服务器遇到错误，无法完成请求。
    int SUCCESS=200;//请求成功。一般用于GET与POST请求
    int SERVER_HINT=300;//业务错误，接口提示错误
    /**
     * Both 200 and 0 stand for success; the warm-up query reports 0.
     */
    int SUCCESS2=0;//预热查询接口code值是0
    int TRACK_REPEAT=-2;//tcp冲突
    int TRACK_REPEAT_REFUSE=-3;//tcp拒绝
    /**
     * From here on the codes are negative and not in numeric order, so search the whole list
     * before adding a value to keep every code unique.
     */
    int REFRESH_TOKEN=-4001;//token过期
    int USER_VALIDATE=-4002;//用户被拉黑
    int USER_RECHARGE_COIN=-4003;//钥匙币不足
    int USER_RECHARGE_VIP=-4004;//用户充值vip
    int BIND_ACCOUNT=-4005;//上传vr图片houseImgId，houseImgUrls绑定vr流程，然后再和房源id，userId绑定。房源发布是调用两遍相机流程接口再绑定bindHouse接口给房源绑定vr。
    int HOUSE_EDIT = -4006;//房源归属人不是自己
    int RECHARGE_VIP_VALIDATE = -4007;//当前不可上传实勘体验房源
    int RECHARGE_OTO_VALIDATE = -4008;//当前不可充值O2O
    int BUILD_EXPERT_NO_HOUSE=-4009;//暂无可推送客户
    int BUILD_EXPERT_NONETPUSH_HOUSE =-4010;//没有实勘网推房源
    int BUILD_EXPERT_NOPHOTO_HOUSE=-4011;//暂无真实照片的在售新房
    int CURR_PAGE_USER_RECHARGE_BOND = -4012; // 当前用户充值大保证金，以后充值走普通的加盟商流程
    int NOT_OPEN_WEIXIN = -4013;//用户未开通微信弹框提示
    int CUSTOMER_NOT_GZ_WEIXIN = -4014;//用户未关注安家公众号弹框提示
    int HOUSE_ONLINE_MARKETING = -4015;//房源编辑时，会判断实勘房源是否可以上传，不能上传有个tips;判断用户非锁定VIP特权状态
    int RECHARGE_MONEY=-4016;//>=3100
    int FUN_KAN_REAL_HOUSE_COMPLAIN=-4017;//实勘投诉的粉货主
    int UPGRADE_O2O = -4018;//用户可充值锁定VIP
    int PRECHARGE_SEND_MEMBERS = -4019;//充值用户可免费赠送钥匙币、安居会员
    int HISTORY_DATA_LIMIT = -4020;//历史数据不支持调价操作
    int HISTORY_TODAY_LIMIT = -4021;//今日数据不允许修改
    int SOSO_GOTO_OPEN_PLUS = -4022;//soso 开通VIP
    int ELITE_NON_MEMBER_FREE = -4023;//真实认证用户并且未开通VIP
    int TRUE_HOUSE_HINT_BECOME_VIP = -4024;//非真实用户，提示开通
    int SHARE_MONEY_CODE = -4027;//房源带看，约看，签筹码是否可分享
    int PUSH_REAL_HOUSE = -4028;//是否能否实勘房源推客
    int ORGANIZATION_DELETE =-4029;//组织架构被删除
    int ENTRUST_HAS_CANCEL = -4026;//委托被取消
    int AXB_RECHARGE_MONEY=-4031;//非加盟商，提示价格触顶点击充筹码
    int PRIVATE_HOUSE_ILMIT=-4032;//当前modelCode是否是过渡订单
    int CONTACT_SALE=-4030;//联系对应的员工
    int NO_PRIVILIGE_FOR_SHARE_SALE = -4033;//当前用户不可分享
    int COMP_DEPT_PLUS = - 4034;//用户开通vip提示
    int FREE_CONTACT_AN_GO_MEMBER_OPEN = -4035;//免费联系人只是安居客会员
    int OTHERS_GRAB_ORDER = -40041;//抢单 已被别人抢单(其他业务员)
    int DOU_NOT_ENOUGH_ERROR_CODE = -4050;//现金券不足
    int APPLY_LEAVE_ERROR_CODE = -4099;//身份证号码与姓名不匹配
    int WORK_CRICLE_MESSAGE_ERROR_CODE = -4100;//工作圈内容包含敏感词汇
    int NEED_MONEY_AND_PLUS_FALSE = -4101;//需要筹码vip（VIP不足）
    int NEED_MONEY_AND_PLUS_FALSE1 = -4104;//需要筹码vip（筹码不足）

    /**
     * -4102 and -4103 fall between -4101 and -4104. All four belong to the chips/VIP-needed
     * family.
     */
    int NEED_MONEY_AND_PLUS_FALSE_LIMIT = -4102;//需要筹码vip限制次数
    int NEED_MONEY_AND_PLUS_LIMIT = -4103;//需要筹码vip（VIP升级）

    int TURE_HOUSE_NO_DEPOSIT_NO_AN_JIA_MEMBER = -4105;//房源没有转寄卖，非安居客会员
    int TURE_HOUSE_NO_AN_JIA_MEMBER_NO_NUM = -4106;//房源已经转寄卖，安居客会员次数用完
    /**
     * -4089 and -4088 are listed last but are higher than the -41xx codes above.
     */
    int COMPAT_LIMIT_MONEY=-4089;//合作规范保证金限制操作;
    int COMPAT_LIMIT_COOPERATE_TIPS=-4088;//合作规范限制操作，提示管理员等
    //用户检验 4002-用户已经被拉黑

}
