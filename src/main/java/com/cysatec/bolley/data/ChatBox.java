/*
 * A conversation row that greenDAO stores as an entity, with its members and last message saved as
 * JSON text columns through the nested converters. The list code calls setLastInfoData to turn the
 * last message into second-line text. It calls showChatBox to skip boxes with nothing to show. To
 * pass between screens, a box goes into a parcel as a single Gson string, so the parcel and the
 * JSON carry the same fields.
 */
package com.cysatec.bolley.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cysatec.bolley.BolleyApplication;
import com.cysatec.bolley.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import com.cysatec.bolley.greendao.JsonConverter;

import java.util.List;

/**
 * One conversation. Types: 0 one-to-one chat, 4 public chat, 5 the system notice entry of the chat
 * list (built, never stored). weight -1 hides a box from the list and the unread total.
 */
@Entity
public class ChatBox implements Parcelable {
    /**
     * Primitive long key, so a box whose id was never set has id 0.
     */
    @Id
    private long id;
    private int type;
    private long uid;
    @Convert(converter = UsersConverter.class, columnType = String.class)
    private List<User> users;
    private int unread_count;
    private long update_time;
    /**
     * The list's second line. setLastInfoData overwrites it from last_snap, and showChatBox counts
     * it as content.
     */
    private String additional_info;
    private int weight;
    private boolean muted;
    private boolean public_identity;
    @Convert(converter = SnapConverter.class, columnType = String.class)
    private Snap last_snap;

    public ChatBox() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public List<User> getUsers() { return users; }
    public void setUsers(List<User> users) { this.users = users; }
    public int getUnread_count() { return unread_count; }
    public void setUnread_count(int unread_count) { this.unread_count = unread_count; }
    public long getUpdate_time() { return update_time; }
    public void setUpdate_time(long update_time) { this.update_time = update_time; }
    public String getAdditional_info() { return additional_info; }
    public void setAdditional_info(String additional_info) { this.additional_info = additional_info; }
    public int getWeight() { return weight; }
    public void setWeight(int weight) { this.weight = weight; }
    public boolean getMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public boolean isPublicIdentity() { return public_identity; }
    public void setPublicIdentity(boolean public_identity) { this.public_identity = public_identity; }
    public Snap getLast_snap() { return last_snap; }
    public void setLast_snap(Snap last_snap) { this.last_snap = last_snap; }

    /** The other member of a one-to-one chat, or null. */
    public User getSingleUser(long myUid) {
        if (users == null) {
            return null;
        }
        // Returns the first member whose uid differs from myUid. Null comes back when the list is
        // empty or every member has the caller's uid.
        for (User user : users) {
            if (user.getUid() != myUid) {
                return user;
            }
        }
        return null;
    }

    /** The list's second line: the last message's text, or what kind of message it was. */
    public void setLastInfoData() {
        // Without a last message, the earlier text stays as it is.
        if (last_snap == null) {
            return;
        }
        // Type 1 keeps the message's own text. Types 2 and 8 get the image label, 0 the video
        // label, and any other type a generic label. For example, a type-8 snap sets the image
        // string.
        if (last_snap.getType() == 1) {
            additional_info = last_snap.getText_content();
        } else {
            int res = last_snap.getType() == 2 || last_snap.getType() == 8 ? R.string.bolley_string_chat_last_image
                    : last_snap.getType() == 0 ? R.string.bolley_string_chat_last_video : R.string.bolley_string_chat_last_other;
            additional_info = BolleyApplication.getApplicationInstance().getString(res);
        }
    }

    /** Boxes with no message yet stay out of the list. */
    public boolean showChatBox() {
        // For example, a box with no last_snap but additional_info set still shows.
        return last_snap != null || !TextUtils.isEmpty(additional_info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The whole box goes into the parcel as one JSON text, read back by CREATOR. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson reads fields by reflection, so every field, users and last_snap included, goes into
        // this one string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ChatBox> CREATOR = new Creator<ChatBox>() {
        @Override
        public ChatBox createFromParcel(Parcel source) {
            // Reads back exactly the one string written above.
            return new Gson().fromJson(source.readString(), ChatBox.class);
        }

        @Override
        public ChatBox[] newArray(int size) {
            return new ChatBox[size];
        }
    };

    /** Stores the members as one JSON column. */
    public static class UsersConverter extends JsonConverter<List<User>> {
        public UsersConverter() {
            // The anonymous TypeToken keeps the element type User, which a plain List class would
            // lose, so members come back as User objects.
            super(new TypeToken<List<User>>() { }.getType());
        }
    }

    /** Stores the last message as one JSON column. */
    public static class SnapConverter extends JsonConverter<Snap> {
        public SnapConverter() {
            super(Snap.class);
        }
    }
}
