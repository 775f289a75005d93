/*
 * Reads and updates chat boxes through the current user's database. Each call asks DbManager
 * afresh, so the store follows account switches.
 */
package store;

import com.cysatec.bolley.data.ChatBox;

import db.DbManager;

/**
 * The chat boxes kept in the local database.
 */
public class ChatBoxStore {
    private static final ChatBoxStore INSTANCE = new ChatBoxStore();

    public static ChatBoxStore getInstance() {
        return INSTANCE;
    }

    public ChatBox findById(long id) {
        // Returns null when no box has this id.
        return DbManager.getInstance().getDaoSession().getChatBoxDao().load(id);
    }

    /**
     * Sets the stored unread count to count. An unknown id changes nothing.
     */
    public void markRead(long chatBoxId, int count) {
        ChatBox box = findById(chatBoxId);
        if (box != null) {
            box.setUnread_count(count);
            DbManager.getInstance().getDaoSession().getChatBoxDao().update(box);
        }
    }

    public void save(ChatBox box) {
        DbManager.getInstance().getDaoSession().getChatBoxDao().insertOrReplace(box);
    }
}
