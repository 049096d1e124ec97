/*
 * Maps Guard objects to rows of the ELEVATOR-style single-table layout used here, but for the
 * GUARD table, through the hooks greenDAO's AbstractDao calls while inserting, updating and
 * querying. Column order is the shared contract: Property n, bind position n+1 and cursor column
 * offset+n all refer to the same column, from createTable through bindValues to both readEntity
 * methods. The key is dId in the _id column, kept apart from the separate NOT NULL id field, and
 * it is filled from SQLite's row id after an insert. A column change must be made in all of these
 * places together.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.Elevator;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ELEVATOR".
*/
public class ElevatorDao extends AbstractDao<Elevator, Long> {

    public static final String TABLENAME = "ELEVATOR";

    /**
     * Properties of entity Elevator.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key; it is a Long so it can be null before the
         * first insert.
         */
        public final static Property DId = new Property(0, Long.class, "dId", true, "_id");
        /**
         * Primitive, unlike DId: it is always bound and always read without a null check, matching
         * its NOT NULL column.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property PunitId = new Property(2, String.class, "punitId", false, "PUNIT_ID");
        public final static Property BuDcName = new Property(3, String.class, "buDcName", false, "BU_DC_NAME");
        public final static Property BleMac = new Property(4, String.class, "bleMac", false, "BLE_MAC");
        public final static Property Mac = new Property(5, String.class, "mac", false, "MAC");
        public final static Property Fnum = new Property(6, int.class, "fnum", false, "FNUM");
        public final static Property CreateTimes = new Property(7, long.class, "createTimes", false, "CREATE_TIMES");
    }


    public ElevatorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the schema on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting NULL there makes SQLite
        // assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ELEVATOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"PUNIT_ID\" TEXT," + // 2: punitId
                "\"BU_DC_NAME\" TEXT," + // 3: buDcName
                "\"BLE_MAC\" TEXT," + // 4: bleMac
                "\"MAC\" TEXT," + // 5: mac
                "\"FNUM\" INTEGER NOT NULL ," + // 6: fnum
                "\"CREATE_TIMES\" INTEGER NOT NULL );"); // 7: createTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELEVATOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Elevator entity) {
        // The statement may be reused for many entities; clearing makes every unbound position
        // NULL, so a null field writes NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null dId leaves position 1 unbound, which is how a new row gets its key from SQLite.
        Long dId = entity.getDId();
        if (dId != null) {
            stmt.bindLong(1, dId);
        }
        // Positions 2, 7 and 8 are bound unconditionally because their getters return primitives
        // and their columns are NOT NULL.
        stmt.bindLong(2, entity.getId());
 
        String punitId = entity.getPunitId();
        if (punitId != null) {
            stmt.bindString(3, punitId);
        }
 
        String buDcName = entity.getBuDcName();
        if (buDcName != null) {
            stmt.bindString(4, buDcName);
        }
 
        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(5, bleMac);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
        stmt.bindLong(7, entity.getFnum());
        stmt.bindLong(8, entity.getCreateTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Elevator entity) {
        // Binds the same positions as the DatabaseStatement overload above; both must change
        // together.
        stmt.clearBindings();
 
        Long dId = entity.getDId();
        if (dId != null) {
            stmt.bindLong(1, dId);
        }
        stmt.bindLong(2, entity.getId());
 
        String punitId = entity.getPunitId();
        if (punitId != null) {
            stmt.bindString(3, punitId);
        }
 
        String buDcName = entity.getBuDcName();
        if (buDcName != null) {
            stmt.bindString(4, buDcName);
        }
 
        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(5, bleMac);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
        stmt.bindLong(7, entity.getFnum());
        stmt.bindLong(8, entity.getCreateTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is always the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Elevator readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 3, for example, id is read from
        // column 4 and createTimes from column 10.
        Elevator entity = new Elevator( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dId
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // punitId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // buDcName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bleMac
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mac
            cursor.getInt(offset + 6), // fnum
            cursor.getLong(offset + 7) // createTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Elevator entity, int offset) {
        // Overwrites every field of an existing object, the key included, from the same column
        // positions as the constructor path.
        entity.setDId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setPunitId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuDcName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBleMac(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMac(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFnum(cursor.getInt(offset + 6));
        entity.setCreateTimes(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Elevator entity, long rowId) {
        // The row id SQLite returns becomes the key: an insert with dId null that gets rowId 7
        // leaves dId 7 and returns 7.
        entity.setDId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Elevator entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getDId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Elevator entity) {
        // A null dId means the object has not been stored yet; this method expects a non-null
        // entity.
        return entity.getDId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Elevator has setters, which the three-argument readEntity and updateKeyAfterInsert use
        // to change an existing object.
        return true;
    }
    
}
