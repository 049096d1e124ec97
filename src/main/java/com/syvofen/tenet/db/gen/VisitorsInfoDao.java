/*
 * Maps VisitorsInfo entities to rows of the VISITORS_INFO SQLite table for greenDAO. The
 * Properties ordinals, the createTable schema, both bindValues overloads and both readEntity
 * methods all use one column order, so adding or moving a field means editing each of them
 * together. Writes go from the entity through bindValues into a statement, and an insert then
 * returns through updateKeyAfterInsert. Reads go from a cursor through readEntity, starting at a
 * given column offset.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.VisitorsInfo;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class VisitorsInfoDao extends AbstractDao<VisitorsInfo, Long> {

    /**
     * Same name as the one written into createTable's SQL; the two are not linked, so a rename has
     * to touch both.
     */
    public static final String TABLENAME = "VISITORS_INFO";

    /**
     * Properties of entity VisitorsInfo.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 10 follow the column order in createTable and the cursor offsets in
         * readEntity; only Id is flagged as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleMac = new Property(1, String.class, "bleMac", false, "BLE_MAC");
        public final static Property OpenType = new Property(2, Integer.TYPE, "openType", false, "OPEN_TYPE");
        public final static Property IoType = new Property(3, Integer.TYPE, "ioType", false, "IO_TYPE");
        public final static Property OpenTime = new Property(4, Long.TYPE, "openTime", false, "OPEN_TIME");
        public final static Property OpenStatus = new Property(5, Integer.TYPE, "openStatus", false, "OPEN_STATUS");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        /**
         * Booleans are stored as INTEGER 0 or 1; see bindValues and readEntity.
         */
        public final static Property IsSucceed = new Property(7, boolean.class, "isSucceed", false, "IS_SUCCEED");
        public final static Property SucceedNumber = new Property(8, long.class, "succeedNumber", false, "SUCCEED_NUMBER");
        public final static Property IsSucceeding = new Property(9, boolean.class, "isSucceeding", false, "IS_SUCCEEDING");
        public final static Property UploadTime = new Property(10, long.class, "uploadTime", false, "UPLOAD_TIME");
    }


    public VisitorsInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert that binds no
        // id gets a new key. Only BLE_MAC and MOBILE may be NULL; every other column is NOT NULL
        // and is bound from a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"VISITORS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BLE_MAC\" TEXT," + // 1: bleMac
                "\"OPEN_TYPE\" INTEGER NOT NULL ," + // 2: openType
                "\"IO_TYPE\" INTEGER NOT NULL ," + // 3: ioType
                "\"OPEN_TIME\" INTEGER NOT NULL ," + // 4: openTime
                "\"OPEN_STATUS\" INTEGER NOT NULL ," + // 5: openStatus
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"IS_SUCCEED\" INTEGER NOT NULL ," + // 7: isSucceed
                "\"SUCCEED_NUMBER\" INTEGER NOT NULL ," + // 8: succeedNumber
                "\"IS_SUCCEEDING\" INTEGER NOT NULL ," + // 9: isSucceeding
                "\"UPLOAD_TIME\" INTEGER NOT NULL );"); // 10: uploadTime
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VisitorsInfo entity) {
        // Clearing first matters when a statement is reused: a null id, bleMac or mobile is simply
        // not bound, and without the clear that slot would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Properties ordinal of the same column.
        Long id = entity.getId();
        if (id != null) {
            // For example, an entity with a null id leaves slot 1 NULL, SQLite picks the next
            // rowid such as 7, and updateKeyAfterInsert then writes 7 back into the entity.
            stmt.bindLong(1, id);
        }
 
        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }
        stmt.bindLong(3, entity.getOpenType());
        stmt.bindLong(4, entity.getIoType());
        stmt.bindLong(5, entity.getOpenTime());
        stmt.bindLong(6, entity.getOpenStatus());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
        // true binds 1 and false binds 0.
        stmt.bindLong(8, entity.getIsSucceed() ? 1L: 0L);
        stmt.bindLong(9, entity.getSucceedNumber());
        stmt.bindLong(10, entity.getIsSucceeding() ? 1L: 0L);
        stmt.bindLong(11, entity.getUploadTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VisitorsInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }
        stmt.bindLong(3, entity.getOpenType());
        stmt.bindLong(4, entity.getIoType());
        stmt.bindLong(5, entity.getOpenTime());
        stmt.bindLong(6, entity.getOpenStatus());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
        stmt.bindLong(8, entity.getIsSucceed() ? 1L: 0L);
        stmt.bindLong(9, entity.getSucceedNumber());
        stmt.bindLong(10, entity.getIsSucceeding() ? 1L: 0L);
        stmt.bindLong(11, entity.getUploadTime());
    }

    @Override
    public Long getKey(VisitorsInfo entity) {
        // Returns null both for a null entity and for an entity whose id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public VisitorsInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the method also
        // works when these columns follow others in a wider query. Arguments are passed by
        // position in schema order, and a stored 0 in the boolean columns reads as false while any
        // other value reads as true.
        VisitorsInfo entity = new VisitorsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleMac
            cursor.getInt(offset + 2), // openType
            cursor.getInt(offset + 3), // ioType
            cursor.getLong(offset + 4), // openTime
            cursor.getInt(offset + 5), // openStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.getShort(offset + 7) != 0, // isSucceed
            cursor.getLong(offset + 8), // succeedNumber
            cursor.getShort(offset + 9) != 0, // isSucceeding
            cursor.getLong(offset + 10) // uploadTime
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(VisitorsInfo entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id because that column is
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and gives null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing instance in place through the
        // three-argument readEntity instead of building a new one.
        return true;
    }
    

    @Override
    public void readEntity(Cursor cursor, VisitorsInfo entity, int offset) {
        // Overwrites every field of the given instance, using the same offsets and the same null
        // and boolean rules as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenType(cursor.getInt(offset + 2));
        entity.setIoType(cursor.getInt(offset + 3));
        entity.setOpenTime(cursor.getLong(offset + 4));
        entity.setOpenStatus(cursor.getInt(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsSucceed(cursor.getShort(offset + 7) != 0);
        entity.setSucceedNumber(cursor.getLong(offset + 8));
        entity.setIsSucceeding(cursor.getShort(offset + 9) != 0);
        entity.setUploadTime(cursor.getLong(offset + 10));
     }

    @Override
    public boolean hasKey(VisitorsInfo entity) {
        // Unlike getKey, this reads entity without a null check, so entity must not be null.
        return entity.getId() != null;
    }

}
