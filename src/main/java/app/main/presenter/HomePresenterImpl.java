/*
 * Drives the home screen: each load method reads the logged-in user from App, calls a backend API
 * and passes the parsed result to the HomeView. The shop load uses an Rx stream bound to the
 * view's lifecycle owner. The other loads use HttpCallback handlers that first check that view is
 * still set, because onDestroy clears it and late replies then do nothing. loadCars and
 * loadGuardMacs report nothing to the view; they rewrite locally stored car and door records
 * instead. Replies are unwrapped through ResponseBean, and status code 7 gets its own branch in
 * the house index and auth loads.
 */
package app.main.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.auth.AuthConfig;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.car.Car;
import com.syvofen.tenet.bean.property.PunitFee;
import com.syvofen.tenet.bo.property.UnpaidFeeBO;
import com.syvofen.tenet.db.bean.GuardMacBean;
import com.syvofen.tenet.db.bean.MyCar;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.main.ShopState;
import com.syvofen.tenet.vo.house.HouseIndexInfoVO;
import com.meltevel.community.common.util.ThreadUtils;

import h.s.a.api.ShopApi;
import app.api.punit.CarApi;
import app.api.punit.DoorOpenApi;
import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import app.data.DatabaseManager;
import app.data.UserManager;
import app.main.contract.HomePresenter;
import app.main.contract.HomeView;
import h.s.a.model.shop.ShopHolder;
import app.util2.StringUtils2;
import rxhttp.wrapper.exception.ParseException;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl implements HomePresenter {
  private PunitApi houseApi;
  private DoorOpenApi guardApi;
  /**
   * Set in the constructor and cleared by onDestroy; every callback that touches the screen checks
   * it first.
   */
  private HomeView view;
  private CarApi carApi;

  public HomePresenterImpl(HomeView view) {
    this.view = view;
    houseApi = PunitApi.getInstance();
    carApi = CarApi.getInstance();
    guardApi = DoorOpenApi.getInstance();
  }

  /**
   * Rx success handler that swaps a null list for an empty one, so showYouzanShops never gets
   * null.
   */
  private void onShopListLoaded(List shopList) throws Throwable {
    if (view != null) {
      if (shopList == null) {
        shopList = new ArrayList<>();
      }
      view.showYouzanShops(shopList);
    }
  }

  /**
   * A ParseException passes pe.getErrorCode() as the code; any other error passes an empty code.
   */
  private void onShopError(Throwable e) throws Throwable {
    if (view != null) {
      if (e instanceof ParseException) {
        ParseException pe = (ParseException) e;
        view.showError(pe.getErrorCode(), pe.getMessage());
      } else {
        view.showError("", e.getMessage());
      }
    }
  }

  /**
   * Does nothing without a logged-in user or a view. If punitId is empty or parses to 0 (for
   * example "0"), the app-level shop loading flag is set false and no request is made. Otherwise
   * the flag is set true and a Loading ShopHolder is posted on the default EventBus before the
   * request.
   */
  public void loadYouzanShops() {
    User loginUser = App.getInstance().getLoginUser();
    if (loginUser == null || view == null) return;

    // 没有当前楼宇时不请求商城列表
    try {
      if (StringUtils2.isEmpty(loginUser.getPunitId())
          || Integer.parseInt(loginUser.getPunitId()) == 0) {
        App.getInstance().getAppData().setYouzanShopLoading(false);
        return;
      }
    } catch (Exception e) {
    }


    App.getInstance().getAppData().setYouzanShopLoading(true);
    org.greenrobot.eventbus.EventBus.getDefault().post(new ShopHolder(ShopState.Loading));
    // RxLife.toMain delivers the result on the main thread and binds the subscription to the
    // view's lifecycle owner.
    ShopApi.getYouzanShopList(view.getLifecycleOwner(),
            loginUser.getPunitId())
        .to(com.rxjava.rxlife.RxLife.toMain(view.getLifecycleOwner()))
        .subscribe(this::onShopListLoaded,
            this::onShopError);
  }

  /**
   * Fetches index info for the user's ruid and punitId. showLoading decides whether the spinner is
   * shown here; on the error path it is handed to showHouseIndexError instead of being hidden
   * here.
   */
  public void loadHouseIndex(boolean showLoading) {
    if (view == null) return;
    User user = App.getInstance().getLoginUser();
    if (user == null) {
      // With no user, the generic get_failure text is reported and no request is made.
      view.showHouseIndexError(showLoading, view.getContextInstance().getString(R.string.get_failure));
      return;
    }

    if (showLoading)
      view.showLoading();
    houseApi.getPunitIndexInfo(user.getRuid(), user.getPunitId(), new HttpCallback() {
      @Override
      public void onSuccess(String response) {
        if (view == null) return;
        // An unreadable reply makes ResponseBean.get return null, which goes to onError(null) and
        // so to the get_failure text.
        ResponseBean bean = ResponseBean.get(response);
        if (bean == null) {
          onError(null);
          return;
        }

        if (bean.isSuccess()) {
          HouseIndexInfoVO vo = JSON.parseObject(bean.getData(), HouseIndexInfoVO.class);
          view.showHouseIndex(vo);
          // hideLoading runs only after a successful showHouseIndex.
          if (showLoading)
            view.hideLoading();
        } else if (bean.getStatusCode() == 7) {
          // Status 7 sends an empty message to showHouseIndexError: neither the server text nor
          // the get_failure fallback.
          onError(new Exception(""));
        } else {
          onError(new Exception(bean.getMessage()));
        }
      }

      @Override
      public void onError(Exception e) {
        if (view == null) return;
        // A null exception falls back to get_failure. Otherwise the exception's message is used as
        // is, and it may be empty or null.
        view.showHouseIndexError(showLoading, e != null ? e.getMessage() :
            view.getContextInstance().getString(R.string.get_failure));
      }

    });
  }

  /**
   * Syncs the user's cars into the local MyCar table. The view is never told, and failures are
   * dropped.
   */
  public void loadCars() {
    if (view == null) return;
    User user = App.getInstance().getLoginUser();
    if (user == null) return;

    carApi.getCarList(user.getRuid(), new HttpCallback() {
      @Override
      public void onError(Exception e) {
      }

      @Override
      public void onSuccess(String response) {
        if (view == null) return;
        ResponseBean bean = ResponseBean.get(response);
        if (bean == null) {
          onError(null);
          return;
        }

        if (bean.isSuccess()) {
          List<Car> cars = JSON.parseArray(bean.getData(), Car.class);
          // All existing rows are deleted before the inserts, so the table mirrors the server
          // list. A null or empty list leaves it empty.
          App.getInstance().getCallback().getMyCarDao().deleteAll();
          if (cars != null && cars.size() > 0) {
            for (Car car : cars) {
              // Each Car becomes a MyCar with only its plate number and id copied.
              MyCar myCar = new MyCar();
              myCar.carNumber = car.plateNum;
              myCar.id = car.id;
              App.getInstance().getCallback().getMyCarDao().insert(myCar);
            }
          }
        } else {
          onError(new Exception(bean.getMessage()));
        }
      }
    });
  }

  /**
   * Fetches unpaid fees and tags each fee with the list it came from: type 1 for property fees and
   * type 2 for job fees.
   */
  public void loadUnpaidFees() {
    if (view == null) return;
    User user = App.getInstance().getLoginUser();
    if (user == null) {
      // With no user, get_failure is reported and no request is made.
      view.showUnpaidError(view.getContextInstance().getString(R.string.get_failure));
      return;
    }

    houseApi.getUnpaidFee(user.getRuid(), new HttpCallback() {
      @Override
      public void onError(Exception e) {
        if (view == null) return;
        view.showUnpaidError(e != null ? e.getMessage() :
            view.getContextInstance().getString(R.string.get_failure));
      }

      @Override
      public void onSuccess(String response) {
        if (view == null) return;
        ResponseBean bean = ResponseBean.get(response);
        if (bean == null) {
          onError(null);
          return;
        }

        if (bean.isSuccess()) {
          UnpaidFeeBO vo = JSON.parseObject(bean.getData(), UnpaidFeeBO.class);
          // When vo is null the tagging is skipped, and null is still passed to showUnpaidFees.
          if (vo != null) {
            // For example, two property fees and one job fee end up typed 1, 1 and 2.
            if (vo.getPropertyFeeList() != null && vo.getPropertyFeeList().size() > 0) {
              for (PunitFee fee : vo.getPropertyFeeList()) {
                fee.setType(1);
              }
            }

            if (vo.getJobFeeList() != null && vo.getJobFeeList().size() > 0) {
              for (PunitFee fee : vo.getJobFeeList()) {
                fee.setType(2);
              }
            }
          }
          view.showUnpaidFees(vo);
        } else {
          onError(new Exception(bean.getMessage()));
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    // Pending callbacks return early once view is null. This method does not cancel the requests
    // themselves.
    view = null;
  }

  @Override
  public void loadGuardMacs(boolean isUseCache) {
    if (view == null) return;
    User user = App.getInstance().getLoginUser();
    if (user == null) return;

    guardApi.getDoorChannel(user.getPunitId(), user.getRuid(), new HttpCallback() {
      @Override
      public void onError(Exception e) {
      }

      @Override
      public void onSuccess(String response) {
        if (view == null) return;
        ResponseBean bean = ResponseBean.get(response);
        if (bean == null) {
          onError(null);
          return;
        }

        if (bean.isSuccess()) {
          List<GuardMacBean> guards = JSON.parseArray(bean.getData(), GuardMacBean.class);
          // A non-empty list marks the user as having a house ("1") and saves the user through
          // UserManager before the database work starts.
          if (guards != null && guards.size() > 0) {
            user.setIsHasHouse(String.valueOf(1));
            UserManager.getInstance(view.getContextInstance()).updateUser(user);
          }

          // The table rewrite runs in ThreadUtils.execute's doInBackground; both completion hooks
          // are empty, so its outcome is not reported.
          ThreadUtils.execute(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
              // Old rows are cleared only when the reply is non-empty, so an empty reply keeps the
              // previous records.
              if (guards != null && guards.size() > 0) {
                App.getInstance().getCallback().getGuardMacBeanDao().deleteAll();
              }

              for (GuardMacBean guard : guards) {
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
        } else {
          onError(new Exception(bean.getMessage()));
        }
      }
    });
  }

  @Override
  public void loadAuthConfig() {
    if (view == null) return;
    User user = App.getInstance().getLoginUser();
    if (user == null) {
      // With no user, get_failure is reported with the flag false and no request is made.
      view.showAuthError(false, view.getContextInstance().getString(R.string.get_failure));
      return;
    }


    houseApi.getAuthMenuList(user.getPunitId(),
        new HttpCallback() {
          @Override
          public void onError(Exception e) {
            if (view == null) return;
            view.showAuthError(false, e != null ? e.getMessage() :
                view.getContextInstance().getString(R.string.get_failure));
          }

          @Override
          public void onSuccess(String response) {
            if (view == null) return;
            ResponseBean bean = ResponseBean.get(response);
            if (bean == null) {
              // An unreadable reply becomes onError(null), which shows get_failure.
              onError(null);
              return;
            }

            if (bean.isSuccess()) {
              AuthConfig config = JSON.parseObject(bean.getData(), AuthConfig.class);
              view.showAuthConfig(config);
            } else if (bean.getStatusCode() == 7) {
              view.showAuthError(true, bean.getMessage());
            } else {
              onError(new Exception(bean.getMessage()));
            }
          }

        });
  }
}
