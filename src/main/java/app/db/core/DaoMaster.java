/*
 * Defines schema version 31 and the twelve tables of the app's greenDAO model, and hands out
 * DaoSession objects over one database. The open helper creates every table on a fresh file.
 * Sessions are built from the per-DAO configs registered in the constructor, and DaoSession looks
 * those configs up by DAO class, so a DAO must be both created and registered here to be usable.
 */
package app.db.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syvofen.tenet.db.gen.BrakeBleDao;
import com.syvofen.tenet.db.gen.CommonUseAuthDoorDao;
import com.syvofen.tenet.db.gen.ElevatorDao;
import com.syvofen.tenet.db.gen.GuardDao;
import com.syvofen.tenet.db.gen.GuardMacBeanDao;
import com.syvofen.tenet.db.gen.HouseBeanDao;
import com.syvofen.tenet.db.gen.MyCarDao;
import com.syvofen.tenet.db.gen.PunitBeanDao;
import com.syvofen.tenet.db.gen.PunitBeanNewDao;
import com.syvofen.tenet.db.gen.PunitUnitDao;
import com.syvofen.tenet.db.gen.UserDao;
import com.syvofen.tenet.db.gen.VisitorsInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 31): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** The schema version. */
    public static final int SCHEMA_VERSION = 31;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same twelve DAOs, in the same order, are registered in the constructor below.
        PunitBeanDao.createTable(db, ifNotExists);
        PunitBeanNewDao.createTable(db, ifNotExists);
        HouseBeanDao.createTable(db, ifNotExists);
        BrakeBleDao.createTable(db, ifNotExists);
        CommonUseAuthDoorDao.createTable(db, ifNotExists);
        ElevatorDao.createTable(db, ifNotExists);
        GuardDao.createTable(db, ifNotExists);
        GuardMacBeanDao.createTable(db, ifNotExists);
        MyCarDao.createTable(db, ifNotExists);
        PunitUnitDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        VisitorsInfoDao.createTable(db, ifNotExists);
    }

    /** Creates all tables when the database is first created. */
    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // SCHEMA_VERSION is the version stored in the file; opening a file whose stored
            // version is lower calls onUpgrade in the subclass.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means a plain CREATE TABLE, which is fine because onCreate runs only on a new,
            // empty file.
            createAllTables(db, false);
        }
    }

    /** Wraps a platform SQLite database. */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call builds a DaoConfig and puts it in daoConfigMap, keyed by the
        // DAO class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(PunitBeanDao.class);
        registerDaoClass(PunitBeanNewDao.class);
        registerDaoClass(HouseBeanDao.class);
        registerDaoClass(BrakeBleDao.class);
        registerDaoClass(CommonUseAuthDoorDao.class);
        registerDaoClass(ElevatorDao.class);
        registerDaoClass(GuardDao.class);
        registerDaoClass(GuardMacBeanDao.class);
        registerDaoClass(MyCarDao.class);
        registerDaoClass(PunitUnitDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(VisitorsInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches each loaded entity by key inside this one session, so two calls to
        // newSession share no cached objects.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
