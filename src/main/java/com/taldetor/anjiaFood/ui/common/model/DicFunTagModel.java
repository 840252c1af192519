/*
 * A plain Gson model for a tag entry. Two fields take their JSON keys from annotations, "tagsType"
 * into caseType and "tagsStatus" into isValid, and the rest use their field names. Fields are
 * primitives, so a missing key leaves 0, false or null for the strings. The class is not
 * Parcelable.
 */
package com.taldetor.anjiaFood.ui.common.model;

import com.google.gson.annotations.SerializedName;

public class DicFunTagModel {

    private int tagsId;
    private int cityId;
    /**
     * Gson fills caseType from the JSON key "tagsType", not from a "caseType" key.
     */
    @SerializedName("tagsType")
    private int caseType;
    private String tagsName;
    private int seqNo;
    /**
     * Filled from the JSON key "tagsStatus" and read through isValid(). A missing key leaves it
     * false.
     */
    @SerializedName("tagsStatus")
    private boolean isValid;
    private String useage;

    public int getTagsId() { return tagsId; }

    public void setTagsId( int tagsId ) { this.tagsId = tagsId; }

    public int getCityId() { return cityId; }

    public void setCityId( int cityId ) { this.cityId = cityId; }

    public int getCaseType() { return caseType; }

    public void setCaseType( int caseType ) { this.caseType = caseType; }

    public String getTagsName() { return tagsName; }

    public void setTagsName( String tagsName ) { this.tagsName = tagsName; }

    public int getSeqNo() { return seqNo; }

    public void setSeqNo( int seqNo ) { this.seqNo = seqNo; }

    public boolean isValid() { return isValid; }

    public void setValid( boolean valid ) { isValid = valid; }

    public String getUseage() { return useage; }

    public void setUseage( String useage ) { this.useage = useage; }
}
