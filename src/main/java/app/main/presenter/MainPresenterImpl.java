package app.main.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.PunitSimpleInfo;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.StairsResponseBean;
import com.syvofen.tenet.bean.common.VersionInfo;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.GuardMacBean;
import com.syvofen.tenet.db.bean.User;
import com.meltevel.community.common.util.ThreadUtils;

import app.api.punit.MsgApi;
import app.client.core.http.callback.HttpCallback;
import app.data.DatabaseManager;
import app.data.UserManager;
import app.http.BaseUrlRequests;
import app.main.contract.MainPresenter;
import app.main.contract.MainView;
import app.util.PrefUtils;
import app.util2.AppUtils;
import app.util2.StringUtils2;

import java.util.List;

/**
 * Runs the main screen's startup loads. Most failures are ignored, and results are applied only
 * while a view is attached.
 */
public class MainPresenterImpl implements MainPresenter {
  private MainView view;
  private MsgApi punitApi;

  public MainPresenterImpl(MainView view) {
    this.view = view;
    punitApi = MsgApi.getInstance();
  }

  private void onVersionLoaded(VersionInfo bean) throws Throwable {
    if (view != null) {
      view.showVersion(bean);
    }
  }

  public void loadVersion() {
    // Errors are ignored; showVersion runs only on success and while the view is still set.
    if (App.getInstance().getLoginUser() == null || view == null) return;

    BaseUrlRequests.create("verUpgrade")
        .add("currentVer", AppUtils.getVersionName())
        .add("channel", 2, AppConfig.isDeliyunK800Channel())
        .add("appIden","personal-xereno")
        .asObject(VersionInfo.class)
        .to(com.rxjava.rxlife.RxLife.toMain(view.getLifecycleOwner()))
        .subscribe(this::onVersionLoaded,
            e -> {});
  }

  /**
   * This does not check the view, so the cache is still rewritten after onDestroy.
   */
  private void onDoorChannelLoaded(List list) throws Throwable {
    ThreadUtils.execute(new ThreadUtils.Task<Object>() {
      @Override
      public Object doInBackground() throws Throwable {
        // As in HomePresenterImpl, an empty list keeps the cached doors instead of clearing them.
        if (list != null && list.size() > 0) {
          App.getInstance().getCallback().getGuardMacBeanDao().deleteAll();
        }

        for (Object o : list) {
          GuardMacBean guard = (GuardMacBean) o;
          DatabaseManager.saveGuardMacBeanIfAbsent(guard);
        }
        return null;
      }

      @Override
      public void onFail(Throwable throwable) {

      }

      @Override
      public void onSuccess(Object o) {

      }
    });
  }

  public void loadDoorChannel() {
    User user = App.getInstance().getLoginUser();
    if (user == null || view == null) return;
    BaseUrlRequests.create("getDoorChannel")
        .add("punitId", user.getPunitId())
        .add("sns", "")
        .add("isAll", "1")
        .asList(GuardMacBean.class)
        .subscribe(this::onDoorChannelLoaded,
            e -> {});
  }

  @Override
  public void loadUnreadCount() {
    if (view == null) return;
    String ruid = App.getInstance().getLoginUser().getRuid();
    punitApi.getUnreadMsgCount(ruid, new HttpCallback() {
      @Override
      public void onSuccess(String response) {
        if (view == null) return;

        ResponseBean bean = ResponseBean.get(response);
        if (bean == null) {
          this.onError(new Exception(""));
          return;
        }


        if (bean.isSuccess()) {
          JSONObject obj = JSON.parseObject(bean.getData());
          // A missing unreadCount key is shown as 0.
          if (obj.containsKey("unreadCount")) {
            view.showUnreadCount(obj.getInteger("unreadCount"));
          } else {
            view.showUnreadCount(0);
          }
        } else {
          this.onError(new Exception("bean.code: " + bean.getStatusCode()));
        }
      }

      // Failures are ignored, and the unread count shown does not change.
      @Override
      public void onError(Exception e) {

      }
    });
  }


