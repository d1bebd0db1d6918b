/*
 * Maps LocalGameConfig objects to rows of the LOCAL_GAME_CONFIG table for greenDAO's AbstractDao,
 * which performs inserts, loads, updates and queries and calls back into the methods here. Twelve
 * columns share one fixed order across Properties, createTable, bindValues and readEntity. That
 * order is the nullable id and four text fields, then five int fields and two booleans, all NOT
 * NULL. Booleans are stored as 1 or 0 and read back as true for any non-zero value. After an
 * insert, updateKeyAfterInsert writes the generated row id into the entity.
 */
package com.lanvaro.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanvaro.common.db.LocalGameConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_GAME_CONFIG".
 */
public class LocalGameConfigDao extends AbstractDao<LocalGameConfig, Long> {

    public static final String TABLENAME = "LOCAL_GAME_CONFIG";

    /**
     * Properties of entity LocalGameConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConfigName = new Property(1, String.class, "configName", false, "CONFIG_NAME");
        public final static Property ConfigJson = new Property(2, String.class, "configJson", false, "CONFIG_JSON");
        public final static Property PreviewImg = new Property(3, String.class, "previewImg", false, "PREVIEW_IMG");
        public final static Property SourceImg = new Property(4, String.class, "sourceImg", false, "SOURCE_IMG");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, int.class, "height", false, "HEIGHT");
        public final static Property DeviceModel = new Property(7, int.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property ConfigCategory = new Property(8, int.class, "configCategory", false, "CONFIG_CATEGORY");
        /**
         * GROUP is an SQL keyword; createTable wraps it in double quotes, as it does every column
         * name, so SQLite accepts it as an identifier.
         */
        public final static Property Group = new Property(9, int.class, "group", false, "GROUP");
        /**
         * Boolean properties map to INTEGER columns holding 1 for true and 0 for false.
         */
        public final static Property Recommended = new Property(10, boolean.class, "recommended", false, "RECOMMENDED");
        public final static Property Selected = new Property(11, boolean.class, "selected", false, "SELECTED");
    }

    public LocalGameConfigDao(DaoConfig config) {
        super(config);
    }

    public LocalGameConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, an insert with a null id gets a new row id that SQLite never hands
        // out again, even after deletes. The seven non-text columns are NOT NULL to match their
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_GAME_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CONFIG_NAME\" TEXT ," + //
                "\"CONFIG_JSON\" TEXT ," + //
                "\"PREVIEW_IMG\" TEXT ," + //
                "\"SOURCE_IMG\" TEXT ," + //
                "\"WIDTH\" INTEGER NOT NULL ," + //
                "\"HEIGHT\" INTEGER NOT NULL ," + //
                "\"DEVICE_MODEL\" INTEGER NOT NULL ," + //
                "\"CONFIG_CATEGORY\" INTEGER NOT NULL ," + //
                "\"GROUP\" INTEGER NOT NULL ," + //
                "\"RECOMMENDED\" INTEGER NOT NULL ," + //
                "\"SELECTED\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_GAME_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalGameConfig entity) {
        // Statements are reused between entities, so the bindings are cleared first; any text
        // field skipped because it is null is then bound as SQL NULL rather than a previous
        // entity's string.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String configName = entity.getConfigName();
        if (configName != null) {
            stmt.bindString(2, configName);
        }
        String configJson = entity.getConfigJson();
        if (configJson != null) {
            stmt.bindString(3, configJson);
        }
        String previewImg = entity.getPreviewImg();
        if (previewImg != null) {
            stmt.bindString(4, previewImg);
        }
        String sourceImg = entity.getSourceImg();
        if (sourceImg != null) {
            stmt.bindString(5, sourceImg);
        }
        // Width through group are primitive ints, bound without null checks at parameters 6 to 10.
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
        stmt.bindLong(8, entity.getDeviceModel());
        stmt.bindLong(9, entity.getConfigCategory());
        stmt.bindLong(10, entity.getGroup());
        // True binds 1 and false binds 0, which matches the getShort(...) != 0 test in readEntity.
        stmt.bindLong(11, entity.getRecommended() ? 1L : 0L);
        stmt.bindLong(12, entity.getSelected() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalGameConfig entity) {
        // Same binding as the DatabaseStatement overload, on a plain SQLiteStatement; the two must
        // stay identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String configName = entity.getConfigName();
        if (configName != null) {
            stmt.bindString(2, configName);
        }
        String configJson = entity.getConfigJson();
        if (configJson != null) {
            stmt.bindString(3, configJson);
        }
        String previewImg = entity.getPreviewImg();
        if (previewImg != null) {
            stmt.bindString(4, previewImg);
        }
        String sourceImg = entity.getSourceImg();
        if (sourceImg != null) {
            stmt.bindString(5, sourceImg);
        }
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
        stmt.bindLong(8, entity.getDeviceModel());
        stmt.bindLong(9, entity.getConfigCategory());
        stmt.bindLong(10, entity.getGroup());
        stmt.bindLong(11, entity.getRecommended() ? 1L : 0L);
        stmt.bindLong(12, entity.getSelected() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalGameConfig readEntity(Cursor cursor, int offset) {
        LocalGameConfig entity = new LocalGameConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalGameConfig entity, int offset) {
        // Cursor column offset + n holds Property ordinal n; with offset 0, WIDTH is column 5 and
        // SELECTED is column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfigName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConfigJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreviewImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSourceImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setHeight(cursor.getInt(offset + 6));
        entity.setDeviceModel(cursor.getInt(offset + 7));
        entity.setConfigCategory(cursor.getInt(offset + 8));
        entity.setGroup(cursor.getInt(offset + 9));
        // Any non-zero stored value reads as true, so a row holding 2 still loads as recommended.
        entity.setRecommended(cursor.getShort(offset + 10) != 0);
        entity.setSelected(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalGameConfig entity, long rowId) {
        // Runs after an insert with the new row id, so the entity and its row share one key from
        // then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalGameConfig entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalGameConfig entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
