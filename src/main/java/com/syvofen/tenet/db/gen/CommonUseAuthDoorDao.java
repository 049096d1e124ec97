/*
 * Maps CommonUseAuthDoor objects to rows of COMMON_USE_AUTH_DOOR for greenDAO. Properties fixes
 * the column order, and createTable, both bindValues overloads and both readEntity overloads all
 * follow it: the id, three nullable text columns, then two int columns that may not be null. The
 * key methods track the _id primary key, and after an insert the row id is written back into the
 * entity.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.CommonUseAuthDoor;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMMON_USE_AUTH_DOOR".
*/
public class CommonUseAuthDoorDao extends AbstractDao<CommonUseAuthDoor, Long> {

    public static final String TABLENAME = "COMMON_USE_AUTH_DOOR";

    /**
     * Properties of entity CommonUseAuthDoor.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
        public final static Property Dname = new Property(2, String.class, "dname", false, "DNAME");
        public final static Property DcName = new Property(3, String.class, "dcName", false, "DC_NAME");
        /**
         * Ruid and PunitId are primitive ints, so the entity always has a value for them, and
         * their columns are declared NOT NULL.
         */
        public final static Property Ruid = new Property(4, int.class, "ruid", false, "RUID");
        public final static Property PunitId = new Property(5, int.class, "punitId", false, "PUNIT_ID");
    }


    public CommonUseAuthDoorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is added only when ifNotExists is true; otherwise creating the table a second
        // time fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ruid and punitId carry NOT NULL. The three text columns and _id may be left NULL,
        // and a NULL _id lets SQLite assign the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_USE_AUTH_DOOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SN\" TEXT," + // 1: sn
                "\"DNAME\" TEXT," + // 2: dname
                "\"DC_NAME\" TEXT," + // 3: dcName
                "\"RUID\" INTEGER NOT NULL ," + // 4: ruid
                "\"PUNIT_ID\" INTEGER NOT NULL );"); // 5: punitId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonUseAuthDoor entity) {
        // The bindings are cleared first so a null string on this entity binds as NULL instead of
        // keeping the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }
 
        String dname = entity.getDname();
        if (dname != null) {
            stmt.bindString(3, dname);
        }
 
        String dcName = entity.getDcName();
        if (dcName != null) {
            stmt.bindString(4, dcName);
        }
        // The int fields are bound every time with no null check, at indices 5 and 6, which is
        // ordinal plus one. This keeps the NOT NULL columns filled.
        stmt.bindLong(5, entity.getRuid());
        stmt.bindLong(6, entity.getPunitId());
    }

    /**
     * This overload does the same work for the plain SQLiteStatement type; keep its indices
     * identical to the one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonUseAuthDoor entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }
 
        String dname = entity.getDname();
        if (dname != null) {
            stmt.bindString(3, dname);
        }
 
        String dcName = entity.getDcName();
        if (dcName != null) {
            stmt.bindString(4, dcName);
        }
        stmt.bindLong(5, entity.getRuid());
        stmt.bindLong(6, entity.getPunitId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits in the first of this entity's columns, at offset plus 0, and a NULL id
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommonUseAuthDoor readEntity(Cursor cursor, int offset) {
        // Text and id columns are null-checked before they are read, but ruid and punitId are read
        // straight with getInt, since their columns are NOT NULL. The order must match
        // CommonUseAuthDoor's constructor.
        CommonUseAuthDoor entity = new CommonUseAuthDoor( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dcName
            cursor.getInt(offset + 4), // ruid
            cursor.getInt(offset + 5) // punitId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonUseAuthDoor entity, int offset) {
        // This overload refreshes an existing object through its setters, using the same offsets
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDcName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRuid(cursor.getInt(offset + 4));
        entity.setPunitId(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommonUseAuthDoor entity, long rowId) {
        // The row id from the insert becomes the entity's id, so the object can be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommonUseAuthDoor entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonUseAuthDoor entity) {
        // Unlike getKey, this method calls getId with no null check, so the entity must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that entities may be changed after creation, as
        // updateKeyAfterInsert and the setter-based readEntity do.
        return true;
    }
    
}
