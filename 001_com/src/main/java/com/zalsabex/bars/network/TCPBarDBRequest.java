package com.zalsabex.bars.network;

/**
 * A bar request meant for the bar sending table: it carries the files it sends and the extra
 * info (JSON) stored with it.
 */
public abstract class TCPBarDBRequest extends TCPBarRequest
{
    protected String[] fileNames;

    /**
     * A null file list is kept as an empty array.
     */
    protected TCPBarDBRequest(String[] fileNames)
    {
        this.fileNames = fileNames != null ? fileNames : new String[0];
    }

    /**
     * What the answer's processor needs to know about the request, stored with the row.
     */
    protected abstract String getExtraInfo();
}
