/*
 * Maps DeviceConfigContract objects to rows of the DEVICE_CONFIG_CONTRACT table for greenDAO's
 * AbstractDao, which runs the generic insert, load, update and query work and calls back into the
 * methods here. On writes, bindValues copies entity fields into a prepared statement by 1-based
 * parameter index. On reads, readEntity copies cursor columns back starting at a caller-given
 * offset, and updateKeyAfterInsert stores the generated row id in the entity. The column order set
 * in Properties must match createTable, bindValues and readEntity. Every column here is nullable,
 * so each field is null-checked in both directions.
 */
package com.lanvaro.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanvaro.common.db.DeviceConfigContract;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_CONFIG_CONTRACT".
 */
public class DeviceConfigContractDao extends AbstractDao<DeviceConfigContract, Long> {

    public static final String TABLENAME = "DEVICE_CONFIG_CONTRACT";

    /**
     * Properties of entity DeviceConfigContract.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions that readEntity reads at offset + ordinal and
         * that bindValues binds at ordinal + 1; Id is the primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property ConfigId = new Property(2, Long.class, "configId", false, "CONFIG_ID");
        public final static Property ConfigDetail = new Property(3, String.class, "configDetail", false, "CONFIG_DETAIL");
    }

    public DeviceConfigContractDao(DaoConfig config) {
        super(config);
    }

    public DeviceConfigContractDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a null id gets a new row id
        // from SQLite that is never reused, even after deletes, and updateKeyAfterInsert writes it
        // back.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_CONFIG_CONTRACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"ADDRESS\" TEXT ," + //
                "\"CONFIG_ID\" INTEGER ," + //
                "\"CONFIG_DETAIL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_CONFIG_CONTRACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceConfigContract entity) {
        // Statements are reused across entities, so the old bindings are cleared first; a field
        // skipped because it is null then goes in as SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        Long configId = entity.getConfigId();
        if (configId != null) {
            stmt.bindLong(3, configId);
        }
        String configDetail = entity.getConfigDetail();
        if (configDetail != null) {
            stmt.bindString(4, configDetail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceConfigContract entity) {
        // Binds exactly like the DatabaseStatement overload but on a plain Android
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        Long configId = entity.getConfigId();
        if (configId != null) {
            stmt.bindLong(3, configId);
        }
        String configDetail = entity.getConfigDetail();
        if (configDetail != null) {
            stmt.bindString(4, configDetail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceConfigContract readEntity(Cursor cursor, int offset) {
        DeviceConfigContract entity = new DeviceConfigContract();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceConfigContract entity, int offset) {
        // Cursor column offset + n holds Property ordinal n; for example, with offset 4 the
        // CONFIG_ID value is read from column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConfigId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setConfigDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceConfigContract entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceConfigContract entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceConfigContract entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
