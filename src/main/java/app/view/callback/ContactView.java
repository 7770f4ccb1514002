/*
 * Callback through which a presenter delivers gender options, contact-relation options and one
 * emergency contact to a screen. Both option setters also carry an isGetDefault flag.
 */
package app.view.callback;

import com.zaldevik.wit.iov.account.bean.ContactRelationBean;
import com.zaldevik.wit.iov.account.bean.GenderBean;
import com.zaldevik.wit.iov.bean.account.EmContactBean;

import java.util.List;

public interface ContactView {

    void setGender(List<GenderBean> genderBeanList, boolean isGetDefault);

    void setRelation(List<ContactRelationBean> contactRelationBeanList, boolean isGetDefault);

    void setEmContact(EmContactBean emContactBean);

}
