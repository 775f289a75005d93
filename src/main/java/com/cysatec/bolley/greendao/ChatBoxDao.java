/*
 * Maps ChatBox entities to rows of the CHAT_BOX table and back for greenDAO. The Properties
 * ordinals fix the column order in createTable and the cursor positions readEntity uses, and
 * bindValues writes the same fields to statement slots one higher. The users list and the last
 * snap pass through their converters as text. The id is supplied by the entity, never generated,
 * and is the primary key used by loads, deletes and insertOrReplace.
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
import com.cysatec.bolley.data.ChatBox;
import com.cysatec.bolley.data.User;
import com.cysatec.bolley.data.Snap;

/**
 * DAO for table "CHAT_BOX": the conversations.
 */
public class ChatBoxDao extends AbstractDao<ChatBox, Long> {

    public static final String TABLENAME = "CHAT_BOX";

    /**
     * Properties of entity ChatBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id key column; every property's ordinal equals its cursor offset, and
         * its bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Uid = new Property(2, long.class, "uid", false, "UID");
        public final static Property Users = new Property(3, String.class, "users", false, "USERS");
        public final static Property Unread_count = new Property(4, int.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Additional_info = new Property(6, String.class, "additional_info", false, "ADDITIONAL_INFO");
        public final static Property Weight = new Property(7, int.class, "weight", false, "WEIGHT");
        public final static Property Muted = new Property(8, boolean.class, "muted", false, "MUTED");
        public final static Property Public_identity = new Property(9, boolean.class, "public_identity", false, "PUBLIC_IDENTITY");
        public final static Property Last_snap = new Property(10, String.class, "last_snap", false, "LAST_SNAP");
    }

    /**
     * Turn the users list and last snap into the text stored in USERS and LAST_SNAP and back; one
     * instance serves every bind and read.
     */
    private final ChatBox.UsersConverter usersConverter = new ChatBox.UsersConverter();
    private final ChatBox.SnapConverter last_snapConverter = new ChatBox.SnapConverter();

    public ChatBoxDao(DaoConfig config) {
        super(config);
    }

    public ChatBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails when the table already exists, so a plain
        // create only suits an empty database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns; only USERS, ADDITIONAL_INFO and LAST_SNAP may be
        // NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_BOX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + //
                "\"TYPE\" INTEGER NOT NULL," + //
                "\"UID\" INTEGER NOT NULL," + //
                "\"USERS\" TEXT," + //
                "\"UNREAD_COUNT\" INTEGER NOT NULL," + //
                "\"UPDATE_TIME\" INTEGER NOT NULL," + //
                "\"ADDITIONAL_INFO\" TEXT," + //
                "\"WEIGHT\" INTEGER NOT NULL," + //
                "\"MUTED\" INTEGER NOT NULL," + //
                "\"PUBLIC_IDENTITY\" INTEGER NOT NULL," + //
                "\"LAST_SNAP\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_BOX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBox entity) {
        // The statement is reused between rows: a null field skips its bind, and clearing first
        // makes that slot NULL instead of the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getUid());

        List<User> users = entity.getUsers();
        if (users != null) {
            stmt.bindString(4, usersConverter.convertToDatabaseValue(users));
        }
        stmt.bindLong(5, entity.getUnread_count());
        stmt.bindLong(6, entity.getUpdate_time());

        String additional_info = entity.getAdditional_info();
        if (additional_info != null) {
            stmt.bindString(7, additional_info);
        }
        stmt.bindLong(8, entity.getWeight());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.getMuted() ? 1L: 0L);
        stmt.bindLong(10, entity.isPublicIdentity() ? 1L: 0L);

        Snap last_snap = entity.getLast_snap();
        if (last_snap != null) {
            stmt.bindString(11, last_snapConverter.convertToDatabaseValue(last_snap));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBox entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, read at the given offset.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ChatBox readEntity(Cursor cursor, int offset) {
        ChatBox entity = new ChatBox();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatBox entity, int offset) {
        // offset is where this entity's columns start in the cursor, so the same reader works when
        // they follow other columns; each nullable text column is tested with isNull before
        // conversion, so NULL stays null.
        entity.setId(cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setUid(cursor.getLong(offset + 2));
        entity.setUsers(cursor.isNull(offset + 3) ? null : usersConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setUnread_count(cursor.getInt(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setAdditional_info(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeight(cursor.getInt(offset + 7));
        entity.setMuted(cursor.getShort(offset + 8) != 0);
        entity.setPublicIdentity(cursor.getShort(offset + 9) != 0);
        entity.setLast_snap(cursor.isNull(offset + 10) ? null : last_snapConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatBox entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite's row id equals it and the entity takes it back
        // after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatBox entity) {
        // Returns the id even when it is 0, so 0 is treated as an ordinary key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatBox entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update, refresh and the other calls that write into an existing entity.
        return true;
    }

}
