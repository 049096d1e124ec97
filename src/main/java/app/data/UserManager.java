/*
 * Stores and reads User rows by building a new DaoMaster and session on each call, over the
 * database that the DatabaseManager singleton opens for the stored context. Because each call has
 * its own session, an entity loaded by loadAll is not tied to the session that updateUser uses
 * later; update matches the row by its key.
 */
package app.data;

import android.content.Context;

import app.db.core.DaoMaster;

import com.syvofen.tenet.db.bean.User;

import java.util.List;

public class UserManager {
    public static UserManager instance;

    public Context context;

    public UserManager(Context context) {
        this.context = context;
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    public void clearAll() {
        new DaoMaster(DatabaseManager.getInstance(context).getReadableDatabase()).newSession()
                .getUserDao().deleteAll();
    }

    public void saveUser(User data) {
        new DaoMaster(DatabaseManager.getInstance(context).getWritableDatabase()).newSession()
                .getUserDao().insert(data);
    }

    public List<User> loadAll() {
        try {
            return new DaoMaster(DatabaseManager.getInstance(context).getReadableDatabase()).newSession()
                    .getUserDao().queryBuilder().list();
        }catch (Exception e){
            e.printStackTrace();
        }
       // Unlike PunitBeanNewManager.loadAll, a read failure returns null here, so callers must
       // check for null.
       return null;
    }

    public void updateUser(User user){
        new DaoMaster(DatabaseManager.getInstance(context).getWritableDatabase()).newSession()
                .getUserDao().update(user);
    }

}
