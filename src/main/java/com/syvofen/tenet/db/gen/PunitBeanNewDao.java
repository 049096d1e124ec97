package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.bean.PunitBeanNew;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PUNIT_BEAN_NEW".
*/
public class PunitBeanNewDao extends AbstractDao<PunitBeanNew, Long> {

    public static final String TABLENAME = "PUNIT_BEAN_NEW";

    /**
     * Properties of entity PunitBeanNew.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal here must match the column position in createTable. It also sets the bind
         * index (ordinal + 1) in both bindValues() and the cursor column (offset + ordinal) in readEntity(). For
         * example, unitKey is ordinal 4, binds at 5 and reads at offset + 4.
         */
        public final static Property PunitId = new Property(0, long.class, "punitId", true, "_id");
        public final static Property PunitName = new Property(1, String.class, "punitName", false, "PUNIT_NAME");
        public final static Property ParkingUrl = new Property(2, String.class, "parkingUrl", false, "PARKING_URL");
        public final static Property Addr = new Property(3, String.class, "addr", false, "ADDR");
        public final static Property UnitKey = new Property(4, String.class, "unitKey", false, "UNIT_KEY");
    }


    public PunitBeanNewDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so it is the SQLite rowid. both bindValues() always bind
        // punitId because it is a primitive long, so SQLite never picks the key. An entity left at
        // 0 is stored with id 0.
        db.execSQL("CREATE TABLE " + constraint + "\"PUNIT_BEAN_NEW\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: punitId
                "\"PUNIT_NAME\" TEXT," + // 1: punitName
                "\"PARKING_URL\" TEXT," + // 2: parkingUrl
                "\"ADDR\" TEXT," + // 3: addr
                "\"UNIT_KEY\" TEXT);"); // 4: unitKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNIT_BEAN_NEW\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement; null strings stay unbound. */
    @Override
    public final void bindValues(SQLiteStatement stmt, PunitBeanNew entity) {
        // A null string skips its bind. Clearing first makes that slot SQL NULL instead of keeping
        // a value bound earlier on the same statement.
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

    /**
     * This uses the same indexes and null skipping as bindValues(SQLiteStatement). Change the two together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PunitBeanNew entity) {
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
    public Long getKey(PunitBeanNew entity) {
        if(entity != null) {
            return entity.getPunitId();
        } else {
            return null;
        }
    }

    @Override 
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Reads an entity from the cursor, starting at the given column offset. */
    @Override 
    public PunitBeanNew readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i, so offset 2 reads addr from column 5. punitId has no
        // isNull check because its column is NOT NULL.
        PunitBeanNew entity = new PunitBeanNew(
            cursor.getLong(offset + 0), // punitId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // punitName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parkingUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // addr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // unitKey
        );
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override 
    public final Long updateKeyAfterInsert(PunitBeanNew entity, long rowId) {
        // This overwrites punitId with the rowid, which is the "_id" value of the row.
        entity.setPunitId(rowId);
        return rowId;
    }
    
    @Override 
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
    

    @Override
    public void readEntity(Cursor cursor, PunitBeanNew entity, int offset) {
        entity.setPunitId(cursor.getLong(offset + 0));
        entity.setPunitName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParkingUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    public boolean hasKey(PunitBeanNew entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
