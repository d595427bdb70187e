package com.zalsabex.club.orm.bean;

import bee.club.cmd.ClubSysMsg;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One club activity (system event or message) by message id: who (opId) did what (eventCode) in
 * which club to whom (userIds). status 0 is a request still pending; viewStatus 0 is not yet seen.
 */
@DatabaseTable(tableName = "bb_club_sys_event")
public class DBSystemEvent
{
    @DatabaseField(id = true)
    private long msgId;

    @DatabaseField
    private int clubId;

    @DatabaseField
    private int opId;

    @DatabaseField
    private int eventCode;

    @DatabaseField
    private int timeStamp;

    /**
     * Stored as {"list":[...]}; ClubSysEventsDao matches a join request on this exact text.
     */
    @DatabaseField
    private String userIdsJson;

    @DatabaseField
    private String comment;

    @DatabaseField
    private double distance;

    @DatabaseField
    private int status;

    @DatabaseField
    private int viewStatus;

    @DatabaseField
    private boolean enabled = true;

    /**
     * No-argument constructor for ORMLite.
     */
    public DBSystemEvent()
    {
    }

    public DBSystemEvent(long msgId)
    {
        this.msgId = msgId;
    }

    /**
     * An event built from a club system message; the message code serves as the event code.
     */
    public DBSystemEvent(ClubSysMsg msg)
    {
        msgId = msg.MsgId == null ? 0 : msg.MsgId;
        clubId = msg.ClubId == null ? 0 : msg.ClubId.intValue();
        opId = msg.OpId == null ? 0 : msg.OpId;
        eventCode = msg.MsgCode == null ? 0 : msg.MsgCode;
        timeStamp = msg.Timestamp == null ? 0 : msg.Timestamp;
        setUserIds(msg.UserIds == null ? new ArrayList<Integer>() : msg.UserIds);
        // a system message's text is its notification's subject
        if (msg.Noti != null) {
            try {
                comment = com.veltenex.proto.ProtoCodec.parser.parseFrom(msg.Noti.toByteArray(), bee.club.cmd.NotificationMessage.class).subject;
            } catch (java.io.IOException unreadable) {
                comment = null;
            }
        }
    }

    public long getMsgId()
    {
        return msgId;
    }

    public void setMsgId(long msgId)
    {
        this.msgId = msgId;
    }

    public int getClubId()
    {
        return clubId;
    }

    public void setClubId(int clubId)
    {
        this.clubId = clubId;
    }

    public int getOpId()
    {
        return opId;
    }

    public void setOpId(int opId)
    {
        this.opId = opId;
    }

    public int getEventCode()
    {
        return eventCode;
    }

    public void setEventCode(int eventCode)
    {
        this.eventCode = eventCode;
    }

    public int getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    /**
     * A fresh list each call; malformed or missing JSON gives an empty list.
     */
    public List<Integer> getUserIds()
    {
        List<Integer> ids = new ArrayList<Integer>();
        if (userIdsJson != null)
        {
            try {
                JSONArray array = new JSONObject(userIdsJson).getJSONArray("list");
                for (int i = 0; i < array.length(); i++)
                {
                    ids.add(array.getInt(i));
                }
            } catch (JSONException e) {
                // malformed json: no ids
            }
        }
        return ids;
    }

    public void setUserIds(List<Integer> userIds)
    {
        try {
            JSONObject json = new JSONObject();
            json.put("list", new JSONArray(userIds));
            userIdsJson = json.toString();
        } catch (JSONException e) {
            // leave the stored ids unchanged
        }
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public double getDistance()
    {
        return distance;
    }

    public void setDistance(double distance)
    {
        this.distance = distance;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
