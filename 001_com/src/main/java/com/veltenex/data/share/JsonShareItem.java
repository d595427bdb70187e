package com.veltenex.data.share;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shared item whose transfer string is a JSON object of its fields. The comment typed with the
 * share is kept beside it and is not part of the transfer string.
 */
public abstract class JsonShareItem implements BBITransferable {
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /** Puts the item's fields into json. */
    protected abstract void write(JSONObject json) throws JSONException;

    /** Reads the item's fields from json. */
    protected abstract void read(JSONObject json);

    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            write(json);
        } catch (JSONException e) {
            // put fails only on non-finite numbers, which none of the fields are
        }
        return json.toString();
    }

    @Override
    public void fromTransferString(String transferString) {
        if (transferString == null) {
            return;
        }
        try {
            read(new JSONObject(transferString));
        } catch (JSONException e) {
            // not this kind of item: the fields stay as they were
        }
    }
}
