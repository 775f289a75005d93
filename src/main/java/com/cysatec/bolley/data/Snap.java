/*
 * Holds one chat message as both a greenDAO entity and a Parcelable. greenDAO stores each plain
 * field as a column, and the nested converters turn multi_images and location into JSON text,
 * while the @Transient fields stay out of the table. Passing a snap between screens writes the
 * whole object as one Gson JSON string and rebuilds it with CREATOR, so the table and the parcel
 * each keep a different set of fields. Which media fields carry values depends on type.
 */
package com.cysatec.bolley.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import com.cysatec.bolley.greendao.JsonConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat message. Types: 0 video, 1 text, 2 image, 5 voice, 6 json, 8 several images, 9 sticker,
 * 10 location; -100 is the list's partner header. snap_send_status: 0 sent, 1 sending, 2 failed.
 * A snap made on this device has id == local_id until the server gives it its own id.
 */
@Entity
public class Snap implements Parcelable {
    /**
     * greenDAO primary key. It is a primitive long, so the key is never null and an unset one
     * reads 0.
     */
    @Id
    private long id;
    private long local_id;
    private long chatbox_id;
    private long create_time;
    private int type;
    private String text_content;
    private long ownerId;
    private String owner_name;
    private String owner_head;
    private int snap_send_status;
    /**
     * A boxed Integer, so it can be null as well as any number; callers must handle null before
     * unboxing.
     */
    private Integer is_draft;
    private long img_id;
    private String img_original_url;
    private int img_width;
    private int img_height;
    @Convert(converter = ImagesConverter.class, columnType = String.class)
    private List<ImageInfo> multi_images;
    private String cover_url;
    private String play_url;
    private long video_id;
    private String voice_url;
    private long voice_id;
    private int voice_duration;
    private String json_content;
    @Convert(converter = LocationConverter.class, columnType = String.class)
    private Location location;
    /**
     * Only this id is stored. The replied snap object itself has to be looked up and set through
     * setReplied_snap.
     */
    private long replied_snap_id;
    @Transient
    private Snap replied_snap;
    @Transient
    private transient User oppizeUser;

    /**
     * Gson builds a snap through this constructor in CREATOR.
     */
    public Snap() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getLocal_id() { return local_id; }
    public void setLocal_id(long local_id) { this.local_id = local_id; }
    public long getChatbox_id() { return chatbox_id; }
    public void setChatbox_id(long chatbox_id) { this.chatbox_id = chatbox_id; }
    public long getCreate_time() { return create_time; }
    public void setCreate_time(long create_time) { this.create_time = create_time; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText_content() { return text_content; }
    public void setText_content(String text_content) { this.text_content = text_content; }
    public long getOwnerId() { return ownerId; }
    public void setOwnerId(long ownerId) { this.ownerId = ownerId; }
    public String getOwner_name() { return owner_name; }
    public void setOwner_name(String owner_name) { this.owner_name = owner_name; }
    public String getOwner_head() { return owner_head; }
    public void setOwner_head(String owner_head) { this.owner_head = owner_head; }
    public int getSnap_send_status() { return snap_send_status; }
    public void setSnap_send_status(int snap_send_status) { this.snap_send_status = snap_send_status; }
    public Integer getIs_draft() { return is_draft; }
    public void setIs_draft(Integer is_draft) { this.is_draft = is_draft; }
    public long getImg_id() { return img_id; }
    public void setImg_id(long img_id) { this.img_id = img_id; }
    public String getImg_original_url() { return img_original_url; }
    public void setImg_original_url(String img_original_url) { this.img_original_url = img_original_url; }
    public int getImg_width() { return img_width; }
    public void setImg_width(int img_width) { this.img_width = img_width; }
    public int getImg_height() { return img_height; }
    public void setImg_height(int img_height) { this.img_height = img_height; }
    /**
     * A null field gives a new empty list on each call, so adding to the result changes the snap
     * only when the field was already set. Use setMulti_images to store new images.
     */
    public List<ImageInfo> getMulti_images() { return multi_images == null ? new ArrayList<>() : multi_images; }
    public void setMulti_images(List<ImageInfo> multi_images) { this.multi_images = multi_images; }
    public String getCover_url() { return cover_url; }
    public void setCover_url(String cover_url) { this.cover_url = cover_url; }
    public String getPlay_url() { return play_url; }
    public void setPlay_url(String play_url) { this.play_url = play_url; }
    public long getVideo_id() { return video_id; }
    public void setVideo_id(long video_id) { this.video_id = video_id; }
    public String getVoice_url() { return voice_url; }
    public void setVoice_url(String voice_url) { this.voice_url = voice_url; }
    public long getVoice_id() { return voice_id; }
    public void setVoice_id(long voice_id) { this.voice_id = voice_id; }
    public int getVoice_duration() { return voice_duration; }
    public void setVoice_duration(int voice_duration) { this.voice_duration = voice_duration; }
    public String getJson_content() { return json_content; }
    public void setJson_content(String json_content) { this.json_content = json_content; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public long getReplied_snap_id() { return replied_snap_id; }
    public void setReplied_snap_id(long replied_snap_id) { this.replied_snap_id = replied_snap_id; }
    public Snap getReplied_snap() { return replied_snap; }
    public void setReplied_snap(Snap replied_snap) { this.replied_snap = replied_snap; }
    public User getOppizeUser() { return oppizeUser; }
    public void setOppizeUser(User oppizeUser) { this.oppizeUser = oppizeUser; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /** The whole snap goes into the parcel as one JSON text, read back by CREATOR. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are not read. A new Gson serialises every non-transient field, including a nested
        // replied_snap, and drops oppizeUser.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Snap> CREATOR = new Creator<Snap>() {
        @Override
        public Snap createFromParcel(Parcel source) {
            // Reads the one string written by writeToParcel. Gson fills fields by name, so fields
            // missing from the JSON keep their zero or null defaults.
            return new Gson().fromJson(source.readString(), Snap.class);
        }

        @Override
        public Snap[] newArray(int size) {
            // Returns an array of nulls for the Parcelable framework to fill.
            return new Snap[size];
        }
    };

    /** Stores the images of a type-8 snap as one JSON column. */
    public static class ImagesConverter extends JsonConverter<List<ImageInfo>> {
        public ImagesConverter() {
            // The anonymous TypeToken subclass keeps the List<ImageInfo> element type at runtime,
            // so Gson decodes the elements as ImageInfo rather than as generic maps.
            super(new TypeToken<List<ImageInfo>>() { }.getType());
        }
    }

    /** Stores the place of a location snap as one JSON column. */
    public static class LocationConverter extends JsonConverter<Location> {
        public LocationConverter() {
            // Location is not generic, so its Class is enough for Gson.
            super(Location.class);
        }
    }
}
