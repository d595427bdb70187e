/*
 * JSON download handler for the flake definition. Each parsed object goes through
 * FlakeManager.dispatchDefinition into that manager's private parseDefinition.
 */
package com.veltenex.manager;

import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONObject;

final class FlakeDownloadCallback extends JsonDownloadHandler {
    final FlakeManager manager;

    FlakeDownloadCallback(FlakeManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    protected final void onJSonObject(JSONObject jObject) {
        FlakeManager.dispatchDefinition(this.manager, jObject);
    }
}
