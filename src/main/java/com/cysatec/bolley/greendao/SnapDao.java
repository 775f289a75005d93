/*
 * Maps Snap entities, the rows SnapStorage and ChatSync write and delete, to the SNAP table and
 * back for greenDAO. Every column comes from a Snap field in the order of Properties: createTable
 * lists them in that order, readEntity reads field n at cursor position offset plus n, and
 * bindValues binds it to slot n plus one. The image list and the location go through their
 * converters as text. Adding a column means changing all four places, and existing databases keep
 * the old table until the schema version rises.
 */
package com.cysatec.bolley.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import java.util.List;
import com.cysatec.bolley.data.Snap;
import com.cysatec.bolley.data.ImageInfo;
import com.cysatec.bolley.data.Location;

/**
 * DAO for table "SNAP": the chat messages.
 */
public class SnapDao extends AbstractDao<Snap, Long> {

    public static final String TABLENAME = "SNAP";

    /**
     * Properties of entity Snap.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the _id key. Worked example: Is_draft has ordinal 10, so it is read from offset
         * plus 10 and bound to slot 11.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * SnapStorage reads this value to find and delete the row stored under the local id once
         * the snap carries a different id.
         */
        public final static Property Local_id = new Property(1, long.class, "local_id", false, "LOCAL_ID");
        /**
         * Ties a snap to its conversation; a snap.clear push deletes every row with the given
         * value.
         */
        public final static Property Chatbox_id = new Property(2, long.class, "chatbox_id", false, "CHATBOX_ID");
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Text_content = new Property(5, String.class, "text_content", false, "TEXT_CONTENT");
        public final static Property OwnerId = new Property(6, long.class, "ownerId", false, "OWNER_ID");
        public final static Property Owner_name = new Property(7, String.class, "owner_name", false, "OWNER_NAME");
        public final static Property Owner_head = new Property(8, String.class, "owner_head", false, "OWNER_HEAD");
        public final static Property Snap_send_status = new Property(9, int.class, "snap_send_status", false, "SNAP_SEND_STATUS");
        /**
         * Is_draft is the only Integer property, so its column alone among the integer ones may be
         * NULL.
         */
        public final static Property Is_draft = new Property(10, Integer.class, "is_draft", false, "IS_DRAFT");
        public final static Property Img_id = new Property(11, long.class, "img_id", false, "IMG_ID");
        public final static Property Img_original_url = new Property(12, String.class, "img_original_url", false, "IMG_ORIGINAL_URL");
        public final static Property Img_width = new Property(13, int.class, "img_width", false, "IMG_WIDTH");
        public final static Property Img_height = new Property(14, int.class, "img_height", false, "IMG_HEIGHT");
        /**
         * Multi_images and Location are objects stored as text through the converters below.
         */
        public final static Property Multi_images = new Property(15, String.class, "multi_images", false, "MULTI_IMAGES");
        public final static Property Cover_url = new Property(16, String.class, "cover_url", false, "COVER_URL");
        public final static Property Play_url = new Property(17, String.class, "play_url", false, "PLAY_URL");
        public final static Property Video_id = new Property(18, long.class, "video_id", false, "VIDEO_ID");
        public final static Property Voice_url = new Property(19, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Voice_id = new Property(20, long.class, "voice_id", false, "VOICE_ID");
        public final static Property Voice_duration = new Property(21, int.class, "voice_duration", false, "VOICE_DURATION");
        public final static Property Json_content = new Property(22, String.class, "json_content", false, "JSON_CONTENT");
        public final static Property Location = new Property(23, String.class, "location", false, "LOCATION");
        public final static Property Replied_snap_id = new Property(24, long.class, "replied_snap_id", false, "REPLIED_SNAP_ID");
    }

    /**
     * One instance of each converter serves all binds and reads of this DAO.
     */
    private final Snap.ImagesConverter multi_imagesConverter = new Snap.ImagesConverter();
    private final Snap.LocationConverter locationConverter = new Snap.LocationConverter();

    public SnapDao(DaoConfig config) {
        super(config);
    }

