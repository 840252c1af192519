/*
 * One message to speak, along with its banner title and content, a router value and sender
 * details. compareTo orders messages by level with the highest first, which sets the poll order of
 * VoiceManager's PriorityQueue. As a Parcelable, it is written by writeToParcel and read back in
 * the same field order by the Parcel constructor and readFromParcel. Any new field must take the
 * same slot in all three places, or every field after it is read from the wrong position.
 */
package com.taldetor.anjiaFood.util.tts.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TtsModel implements Comparable<TtsModel>, Parcelable {

    private int id;
    //消息播报的文字
    private String voiceText;
    // 发音人，如zhiyu,susan,meiying等
    private String fontName = "sijia";
    /**
     * 0 means unset; VoiceManager.addVoiceMessage fills it with the current time.
     */
    private long pushTime;
    //优先级
    private int level;
    //消息id
    private String imMsgId;
    //原消息类型
    private String msgType;
    //消息id
    private String msgId;
    //接收消息的客户id
    private int sopUserId;
    //发送消息的客户id
    private String fromAccount;
    //客户昵称
    private String nick;
    private String router;
    //消息渲染的标题
    private String title;
    //消息渲染的内容
    private String content;

    /**
     * Leaves voiceText null, so VoiceManager rejects the model until text is set.
     */
    public TtsModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch shifts every later field.
     */
    protected TtsModel(Parcel in) {
        id = in.readInt();
        voiceText = in.readString();
        fontName = in.readString();
        pushTime = in.readLong();
        level = in.readInt();
        imMsgId = in.readString();
        msgType = in.readString();
        msgId = in.readString();
        sopUserId = in.readInt();
        fromAccount = in.readString();
        nick = in.readString();
        router = in.readString();
        title = in.readString();
        content = in.readString();
    }

    /**
     * Android's Parcelable contract requires this static CREATOR; it rebuilds models through the
     * Parcel constructor.
     */
    public static final Creator<TtsModel> CREATOR = new Creator<TtsModel>() {
        @Override
        public TtsModel createFromParcel(Parcel in) {
            return new TtsModel(in);
        }

        @Override
        public TtsModel[] newArray(int size) {
            return new TtsModel[size];
        }
    };

    /**
     * The other fields keep their defaults: level 0, pushTime 0, fontName "sijia", and nulls for
     * the rest.
     */
    public TtsModel(String voiceText) {
        this.voiceText = voiceText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImMsgId() {
        return imMsgId;
    }

    public void setImMsgId(String imMsgId) {
        this.imMsgId = imMsgId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public int getSopUserId() {
        return sopUserId;
    }

    public void setSopUserId(int sopUserId) {
        this.sopUserId = sopUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    /**
     * The arguments are swapped to sort in descending order, e.g. this level 5 against other level
     * 2 gives compare(2, 5) = -1, so 5 comes first; equal levels give 0.
     */
    @Override
    public int compareTo(TtsModel other) {
        // 按优先级降序排列
        return Integer.compare(other.level, this.level);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(voiceText);
        dest.writeString(fontName);
        dest.writeLong(pushTime);
        dest.writeInt(level);
        dest.writeString(imMsgId);
        dest.writeString(msgType);
        dest.writeString(msgId);
        dest.writeInt(sopUserId);
        dest.writeString(fromAccount);
        dest.writeString(nick);
        dest.writeString(router);
        dest.writeString(title);
        dest.writeString(content);
    }

    /**
     * Fills an existing instance in the same order as the Parcel constructor and overwrites every
     * field, including fontName.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        voiceText = source.readString();
        fontName = source.readString();
        pushTime = source.readLong();
        level = source.readInt();
        imMsgId = source.readString();
        msgType = source.readString();
        msgId = source.readString();
        sopUserId = source.readInt();
        fromAccount = source.readString();
        nick = source.readString();
        router = source.readString();
        title = source.readString();
        content = source.readString();
    }
}
