/*
 * Holds a signed-in user's profile, company, messaging and permission data, and can travel between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must visit the
 * fields in exactly the same sequence, which is not the declaration order. Strings and lists are
 * written directly, while each boxed Integer is preceded by a presence byte so that null survives
 * the round trip. The CREATOR field is how Parcel, Intent or Bundle rebuild instances, by calling
 * the protected constructor. Getters and setters pass values and list references straight through,
 * without copying or validation.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Integer fields are boxed, so each can be null as well as a number; the presence bytes in the
 * parcel keep that distinction through a round trip.
 */
public class UserInfoModel implements Parcelable {

    /**
     * 用户姓名
     */
    private String userName;

    /**
     * Has no description; the value is stored as given and is written to and read from the parcel
     * like the other strings, between imToken and cmkVersion.
     */
    private String loginPassword;

    /**
     * 用户手机号
     */
    private String userMobile;

    /**
     * 公众号openId
     */
    private String ajmstGzhOpenId;

    /**
     * 开户行
     */
    private String bankName;
    /**
     * 银行卡号
     */
    private String bankCardNumber;
    /**
     * 开户名（持卡人姓名）
     */
    private String accountName;
    /**
     * 应用ID
     */
    private Integer compId;

    /**
     * 应用名称
     */
    private String corpFullName;
    /**
     * a端人数限制，b端门店数限制
     */
    private Integer compUserCount;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * u加用户ID
     */
    private String openUserId;
    /**
     * 用户头像
     */
    private String userPhoto;
    /**
     * 职位
     */
    private String roleId;
    /**
     * 微信昵称
     */
    private String wxNickname;
    /**
     * 微信unionId
     */
    private String wxUnionid;
    /**
     * 核销标识
     */
    private Integer userWriteoff;
    /**
     * 核销时间
     */
    private String writeoffTime;
    /**
     * Parcelled right after wxUnionid and before token, and its place in the parcel must stay in
     * step between the constructor and writeToParcel.
     */
    private String clientKey;
    /**
     * 用户token
     */
    private String token;
    /**
     * 用户im账号
     */
    private String imId;
    /**
     * 用户im账号口令
     */
    private String imToken;
    /**
     * 是否隐藏手机号
     */
    private Integer hideMobile;
    /**
     * 是否为平台用户
     */
    private Integer isPlatformManager;

    /**
     * 是否是门店店长 1是 0否
     */
    private Integer storeManager;

    /**
     * 是否是超级管理员 1是 0否
     */
    private Integer superManager;

    /**
     * sop用户id
     */
    private Integer sopUserId;
    /**
     * 企微userid参数
     */
    private String qwUserId;

    /**
     * 是否购买语音播报器参数
     */
    private Integer buyVoiceSpeaker;

    /**
     * 最后修改用户id
     */
    private Integer updateUid;
    /**
     * 最后登录时间时分秒
     */
    private String userLogtime;

    /**
     * 权限组模型
     */
    List<RoleOperationInfo> roleOpers;
    /**
     * 权限模型版本号
     */
    private String qwVersion;
    /**
     * 权限标识
     */
    List<OperationLevelInfo> opers;

    /**
     * 储码版本
     */
    private Integer cmkVersion;


    public Integer getCmkVersion() {
        return cmkVersion;
    }

