package c.x.a.a.d.i;

import com.zaldevik.wit.iov.bean.lease.LeaseCustomerResult;
import com.zaldevik.wit.iov.bean.lease.LeaseNewOrderConfirmBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderSimpleInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.PhotoUploadBean;

/**
 * The lease order form (customer data, photos, times), as its presenter LeaseInfoCompletePresenter
 * sees it.
 */
public interface LeaseInfoCompleteContract {

    void setLeaseOrderInfo(LeaseOrderSimpleInfoDataResult result);

    void setCustomerInfo(LeaseCustomerResult result);

    void uploadPhotoSuccess(PhotoUploadBean photoUploadBean, int selectedImageId);

    void newLeaseOrderSuccess(LeaseNewOrderConfirmBean leaseNewOrderConfirmBean);
}
