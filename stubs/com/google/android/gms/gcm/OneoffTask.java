// Stand-in for com.google.android.gms.gcm.OneoffTask from play-services-gcm, which no Maven
// registry serves. Only the builder members the app calls.
package com.google.android.gms.gcm;

public class OneoffTask {
    private final Class<? extends GcmTaskService> service;
    private final String tag;
    private final long windowStart;
    private final long windowEnd;
    private final int requiredNetwork;

    OneoffTask(Builder b) {
        service = b.service;
        tag = b.tag;
        windowStart = b.windowStart;
        windowEnd = b.windowEnd;
        requiredNetwork = b.requiredNetwork;
    }

    public String getServiceName() {
        return service == null ? null : service.getName();
    }

    Class<? extends GcmTaskService> getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public static class Builder {
        Class<? extends GcmTaskService> service;
        String tag;
        long windowStart;
        long windowEnd;
        int requiredNetwork;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Window in seconds from now. */
        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            this.windowEnd = windowEndDelaySeconds;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            this.requiredNetwork = requiredNetworkState;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
