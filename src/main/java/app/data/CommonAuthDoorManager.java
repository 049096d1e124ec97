/*
 * Keeps a per-user list of frequently used doors in the CommonUseAuthDoor table and prunes it
 * against the door list the caller currently holds. The table is reached through the DAO that
 * App's callback supplies. Rows are keyed by punitId, ruid and sn; the int-taking methods filter
 * on those directly, while the String-taking query parses them with Integer.parseInt.
 * syncAuthDoors reads through queryCommonAuthDoors and then deletes stale rows through
 * deleteAuthDoors, so it both returns a result and writes.
 */
package app.data;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.door.AuthDoor;
import com.syvofen.tenet.db.bean.CommonUseAuthDoor;
import com.syvofen.tenet.db.gen.CommonUseAuthDoorDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CommonAuthDoorManager {
    /**
     * Set lazily by getInstance; the class declares no constructor, so the default public one also
     * lets callers create instances directly.
     */
    public static CommonAuthDoorManager instance;

    public static CommonAuthDoorManager getInstance() {
        if (instance == null) {
            synchronized (CommonAuthDoorManager.class) {
                if (instance == null) {
                    instance = new CommonAuthDoorManager();
                }
            }
        }
        return instance;
    }

    /**
     * 同步本地 经常使用得门
     */
    public List<AuthDoor> syncAuthDoors(List<AuthDoor> authDoors, String punitId, String ruid) {
        List<CommonUseAuthDoor> commonUseAuthDoors = queryCommonAuthDoors(punitId, ruid);
        // With nothing stored there is nothing to return or delete, so the caller's list is not
        // examined.
        if (commonUseAuthDoors == null || commonUseAuthDoors.isEmpty()) {
            return new ArrayList<>();
        } else {
            if (authDoors == null || authDoors.isEmpty()) {
                // 所有的经常使用得门都已删除
                deleteAuthDoors(commonUseAuthDoors);
                return new ArrayList<>();
            } else {
                List<AuthDoor> toReturn = new ArrayList<>();
                List<CommonUseAuthDoor> toDelete = new ArrayList<>();
                // A stored row survives only if authDoors.contains(item) is true, which the equals
                // method of the list's elements decides. Each survivor is rebuilt as a new
                // AuthDoor flagged true, in ascending Id order, and every other row is deleted in
                // one transaction. Example: stored rows A, B and C, with authDoors matching A and
                // C, return A and C and delete B.
                for (CommonUseAuthDoor item : commonUseAuthDoors) {
                    if (authDoors.contains(item)) {
                        toReturn.add(new AuthDoor(item.getSn(), item.getDname(), item.getDcName(), true));
                    } else {
                        toDelete.add(item);
                    }
                }
                deleteAuthDoors(toDelete);
                return toReturn;
            }
        }
    }

    public void deleteAuthDoor(
            int punitId,
            int ruid,
            String sn) {
        AbstractDao<CommonUseAuthDoor, Long> authDoorDao = App.getInstance().getCallback().getCommonUseAuthDoorDao();
        // Deletes every row matching all three keys, so any repeated rows for the same door go
        // together.
        authDoorDao.deleteInTx(authDoorDao.queryBuilder()
                .where(CommonUseAuthDoorDao.Properties.Ruid.eq(ruid),
                        CommonUseAuthDoorDao.Properties.PunitId.eq(punitId),
                        CommonUseAuthDoorDao.Properties.Sn.eq(sn)).list());
    }

    public final void deleteAuthDoors(List<CommonUseAuthDoor> authDoors) {
        AbstractDao<CommonUseAuthDoor, Long> authDoorDao = App.getInstance().getCallback().getCommonUseAuthDoorDao();
        authDoorDao.deleteInTx(authDoors);
    }

    public boolean hasAuthDoor(
            int punitId,
            int ruid,
            String sn) {
        List<CommonUseAuthDoor> toReturn = App.getInstance().getCallback().getCommonUseAuthDoorDao().queryBuilder()
                .where(CommonUseAuthDoorDao.Properties.Ruid.eq(ruid),
                        CommonUseAuthDoorDao.Properties.PunitId.eq(punitId),
                        CommonUseAuthDoorDao.Properties.Sn.eq(sn)).limit(1).list();
        // limit(1) stops at the first match; true means at least one row exists for the three
        // keys.
        return toReturn != null && toReturn.size() > 0;
    }

    public final List<CommonUseAuthDoor> queryCommonAuthDoors(
            String punitId,
            String ruid) {
        // punitId and ruid must be decimal integer strings; otherwise parseInt throws
        // NumberFormatException before any query runs.
        return App.getInstance().getCallback().getCommonUseAuthDoorDao().queryBuilder()
                .where(CommonUseAuthDoorDao.Properties.Ruid.eq(Integer.parseInt(ruid)),
                        CommonUseAuthDoorDao.Properties.PunitId.eq(Integer.parseInt(punitId)))
                .orderAsc(CommonUseAuthDoorDao.Properties.Id)
                .list();
    }

    public void saveAuthDoor(
            CommonUseAuthDoor authDoor
    ) {
        // No existence check is made here; hasAuthDoor is the method that tells whether a matching
        // row is already stored.
        App.getInstance().getCallback().getCommonUseAuthDoorDao().insert(authDoor);
    }


}
