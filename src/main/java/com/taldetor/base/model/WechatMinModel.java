/*
 * Parcelable holder for two strings, minOriginId and minPath. writeToParcel writes them in that
 * order, and the protected constructor that CREATOR calls reads them back in the same order. The
 * only declared constructor takes a Parcel, so instances come from unparceling and are then
 * adjusted through the setters.
 */
package com.taldetor.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WechatMinModel implements Parcelable {

	private String minOriginId;

	private String minPath;

	protected WechatMinModel(Parcel in) {
		minOriginId = in.readString();
		minPath = in.readString();
	}

	public String getMinOriginId() {
		return minOriginId;
	}

	public void setMinOriginId(String minOriginId) {
		this.minOriginId = minOriginId;
	}

	public String getMinPath() {
		return minPath;
	}

	public void setMinPath(String minPath) {
		this.minPath = minPath;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(minOriginId);
		dest.writeString(minPath);
	}

	public static final Creator<WechatMinModel> CREATOR = new Creator<WechatMinModel>() {
		@Override
		public WechatMinModel createFromParcel(Parcel in) {
			return new WechatMinModel(in);
		}

		@Override
		public WechatMinModel[] newArray(int size) {
			return new WechatMinModel[size];
		}
	};

}
