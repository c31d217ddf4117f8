/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

public class ConnectOptions {
    private final String accessToken;
    private final String roomName;

    private ConnectOptions(Builder builder) {
        this.accessToken = builder.accessToken;
        this.roomName = builder.roomName;
    }

    public String getAccessToken() { return accessToken; }

    public String getRoomName() { return roomName; }

    public static class Builder {
        private final String accessToken;
        private String roomName;

        public Builder(String accessToken) { this.accessToken = accessToken; }

        public Builder roomName(String roomName) { this.roomName = roomName; return this; }

        public ConnectOptions build() { return new ConnectOptions(this); }
    }
}
