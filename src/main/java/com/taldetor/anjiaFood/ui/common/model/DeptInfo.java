/*
 * Holds a department or store record with nullable ids, status codes, time strings, location
 * strings, contact fields and a list of attachments, and lets the record travel between Android
 * components or through Java serialization. writeToParcel puts every field into a Parcel in one
 * fixed order. Both the protected Parcel constructor, which CREATOR calls, and readFromParcel,
 * which refills an existing instance, read the fields back in that same order. Strings go through
 * writeString and readString, boxed Integers through writeValue and readValue, and the attachment
 * list through the typed-list calls with DeptAttachmentInfo.CREATOR.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The class is both Parcelable and Serializable. Java serialization of a DeptInfo succeeds only if
 * the runtime attachment list and each of its elements can also be serialized, because the list is
 * an ordinary instance field.
 */
public class DeptInfo implements Parcelable,Serializable {

    /**
     * May be null. writeTypedList records a null list as length -1, and createTypedArrayList turns
     * that back into null, so a missing list stays null after a round trip instead of becoming
     * empty.
     */
    private List<DeptAttachmentInfo> attachmentList;
    private String brandName;
    /**
     * businessTime and businessTimeStr are stored separately. Nothing in this class derives one
     * from the other, so each must be set on its own.
     */
    private String businessTime;
    private String businessTimeStr;
    /**
     * The numeric fields are Integer rather than int so that "not set" can be null. That is why
     * the parcel code uses writeValue and readValue for them instead of writeInt.
     */
    private Integer businessTypeId;
    private Integer certificationStatus;
    private Integer cityId;
    private Integer collectionStatus;
    private Integer contractSigning;
    private String createTime;
    private String deptCname;
    private Integer deptId;
    private Integer fddAuthentication;
    private String mchId;
    private Integer mchType;
    private Integer openDivideAccounts;
    /**
     * The coordinates are kept as strings and are never parsed here. Any numeric conversion is
     * left to whoever reads them.
     */
    private String positionX;
    private String positionY;
    private Integer provinceId;
    private Integer qyStatus;
    private Integer regId;
    private String roleName;
    private Integer sectionId;
    private Integer sellId;
    private Integer sopCompId;
    private String storeAddr;
    private String trackTime;
    private String updateTime;
    private String userMobile;
    private String userName;
    private String wxUnionid;

    public List<DeptAttachmentInfo> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<DeptAttachmentInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getBusinessTimeStr() {
        return businessTimeStr;
    }

    public void setBusinessTimeStr(String businessTimeStr) {
        this.businessTimeStr = businessTimeStr;
    }