    public void setCmkVersion(Integer cmkVersion) {
        this.cmkVersion = cmkVersion;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAjmstGzhOpenId() {
        return ajmstGzhOpenId;
    }

    public void setAjmstGzhOpenId(String ajmstGzhOpenId) {
        this.ajmstGzhOpenId = ajmstGzhOpenId;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Integer getCompId() {
        return compId;
    }

    public void setCompId(Integer compId) {
        this.compId = compId;
    }

    public String getCorpFullName() {
        return corpFullName;
    }

    public void setCorpFullName(String corpFullName) {
        this.corpFullName = corpFullName;
    }

    public Integer getCompUserCount() {
        return compUserCount;
    }

    public void setCompUserCount(Integer compUserCount) {
        this.compUserCount = compUserCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(String openUserId) {
        this.openUserId = openUserId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }


    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    public String getWriteoffTime() {
        return writeoffTime;
    }

    public void setWriteoffTime(String writeoffTime) {
        this.writeoffTime = writeoffTime;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public Integer getIsPlatformManager() {
        return isPlatformManager;
    }

    public void setIsPlatformManager(Integer isPlatformManager) {
        this.isPlatformManager = isPlatformManager;
    }

    public Integer getStoreManager() {
        return storeManager;
    }

    public void setStoreManager(Integer storeManager) {
        this.storeManager = storeManager;
    }

    public Integer getSuperManager() {
        return superManager;
    }

    public void setSuperManager(Integer superManager) {
        this.superManager = superManager;
    }

    public Integer getSopUserId() {
        return sopUserId;
    }

    public void setSopUserId(Integer sopUserId) {
        this.sopUserId = sopUserId;
    }

    public String getQwUserId() {
        return qwUserId;
    }

    public void setQwUserId(String qwUserId) {
        this.qwUserId = qwUserId;
    }

    public Integer getBuyVoiceSpeaker() {
        return buyVoiceSpeaker;
    }

    public void setBuyVoiceSpeaker(Integer buyVoiceSpeaker) {
        this.buyVoiceSpeaker = buyVoiceSpeaker;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public Integer getUserWriteoff() {
        return userWriteoff;
    }

    public void setUserWriteoff(Integer userWriteoff) {
        this.userWriteoff = userWriteoff;
    }

    public Integer getUpdateUid() {
        return updateUid;
    }

    public void setUpdateUid(Integer updateUid) {
        this.updateUid = updateUid;
    }

    public Integer getHideMobile() {
        return hideMobile;
    }

    public void setHideMobile(Integer hideMobile) {
        this.hideMobile = hideMobile;
    }

    public String getUserLogtime() {
        return userLogtime;
    }

    public void setUserLogtime(String userLogtime) {
        this.userLogtime = userLogtime;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this model's
     * list as well; the field is package-private and can also be reached directly.
     */
    public List<RoleOperationInfo> getRoleOpers() {
        return roleOpers;
    }

    /**
     * Keeps the reference given, including null; a null list is parcelled by writeTypedList and
     * read back as null rather than as an empty list.
     */
    public void setRoleOpers(List<RoleOperationInfo> roleOpers) {
        this.roleOpers = roleOpers;
    }

    public String getQwVersion() {
        return qwVersion;
    }

    public void setQwVersion(String qwVersion) {
        this.qwVersion = qwVersion;
    }

    /**
     * Shares like getRoleOpers: the permission list is returned by reference and is also open to
     * same-package code through the field.
     */
    public List<OperationLevelInfo> getOpers() {
        return opers;
    }

    public void setOpers(List<OperationLevelInfo> opers) {
        this.opers = opers;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    /**
     * Creates a model with every field null, to be filled through setters.
     */
    public UserInfoModel() {
    }

    /**
     * Rebuilds a model from a parcel written by writeToParcel by reading each value in the same
     * order. Any field added, removed or moved in one method must change at the same point in the
     * other, or every later read picks up the wrong bytes.
     */
    protected UserInfoModel(Parcel in) {
        accountName = in.readString();
        ajmstGzhOpenId = in.readString();
        bankCardNumber = in.readString();
        bankName = in.readString();
        // Presence byte: 0 means the writer had null and no int follows; any other value means an
        // int comes next. For compId = 42 the parcel holds byte 1 then 42, while a null compId
        // holds only byte 0.
        if (in.readByte() == 0) {
            compId = null;
        } else {
            compId = in.readInt();
        }
        corpFullName = in.readString();
        if (in.readByte() == 0) {
            compUserCount = null;
        } else {
            compUserCount = in.readInt();
        }
        createTime = in.readString();
        if (in.readByte() == 0) {
            hideMobile = null;
        } else {
            hideMobile = in.readInt();
        }
        // hideMobile and isPlatformManager each carry their own flag byte, read back to back with
        // no string between them.
        if (in.readByte() == 0) {
            isPlatformManager = null;
        } else {
            isPlatformManager = in.readInt();
        }
        openUserId = in.readString();
        // Each element is built through OperationLevelInfo.CREATOR; the list was written with
        // writeTypedList at this same position, between openUserId and qwUserId.
        opers = in.createTypedArrayList(OperationLevelInfo.CREATOR);
        qwUserId = in.readString();
        qwVersion = in.readString();
        roleId = in.readString();
        // Uses RoleOperationInfo.CREATOR, matching the writeTypedList call that follows roleId in
        // writeToParcel.
        roleOpers = in.createTypedArrayList(RoleOperationInfo.CREATOR);
        if (in.readByte() == 0) {
            sopUserId = null;
        } else {
            sopUserId = in.readInt();
        }
        if (in.readByte() == 0) {
            storeManager = null;
        } else {
            storeManager = in.readInt();
        }
        if (in.readByte() == 0) {
            superManager = null;
        } else {
            superManager = in.readInt();
        }
        if (in.readByte() == 0) {
            updateUid = null;
        } else {
            updateUid = in.readInt();
        }
        // Strings need no flag: readString returns null when writeString was given null.
        userLogtime = in.readString();
        userMobile = in.readString();
        userName = in.readString();
        userPhoto = in.readString();
        if (in.readByte() == 0) {
            userWriteoff = null;
        } else {
            userWriteoff = in.readInt();
        }
        writeoffTime = in.readString();
        wxNickname = in.readString();
        wxUnionid = in.readString();
        clientKey = in.readString();
        token = in.readString();
        imId = in.readString();
        imToken = in.readString();
        // The last string in the sequence; only the two flagged integers below follow it.
        loginPassword = in.readString();
        if (in.readByte() == 0) {
            cmkVersion = null;
        } else {
            cmkVersion = in.readInt();
        }
        // Last value in the parcel, so a field appended after it in writeToParcel has to be read
        // after this block.
        if (in.readByte() == 0) {
            buyVoiceSpeaker = null;
        } else {
            buyVoiceSpeaker = in.readInt();
        }
    }

    /**
     * Writes every field in the order the parcel constructor expects; the flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accountName);
        parcel.writeString(ajmstGzhOpenId);
        parcel.writeString(bankCardNumber);
        parcel.writeString(bankName);
        // Writes 0 for null, or 1 followed by the value, since writeInt cannot carry a null
        // Integer and unboxing null would throw a NullPointerException.
        if (compId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(compId);
        }
        parcel.writeString(corpFullName);
        if (compUserCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(compUserCount);
        }
        parcel.writeString(createTime);
        if (hideMobile == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(hideMobile);
        }
        if (isPlatformManager == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(isPlatformManager);
        }
        parcel.writeString(openUserId);
        // Writes the element count and then each element through its own writeToParcel; a null
        // list is marked so the reader returns null.
        parcel.writeTypedList(opers);
        parcel.writeString(qwUserId);
        parcel.writeString(qwVersion);
        parcel.writeString(roleId);
        parcel.writeTypedList(roleOpers);
        if (sopUserId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sopUserId);
        }
        if (storeManager == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(storeManager);
        }
        if (superManager == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(superManager);
        }
        if (updateUid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(updateUid);
        }
        parcel.writeString(userLogtime);
        parcel.writeString(userMobile);
        parcel.writeString(userName);
        parcel.writeString(userPhoto);
        if (userWriteoff == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(userWriteoff);
        }
        parcel.writeString(writeoffTime);
        parcel.writeString(wxNickname);
        parcel.writeString(wxUnionid);
        parcel.writeString(clientKey);
        parcel.writeString(token);
        parcel.writeString(imId);
        parcel.writeString(imToken);
        parcel.writeString(loginPassword);
        if (cmkVersion == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(cmkVersion);
        }
        // The flag and value for buyVoiceSpeaker come last, mirroring the final read in the parcel
        // constructor.
        if (buyVoiceSpeaker == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(buyVoiceSpeaker);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need the special contents
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static field to unparcel the class; without it, reading a
     * UserInfoModel from a Parcel, Intent or Bundle fails.
     */
    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel in) {
            return new UserInfoModel(in);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null, for the caller to
            // fill.
            return new UserInfoModel[size];
        }
    };
}
