/*
 * Immutable pair of a chat box id and the paths of the picked images.
 */
package com.cysatec.bolley.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Local images the user picked to send into a chat box.
 */
public class ChatImageMessage {
    private final long chatboxId;
    private final List<String> imgPaths;

    public ChatImageMessage(Long chatboxId, ArrayList<String> imgPaths) {
        // The boxed Long is unboxed here, so a null id throws NullPointerException.
        this.chatboxId = chatboxId;
        this.imgPaths = imgPaths;
    }

    public long getChatboxId() {
        return chatboxId;
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }
}
