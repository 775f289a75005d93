/*
 * Immutable record of one voice message, fixed at construction, with no setters.
 */
package com.cysatec.bolley.data;

/**
 * A recorded voice message: the local file, its uploaded id (0 until uploaded) and its length in
 * seconds.
 */
public class ChatVoiceMessage {
    private final String voicePath;
    private final long voiceId;
    private final int duration;

    public ChatVoiceMessage(String voicePath, long voiceId, int duration) {
        this.voicePath = voicePath;
        // The fields are final, so a recording that gets uploaded needs a new instance to carry
        // its id.
        this.voiceId = voiceId;
        this.duration = duration;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public long getVoiceId() {
        return voiceId;
    }

    public int getDuration() {
        return duration;
    }
}
