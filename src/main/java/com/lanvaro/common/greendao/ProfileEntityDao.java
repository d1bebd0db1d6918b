/*
 * Maps ProfileEntity objects to rows of the PROFILE_ENTITY table for greenDAO's AbstractDao, which
 * performs inserts, loads, updates and queries through the callbacks here. bindValues fills
 * statement parameters 1 to 7 from the entity, and readEntity fills an entity from cursor columns
 * offset to offset + 6. updateKeyAfterInsert stores the generated id. Console, mode and
 * recommended are primitive and NOT NULL, recommended being stored as 1 or 0, while the id and the
 * three text fields may be null.
 */
package com.lanvaro.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanvaro.common.db.ProfileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROFILE_ENTITY".
 */
public class ProfileEntityDao extends AbstractDao<ProfileEntity, Long> {

    public static final String TABLENAME = "PROFILE_ENTITY";

    /**
     * Properties of entity ProfileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Console = new Property(1, int.class, "console", false, "CONSOLE");
        public final static Property Mode = new Property(2, int.class, "mode", false, "MODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Profile = new Property(4, String.class, "profile", false, "PROFILE");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        /**
         * The boolean maps to an INTEGER column holding 1 or 0.
         */
        public final static Property Recommended = new Property(6, boolean.class, "recommended", false, "RECOMMENDED");
    }

    public ProfileEntityDao(DaoConfig config) {
        super(config);
    }

    public ProfileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, an insert with a null id gets a new, never-reused row id from
        // SQLite; the primitive fields' columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CONSOLE\" INTEGER NOT NULL ," + //
                "\"MODE\" INTEGER NOT NULL ," + //
                "\"NAME\" TEXT ," + //
                "\"PROFILE\" TEXT ," + //
                "\"IMG\" TEXT ," + //
                "\"RECOMMENDED\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProfileEntity entity) {
        // Statements are reused, so bindings are cleared first; a null name, profile or image that
        // is skipped then goes in as SQL NULL, not the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints have no null state, so they are bound at parameters 2 and 3 without a
        // check.
        stmt.bindLong(2, entity.getConsole());
        stmt.bindLong(3, entity.getMode());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(5, profile);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
        // True binds 1 and false binds 0, matching the != 0 test in readEntity.
        stmt.bindLong(7, entity.getRecommended() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProfileEntity entity) {
        // Same binding as the DatabaseStatement overload, on a plain SQLiteStatement; change both
        // together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getConsole());
        stmt.bindLong(3, entity.getMode());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(5, profile);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
        stmt.bindLong(7, entity.getRecommended() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProfileEntity readEntity(Cursor cursor, int offset) {
        ProfileEntity entity = new ProfileEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProfileEntity entity, int offset) {
        // Column offset + n holds Property ordinal n; with offset 0, NAME is column 3 and
        // RECOMMENDED is column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsole(cursor.getInt(offset + 1));
        entity.setMode(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProfile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any non-zero stored value reads as true, so a stored 5 also loads as recommended.
        entity.setRecommended(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ProfileEntity entity, long rowId) {
        // Runs after an insert with the new row id, so the entity carries the key of its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProfileEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProfileEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
