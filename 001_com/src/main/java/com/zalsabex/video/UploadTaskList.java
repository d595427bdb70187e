/*
 * Gson wrapper for a list of VideoUploadTask under "tasks"; it starts empty, so a missing key
 * gives an empty list.
 */
package com.zalsabex.video;

import java.util.ArrayList;

public final class UploadTaskList {
    @com.google.gson.annotations.SerializedName(value = "tasks")
    private ArrayList<VideoUploadTask> tasks = new ArrayList<>();

    public final ArrayList<VideoUploadTask> getTasks() {
        return this.tasks;
    }
}
