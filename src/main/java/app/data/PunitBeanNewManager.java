/*
 * Reads and replaces all PunitBeanNew rows through a fresh DaoMaster and session built on each
 * call, so no entity cache is shared between calls. The database comes from the DatabaseManager
 * singleton for the stored context. clearAll and saveAll are separate steps, so replacing the data
 * means calling clearAll before saveAll.
 */
package app.data;

import android.content.Context;

import app.db.core.DaoMaster;

import com.syvofen.tenet.bean.PunitBeanNew;

import java.util.ArrayList;
import java.util.List;

public class PunitBeanNewManager {
    public static PunitBeanNewManager instance;

    public Context context;

    public PunitBeanNewManager(Context context) {
        this.context = context;
    }

    public static PunitBeanNewManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PunitBeanNewManager.class) {
                if (instance == null) {
                    instance = new PunitBeanNewManager(context);
                }
            }
        }
        return instance;
    }

    public void clearAll() {
        new DaoMaster(DatabaseManager.getInstance(context).getReadableDatabase()).newSession()
                .getPunitBeanNewDao().deleteAll();
    }

    public void saveAll(List<PunitBeanNew> data) {
        // Null or empty input returns without opening a session; otherwise every item goes in one
        // transaction.
        if (data == null || data.isEmpty()) return;
        new DaoMaster(DatabaseManager.getInstance(context).getWritableDatabase()).newSession()
                .getPunitBeanNewDao().insertInTx(data);
    }


    public List<PunitBeanNew> loadAll() {
        try {
            return new DaoMaster(DatabaseManager.getInstance(context).getReadableDatabase()).newSession()
                    .getPunitBeanNewDao().queryBuilder().list();
        }catch (Exception e){
            e.printStackTrace();
            // A read failure yields an empty list, never null.
            return new ArrayList<>();
        }
    }
}
