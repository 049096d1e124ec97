/*
 * Loads two lists for the service-team screen: housekeepers through an RxJava chain on HouseApi,
 * and paged service teams through a PunitApi callback. refreshTeams builds the Rx request and
 * shows the keeper loading state on subscribe. Results are routed to onTeamsLoaded or onTeamsError
 * on the main thread, bound to the view's lifecycle owner. loadTeams follows the callback pattern
 * and parses the response data into HouseServiceTeam beans. Both paths read the ids from the login
 * user and do nothing once onDestroy has cleared the view.
 */
package app.house.team;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseServiceTeam;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.HouseApi;
import app.api.punit.PunitApi;
import app.house.serviceteam.view.HouseServiceTeamPresenter;
import app.house.serviceteam.view.HouseServiceTeamView;
import app.client.core.http.callback.HttpCallback;
import com.rxjava.rxlife.RxLife;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class ServiceTeamPresenter implements HouseServiceTeamPresenter {

    public HouseServiceTeamView view;

    public PunitApi api;

    public ServiceTeamPresenter(HouseServiceTeamView view) {
        this.view = view;
        api = PunitApi.getInstance();
    }

    @Override
    public void refreshTeams() {
        if (view == null) {
            return;
        }


        // 获取登录会员对象
        User user = App.getInstance().getLoginUser();
        // On this path a missing user is reported through a dialog with an empty first argument,
        // the same form onTeamsError uses for errors that are not parse errors.
        if (user == null) {
            view.showDialog("", "请求失败");
            return;
        }

        // 获取物业id和用户ID
        String puId = user.getPunitId();
        String ruId = user.getRuid();

        // HouseApi takes the property id before the user id, the reverse of the PunitApi calls.
        // RxLife.toMain delivers results on the main thread and ties the subscription to the
        // lifecycle owner, so it ends with that owner.
        HouseApi.getHouseKeeperList(view.getLifecycleOwner(), puId, ruId).doOnSubscribe(this::onRequestStart)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onTeamsLoaded, this::onTeamsError);
    }

    /**
     * Runs when the chain is subscribed, before the request goes out, so the keeper loading state
     * appears first.
     */
    private void onRequestStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.showKeeperLoading();
    }

    private void onTeamsError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }

        // A ParseException carries an error code, which is passed to the dialog with its message.
        // Any other throwable gets an empty code.
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            String code = exception.getErrorCode();
            view.showDialog(code, exception.getMessage());
        } else {
            view.showDialog("", throwable.getMessage());
        }
    }

    private void onTeamsLoaded(List list) throws Throwable {
        if (view == null) {
            return;
        }
        // The keepers are shown before the loading state is hidden.
        view.showKeepers(list);
        view.hideKeeperLoading();
    }

    @Override
    public void loadTeams(boolean isShowLoading, int pageNo) {
        if (view == null) {
            return;
        }
        // 获取登录会员对象
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showError("请求失败");
            return;
        }
        // 获取物业id和用户ID
        String puId = user.getPunitId();
        String ruId = user.getRuid();
        if (isShowLoading) {
            view.showTeamLoading();
        }
        // Unlike refreshTeams, this call takes the user id first, then the property id and page
        // number.
        api.getPunitTeamList(ruId, puId, pageNo, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null) {
                    return;
                }

                // A null e, passed by onSuccess for an unreadable response, falls back to the
                // get_failure string.
                view.showError(e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                ResponseBean response = ResponseBean.get(result);
                if (response == null) {
                    onError(null);
                    return;
                }

                if (response.isSuccess()) {
                    List<HouseServiceTeam> list = JSON.parseArray(response.getData(), HouseServiceTeam.class);
                    view.showTeams(list);
                    if (isShowLoading) {
                        // The team loading state is hidden only when this call showed it.
                        view.hideTeamLoading();
                    }
                } else {
                    onError(new Exception(response.getMessage()));
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
