/*
 * Groups the photo, video and voice submissions for one upload into three lists and passes them
 * between Android components as a Parcelable. Voice entries reuse CreateHouseVideoBody, so the
 * video and voice lists are parcelled with the same CREATOR. writeToParcel writes the lists in the
 * order photo, video, voice, and the Parcel constructor reads them back in that order.
 */
package com.taldetor.upload.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 图片音频视频对象
 */

public class MediaListBody implements Parcelable {
    private List<CreateHousePhotoBody> photoBodies;
    private List<CreateHouseVideoBody> videoBodies;
    private List<CreateHouseVideoBody> voiceBodies;

    public MediaListBody() {
    }


    /**
     * createTypedArrayList rebuilds each element through the element class's CREATOR; a list
     * written as null comes back as null rather than empty.
     */
    protected MediaListBody(Parcel in) {
        photoBodies = in.createTypedArrayList(CreateHousePhotoBody.CREATOR);
        videoBodies = in.createTypedArrayList(CreateHouseVideoBody.CREATOR);
        voiceBodies = in.createTypedArrayList(CreateHouseVideoBody.CREATOR);
    }

    public List<CreateHousePhotoBody> getPhotoBodies() {
        return photoBodies;
    }

    public void setPhotoBodies(List<CreateHousePhotoBody> photoBodies) {
        this.photoBodies = photoBodies;
    }

    public List<CreateHouseVideoBody> getVideoBodies() {
        return videoBodies;
    }

    public void setVideoBodies(List<CreateHouseVideoBody> videoBodies) {
        this.videoBodies = videoBodies;
    }

    public List<CreateHouseVideoBody> getVoiceBodies() {
        return voiceBodies;
    }

    public void setVoiceBodies(List<CreateHouseVideoBody> voiceBodies) {
        this.voiceBodies = voiceBodies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, then each element's own writeToParcel output.
        // Because video and voice share one type, swapping these two lines without also swapping
        // them in the constructor would still parse but would put videos into the voice list.
        dest.writeTypedList(photoBodies);
        dest.writeTypedList(videoBodies);
        dest.writeTypedList(voiceBodies);
    }

    public static final Creator<MediaListBody> CREATOR = new Creator<MediaListBody>() {
        @Override
        public MediaListBody createFromParcel(Parcel in) {
            return new MediaListBody(in);
        }

        @Override
        public MediaListBody[] newArray(int size) {
            return new MediaListBody[size];
        }
    };
}
