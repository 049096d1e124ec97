/*
 * Maps PunitBean objects to the PUNIT_BEAN table for greenDAO's AbstractDao, which calls
 * createTable for the schema, the bindValues overloads for inserts and updates, and readKey and
 * readEntity to load rows. The key punitId is a primitive long in _id and is always bound from the
 * entity. The four String fields are nullable and are bound or read only when present. Property
 * ordinal n maps to cursor column offset + n and bind index n + 1.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.bean.PunitBean;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PUNIT_BEAN".
*/
public class PunitBeanDao extends AbstractDao<PunitBean, Long> {

    /**
     * Kept equal to the quoted table name in createTable.
     */
    public static final String TABLENAME = "PUNIT_BEAN";

    /**
     * Properties of entity PunitBean.
    */
    public static class Properties {
        /**
         * The key is a primitive long, so the entity itself supplies the _id value.
         */
        public final static Property PunitId = new Property(0, long.class, "punitId", true, "_id");
        public final static Property PunitName = new Property(1, String.class, "punitName", false, "PUNIT_NAME");
        public final static Property ParkingUrl = new Property(2, String.class, "parkingUrl", false, "PARKING_URL");
        public final static Property Addr = new Property(3, String.class, "addr", false, "ADDR");
        public final static Property UnitKey = new Property(4, String.class, "unitKey", false, "UNIT_KEY");
    }


    public PunitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists;
        // otherwise SQLite reports an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is NOT NULL and aliases the row id, so two entities with the same punitId collide on
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PUNIT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: punitId
                "\"PUNIT_NAME\" TEXT," + // 1: punitName
                "\"PARKING_URL\" TEXT," + // 2: parkingUrl
                "\"ADDR\" TEXT," + // 3: addr
                "\"UNIT_KEY\" TEXT);"); // 4: unitKey
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PunitBean entity) {
        // Clearing first makes each null String field bind as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        // Bound unconditionally because a primitive key cannot be null.
        stmt.bindLong(1, entity.getPunitId());
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(2, punitName);
        }
 
        String parkingUrl = entity.getParkingUrl();
        if (parkingUrl != null) {
            stmt.bindString(3, parkingUrl);
        }
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(4, addr);
        }
 
        String unitKey = entity.getUnitKey();
        if (unitKey != null) {
            stmt.bindString(5, unitKey);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for Android's SQLiteStatement;
     * keep both in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PunitBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPunitId());
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(2, punitName);
        }
 
        String parkingUrl = entity.getParkingUrl();
        if (parkingUrl != null) {
            stmt.bindString(3, parkingUrl);
        }
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(4, addr);
        }
 
        String unitKey = entity.getUnitKey();
        if (unitKey != null) {
            stmt.bindString(5, unitKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without an isNull check because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunitBean readEntity(Cursor cursor, int offset) {
        // Fields are read at offset + ordinal; with offset 1, punitId comes from column 1 and
        // unitKey from column 5.
        PunitBean entity = new PunitBean( //
            cursor.getLong(offset + 0), // punitId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // punitName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parkingUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // addr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // unitKey
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PunitBean entity, long rowId) {
        // The row id equals the bound _id here, so this normally writes back the punitId the
        // entity already had.
        entity.setPunitId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PunitBean entity) {
        if(entity != null) {
            // A null entity gives a null key.
            return entity.getPunitId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks PunitBean as updatable, so update operations are accepted for it.
        return true;
    }
    

    @Override
    public void readEntity(Cursor cursor, PunitBean entity, int offset) {
        // Refreshes an existing object in place from the row at the given offset.
        entity.setPunitId(cursor.getLong(offset + 0));
        entity.setPunitName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParkingUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    public boolean hasKey(PunitBean entity) {
        // Every call throws UnsupportedOperationException; a primitive key has no null state to
        // test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
