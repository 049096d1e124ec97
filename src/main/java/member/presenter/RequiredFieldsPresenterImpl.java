/*
 * Fetches the names of the required fields for a form source and passes them to a PhotoView2 as a
 * string array. The view field is shared with the callbacks, which check it first, so nulling it
 * in onDestroy drops late responses.
 */
package member.presenter;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;

import app.api.punit.DoorAccessApi;
import app.member.apply.MemberMessageView;
import app.member.apply.PhotoView2;
import app.util2.StringUtils2;

import app.client.core.http.callback.HttpCallback;

public class RequiredFieldsPresenterImpl implements MemberMessageView {
    public PhotoView2 view;
    public DoorAccessApi dataApi;

    public RequiredFieldsPresenterImpl(PhotoView2 view) {
        this.view = view;
        dataApi = DoorAccessApi.getInstance();
    }

    @Override
    public void showMessage(String formSource) {
        if (view == null) {
            return;
        }

        view.showMessage(view.getContextInstance().getString(R.string.geting));
        // Failures go to showUrl with fixed text; nothing here calls dismissAll, so stopping the
        // progress is left to the view's showUrl and showPhotos.
        dataApi.getFormRequiredFields(formSource, new HttpCallback() {
            @Override
            public void onError(Exception ex) {
                if (null == view) {
                    return;
                }

                //获取失败
                view.showUrl("获取失败");
            }

            @Override
            public void onSuccess(String result) {
                if (null == view) {
                    return;
                }

                ResponseBean bean = ResponseBean.get(result);
                if (null == bean) {
                    onError(null);
                    return;
                }

                if (bean.isSuccess()) {
                    String data = bean.getData();
                    // Data is a pipe-separated list, so "name|phone" gives {"name", "phone"}.
                    // Empty data gives an empty array rather than the one-element {""} that
                    // splitting "" would yield.
                    String[] photos = StringUtils2.isEmpty(data)
                            ? new String[0] : data.split("\\|");
                    view.showPhotos(photos);
                } else {
                    view.showUrl(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
