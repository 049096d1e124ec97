/*
 * Maps User objects to rows of the USER SQLite table and back, for greenDAO's AbstractDao.
 * createTable fixes twenty-four columns, and Properties, both bindValues methods and both
 * readEntity methods address them by the same position: ordinal n is bind slot n + 1 and cursor
 * column offset + n. The key is a nullable Long on "_id". A User with no id is inserted with slot
 * 1 unbound and receives its id through updateKeyAfterInsert, and hasKey and getKey report whether
 * it has a key and which one. Every other field is a nullable String except picState.
 */
package com.syvofen.tenet.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvofen.tenet.db.bean.User;

import app.db.core.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Unlike every other property here, the key is a boxed Long, which is what lets an unsaved
         * User have no id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 20, 22 and 23 are Strings in nullable TEXT columns. Each is bound only
         * when non-null and read back as null when the column is NULL.
         */
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property RealName = new Property(3, String.class, "realName", false, "REAL_NAME");
        public final static Property Gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property Head = new Property(5, String.class, "head", false, "HEAD");
        public final static Property Hxuser = new Property(6, String.class, "hxuser", false, "HXUSER");
        public final static Property Hxpass = new Property(7, String.class, "hxpass", false, "HXPASS");
        /**
         * IS_HAS_HOUSE is TEXT because the field is a String, so its values are stored and read
         * back as strings, with no 1/0 encoding.
         */
        public final static Property IsHasHouse = new Property(8, String.class, "isHasHouse", false, "IS_HAS_HOUSE");
        public final static Property Ruid = new Property(9, String.class, "ruid", false, "RUID");
        /**
         * punitId and burId are Strings in TEXT columns in this table, while PUNIT_UNIT holds
         * fields of the same names as INTEGER.
         */
        public final static Property PunitId = new Property(10, String.class, "punitId", false, "PUNIT_ID");
        public final static Property UnitKey = new Property(11, String.class, "unitKey", false, "UNIT_KEY");
        public final static Property PunitName = new Property(12, String.class, "punitName", false, "PUNIT_NAME");
        public final static Property BurId = new Property(13, String.class, "burId", false, "BUR_ID");
        public final static Property Hinfo = new Property(14, String.class, "hinfo", false, "HINFO");
        public final static Property Addr = new Property(15, String.class, "addr", false, "ADDR");
        public final static Property YzxLoginToken = new Property(16, String.class, "yzxLoginToken", false, "YZX_LOGIN_TOKEN");
        public final static Property YzxUserId = new Property(17, String.class, "yzxUserId", false, "YZX_USER_ID");
        public final static Property Alias = new Property(18, String.class, "alias", false, "ALIAS");
        public final static Property AliasType = new Property(19, String.class, "aliasType", false, "ALIAS_TYPE");
        public final static Property FaceImg = new Property(20, String.class, "faceImg", false, "FACE_IMG");
        /**
         * picState is the only field apart from the key that is not a String. As a primitive long
         * it is always bound, and its column is NOT NULL.
         */
        public final static Property PicState = new Property(21, long.class, "picState", false, "PIC_STATE");
        public final static Property RyToken = new Property(22, String.class, "ryToken", false, "RY_TOKEN");
        public final static Property Ucode = new Property(23, String.class, "ucode", false, "UCODE");
    }


    public UserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The flag only adds IF NOT EXISTS, which turns a repeat call on an existing table into a
        // no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order fixes the ordinals used by Properties, both bindValues and both
        // readEntity methods, so a new column added here must be added at the same position in all
        // five. PIC_STATE is the only column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"REAL_NAME\" TEXT," + // 3: realName
                "\"GENDER\" TEXT," + // 4: gender
                "\"HEAD\" TEXT," + // 5: head
                "\"HXUSER\" TEXT," + // 6: hxuser
                "\"HXPASS\" TEXT," + // 7: hxpass
                "\"IS_HAS_HOUSE\" TEXT," + // 8: isHasHouse
                "\"RUID\" TEXT," + // 9: ruid
                "\"PUNIT_ID\" TEXT," + // 10: punitId
                "\"UNIT_KEY\" TEXT," + // 11: unitKey
                "\"PUNIT_NAME\" TEXT," + // 12: punitName
                "\"BUR_ID\" TEXT," + // 13: burId
                "\"HINFO\" TEXT," + // 14: hinfo
                "\"ADDR\" TEXT," + // 15: addr
                "\"YZX_LOGIN_TOKEN\" TEXT," + // 16: yzxLoginToken
                "\"YZX_USER_ID\" TEXT," + // 17: yzxUserId
                "\"ALIAS\" TEXT," + // 18: alias
                "\"ALIAS_TYPE\" TEXT," + // 19: aliasType
                "\"FACE_IMG\" TEXT," + // 20: faceImg
                "\"PIC_STATE\" INTEGER NOT NULL ," + // 21: picState
                "\"RY_TOKEN\" TEXT," + // 22: ryToken
                "\"UCODE\" TEXT);"); // 23: ucode
    }

    /** Binds the entity's columns to the statement; null values stay unbound. */
    @Override
    public final void bindValues(SQLiteStatement stmt, User entity) {
        // Clearing first sets every slot to NULL, so each field skipped below, the id included, is
        // written as NULL rather than a value left over from an earlier bind.
        stmt.clearBindings();
 
        // Unlike the other two DAOs, this key is a nullable Long. When it is null, slot 1 stays
        // NULL and SQLite assigns the next rowid to "_id". updateKeyAfterInsert() then copies that rowid into the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(6, head);
        }
 
        String hxuser = entity.getHxuser();
        if (hxuser != null) {
            stmt.bindString(7, hxuser);
        }
 
        String hxpass = entity.getHxpass();
        if (hxpass != null) {
            stmt.bindString(8, hxpass);
        }
 
        // isHasHouse is bound as text like the other strings, not encoded as 1/0 the way
        // PUNIT_UNIT encodes isSee.
        String isHasHouse = entity.getIsHasHouse();
        if (isHasHouse != null) {
            stmt.bindString(9, isHasHouse);
        }
 
        String ruid = entity.getRuid();
        if (ruid != null) {
            stmt.bindString(10, ruid);
        }
 
        // This punitId is an ordinary TEXT column of the user row, bound at slot 11 (ordinal 10),
        // and not this table's key.
        String punitId = entity.getPunitId();
        if (punitId != null) {
            stmt.bindString(11, punitId);
        }
 
        String unitKey = entity.getUnitKey();
        if (unitKey != null) {
            stmt.bindString(12, unitKey);
        }
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(13, punitName);
        }
 
        String burId = entity.getBurId();
        if (burId != null) {
            stmt.bindString(14, burId);
        }
 
        String hinfo = entity.getHinfo();
        if (hinfo != null) {
            stmt.bindString(15, hinfo);
        }
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(16, addr);
        }
 
        String yzxLoginToken = entity.getYzxLoginToken();
        if (yzxLoginToken != null) {
            stmt.bindString(17, yzxLoginToken);
        }
 
        String yzxUserId = entity.getYzxUserId();
        if (yzxUserId != null) {
            stmt.bindString(18, yzxUserId);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(19, alias);
        }
 
        String aliasType = entity.getAliasType();
        if (aliasType != null) {
            stmt.bindString(20, aliasType);
        }
 
        String faceImg = entity.getFaceImg();
        if (faceImg != null) {
            stmt.bindString(21, faceImg);
        }
        // picState is bound with no condition at slot 22 (ordinal 21), between faceImg and
        // ryToken. Skipping it would leave NULL in a NOT NULL column, so the write would fail.
        stmt.bindLong(22, entity.getPicState());
 
        String ryToken = entity.getRyToken();
        if (ryToken != null) {
            stmt.bindString(23, ryToken);
        }
 
        // Slot 24 is the highest. The slots run from 1 to 24 in column order with no gaps, one for
        // each column.
        String ucode = entity.getUcode();
        if (ucode != null) {
            stmt.bindString(24, ucode);
        }
    }

    /**
     * This uses the same indexes and null skipping as bindValues(SQLiteStatement), including leaving a null id unbound.
     * Change the two together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(6, head);
        }
 
        String hxuser = entity.getHxuser();
        if (hxuser != null) {
            stmt.bindString(7, hxuser);
        }
 
        String hxpass = entity.getHxpass();
        if (hxpass != null) {
            stmt.bindString(8, hxpass);
        }
 
        String isHasHouse = entity.getIsHasHouse();
        if (isHasHouse != null) {
            stmt.bindString(9, isHasHouse);
        }
 
        String ruid = entity.getRuid();
        if (ruid != null) {
            stmt.bindString(10, ruid);
        }
 
        String punitId = entity.getPunitId();
        if (punitId != null) {
            stmt.bindString(11, punitId);
        }
 
        String unitKey = entity.getUnitKey();
        if (unitKey != null) {
            stmt.bindString(12, unitKey);
        }
 
        String punitName = entity.getPunitName();
        if (punitName != null) {
            stmt.bindString(13, punitName);
        }
 
        String burId = entity.getBurId();
        if (burId != null) {
            stmt.bindString(14, burId);
        }
 
        String hinfo = entity.getHinfo();
        if (hinfo != null) {
            stmt.bindString(15, hinfo);
        }
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(16, addr);
        }
 
        String yzxLoginToken = entity.getYzxLoginToken();
        if (yzxLoginToken != null) {
            stmt.bindString(17, yzxLoginToken);
        }
 
        String yzxUserId = entity.getYzxUserId();
        if (yzxUserId != null) {
            stmt.bindString(18, yzxUserId);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(19, alias);
        }
 
        String aliasType = entity.getAliasType();
        if (aliasType != null) {
            stmt.bindString(20, aliasType);
        }
 
        String faceImg = entity.getFaceImg();
        if (faceImg != null) {
            stmt.bindString(21, faceImg);
        }
        // This is the same unconditional bind as in the SQLiteStatement version, which keeps
        // PIC_STATE non-NULL on both paths.
        stmt.bindLong(22, entity.getPicState());
 
        String ryToken = entity.getRyToken();
        if (ryToken != null) {
            stmt.bindString(23, ryToken);
        }
 
        String ucode = entity.getUcode();
        if (ucode != null) {
            stmt.bindString(24, ucode);
        }
    }

    /**
     * Returns the id as held, so a User that has not been inserted and was never given an id
     * yields null. That is the same case in which hasKey returns false.
     */
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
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
    public User readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, id comes from column 0, picState from 21 and ucode from 23; with
        // offset 5 they move to 5, 26 and 28. Only picState skips the isNull check, relying on its
        // NOT NULL column.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // realName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // head
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hxuser
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hxpass
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isHasHouse
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ruid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // punitId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // unitKey
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // punitName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // burId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hinfo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // addr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // yzxLoginToken
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // yzxUserId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // alias
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // aliasType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // faceImg
            cursor.getLong(offset + 21), // picState
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ryToken
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // ucode
        );
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override 
    public final Long updateKeyAfterInsert(User entity, long rowId) {
        // For a User inserted with a null id, rowId is the value SQLite assigned, for example 7
        // when the largest rowid was 6. This setter is what lets later getKey and hasKey calls see
        // that value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override 
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, which matches the Long key type and the id
        // check in the constructor-based readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing User in place, using the same ordinals and null checks as the
        // constructor-based readEntity. Every field is overwritten, so a NULL column clears a
        // value the instance held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHead(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHxuser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHxpass(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsHasHouse(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPunitId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUnitKey(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPunitName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBurId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHinfo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAddr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setYzxLoginToken(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setYzxUserId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAlias(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAliasType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFaceImg(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // As in the other readEntity, picState is read without isNull because its column cannot be
        // NULL.
        entity.setPicState(cursor.getLong(offset + 21));
        entity.setRyToken(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUcode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    @Override
    public boolean hasKey(User entity) {
        // Returns true once an id is set, either by the caller or by updateKeyAfterInsert. A false
        // result is exactly the case in which bindValues leaves slot 1 unbound.
        return entity.getId() != null;
    }

}
