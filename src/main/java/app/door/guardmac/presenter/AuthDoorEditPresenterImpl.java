/*
 * Adds a door to, or removes it from, the logged-in user's commonly used keys. These are kept by
 * CommonAuthDoorManager and keyed by the user's punit id, the ruid and the door serial. Both
 * operations follow the same path: check the view and the user, show a progress message, then run
 * the store check and change through ThreadUtils after a 300 ms delay. The result goes back to the
 * view, which then dismisses its dialogs. onDestroy clears the view, and every callback checks it
 * for null so that results arriving after teardown are dropped.
 */
package app.door.guardmac.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.door.AuthDoor;
import com.syvofen.tenet.db.bean.CommonUseAuthDoor;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.utils.exception.BizException;
import com.meltevel.community.common.util.ThreadUtils;

import app.data.CommonAuthDoorManager;
import app.door.guardmac.view.AuthDoorEditPresenter;
import app.door.guardmac.view.AuthDoorEditView;

import java.util.concurrent.TimeUnit;

public class AuthDoorEditPresenterImpl implements AuthDoorEditPresenter {

    public AuthDoorEditView view;

    public CommonAuthDoorManager dao;

    public AuthDoorEditPresenterImpl(AuthDoorEditView view) {
        this.view = view;
        dao = CommonAuthDoorManager.getInstance();
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void removeCommonAuthDoor(final int position, final AuthDoor door) {
        if (view == null) {
            return;
        }
        final User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showToast("修改失败");
            return;
        }
        view.showMessage("修改中...");
        ThreadUtils.executeWithDelay(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The user ids are stored as strings and parsed here. A non-numeric id throws
                // NumberFormatException out of doInBackground, just like the BizException below.
                if (!dao.hasAuthDoor(Integer.parseInt(user.getPunitId()), Integer.parseInt(user.getRuid()), door.getSn())) {
                    // Removing a door that is not stored is treated as a failure rather than as a
                    // no-op.
                    throw new BizException("数据不存在");
                } else {
                    dao.deleteAuthDoor(Integer.parseInt(user.getPunitId()), Integer.parseInt(user.getRuid()), door.getSn());
                }
                return null;
            }

            @Override
            public void onFail(Throwable e) {
                if (view == null) {
                    return;
                }
                // This path shows a fixed failure text and ignores the exception message, unlike
                // addCommonAuthDoor.
                view.showToast("修改失败");
                view.dismissAll();
            }

            @Override
            public void onSuccess(Object result) {
                if (view == null) {
                    return;
                }
                view.onRemovedFromCommon(position, door);
                view.dismissAll();
            }
        }, 300, TimeUnit.MILLISECONDS);
    }

    @Override
    public void addCommonAuthDoor(final int position, final AuthDoor door) {
        if (view == null) {
            return;
        }
        final User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showToast("修改失败");
            return;
        }
        view.showMessage("修改中...");
        ThreadUtils.executeWithDelay(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (dao.hasAuthDoor(Integer.parseInt(user.getPunitId()), Integer.parseInt(user.getRuid()), door.getSn())) {
                    // A duplicate add is rejected, and this message is what onFail shows as the
                    // toast.
                    throw new BizException("已经在常用钥匙里了");
                } else {
                    // Only the serial, the two names and the parsed ids are copied from the door
                    // into the stored record.
                    CommonUseAuthDoor authDoor = new CommonUseAuthDoor();
                    authDoor.setSn(door.getSn());
                    authDoor.setDname(door.getDname());
                    authDoor.setDcName(door.getDcName());
                    authDoor.setPunitId(Integer.parseInt(user.getPunitId()));
                    authDoor.setRuid(Integer.parseInt(user.getRuid()));
                    dao.saveAuthDoor(authDoor);
                }
                return null;
            }

            @Override
            public void onFail(Throwable e) {
                if (view == null) {
                    return;
                }
                view.showToast(e.getMessage());
                view.dismissAll();
            }

            @Override
            public void onSuccess(Object result) {
                if (view == null) {
                    return;
                }
                view.onAddedToCommon(position, door);
                view.dismissAll();
            }
        }, 300, TimeUnit.MILLISECONDS);
    }
}
