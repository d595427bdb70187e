/*
 * Ranking board that Gson fills from JSON and that can also travel in an Android Parcel via
 * RankDjsCreator. writeToParcel and the Parcel constructor write and read the same six fields in
 * the same order, so a change to one must be mirrored in the other. The ranks list is not
 * parceled, so a copy rebuilt from a Parcel has ranks set to null.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RankDjs implements Parcelable {
    public static final Parcelable.Creator<RankDjs> CREATOR = new RankDjsCreator();
    @SerializedName(value = "ranks")
    public ArrayList<RankEntry> ranks;
    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "league")
    public int league;
    @SerializedName(value = "updatetime")
    public long updateTime;

    @SerializedName(value = "info")
    public String info;

    @SerializedName(value = "link")
    public String link;

    @SerializedName(value = "unit")
    public String unit = "XP";

    public RankDjs() {}

    /**
     * Reads back in the exact order writeToParcel wrote: title, league, updateTime, info, link,
     * unit; ranks is skipped.
     */
    protected RankDjs(Parcel in) {
        title = in.readString();
        league = in.readInt();
        updateTime = in.readLong();
        info = in.readString();
        link = in.readString();
        unit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeInt(league);
        out.writeLong(updateTime);
        out.writeString(info);
        out.writeString(link);
        out.writeString(unit);
    }
}
