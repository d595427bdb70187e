package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ids of the clubs a user belongs to, by user id (UserClubsDao names the key clubId).
 */
@DatabaseTable(tableName = "bb_user_club")
public class DBUserClub
{
    @DatabaseField(id = true)
    private int userId;

    /**
     * Stored as {"list":[...]}.
     */
    @DatabaseField
    private String clubIdsJson;

    /**
     * No-argument constructor for ORMLite.
     */
    public DBUserClub()
    {
    }

    public DBUserClub(int userId)
    {
        this.userId = userId;
    }

    /**
     * A fresh list each call; no ids or malformed JSON give an empty list.
     */
    public List<Integer> getClubIds()
    {
        List<Integer> ids = new ArrayList<Integer>();
        if (clubIdsJson != null)
        {
            try {
                JSONArray array = new JSONObject(clubIdsJson).getJSONArray("list");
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

    public void setClubIds(List clubIds)
    {
        try {
            JSONObject json = new JSONObject();
            json.put("list", new JSONArray(clubIds));
            clubIdsJson = json.toString();
        } catch (JSONException e) {
            // leave the stored ids unchanged
        }
    }
}