    public SnapDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails when SNAP already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns from primitive fields are NOT NULL; the text columns and IS_DRAFT may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SNAP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + //
                "\"LOCAL_ID\" INTEGER NOT NULL," + //
                "\"CHATBOX_ID\" INTEGER NOT NULL," + //
                "\"CREATE_TIME\" INTEGER NOT NULL," + //
                "\"TYPE\" INTEGER NOT NULL," + //
                "\"TEXT_CONTENT\" TEXT," + //
                "\"OWNER_ID\" INTEGER NOT NULL," + //
                "\"OWNER_NAME\" TEXT," + //
                "\"OWNER_HEAD\" TEXT," + //
                "\"SNAP_SEND_STATUS\" INTEGER NOT NULL," + //
                "\"IS_DRAFT\" INTEGER," + //
                "\"IMG_ID\" INTEGER NOT NULL," + //
                "\"IMG_ORIGINAL_URL\" TEXT," + //
                "\"IMG_WIDTH\" INTEGER NOT NULL," + //
                "\"IMG_HEIGHT\" INTEGER NOT NULL," + //
                "\"MULTI_IMAGES\" TEXT," + //
                "\"COVER_URL\" TEXT," + //
                "\"PLAY_URL\" TEXT," + //
                "\"VIDEO_ID\" INTEGER NOT NULL," + //
                "\"VOICE_URL\" TEXT," + //
                "\"VOICE_ID\" INTEGER NOT NULL," + //
                "\"VOICE_DURATION\" INTEGER NOT NULL," + //
                "\"JSON_CONTENT\" TEXT," + //
                "\"LOCATION\" TEXT," + //
                "\"REPLIED_SNAP_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SNAP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Snap entity) {
        // The statement is reused between rows, so clearing first leaves every skipped nullable
        // slot NULL instead of the previous snap's value.
        stmt.clearBindings();
        // The id is always bound, so inserts store the snap under the id it carries rather than a
        // generated one; SnapStorage sets it beforehand.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLocal_id());
        stmt.bindLong(3, entity.getChatbox_id());
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getType());

        String text_content = entity.getText_content();
        if (text_content != null) {
            stmt.bindString(6, text_content);
        }
        stmt.bindLong(7, entity.getOwnerId());

        String owner_name = entity.getOwner_name();
        if (owner_name != null) {
            stmt.bindString(8, owner_name);
        }

        String owner_head = entity.getOwner_head();
        if (owner_head != null) {
            stmt.bindString(9, owner_head);
        }
        stmt.bindLong(10, entity.getSnap_send_status());

        // Unboxed only after the null check, so a snap with no draft flag stores NULL instead of
        // failing.
        Integer is_draft = entity.getIs_draft();
        if (is_draft != null) {
            stmt.bindLong(11, is_draft);
        }
        stmt.bindLong(12, entity.getImg_id());

        String img_original_url = entity.getImg_original_url();
        if (img_original_url != null) {
            stmt.bindString(13, img_original_url);
        }
        stmt.bindLong(14, entity.getImg_width());
        stmt.bindLong(15, entity.getImg_height());

        // The image list is written through its converter only when present; null leaves the
        // column NULL.
        List<ImageInfo> multi_images = entity.getMulti_images();
        if (multi_images != null) {
            stmt.bindString(16, multi_imagesConverter.convertToDatabaseValue(multi_images));
        }

        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(17, cover_url);
        }

        String play_url = entity.getPlay_url();
        if (play_url != null) {
            stmt.bindString(18, play_url);
        }
        stmt.bindLong(19, entity.getVideo_id());

        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(20, voice_url);
        }
        stmt.bindLong(21, entity.getVoice_id());
        stmt.bindLong(22, entity.getVoice_duration());

        String json_content = entity.getJson_content();
        if (json_content != null) {
            stmt.bindString(23, json_content);
        }

        // The location is converted only when present, so a snap without one keeps LOCATION NULL.
        Location location = entity.getLocation();
        if (location != null) {
            stmt.bindString(24, locationConverter.convertToDatabaseValue(location));
        }
        // Bound last, to slot 25, matching its ordinal 24.
        stmt.bindLong(25, entity.getReplied_snap_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Snap entity) {
        // The platform statement is wrapped so both statement kinds share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of the entity's columns.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Snap readEntity(Cursor cursor, int offset) {
        // Builds an empty Snap and fills it through the three-argument readEntity, which also
        // serves refreshing an existing entity.
        Snap entity = new Snap();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Snap entity, int offset) {
        // offset is where the snap's columns begin in the cursor, so this reader also works when
        // they follow other columns in a joined query.
        entity.setId(cursor.getLong(offset + 0));
        entity.setLocal_id(cursor.getLong(offset + 1));
        entity.setChatbox_id(cursor.getLong(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        // Nullable columns are tested with isNull, so NULL comes back as null rather than a
        // converted or default value.
        entity.setText_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOwnerId(cursor.getLong(offset + 6));
        entity.setOwner_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOwner_head(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSnap_send_status(cursor.getInt(offset + 9));
        // IS_DRAFT comes back as null or a boxed int, keeping the difference between no flag and
        // 0.
        entity.setIs_draft(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setImg_id(cursor.getLong(offset + 11));
        entity.setImg_original_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImg_width(cursor.getInt(offset + 13));
        entity.setImg_height(cursor.getInt(offset + 14));
        // The converters only see text that is present.
        entity.setMulti_images(cursor.isNull(offset + 15) ? null : multi_imagesConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setCover_url(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlay_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVideo_id(cursor.getLong(offset + 18));
        entity.setVoice_url(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVoice_id(cursor.getLong(offset + 20));
        entity.setVoice_duration(cursor.getInt(offset + 21));
        entity.setJson_content(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLocation(cursor.isNull(offset + 23) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setReplied_snap_id(cursor.getLong(offset + 24));
     }

    @Override
    protected final Long updateKeyAfterInsert(Snap entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the row id SQLite returns is the _id, and the entity
        // takes it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Snap entity) {
        // 0 is returned as an ordinary key, not as a missing one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Snap entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows and refresh entities in place.
        return true;
    }

}
