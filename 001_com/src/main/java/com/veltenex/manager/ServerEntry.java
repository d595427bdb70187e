/*
 * Describes one server as a name, a domain or host:port string, an index and an option bit set,
 * and round-trips through JSON: toString writes the four fields that the String constructor reads
 * back. The package-private fields let ServerConfigManager and ServerEntryComparator read them and
 * stamp lastUsed directly.
 */
package com.veltenex.manager;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerEntry {
    String name;
    String domain;
    int index;
    int lastUsed;

    private int option;

    public ServerEntry(String name, String domain, int index) {
        this(name, domain, index, 1);
    }

    public ServerEntry(String name, String domain, int index, int option) {
        this.name = name;
        this.domain = domain;
        this.index = index;
        this.lastUsed = 0;
        this.option = option;
    }

    /**
     * All four keys are required, "option" included; lastUsed stays 0.
     */
    public ServerEntry(String serialized) throws JSONException {
        JSONObject jsonObject = new JSONObject(serialized);
        name = jsonObject.getString("name");
        domain = jsonObject.getString("domain");
        index = jsonObject.getInt("index");
        option = jsonObject.getInt("option");
    }

    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name)
                    .put("domain", domain)
                    .put("index", index)
                    .put("option", option);
            return jsonObject.toString();
        } catch (JSONException e) {
            Logger.error(e);
            return "";
        }
    }

    /**
     * The bit with value 2 marks the entry secure: option 3 is secure, option 1 is not.
     */
    public final boolean isSecure() {
        return (option & 2) > 0;
    }

    public final String getDomain() {
        return domain;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final String getName() {
        return name;
    }

    public final boolean isTestServer() {
        return this.domain.equals(AppConfig.chatServerAddress);
    }

    /**
     * An entry whose domain equals AppConfig.chatServerAddress, as the test session built in
     * loadServerInfo does, gets the test app-info URL.
     */
    public final String getAppInfoUrl() {
        return isTestServer() ? AppConfig.testAppInfoUrl : "http://appinfo.vendor-portal.example";
    }
}
