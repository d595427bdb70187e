package com.veltenex.config;

import org.json.JSONException;

/**
 * An object stored as a JSON string: written by toJSON and read back into a fresh instance by
 * fromJSON.
 */
public interface BBIJSONSerializable {

    String toJSON() throws JSONException;

    void fromJSON(String str) throws JSONException;
}
