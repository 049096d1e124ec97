/*
 * View contract for the contact screen: loading state, error text, and the contact list.
 */
package app.house.contact.view;

import com.syvofen.tenet.bean.house.HouseContact;

import app.host.PageHost;

import java.util.List;

public interface HouseContactView extends PageHost {

    void showLoading();

    void showError(String msg);

    /**
     * Receives the list parsed from the response data.
     */
    void showContacts(List<HouseContact> ls);

    void hideLoading();
}
