package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A contact imported from the device or a provider: its account (phone number, Facebook id),
 * display name, type (0 mobile, 1 Facebook, 3 system recommendation), the import it was seen in
 * (version) and its upload state (0 uploaded, 1 removed and to be reported, 2 added and to be
 * reported).
 */
@DatabaseTable(tableName = "bb_local_contact")
public class BBLocalContactInfo {

    public static final String FIELD_NUMBER = "number";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_STATE = "state";
    public static final String FIELD_VERSION = "version";

    public static final int STATE_UPLOADED = 0;
    public static final int STATE_REMOVED = 1;
    public static final int STATE_ADDED = 2;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = FIELD_NUMBER, index = true)
    private String number;

    @DatabaseField
    private String displayname;

    @DatabaseField(columnName = FIELD_VERSION)
    private long version;

    @DatabaseField(columnName = FIELD_TYPE)
    private int type;

    @DatabaseField(columnName = FIELD_STATE)
    private int state;

    public int getId() { return id; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getDisplayname() { return displayname; }
    public void setDisplayname(String displayname) { this.displayname = displayname; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /**
     * Compares a fresh import with the stored contacts of the same kind, by account: fresh
     * contacts not stored go to added; stored ones seen again take the fresh name and version
     * and go to kept; stored ones not seen again go to removed.
     */
    public static void filterDuplicated(List<BBLocalContactInfo> fresh, List<BBLocalContactInfo> stored,
            List<BBLocalContactInfo> added, List<BBLocalContactInfo> kept, List<BBLocalContactInfo> removed) {
        Map<String, BBLocalContactInfo> storedByNumber = new HashMap<>();
        for (BBLocalContactInfo contact : stored) {
            storedByNumber.put(contact.getNumber(), contact);
        }
        Map<String, BBLocalContactInfo> seen = new HashMap<>();
        for (BBLocalContactInfo contact : fresh) {
            if (seen.containsKey(contact.getNumber())) {
                continue;
            }
            BBLocalContactInfo old = storedByNumber.remove(contact.getNumber());
            if (old == null) {
                added.add(contact);
                seen.put(contact.getNumber(), contact);
            } else {
                old.setDisplayname(contact.getDisplayname());
                old.setVersion(contact.getVersion());
                kept.add(old);
                seen.put(contact.getNumber(), old);
            }
        }
        removed.addAll(storedByNumber.values());
    }
}
