package com.ixtefen.android.talktalk.media.av.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio or video cast server: IPv4 address (most significant octet first), port, and whether
 * it is reached directly over UDP (otherwise over TCP).
 */
public final class CastServer implements Parcelable {
    private final int ip;
    private final int port;
    private final boolean direct;

    public CastServer(int ip, int port, boolean direct) {
        this.ip = ip;
        this.port = port;
        this.direct = direct;
    }

    CastServer(Parcel in) {
        this.ip = in.readInt();
        this.port = in.readInt();
        this.direct = in.readInt() != 0;
    }

    public static final Parcelable.Creator<CastServer> CREATOR = new Parcelable.Creator<CastServer>() {
        @Override
        public CastServer createFromParcel(Parcel in) {
            return new CastServer(in);
        }

        @Override
        public CastServer[] newArray(int size) {
            return new CastServer[size];
        }
    };

    /** Dotted form of the address, e.g. 0x7F000001 gives "127.0.0.1". */
    public String getAddress() {
        return ((ip >>> 24) & 0xFF) + "." + ((ip >>> 16) & 0xFF) + "." + ((ip >>> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    public String getHost() {
        return getAddress();
    }

    public int getPort() {
        return port;
    }

    public boolean isDirect() {
        return direct;
    }

    public boolean isUdp() {
        return direct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ip);
        dest.writeInt(port);
        dest.writeInt(direct ? 1 : 0);
    }
}
