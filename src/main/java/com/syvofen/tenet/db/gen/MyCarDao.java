/*
 * Maps MyCar objects to the MY_CAR table for greenDAO's AbstractDao, which uses createTable for
 * the schema, bindValues for inserts and updates, and readKey and readEntity to load rows. The key
 * is gId, a nullable Long in the _id column. The property named id is a separate TEXT column, ID,
 * and plays no part in keying. All seven fields are nullable, so each is bound only when non-null
 * and read with an isNull check. Property ordinal n maps to cursor column offset + n and bind
 * index n + 1.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.MyCar;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_CAR".
*/
public class MyCarDao extends AbstractDao<MyCar, Long> {

    /**
     * Kept equal to the quoted table name in createTable.
     */
    public static final String TABLENAME = "MY_CAR";

    /**
     * Properties of entity MyCar.
    */
    public static class Properties {
        /**
         * gId is the key. The String property id below is ordinary data in column ID, not the
         * primary key.
         */
        public final static Property GId = new Property(0, Long.class, "gId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property IsIn = new Property(3, String.class, "isIn", false, "IS_IN");
        public final static Property PunitName = new Property(4, String.class, "punitName", false, "PUNIT_NAME");
        public final static Property PunitId = new Property(5, String.class, "punitId", false, "PUNIT_ID");
        public final static Property CarNumber = new Property(6, String.class, "carNumber", false, "CAR_NUMBER");
    }


    public MyCarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's row id. A NULL
        // on insert gets a new id, which may repeat the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_CAR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: gId
                "\"ID\" TEXT," + // 1: id
                "\"TYPE\" TEXT," + // 2: type
                "\"IS_IN\" TEXT," + // 3: isIn
                "\"PUNIT_NAME\" TEXT," + // 4: punitName
                "\"PUNIT_ID\" TEXT," + // 5: punitId
                "\"CAR_NUMBER\" TEXT);"); // 6: carNumber
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MyCar entity) {
        // Clearing first makes each null field below bind as NULL instead of keeping the last
        // entity's value on the reused statement.
        stmt.clearBindings();
 
        // A null gId leaves parameter 1 NULL, so SQLite picks the key on insert.
        Long gId = entity.getGId();
        if (gId != null) {
            stmt.bindLong(1, gId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String isIn = entity.getIsIn();
        if (isIn != null) {
            stmt.bindString(4, isIn);
        }
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(5, punitName);
        }
 
        String punitId = entity.getPunitId();
        if (punitId != null) {
            stmt.bindString(6, punitId);
        }
 
        String carNumber = entity.getCarNumber();
        if (carNumber != null) {
            stmt.bindString(7, carNumber);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for Android's SQLiteStatement;
     * both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MyCar entity) {
        stmt.clearBindings();
 
        Long gId = entity.getGId();
        if (gId != null) {
            stmt.bindLong(1, gId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String isIn = entity.getIsIn();
        if (isIn != null) {
            stmt.bindString(4, isIn);
        }
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(5, punitName);
        }
 
        String punitId = entity.getPunitId();
        if (punitId != null) {
            stmt.bindString(6, punitId);
        }
 
        String carNumber = entity.getCarNumber();
        if (carNumber != null) {
            stmt.bindString(7, carNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyCar readEntity(Cursor cursor, int offset) {
        // Fields are read at offset + ordinal; with offset 2, gId comes from column 2 and
        // carNumber from column 8.
        MyCar entity = new MyCar( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // gId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isIn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // punitName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // punitId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // carNumber
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MyCar entity, long rowId) {
        // Stores SQLite's assigned row id in gId, not in the String id property.
        entity.setGId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyCar entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getGId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks MyCar as updatable, so update operations are accepted for it.
        return true;
    }
    

    @Override
    public void readEntity(Cursor cursor, MyCar entity, int offset) {
        // Refreshes an existing object in place; NULL columns set the matching fields to null.
        entity.setGId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsIn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPunitName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPunitId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCarNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    public boolean hasKey(MyCar entity) {
        // Only gId decides whether a MyCar has a key; the String id is not consulted.
        return entity.getGId() != null;
    }

}
