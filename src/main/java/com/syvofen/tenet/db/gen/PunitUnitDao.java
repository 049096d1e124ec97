/*
 * Maps PunitUnit objects to rows of the PUNIT_UNIT SQLite table and back, for greenDAO's
 * AbstractDao. createTable fixes eleven columns, and Properties, both bindValues methods and both
 * readEntity methods all address them by the same position: ordinal n is bind slot n + 1 and
 * cursor column offset + n. Writes go through bindValues, reads go through readEntity or readKey,
 * and after an insert updateKeyAfterInsert copies the row id back into the entity. The key is a
 * primitive long, so every entity carries a key value and neither bindValues leaves it for SQLite
 * to choose.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.PunitUnit;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PUNIT_UNIT".
*/
public class PunitUnitDao extends AbstractDao<PunitUnit, Long> {

    public static final String TABLENAME = "PUNIT_UNIT";

    /**
     * Properties of entity PunitUnit.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id". Its type is the primitive long, so no PunitUnit can
         * be without a key value.
         */
        public final static Property PunitId = new Property(0, long.class, "punitId", true, "_id");
        public final static Property PunitName = new Property(1, String.class, "punitName", false, "PUNIT_NAME");
        /**
         * burId and buId are primitive longs. They map to NOT NULL columns and are read back
         * without a null check.
         */
        public final static Property BurId = new Property(2, long.class, "burId", false, "BUR_ID");
        public final static Property Hinfo = new Property(3, String.class, "hinfo", false, "HINFO");
        public final static Property BuId = new Property(4, long.class, "buId", false, "BU_ID");
        public final static Property Addr = new Property(5, String.class, "addr", false, "ADDR");
        public final static Property Num = new Property(6, String.class, "num", false, "NUM");
        public final static Property HouseCode = new Property(7, String.class, "houseCode", false, "HOUSE_CODE");
        /**
         * isSee is a boolean held in an INTEGER column; the 1/0 encoding happens in bindValues and
         * the decoding in readEntity.
         */
        public final static Property IsSee = new Property(8, boolean.class, "isSee", false, "IS_SEE");
        /**
         * isOpenHouseCode and type are ints written with bindLong, which widens them without loss,
         * and read back with getInt.
         */
        public final static Property IsOpenHouseCode = new Property(9, int.class, "isOpenHouseCode", false, "IS_OPEN_HOUSE_CODE");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
    }


    public PunitUnitDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the ordinals used everywhere else, so adding or moving a
        // column means changing Properties, both bindValues and both readEntity methods to match.
        // The six NOT NULL columns are exactly the ones backed by primitives, which are always
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"PUNIT_UNIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: punitId
                "\"PUNIT_NAME\" TEXT," + // 1: punitName
                "\"BUR_ID\" INTEGER NOT NULL ," + // 2: burId
                "\"HINFO\" TEXT," + // 3: hinfo
                "\"BU_ID\" INTEGER NOT NULL ," + // 4: buId
                "\"ADDR\" TEXT," + // 5: addr
                "\"NUM\" TEXT," + // 6: num
                "\"HOUSE_CODE\" TEXT," + // 7: houseCode
                "\"IS_SEE\" INTEGER NOT NULL ," + // 8: isSee
                "\"IS_OPEN_HOUSE_CODE\" INTEGER NOT NULL ," + // 9: isOpenHouseCode
                "\"TYPE\" INTEGER NOT NULL );"); // 10: type
    }

    /** Binds the entity's columns to the statement; null strings stay unbound. */
    @Override
    public final void bindValues(SQLiteStatement stmt, PunitUnit entity) {
        // Clearing first sets every slot to NULL, so a string skipped below is written as NULL
        // rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
        // The key is always bound, so an insert stores exactly this punitId; a second plain INSERT
        // with the same punitId meets the primary key constraint.
        stmt.bindLong(1, entity.getPunitId());
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(2, punitName);
        }
        // burId, buId, isOpenHouseCode and type are bound with no condition, which is what lets
        // their columns be NOT NULL.
        stmt.bindLong(3, entity.getBurId());
 
        String hinfo = entity.getHinfo();
        if (hinfo != null) {
            stmt.bindString(4, hinfo);
        }
        stmt.bindLong(5, entity.getBuId());
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(6, addr);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(7, num);
        }
 
        String houseCode = entity.getHouseCode();
        if (houseCode != null) {
            stmt.bindString(8, houseCode);
        }
        // isSee is stored as 1 or 0. readEntity() reads it back with getShort(...) != 0, so any nonzero
        // value stored by other code also reads as true.
        stmt.bindLong(9, entity.getIsSee() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsOpenHouseCode());
        stmt.bindLong(11, entity.getType());
    }

    /**
     * This uses the same indexes, null skipping and 1/0 boolean encoding as bindValues(SQLiteStatement). Change the two
     * together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PunitUnit entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPunitId());
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(2, punitName);
        }
        stmt.bindLong(3, entity.getBurId());
 
        String hinfo = entity.getHinfo();
        if (hinfo != null) {
            stmt.bindString(4, hinfo);
        }
        stmt.bindLong(5, entity.getBuId());
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(6, addr);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(7, num);
        }
 
        String houseCode = entity.getHouseCode();
        if (houseCode != null) {
            stmt.bindString(8, houseCode);
        }
        stmt.bindLong(9, entity.getIsSee() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsOpenHouseCode());
        stmt.bindLong(11, entity.getType());
    }

    /**
     * Boxes the primitive key. The result is null only when the entity itself is null.
     */
    @Override
    public Long getKey(PunitUnit entity) {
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
    public PunitUnit readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, punitId comes from column 3, isSee from column 11 and type from
        // column 13. Only the five string fields check isNull; the rest rely on their NOT NULL
        // columns.
        PunitUnit entity = new PunitUnit(
            cursor.getLong(offset + 0), // punitId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // punitName
            cursor.getLong(offset + 2), // burId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hinfo
            cursor.getLong(offset + 4), // buId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // addr
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // houseCode
            cursor.getShort(offset + 8) != 0, // isSee
            cursor.getInt(offset + 9), // isOpenHouseCode
            cursor.getInt(offset + 10) // type
        );
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override 
    public final Long updateKeyAfterInsert(PunitUnit entity, long rowId) {
        // Because bindValues always supplies the key, rowId here equals the punitId that was
        // bound; an entity inserted with punitId 42 is set to 42 again and 42 is returned.
        entity.setPunitId(rowId);
        return rowId;
    }
    
    @Override 
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset. It has no isNull check because "_id" is NOT
        // NULL.
        return cursor.getLong(offset + 0);
    }
    

    @Override
    public void readEntity(Cursor cursor, PunitUnit entity, int offset) {
        // Overwrites every field of an existing instance, using the same column order as the
        // constructor-based readEntity.
        entity.setPunitId(cursor.getLong(offset + 0));
        entity.setPunitName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBurId(cursor.getLong(offset + 2));
        entity.setHinfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuId(cursor.getLong(offset + 4));
        entity.setAddr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHouseCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSee(cursor.getShort(offset + 8) != 0);
        entity.setIsOpenHouseCode(cursor.getInt(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
     }

    @Override
    public boolean hasKey(PunitUnit entity) {
        // Throws for every entity rather than answering. With a primitive long key there is no
        // absent key to test for.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
