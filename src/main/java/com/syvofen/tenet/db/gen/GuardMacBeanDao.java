/*
 * Maps GuardMacBean objects to rows of the GUARD_MAC_BEAN SQLite table for greenDAO's AbstractDao,
 * which drives the calls here. createTable builds the schema, the bindValues overloads copy an
 * entity's fields into insert or update statements, and readKey and the readEntity methods turn
 * cursor rows back into objects. Column order is the shared contract: Property ordinal n is table
 * column n, cursor column offset + n and statement bind index n + 1, so adding, removing or
 * reordering a field means changing all of these together. The id key may be null before insert,
 * and updateKeyAfterInsert then copies the SQLite row id into the entity.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.GuardMacBean;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GUARD_MAC_BEAN".
*/
public class GuardMacBeanDao extends AbstractDao<GuardMacBean, Long> {

    /**
     * Kept equal to the quoted table name used in the CREATE TABLE statement below.
     */
    public static final String TABLENAME = "GUARD_MAC_BEAN";

    /**
     * Properties of entity GuardMacBean.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is the key; it maps to _id and is a nullable Long so an unsaved entity can carry
         * no key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DcName = new Property(1, String.class, "dcName", false, "DC_NAME");
        public final static Property Dcn = new Property(2, String.class, "dcn", false, "DCN");
        public final static Property Dname = new Property(3, String.class, "dname", false, "DNAME");
        public final static Property BuName = new Property(4, String.class, "buName", false, "BU_NAME");
        public final static Property Sn = new Property(5, String.class, "sn", false, "SN");
        public final static Property Dtype = new Property(6, String.class, "dtype", false, "DTYPE");
        public final static Property YzxUserId = new Property(7, String.class, "yzxUserId", false, "YZX_USER_ID");
        /**
         * HobotType is the one primitive field here, so it has no null state and is paired with a
         * NOT NULL column.
         */
        public final static Property HobotType = new Property(8, int.class, "HobotType", false, "HOBOT_TYPE");
        public final static Property DeviceId = new Property(9, String.class, "deviceId", false, "DEVICE_ID");
    }


    public GuardMacBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating an existing table makes SQLite report an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids above the largest ever used, so ids of deleted
        // rows are not given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"GUARD_MAC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DC_NAME\" TEXT," + // 1: dcName
                "\"DCN\" TEXT," + // 2: dcn
                "\"DNAME\" TEXT," + // 3: dname
                "\"BU_NAME\" TEXT," + // 4: buName
                "\"SN\" TEXT," + // 5: sn
                "\"DTYPE\" TEXT," + // 6: dtype
                "\"YZX_USER_ID\" TEXT," + // 7: yzxUserId
                "\"HOBOT_TYPE\" INTEGER NOT NULL ," + // 8: HobotType
                "\"DEVICE_ID\" TEXT);"); // 9: deviceId
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GuardMacBean entity) {
        // Statements are reused between entities. Clearing first makes every field skipped below
        // bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dcName = entity.getDcName();
        if (dcName != null) {
            stmt.bindString(2, dcName);
        }
 
        String dcn = entity.getDcn();
        if (dcn != null) {
            stmt.bindString(3, dcn);
        }
 
        String dname = entity.getDname();
        if (dname != null) {
            stmt.bindString(4, dname);
        }
 
        String buName = entity.getBuName();
        if (buName != null) {
            stmt.bindString(5, buName);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(6, sn);
        }
 
        String dtype = entity.getDtype();
        if (dtype != null) {
            stmt.bindString(7, dtype);
        }
 
        String yzxUserId = entity.getYzxUserId();
        if (yzxUserId != null) {
            stmt.bindString(8, yzxUserId);
        }
        // Bound with no null check because the property is a primitive int. For example, HobotType
        // 3 goes to parameter 9, which is column HOBOT_TYPE.
        stmt.bindLong(9, entity.getHobotType());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(10, deviceId);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for Android's native
     * SQLiteStatement; the two must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GuardMacBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dcName = entity.getDcName();
        if (dcName != null) {
            stmt.bindString(2, dcName);
        }
 
        String dcn = entity.getDcn();
        if (dcn != null) {
            stmt.bindString(3, dcn);
        }
 
        String dname = entity.getDname();
        if (dname != null) {
            stmt.bindString(4, dname);
        }
 
        String buName = entity.getBuName();
        if (buName != null) {
            stmt.bindString(5, buName);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(6, sn);
        }
 
        String dtype = entity.getDtype();
        if (dtype != null) {
            stmt.bindString(7, dtype);
        }
 
        String yzxUserId = entity.getYzxUserId();
        if (yzxUserId != null) {
            stmt.bindString(8, yzxUserId);
        }
        stmt.bindLong(9, entity.getHobotType());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(10, deviceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id so the nullable Long key is kept. Offset is where this
        // entity's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GuardMacBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so with offset 4 the id comes from column 4 and
        // deviceId from column 13. Each nullable column is checked with isNull first, so NULL
        // becomes null rather than a default value.
        GuardMacBean entity = new GuardMacBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dcName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dcn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // buName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dtype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // yzxUserId
            cursor.getInt(offset + 8), // HobotType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // deviceId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GuardMacBean entity, long rowId) {
        // Called after insert with the row id SQLite assigned. Writing it back lets later updates
        // and deletes of this object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GuardMacBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks this entity type as updatable, so update operations are accepted
        // for it.
        return true;
    }
    

    @Override
    public void readEntity(Cursor cursor, GuardMacBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting fields to null where
        // the column is NULL, so no old value survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDcName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDcn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDtype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYzxUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHobotType(cursor.getInt(offset + 8));
        entity.setDeviceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    public boolean hasKey(GuardMacBean entity) {
        // An entity has a key only when its id is non-null; a new entity with id null does not.
        return entity.getId() != null;
    }

}
