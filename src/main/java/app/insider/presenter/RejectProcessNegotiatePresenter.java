/*
 * Holds the photo list for a negotiated reject and submits the negotiation. The view works with
 * photos, and getFileIds turns it into the attachment ids that submitNegotiation sends with the
 * reason and remark. The screen closes only when the server answers with code 200.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.insider.view.RejectProcessNegotiateView;

import java.util.ArrayList;
import java.util.List;

import app.dms.LogisticsService;

public class RejectProcessNegotiatePresenter extends WitIovPresenter<RejectProcessNegotiateView> {

    /**
     * Can hold entries flagged isAdd alongside real photos; getFileIds leaves those out.
     */
    public final List<DmsPhotoBean> photos = new ArrayList<>();

    /**
     * 获取图片列表
     */
    public List<DmsPhotoBean> getPhotos() {
        return photos;
    }

    /**
     * 获取上传附件id
     */
    public List<String> getFileIds() {
        List<String> fileIds = new ArrayList<>();
        for (DmsPhotoBean photoBean : photos) {
            // Entries flagged isAdd carry no file and are skipped. For example, two photos plus
            // one isAdd entry give two ids.
            if (!photoBean.isAdd()) {
                fileIds.add(photoBean.getFileId());
            }
        }
        return fileIds;
    }

    /**
     * 提交协商退件
     *
     * @param rejectId 退件Id
     * @param content  退件原因
     * @param remark   退件备注
     * @param fileIds  退件图片id
     */
    public void submitNegotiation(String rejectId, String content, String remark, List<String> fileIds) {
        // Uses a different action code from the reply path. Content and remark fill the third and
        // fourth arguments, and fileIds the fifth.
        LogisticsService.getInstance().handleReject(rejectId, "22101002",
                content, remark, fileIds)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> listResponse) {
                        super.onNext(listResponse);
                        if (listResponse.getCode() == 200) {
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(listResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