  public void markMessageRead(int id) {
    if (view == null) return;
    String ruid = App.getInstance().getLoginUser().getRuid();
    // The id is sent as its decimal string, e.g. 42 becomes "42".
    punitApi.updateMsgLogsToRead(ruid, id + "", 0, new HttpCallback() {
      @Override
      public void onSuccess(String response) {
        if (view == null) return;

        ResponseBean bean = ResponseBean.get(response);
        if (bean == null) {
          this.onError(new Exception(""));
          return;
        }


        if (bean.isSuccess()) {
          view.showMessageMarked();
        } else {
          this.onError(new Exception("bean.code: " + bean.getStatusCode()));
        }
      }

      @Override
      public void onError(Exception e) {

      }
    });
  }

  /**
   * Makes the punit current for the logged-in user. isHasHouse follows the id, e.g. "0" or empty
   * gives "0" and "123" gives "1".
   */
  public final void savePunit(Context context, String punitId, String punitName) {
    User u = App.getInstance().getLoginUser();
    u.setPunitId(punitId);
    u.setPunitName(punitName);
    if (StringUtils2.isEmpty(punitId) || punitId.equals("0")) {
      u.setIsHasHouse(String.valueOf(0));
    } else {
      u.setIsHasHouse(String.valueOf(1));
    }
    UserManager.getInstance(context).updateUser(u);
  }

  public void loadHouseList() {
    final User user = App.getInstance().getLoginUser();
    if (user == null || view == null) return;

    BaseUrlRequests.create("getHouseList")
        .add("punitId", user.getPunitId())
        .asList(HouseBean.class)
        .to(com.rxjava.rxlife.RxLife.toMain(view.getLifecycleOwner()))
        .subscribe(this::onHouseListLoaded,
            e -> {});
  }

  /**
   * Only the first house becomes current. A null or empty list leaves the saved punit alone and
   * still reaches the view.
   */
  private void onHouseListLoaded(List houses) throws Throwable {
    if (view != null) {
      if (houses != null && houses.size() > 0) {
        HouseBean house = (HouseBean) houses.get(0);
        savePunit(view.getContextInstance(),
            String.valueOf(house.getPunitId()), house.getPunitName());
      }
      view.showHouseList(houses);
    }
  }

  public void updateCurPunit(String punitId) {
    if (App.getInstance().getLoginUser() == null || view == null) return;

    BaseUrlRequests.create("updateCurPunit")
        .add("punitId", punitId)
        .asObject(String.class);
  }

  public void loadLcFnum() {
    final User user = App.getInstance().getLoginUser();
    if (user == null || view == null) return;

    BaseUrlRequests.create("getDoorLcFnum")
        .add("punitId", user.getPunitId())
        .add("mobile", user.getMobile())
        .add("bleMac", "")
        .asObject(StairsResponseBean.class)
        .subscribe(bean -> saveStairsBean(user, bean),
            e -> {});
  }

  private void saveStairsBean(User user, StairsResponseBean stairsResponseBean) throws Throwable {
    if (view != null && stairsResponseBean != null) {
      //先塞一个楼宇id
      stairsResponseBean.setPunitId(user.getPunitId());
      // The key includes the punit id, e.g. STAIRS_BEAN123, so each punit keeps its own stairs
      // data.
      PrefUtils.saveObject(view.getContextInstance(),
          "STAIRS_BEAN" + user.getPunitId(), stairsResponseBean);
    }
  }

  @Override
  public void onDestroy() {
    view = null;
  }

  public void loadPunitInfo() {
    // Errors are ignored and the current punit stays as saved.
    if (App.getInstance().getLoginUser() == null || view == null) return;
    BaseUrlRequests.create("getPunitInfoByRuid")
        .asObject(PunitSimpleInfo.class)
        .subscribe(this::onPunitInfoLoaded, e -> {});
  }

  private void onPunitInfoLoaded(PunitSimpleInfo vo) throws Throwable {
    // A result with an empty punitId leaves the saved punit unchanged.
    if (view != null && vo != null
        && !StringUtils2.isEmpty(vo.getPunitId()))
      savePunit(view.getContextInstance(), vo.getPunitId(), vo.getPunitName());
  }
}
