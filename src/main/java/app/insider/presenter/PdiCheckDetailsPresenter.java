/*
 * Drives the PDI check detail screen through PdiCheckClient: loading the photo relation list and
 * detail for a job card and VIN, deleting a fault photo, saving the check and marking it complete.
 * Every call hides the loading view first and treats code 0 as success, reporting other codes with
 * the server's msg as a toast. After a photo is deleted the view is sent to the add-fault page for
 * the same bean, and completing the check closes the view.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleResponse;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;
import com.zaldevik.wit.iov.insider.view.PDICheckDetailsView;

import app.dms.PdiCheckClient;

// 详情
public class PdiCheckDetailsPresenter extends WitIovPresenter<PDICheckDetailsView> {

    // 加载数据
    public void loadPdiDetails(String jobCardNumber, String vin) {
        PdiCheckClient.getInstance().getCheckDetail(jobCardNumber, vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PdiCheckVehicleResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PdiCheckVehicleResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The relation list must be non-null for success; detail is passed as
                        // returned without its own null check.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getRelationList() != null) {
                            mBaselovView.setPdiPhotoTypeData(response.getData().getRelationList(), response.getData().getDetail());
                        }else{
                            // A code 0 reply with a null relation list also lands here and shows
                            // the server message.
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error while loading only hides the loading view, with no toast,
                        // unlike the other three calls.
                        hideLoadingView();
                    }
                });
    }

    // 删除pdi检测图片
    public void deletePdiPhoto(PdiPhotoTypeBean bean) {
        // Deletion is keyed by the bean's RELATION_ID; the observer keeps the bean for the
        // follow-up navigation.
        PdiCheckClient.getInstance().removeFaultPhotos(bean.getRELATION_ID())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()==0){
                            // After a successful delete the user goes straight to the add-fault
                            // page for the same bean; the true flag is passed to the view as-is.
                            mBaselovView.jumpToAddFaultPage(bean, true);
                        }else{
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Each call has its own fixed error text: delete, save and complete
                        // differ, and load has none.
                        mBaselovView.showToast("删除失败");
                    }
                });
    }

    // 保存
    public void savePdiCheck(String jobCardNumber, String vin, String pdiGson, String pdiRemark, String creator) {
        // pdiGson and pdiRemark are forwarded without checks; the presenter does not parse or
        // validate them.
        PdiCheckClient.getInstance().saveDetail(jobCardNumber, vin, pdiGson, pdiRemark, creator)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode() == 0){
                            // Saving keeps the view open, unlike finishPdiCheck, which closes it.
                            mBaselovView.showToast("保存成功");
                        }else{
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("保存失败");
                    }
                });
    }

    // 检测完成
    public void finishPdiCheck(String jobCardNumber, String vin) {
        PdiCheckClient.getInstance().completeDetail(jobCardNumber, vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()==0){
                            mBaselovView.showToast("检测完成");
                            // The toast is issued before finish, while the view is still open.
                            mBaselovView.finish();
                        }else{
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

}