    public Integer getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(Integer businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public Integer getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(Integer certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(Integer collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public Integer getContractSigning() {
        return contractSigning;
    }

    public void setContractSigning(Integer contractSigning) {
        this.contractSigning = contractSigning;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeptCname() {
        return deptCname;
    }

    public void setDeptCname(String deptCname) {
        this.deptCname = deptCname;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public Integer getFddAuthentication() {
        return fddAuthentication;
    }

    public void setFddAuthentication(Integer fddAuthentication) {
        this.fddAuthentication = fddAuthentication;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public Integer getMchType() {
        return mchType;
    }

    public void setMchType(Integer mchType) {
        this.mchType = mchType;
    }

    public Integer getOpenDivideAccounts() {
        return openDivideAccounts;
    }

    public void setOpenDivideAccounts(Integer openDivideAccounts) {
        this.openDivideAccounts = openDivideAccounts;
    }

    public String getPositionX() {
        return positionX;
    }

    public void setPositionX(String positionX) {
        this.positionX = positionX;
    }

    public String getPositionY() {
        return positionY;
    }

    public void setPositionY(String positionY) {
        this.positionY = positionY;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getQyStatus() {
        return qyStatus;
    }

    public void setQyStatus(Integer qyStatus) {
        this.qyStatus = qyStatus;
    }

    public Integer getRegId() {
        return regId;
    }

    public void setRegId(Integer regId) {
        this.regId = regId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getSellId() {
        return sellId;
    }

    public void setSellId(Integer sellId) {
        this.sellId = sellId;
    }

    public Integer getSopCompId() {
        return sopCompId;
    }

    public void setSopCompId(Integer sopCompId) {
        this.sopCompId = sopCompId;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public void setStoreAddr(String storeAddr) {
        this.storeAddr = storeAddr;
    }

    public String getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    /**
     * Declaring the protected Parcel constructor removes Java's implicit default constructor. This
     * explicit no-arg constructor keeps `new DeptInfo()` followed by setters possible.
     */
    public DeptInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.attachmentList);
        // writeString accepts null and readString returns it as null, so unset string fields
        // round-trip unchanged.
        dest.writeString(this.brandName);
        dest.writeString(this.businessTime);
        dest.writeString(this.businessTimeStr);
        // writeValue first writes a type tag and then the int, or only a null tag, so a null
        // Integer comes back as null. Calling writeInt here would unbox the Integer and throw
        // NullPointerException whenever it is null.
        dest.writeValue(this.businessTypeId);
        dest.writeValue(this.certificationStatus);
        dest.writeValue(this.cityId);
        dest.writeValue(this.collectionStatus);
        dest.writeValue(this.contractSigning);
        dest.writeString(this.createTime);
        dest.writeString(this.deptCname);
        dest.writeValue(this.deptId);
        dest.writeValue(this.fddAuthentication);
        dest.writeString(this.mchId);
        dest.writeValue(this.mchType);
        dest.writeValue(this.openDivideAccounts);
        dest.writeString(this.positionX);
        dest.writeString(this.positionY);
        dest.writeValue(this.provinceId);
        dest.writeValue(this.qyStatus);
        dest.writeValue(this.regId);
        dest.writeString(this.roleName);
        dest.writeValue(this.sectionId);
        dest.writeValue(this.sellId);
        dest.writeValue(this.sopCompId);
        dest.writeString(this.storeAddr);
        dest.writeString(this.trackTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.userMobile);
        dest.writeString(this.userName);
        dest.writeString(this.wxUnionid);
    }

    /**
     * Refills this existing instance from a parcel. It repeats the Parcel constructor step for
     * step, but CREATOR does not use it. The two readers are separate copies, and both must be
     * kept in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        // The list is rebuilt by calling DeptAttachmentInfo.CREATOR once per element, so the
        // element type must match what writeTypedList wrote at this position.
        this.attachmentList = source.createTypedArrayList(DeptAttachmentInfo.CREATOR);
        this.brandName = source.readString();
        this.businessTime = source.readString();
        this.businessTimeStr = source.readString();
        // readValue needs a class loader only to resolve Parcelable or Serializable payloads.
        // Integer's own loader is enough because these slots hold only boxed ints or null. The
        // cast then yields either an Integer or null.
        this.businessTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.certificationStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.collectionStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contractSigning = (Integer) source.readValue(Integer.class.getClassLoader());
        this.createTime = source.readString();
        this.deptCname = source.readString();
        this.deptId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.fddAuthentication = (Integer) source.readValue(Integer.class.getClassLoader());
        this.mchId = source.readString();
        this.mchType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.openDivideAccounts = (Integer) source.readValue(Integer.class.getClassLoader());
        this.positionX = source.readString();
        this.positionY = source.readString();
        this.provinceId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.qyStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.regId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.roleName = source.readString();
        this.sectionId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sellId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sopCompId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.storeAddr = source.readString();
        this.trackTime = source.readString();
        this.updateTime = source.readString();
        this.userMobile = source.readString();
        this.userName = source.readString();
        this.wxUnionid = source.readString();
    }

    /**
     * Called only through CREATOR. It consumes the parcel from its current position, so the caller
     * must hand over a parcel positioned at the start of a DeptInfo written by writeToParcel.
     */
    protected DeptInfo(Parcel in) {
        this.attachmentList = in.createTypedArrayList(DeptAttachmentInfo.CREATOR);
        this.brandName = in.readString();
        this.businessTime = in.readString();
        this.businessTimeStr = in.readString();
        this.businessTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.certificationStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.collectionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractSigning = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
        this.deptCname = in.readString();
        this.deptId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fddAuthentication = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mchId = in.readString();
        this.mchType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.openDivideAccounts = (Integer) in.readValue(Integer.class.getClassLoader());
        this.positionX = in.readString();
        this.positionY = in.readString();
        this.provinceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qyStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.regId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roleName = in.readString();
        this.sectionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sopCompId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeAddr = in.readString();
        this.trackTime = in.readString();
        this.updateTime = in.readString();
        this.userMobile = in.readString();
        this.userName = in.readString();
        this.wxUnionid = in.readString();
    }

    /**
     * Android finds this public static field by its exact name CREATOR when it rebuilds a
     * DeptInfo, for example from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<DeptInfo> CREATOR = new Parcelable.Creator<DeptInfo>() {
        @Override
        public DeptInfo createFromParcel(Parcel source) {
            return new DeptInfo(source);
        }

        @Override
        public DeptInfo[] newArray(int size) {
            // Supplies a typed array for parcel code that reads arrays. Every slot starts as null,
            // and the parcel code fills them.
            return new DeptInfo[size];
        }
    };
}
