/*
 * Builds one instance of each of the twelve generated DAOs over a shared database, each with its
 * own copy of the DaoConfig that DaoMaster registered. The constructor runs in three phases. It
 * first clones each config and gives it an identity scope, then builds the DAOs from those
 * configs, then registers each DAO against its entity class so that session-level calls can find
 * it. clear empties the caches of all twelve configs without touching stored rows.
 */
package app.db.core;

import com.syvofen.tenet.bean.PunitBean;
import com.syvofen.tenet.bean.PunitBeanNew;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.db.bean.BrakeBle;
import com.syvofen.tenet.db.bean.CommonUseAuthDoor;
import com.syvofen.tenet.db.bean.Elevator;
import com.syvofen.tenet.db.bean.Guard;
import com.syvofen.tenet.db.bean.GuardMacBean;
import com.syvofen.tenet.db.bean.MyCar;
import com.syvofen.tenet.db.bean.PunitUnit;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.db.bean.VisitorsInfo;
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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** Entry point to use all generated DAOs. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies; their identity scopes hold the entities this session has loaded.
     */
    public final DaoConfig punitBeanDaoConfig;
    public final DaoConfig punitBeanNewDaoConfig;
    public final DaoConfig houseBeanDaoConfig;
    public final DaoConfig brakeBleDaoConfig;
    public final DaoConfig commonUseAuthDoorDaoConfig;
    public final DaoConfig elevatorDaoConfig;
    public final DaoConfig guardDaoConfig;
    public final DaoConfig guardMacBeanDaoConfig;
    public final DaoConfig myCarDaoConfig;
    public final DaoConfig punitUnitDaoConfig;
    public final DaoConfig userDaoConfig;
    public final DaoConfig visitorsInfoDaoConfig;

    /**
     * These public final fields are the only access to the seven DAOs that have no getter below,
     * such as houseBeanDao.
     */
    public final PunitBeanDao punitBeanDao;
    public final PunitBeanNewDao punitBeanNewDao;
    public final HouseBeanDao houseBeanDao;
    public final BrakeBleDao brakeBleDao;
    public final CommonUseAuthDoorDao commonUseAuthDoorDao;
    public final ElevatorDao elevatorDao;
    public final GuardDao guardDao;
    public final GuardMacBeanDao guardMacBeanDao;
    public final MyCarDao myCarDao;
    public final PunitUnitDao punitUnitDao;
    public final UserDao userDao;
    public final VisitorsInfoDao visitorsInfoDao;

    /**
     * daoConfigMap must hold an entry for each of the twelve DAO classes; a missing one makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // initIdentityScope is applied to the clone, not to the map entry that DaoMaster owns, so
        // each session gets its own cache.
        punitBeanDaoConfig = daoConfigMap.get(PunitBeanDao.class).clone();
        punitBeanDaoConfig.initIdentityScope(type);

        punitBeanNewDaoConfig = daoConfigMap.get(PunitBeanNewDao.class).clone();
        punitBeanNewDaoConfig.initIdentityScope(type);

        houseBeanDaoConfig = daoConfigMap.get(HouseBeanDao.class).clone();
        houseBeanDaoConfig.initIdentityScope(type);

        brakeBleDaoConfig = daoConfigMap.get(BrakeBleDao.class).clone();
        brakeBleDaoConfig.initIdentityScope(type);

        commonUseAuthDoorDaoConfig = daoConfigMap.get(CommonUseAuthDoorDao.class).clone();
        commonUseAuthDoorDaoConfig.initIdentityScope(type);

        elevatorDaoConfig = daoConfigMap.get(ElevatorDao.class).clone();
        elevatorDaoConfig.initIdentityScope(type);

        guardDaoConfig = daoConfigMap.get(GuardDao.class).clone();
        guardDaoConfig.initIdentityScope(type);

        guardMacBeanDaoConfig = daoConfigMap.get(GuardMacBeanDao.class).clone();
        guardMacBeanDaoConfig.initIdentityScope(type);

        myCarDaoConfig = daoConfigMap.get(MyCarDao.class).clone();
        myCarDaoConfig.initIdentityScope(type);

        punitUnitDaoConfig = daoConfigMap.get(PunitUnitDao.class).clone();
        punitUnitDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        visitorsInfoDaoConfig = daoConfigMap.get(VisitorsInfoDao.class).clone();
        visitorsInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO is constructed from
        // its finished config and a reference back to this session.
        punitBeanDao = new PunitBeanDao(punitBeanDaoConfig, this);
        punitBeanNewDao = new PunitBeanNewDao(punitBeanNewDaoConfig, this);
        houseBeanDao = new HouseBeanDao(houseBeanDaoConfig, this);
        brakeBleDao = new BrakeBleDao(brakeBleDaoConfig, this);
        commonUseAuthDoorDao = new CommonUseAuthDoorDao(commonUseAuthDoorDaoConfig, this);
        elevatorDao = new ElevatorDao(elevatorDaoConfig, this);
        guardDao = new GuardDao(guardDaoConfig, this);
        guardMacBeanDao = new GuardMacBeanDao(guardMacBeanDaoConfig, this);
        myCarDao = new MyCarDao(myCarDaoConfig, this);
        punitUnitDao = new PunitUnitDao(punitUnitDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        visitorsInfoDao = new VisitorsInfoDao(visitorsInfoDaoConfig, this);

        // Registration is keyed on the entity class, so AbstractDaoSession methods such as insert
        // or load, when given an entity, pick the matching DAO; an entity class not listed here
        // has no DAO in this session.
        registerDao(PunitBean.class, punitBeanDao);
        registerDao(PunitBeanNew.class, punitBeanNewDao);
        registerDao(HouseBean.class, houseBeanDao);
        registerDao(BrakeBle.class, brakeBleDao);
        registerDao(CommonUseAuthDoor.class, commonUseAuthDoorDao);
        registerDao(Elevator.class, elevatorDao);
        registerDao(Guard.class, guardDao);
        registerDao(GuardMacBean.class, guardMacBeanDao);
        registerDao(MyCar.class, myCarDao);
        registerDao(PunitUnit.class, punitUnitDao);
        registerDao(User.class, userDao);
        registerDao(VisitorsInfo.class, visitorsInfoDao);
    }

    /**
     * Getters exist for five DAOs; each returns the instance built in the constructor, so repeated
     * calls share one cache.
     */
    public CommonUseAuthDoorDao getCommonUseAuthDoorDao() {
        return commonUseAuthDoorDao;
    }

    public GuardMacBeanDao getGuardMacBeanDao() {
        return guardMacBeanDao;
    }

    public MyCarDao getMyCarDao() {
        return myCarDao;
    }

    public PunitBeanNewDao getPunitBeanNewDao() {
        return punitBeanNewDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    /**
     * Empties the identity scope of every DAO, so no entity cached for the last user survives.
     */
    public void clear() {
        // Only in-memory caches are cleared; database rows stay, and the next query loads fresh
        // objects.
        punitBeanDaoConfig.clearIdentityScope();
        punitBeanNewDaoConfig.clearIdentityScope();
        houseBeanDaoConfig.clearIdentityScope();
        brakeBleDaoConfig.clearIdentityScope();
        commonUseAuthDoorDaoConfig.clearIdentityScope();
        elevatorDaoConfig.clearIdentityScope();
        guardDaoConfig.clearIdentityScope();
        guardMacBeanDaoConfig.clearIdentityScope();
        myCarDaoConfig.clearIdentityScope();
        punitUnitDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        visitorsInfoDaoConfig.clearIdentityScope();
    }

}
