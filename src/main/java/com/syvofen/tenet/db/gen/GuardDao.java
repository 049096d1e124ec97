/*
 * Maps Guard objects to rows of the GUARD table for greenDAO's AbstractDao, which calls these
 * methods when it inserts, updates and loads rows. One fixed column order ties createTable, the
 * Properties indexes, the bindValues positions and the readEntity cursor offsets together:
 * Property n is bind position n+1 and cursor column offset+n. The key is the nullable id in the
 * _id column and is set from SQLite's row id after an insert. Every other column is nullable TEXT,
 * so each one is bound or read only when present, and changing the layout means editing all of
 * these places together.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.Guard;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GUARD".
*/
public class GuardDao extends AbstractDao<Guard, Long> {

    public static final String TABLENAME = "GUARD";

    /**
     * Properties of entity Guard.
    */
    public static class Properties {
        /**
         * The primary key; a Long so a new, unsaved Guard can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Time is stored as TEXT, not as a number, so it keeps exactly the string the entity
         * holds.
         */
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        /**
         * The four UUID properties are plain TEXT columns with nothing in this class relating them
         * to one another.
         */
        public final static Property ServiceUuid = new Property(4, String.class, "serviceUuid", false, "SERVICE_UUID");
        public final static Property ReadUuid = new Property(5, String.class, "readUuid", false, "READ_UUID");
        public final static Property WriteUuid = new Property(6, String.class, "writeUuid", false, "WRITE_UUID");
        public final static Property NotifyUuid = new Property(7, String.class, "notifyUuid", false, "NOTIFY_UUID");
    }


    public GuardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true lets schema setup run against a database that already has GUARD; false makes CREATE
        // fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with NULL there gets
        // the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"GUARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"NAME\" TEXT," + // 2: name
                "\"TIME\" TEXT," + // 3: time
                "\"SERVICE_UUID\" TEXT," + // 4: serviceUuid
                "\"READ_UUID\" TEXT," + // 5: readUuid
                "\"WRITE_UUID\" TEXT," + // 6: writeUuid
                "\"NOTIFY_UUID\" TEXT);"); // 7: notifyUuid
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Guard entity) {
        // The statement can be reused across entities; after clearing, every position left unbound
        // is NULL, so a null field never carries over the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, and SQLite then assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field is bound only when non-null; for example a Guard with only name set
        // binds position 3 and leaves positions 2 and 4 to 8 NULL.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String serviceUuid = entity.getServiceUuid();
        if (serviceUuid != null) {
            stmt.bindString(5, serviceUuid);
        }
 
        String readUuid = entity.getReadUuid();
        if (readUuid != null) {
            stmt.bindString(6, readUuid);
        }
 
        String writeUuid = entity.getWriteUuid();
        if (writeUuid != null) {
            stmt.bindString(7, writeUuid);
        }
 
        String notifyUuid = entity.getNotifyUuid();
        if (notifyUuid != null) {
            stmt.bindString(8, notifyUuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Guard entity) {
        // Mirrors the DatabaseStatement overload position for position; the two must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String serviceUuid = entity.getServiceUuid();
        if (serviceUuid != null) {
            stmt.bindString(5, serviceUuid);
        }
 
        String readUuid = entity.getReadUuid();
        if (readUuid != null) {
            stmt.bindString(6, readUuid);
        }
 
        String writeUuid = entity.getWriteUuid();
        if (writeUuid != null) {
            stmt.bindString(7, writeUuid);
        }
 
        String notifyUuid = entity.getNotifyUuid();
        if (notifyUuid != null) {
            stmt.bindString(8, notifyUuid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Guard readEntity(Cursor cursor, int offset) {
        // All eight values are checked with isNull, because every column here, the key included,
        // may hold NULL; with offset 0 the notifyUuid value comes from column 7.
        Guard entity = new Guard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // serviceUuid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // readUuid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // writeUuid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // notifyUuid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Guard entity, int offset) {
        // Refreshes an existing Guard in place from the same positions the constructor path uses,
        // overwriting the key too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServiceUuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReadUuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWriteUuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotifyUuid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Guard entity, long rowId) {
        // Stores the row id SQLite assigned, so a Guard inserted with a null id that gets rowId 12
        // then holds id 12 and 12 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Guard entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Guard entity) {
        // A null id means the Guard has not been stored; this method expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Guard has setters, which the in-place readEntity and updateKeyAfterInsert rely on.
        return true;
    }
    
}
