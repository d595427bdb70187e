package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.Poi;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A place (point of interest) clubs are bound to, by poi id.
 */
@DatabaseTable(tableName = "bb_poi_info")
public class DBPoiInfo
{
    @DatabaseField(id = true, columnName = "poiid")
    private long poiid;

    @DatabaseField
    private String name;

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longitude;

    /**
     * No-argument constructor for ORMLite.
     */
    public DBPoiInfo()
    {
    }

    /**
     * Copies the place from the server's Poi; missing values become 0 or null.
     */
    public DBPoiInfo(Poi poi)
    {
        poiid = poi.poiid == null ? 0 : poi.poiid;
        name = poi.name;
        latitude = poi.latitude == null ? 0 : poi.latitude;
        longitude = poi.longitude == null ? 0 : poi.longitude;
    }

    public void setPoiid(long poiid)
    {
        this.poiid = poiid;
    }

    public String getName()
    {
        return name;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }
}
