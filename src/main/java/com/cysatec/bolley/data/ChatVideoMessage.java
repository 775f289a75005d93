/*
 * Immutable pair of the target chat box id and the local video path.
 */
package com.cysatec.bolley.data;

/**
 * A local video the user picked to send into a chat box.
 */
public class ChatVideoMessage {
    private final long chatboxId;
    private final String videoPath;

    public ChatVideoMessage(Long chatboxId, String videoPath) {
        // Unboxing the Long means a null id throws NullPointerException here.
        this.chatboxId = chatboxId;
        this.videoPath = videoPath;
    }

    public long getChatboxId() {
        return chatboxId;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
