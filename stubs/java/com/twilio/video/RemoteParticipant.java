/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

public class RemoteParticipant {
    private final String identity;

    public RemoteParticipant(String identity) { this.identity = identity; }

    public String getIdentity() { return identity; }
}
