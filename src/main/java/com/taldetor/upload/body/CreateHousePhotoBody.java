/*
 * Holds the fields sent when submitting one house photo as a mutable bean with plain getters and
 * setters, and lets it travel between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must always be edited together. The two nullable Integer
 * fields are written as a presence byte followed by the value, so null survives the round trip
 * instead of turning into zero. MediaListBody uses CREATOR to rebuild lists of these objects.
 */
package com.taldetor.upload.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片提交的对象
 */

public class CreateHousePhotoBody implements Parcelable {
    /**
     * Boxed Integer, unlike the int fields, so it can stay null; the parcel code keeps that null
     * with a marker byte.
     */
    private Integer addFlag;//添加标志
    //房源id
    private int caseId;
    //房源编号
    private String caseNo;
    //房源类型
    private int caseType;
    //是否更新排序
    private int isTop;
    //图片地址
    private String photoAddr;
    //图片类型
    private int photoType;
    //上传标志
    private int transmitFlag;
    //上传标志Id
    private String uploadClientId;
    //户内图类型码
    private Integer houseIndoorPhotoType;
    //户内图类型名称
    private String houseIndoorPhotoTypeCn;
    //room_id
    private String buildingSetRoomLayoutId;
    //layout_id
    private String layoutId;

    /**
     * Parcelled last, after layoutId; both the Parcel constructor and writeToParcel depend on that
     * position.
     */
    private String url;

    /**
     * Leaves every int at 0 and every String and Integer at null; callers fill the fields through
     * the setters.
     */
    public CreateHousePhotoBody() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value into the wrong field. It is reached through CREATOR.
     */
    protected CreateHousePhotoBody(Parcel in) {
        // A zero marker byte means addFlag was null when written; any other value means an int
        // follows.
        if (in.readByte() == 0) {
            addFlag = null;
        } else {
            addFlag = in.readInt();
        }
        caseId = in.readInt();
        caseNo = in.readString();
        caseType = in.readInt();
        isTop = in.readInt();
        photoAddr = in.readString();
        photoType = in.readInt();
        transmitFlag = in.readInt();
        uploadClientId = in.readString();
        // Same marker scheme as addFlag: a parcel holding byte 1 then 3 restores
        // houseIndoorPhotoType as 3, while a lone byte 0 restores null and no int is consumed.
        if (in.readByte() == 0) {
            houseIndoorPhotoType = null;
        } else {
            houseIndoorPhotoType = in.readInt();
        }
        houseIndoorPhotoTypeCn = in.readString();
        buildingSetRoomLayoutId = in.readString();
        layoutId = in.readString();
        url = in.readString();
    }


    public Integer getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(Integer addFlag) {
        this.addFlag = addFlag;
    }

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getPhotoAddr() {
        return photoAddr;
    }

    public void setPhotoAddr(String photoAddr) {
        this.photoAddr = photoAddr;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public int getTransmitFlag() {
        return transmitFlag;
    }

    public void setTransmitFlag(int transmitFlag) {
        this.transmitFlag = transmitFlag;
    }

    public String getUploadClientId() {
        return uploadClientId;
    }

    public void setUploadClientId(String uploadClientId) {
        this.uploadClientId = uploadClientId;
    }

    public Integer getHouseIndoorPhotoType() {
        return houseIndoorPhotoType;
    }

    public void setHouseIndoorPhotoType(Integer houseIndoorPhotoType) {
        this.houseIndoorPhotoType = houseIndoorPhotoType;
    }

    public String getHouseIndoorPhotoTypeCn() {
        return houseIndoorPhotoTypeCn;
    }

    public void setHouseIndoorPhotoTypeCn(String houseIndoorPhotoTypeCn) {
        this.houseIndoorPhotoTypeCn = houseIndoorPhotoTypeCn;
    }

    public String getBuildingSetRoomLayoutId() {
        return buildingSetRoomLayoutId;
    }

    public void setBuildingSetRoomLayoutId(String buildingSetRoomLayoutId) {
        this.buildingSetRoomLayoutId = buildingSetRoomLayoutId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null addFlag writes only the byte 0; an addFlag of 2 writes byte 1 then int
        // 2, which the constructor reads back in that order.
        if (addFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addFlag);
        }
        // Primitive ints carry no marker, so an unset caseId arrives as 0 on the other side.
        dest.writeInt(caseId);
        dest.writeString(caseNo);
        dest.writeInt(caseType);
        dest.writeInt(isTop);
        dest.writeString(photoAddr);
        dest.writeInt(photoType);
        dest.writeInt(transmitFlag);
        dest.writeString(uploadClientId);
        if (houseIndoorPhotoType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(houseIndoorPhotoType);
        }
        dest.writeString(houseIndoorPhotoTypeCn);
        dest.writeString(buildingSetRoomLayoutId);
        dest.writeString(layoutId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<CreateHousePhotoBody> CREATOR = new Creator<CreateHousePhotoBody>() {
        @Override
        public CreateHousePhotoBody createFromParcel(Parcel in) {
            return new CreateHousePhotoBody(in);
        }

        @Override
        public CreateHousePhotoBody[] newArray(int size) {
            return new CreateHousePhotoBody[size];
        }
    };
}
