/*
 * Maps HostMapping objects to rows of the HOST_MAPPING table for greenDAO's AbstractDao, which
 * runs the insert, load, update and query logic and calls the binding and reading methods here.
 * bindValues writes fields into statement parameters 1 to 6, and readEntity reads them back from
 * cursor columns offset to offset + 5. updateKeyAfterInsert stores the generated id in the entity.
 * Host, deviceModel and mouseSensitivity are primitive ints in NOT NULL columns, while the id and
 * the two mapping strings may be null.
 */
package com.lanvaro.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanvaro.common.db.HostMapping;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOST_MAPPING".
 */
public class HostMappingDao extends AbstractDao<HostMapping, Long> {

    public static final String TABLENAME = "HOST_MAPPING";

    /**
     * Properties of entity HostMapping.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int properties always have a value, which is why createTable declares their
         * columns NOT NULL.
         */
        public final static Property Host = new Property(1, int.class, "host", false, "HOST");
        public final static Property DeviceModel = new Property(2, int.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property MouseSensitivity = new Property(3, int.class, "mouseSensitivity", false, "MOUSE_SENSITIVITY");
        public final static Property MappingLeft = new Property(4, String.class, "mappingLeft", false, "MAPPING_LEFT");
        public final static Property MappingRight = new Property(5, String.class, "mappingRight", false, "MAPPING_RIGHT");
    }

    public HostMappingDao(DaoConfig config) {
        super(config);
    }

    public HostMappingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, an insert with a null id gets a fresh row id from SQLite; the three
        // int columns reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOST_MAPPING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"HOST\" INTEGER NOT NULL ," + //
                "\"DEVICE_MODEL\" INTEGER NOT NULL ," + //
                "\"MOUSE_SENSITIVITY\" INTEGER NOT NULL ," + //
                "\"MAPPING_LEFT\" TEXT ," + //
                "\"MAPPING_RIGHT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOST_MAPPING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HostMapping entity) {
        // Statements are reused, so the bindings are cleared first; a null id or mapping string
        // that is skipped below is then bound as SQL NULL, not as a leftover value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields have no null state, so they are bound without a check; each int widens
        // to the long that bindLong takes without losing its value.
        stmt.bindLong(2, entity.getHost());
        stmt.bindLong(3, entity.getDeviceModel());
        stmt.bindLong(4, entity.getMouseSensitivity());
        String mappingLeft = entity.getMappingLeft();
        if (mappingLeft != null) {
            stmt.bindString(5, mappingLeft);
        }
        String mappingRight = entity.getMappingRight();
        if (mappingRight != null) {
            stmt.bindString(6, mappingRight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HostMapping entity) {
        // Same binding as the DatabaseStatement overload, on a plain SQLiteStatement; keep the two
        // in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHost());
        stmt.bindLong(3, entity.getDeviceModel());
        stmt.bindLong(4, entity.getMouseSensitivity());
        String mappingLeft = entity.getMappingLeft();
        if (mappingLeft != null) {
            stmt.bindString(5, mappingLeft);
        }
        String mappingRight = entity.getMappingRight();
        if (mappingRight != null) {
            stmt.bindString(6, mappingRight);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HostMapping readEntity(Cursor cursor, int offset) {
        HostMapping entity = new HostMapping();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HostMapping entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // These columns are declared NOT NULL, so they are read directly with getInt and no isNull
        // check.
        entity.setHost(cursor.getInt(offset + 1));
        entity.setDeviceModel(cursor.getInt(offset + 2));
        entity.setMouseSensitivity(cursor.getInt(offset + 3));
        entity.setMappingLeft(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMappingRight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(HostMapping entity, long rowId) {
        // Runs after an insert with the new row id, so the in-memory entity carries the same key
        // as its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HostMapping entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HostMapping entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
