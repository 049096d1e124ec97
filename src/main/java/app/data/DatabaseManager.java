/*
 * Opens the app's SQLite file "dld_db" through a greenDAO open helper and migrates older schemas
 * in place when the stored version is below DaoMaster.SCHEMA_VERSION. DatabaseManager is a
 * process-wide singleton that keeps the first context passed to getInstance. getReadableDatabase
 * and getWritableDatabase open the file through UpgradeHelper, and that is when Android runs
 * onCreate or onUpgrade. UpgradeHelper.onUpgrade adds missing columns, guarded by hasColumn, and
 * creates or recreates whole tables, gated on the old version. saveGuardMacBeanIfAbsent works on a
 * DAO obtained from App's callback rather than on this helper.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.core.DaoMaster;

import app.util.LogUtil;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.GuardMacBean;
import com.syvofen.tenet.db.gen.CommonUseAuthDoorDao;
import com.syvofen.tenet.db.gen.ElevatorDao;
import com.syvofen.tenet.db.gen.GuardMacBeanDao;
import com.syvofen.tenet.db.gen.HouseBeanDao;
import com.syvofen.tenet.db.gen.PunitBeanNewDao;
import com.syvofen.tenet.db.gen.VisitorsInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseManager {
    public static DatabaseManager instance;
    public DaoMaster.DevOpenHelper helper;
    public Context context;
    /**
     * Set to true when an upgrade starts from version 6 or lower; it is static, so it stays set
     * for the life of the process.
     */
    public static boolean legacyUpgrade;

    public static class UpgradeHelper extends DaoMaster.DevOpenHelper {

        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Blocks run in the order written, and each is gated only on oldVersion, so a database
         * several versions behind passes through every later block: starting from version 25, the
         * blocks for below 27, 28, 29, 30 and 31 all run. Column additions check hasColumn first
         * so that an already present column does not make ALTER TABLE fail.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Log the version upgrade.
            LogUtil.log("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                    + " by dropping all tables");
            // Versions 11 and earlier.
            if (oldVersion <= 11) {
                if (!hasColumn(db, "GUARD_MAC_BEAN", "YZX_USER_ID")) {
                    db.execSQL("ALTER TABLE GUARD_MAC_BEAN ADD COLUMN YZX_USER_ID TEXT;");
                }
            }
            // For oldVersion below 14 this table is created here, then dropped and created again
            // by the below-20 block further down.
            if (oldVersion < 14) {
                LogUtil.log("greenDAO", "创建HouseBeanDao表...");
                HouseBeanDao.createTable(db, true);
            }

            if (oldVersion <= 6) {
                legacyUpgrade = true;
                LogUtil.log("greenDAO", "newVersion" + "-------" + newVersion);
                if (!hasColumn(db, "USER", "ALIAS")) {
                    LogUtil.log("greenDAO", "USER----ADDR-------ALIAS");
                    db.execSQL("ALTER TABLE USER ADD COLUMN ALIAS TEXT;");
                }
                if (!hasColumn(db, "USER", "ALIAS_TYPE")) {
                    LogUtil.log("greenDAO", "USER---ADDR-------ALIAS_TYPE");
                    db.execSQL("ALTER TABLE USER ADD COLUMN ALIAS_TYPE TEXT;");
                }

            }
            if (oldVersion <= 15) {
                LogUtil.log("greenDAO", "数据新建VisitorsInfoDao表");
                VisitorsInfoDao.createTable(db, true);
                if (!hasColumn(db, "GUARD_MAC_BEAN", "DTYPE")) {
                    db.execSQL("ALTER TABLE GUARD_MAC_BEAN ADD COLUMN DTYPE TEXT;");
                }
            } else {
                LogUtil.log("greenDAO", "数据不新建VisitorsInfoDao表");
            }
            if (oldVersion <= 17) {
                // Dropping and then creating empties the table, so rows stored under the old
                // schema are lost; the HouseBean and PunitBeanNew blocks below do the same.
                ElevatorDao.dropTable(db,true);
                ElevatorDao.createTable(db,true);
            }
            if (oldVersion < 20) {
                HouseBeanDao.dropTable(db, true);
                HouseBeanDao.createTable(db, true);
            }
            if (oldVersion < 24) {
                PunitBeanNewDao.dropTable(db, true);
                PunitBeanNewDao.createTable(db, true);
            }
            if (oldVersion < 27) {
                if (!hasColumn(db, "HOUSE_BEAN", "PUBLIC_CODE")) {
                    db.execSQL("ALTER TABLE HOUSE_BEAN ADD COLUMN PUBLIC_CODE TEXT;");
                }
                if (!hasColumn(db, "GUARD_MAC_BEAN", "DNAME")) {
                    db.execSQL("ALTER TABLE GUARD_MAC_BEAN ADD COLUMN DNAME TEXT;");
                }
                if (!hasColumn(db, "GUARD_MAC_BEAN", "BU_NAME")) {
                    db.execSQL("ALTER TABLE GUARD_MAC_BEAN ADD COLUMN BU_NAME TEXT;");
                }
                if (!hasColumn(db, "GUARD_MAC_BEAN", "DCN")) {
                    db.execSQL("ALTER TABLE GUARD_MAC_BEAN ADD COLUMN DCN TEXT;");
                }
            }

            if (oldVersion < 28) {
                if (!hasColumn(db, "GUARD_MAC_BEAN", "HOBOT_TYPE")) {
                    db.execSQL("ALTER TABLE GUARD_MAC_BEAN ADD COLUMN HOBOT_TYPE INTEGER;");
                }
                if (!hasColumn(db, "GUARD_MAC_BEAN", "DEVICE_ID")) {
                    db.execSQL("ALTER TABLE GUARD_MAC_BEAN ADD COLUMN DEVICE_ID TEXT;");
                }
            }
            if (oldVersion < 29) {
                if (!hasColumn(db, "USER", "FACE_IMG")) {
                    db.execSQL("ALTER TABLE USER ADD COLUMN FACE_IMG TEXT;");
                }
                if (!hasColumn(db, "USER", "PIC_STATE")) {
                    db.execSQL("ALTER TABLE USER ADD COLUMN PIC_STATE TEXT;");
                }
                if (!hasColumn(db, "USER", "RY_TOKEN")) {
                    db.execSQL("ALTER TABLE USER ADD COLUMN RY_TOKEN TEXT;");
                }
            }
            if (oldVersion < 30) {
                // With ifNotExists set to true, an existing table is left as it is.
                CommonUseAuthDoorDao.createTable(db,true);
            }
            if (oldVersion< 31) {
                if (!hasColumn(db, "USER", "UCODE")) {
                    db.execSQL("ALTER TABLE USER ADD COLUMN UCODE TEXT;");
                }
            }
            LogUtil.log("greenDAO", "老的数据库" + oldVersion + "----newVersion-------" + newVersion);
        }

        // Checks whether the table's CREATE statement mentions the given column name.
        public boolean hasColumn(Database db, String tableName, String columnName) {
            boolean result = false;
            Cursor cursor = null;
            try {
                onOpen(db);
                // tableName must equal the sqlite_master name exactly, while the column name is
                // wrapped in % wildcards and matched with LIKE against the stored CREATE text;
                // both are passed as bound parameters.
                cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[]{tableName, "%" + columnName + "%"});
                if (null != cursor && cursor.moveToFirst()) {
                    result = true;
                }
            } catch (Exception e) {
                // On any exception the cursor is closed and result stays false, so the caller
                // treats the column as missing and issues ALTER TABLE.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                    cursor = null;
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                    cursor = null;
                }
            }
            return result;
        }
    }

    /**
     * Building the helper does not open the file; that waits for the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DatabaseManager(Context context) {
        this.context = context;
        helper = new UpgradeHelper(context, "dld_db", null);
    }

    /**
     * Only the first caller's context is stored; later calls get the same instance, and their
     * context is ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public static void saveGuardMacBeanIfAbsent(GuardMacBean guardMacBean) {
        AbstractDao<GuardMacBean, Long> guardDao = App.getInstance().getCallback().getGuardMacBeanDao();
        // The match is a LIKE on %sn%, so any stored sn that contains the new one blocks the
        // insert: with "AB12" stored, a bean with sn "B1" is not inserted, but one with "AB123"
        // is.
        QueryBuilder<GuardMacBean> queryBuilder = guardDao.queryBuilder().where(GuardMacBeanDao.Properties.Sn.like("%" + guardMacBean.getSn() + "%"));
        if (queryBuilder.list() == null || queryBuilder.list().size() == 0) {
            guardDao.insert(guardMacBean);
        }

    }

    /**
     * helper is rebuilt if null, with the same file name and UpgradeHelper, so opening still goes
     * through the migration path.
     */
    public SQLiteDatabase getReadableDatabase() {
        if (helper == null) {
            helper = new UpgradeHelper(context, "dld_db", null);
        }
        // The first open of the file is when onCreate or onUpgrade runs, on the calling thread.
        SQLiteDatabase db = helper.getReadableDatabase();
        LogUtil.log("路径---", db.getPath());
        return db;
    }

    public SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            helper = new UpgradeHelper(context, "dld_db", null);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        LogUtil.log("路径---", db.getPath());
        return db;
    }

}
