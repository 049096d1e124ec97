/*
 * Maps HouseBean objects to the HOUSE_BEAN table for greenDAO's AbstractDao. That class calls
 * createTable and dropTable for the schema, the bindValues overloads for inserts and updates, and
 * readKey and readEntity to load rows. Property ordinal n, cursor column offset + n and bind index
 * n + 1 must line up for all fourteen fields. The key punitId is a primitive long stored in _id,
 * so it is always written from the entity and never read as null. The long, int and boolean fields
 * map to NOT NULL INTEGER columns, with isSee stored as 1 or 0.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.bean.house.HouseBean;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOUSE_BEAN".
*/
public class HouseBeanDao extends AbstractDao<HouseBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HOUSE_BEAN";

    /**
     * Properties of entity HouseBean.
    */
    public static class Properties {
        /**
         * punitId is the key and a primitive long, so each entity supplies its own _id value
         * instead of leaving it to SQLite.
         */
        public final static Property PunitId = new Property(0, long.class, "punitId", true, "_id");
        public final static Property PunitName = new Property(1, String.class, "punitName", false, "PUNIT_NAME");
        public final static Property BurId = new Property(2, long.class, "burId", false, "BUR_ID");
        public final static Property Hinfo = new Property(3, String.class, "hinfo", false, "HINFO");
        public final static Property BuId = new Property(4, long.class, "buId", false, "BU_ID");
        public final static Property Addr = new Property(5, String.class, "addr", false, "ADDR");
        public final static Property Num = new Property(6, String.class, "num", false, "NUM");
        public final static Property HouseCode = new Property(7, String.class, "houseCode", false, "HOUSE_CODE");
        /**
         * SQLite has no boolean type, so isSee is kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsSee = new Property(8, boolean.class, "isSee", false, "IS_SEE");
        /**
         * This int and the other int and long fields are primitives, so their columns are declared
         * NOT NULL.
         */
        public final static Property IsOpenHouseCode = new Property(9, int.class, "isOpenHouseCode", false, "IS_OPEN_HOUSE_CODE");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property BurCode = new Property(11, String.class, "burCode", false, "BUR_CODE");
        public final static Property PublicCode = new Property(12, String.class, "publicCode", false, "PUBLIC_CODE");
        public final static Property IsCanAddPeople = new Property(13, int.class, "isCanAddPeople", false, "IS_CAN_ADD_PEOPLE");
    }


    public HouseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists;
        // otherwise SQLite reports an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT. Because bindValues always
        // binds punitId, inserting a second row with the same punitId conflicts on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"HOUSE_BEAN\" (" + //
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
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"BUR_CODE\" TEXT," + // 11: burCode
                "\"PUBLIC_CODE\" TEXT," + // 12: publicCode
                "\"IS_CAN_ADD_PEOPLE\" INTEGER NOT NULL );"); // 13: isCanAddPeople
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error;
        // with true the statement does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUSE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HouseBean entity) {
        // Clearing first makes each skipped nullable field bind as NULL rather than keeping the
        // previous entity's value on this reused statement.
        stmt.clearBindings();
        // Bound without a check: a primitive key cannot be null, so _id is always the entity's own
        // value.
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
        // Converts the boolean to SQLite's integer form: true binds 1 and false binds 0 at
        // parameter 9.
        stmt.bindLong(9, entity.getIsSee() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsOpenHouseCode());
        stmt.bindLong(11, entity.getType());
 
        String burCode = entity.getBurCode();
        if (burCode != null) {
            stmt.bindString(12, burCode);
        }
 
        String publicCode = entity.getPublicCode();
        if (publicCode != null) {
            stmt.bindString(13, publicCode);
        }
        stmt.bindLong(14, entity.getIsCanAddPeople());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for Android's SQLiteStatement;
     * keep both in step when fields change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HouseBean entity) {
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
 
        String burCode = entity.getBurCode();
        if (burCode != null) {
            stmt.bindString(12, burCode);
        }
 
        String publicCode = entity.getPublicCode();
        if (publicCode != null) {
            stmt.bindString(13, publicCode);
        }
        stmt.bindLong(14, entity.getIsCanAddPeople());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL and the key is read as a primitive
        // value.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HouseBean readEntity(Cursor cursor, int offset) {
        // Each field is read at offset + ordinal; with offset 0, isSee comes from column 8 and
        // isCanAddPeople from column 13. isSee is rebuilt as getShort != 0, so a stored 1 gives
        // true and 0 gives false.
        HouseBean entity = new HouseBean( //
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
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // burCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // publicCode
            cursor.getInt(offset + 13) // isCanAddPeople
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HouseBean entity, long rowId) {
        // Copies SQLite's row id into punitId. _id is an INTEGER PRIMARY KEY and so equals the row
        // id, which makes this normally the value that was bound.
        entity.setPunitId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HouseBean entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getPunitId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks HouseBean as updatable, so update operations are accepted for it.
        return true;
    }
    

    @Override
    public void readEntity(Cursor cursor, HouseBean entity, int offset) {
        // Refreshes an existing object in place, overwriting all fourteen fields from the row at
        // the given offset.
        entity.setPunitId(cursor.getLong(offset + 0));
        entity.setPunitName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBurId(cursor.getLong(offset + 2));
        entity.setHinfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuId(cursor.getLong(offset + 4));
        entity.setAddr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHouseCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero stored value reads back as true.
        entity.setIsSee(cursor.getShort(offset + 8) != 0);
        entity.setIsOpenHouseCode(cursor.getInt(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setBurCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPublicCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsCanAddPeople(cursor.getInt(offset + 13));
     }

    @Override
    public boolean hasKey(HouseBean entity) {
        // Every call throws UnsupportedOperationException, so callers cannot ask this DAO whether
        // a HouseBean has a key. A primitive key has no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
