/*
 * Wraps the fault-marking endpoints of FaultMarkApi behind a lazily created shared instance whose
 * Retrofit proxy targets the DMS base URL. Some methods pass their arguments straight through. The
 * others first pack their arguments into a HashMap, which is sent as a JSON body for photo removal
 * and fault completion, or as the query string for the two paged lists. Each method only returns
 * the Observable, so no request is sent until a caller subscribes.
 */
package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.FaultMarkAddRequest;
import com.zaldevik.wit.iov.bean.insider.FaultMarkListItemBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkProcessBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailResponse;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 缺陷标记服务
 * 提供故障保存、故障列表、工单详情、故障反馈及照片上传删除等接口
 */
public class FaultMarkService {
    /**
     * Read by getInstance; volatile so a thread that sees it non-null also sees the fully built
     * api field.
     */
    public static volatile FaultMarkService instance;
    public final FaultMarkApi api;

    public FaultMarkService() {
        api = ServiceGenerator.createService(FaultMarkApi.class, ApiConst.getDmsBaseUrl());
    }

    /**
     * Checks for null once without the lock for the common path, then again under the class lock,
     * so two threads racing on the first call cannot each build an instance.
     */
    public static FaultMarkService getInstance() {
        if (instance == null) {
            synchronized (FaultMarkService.class) {
                if (instance == null) {
                    instance = new FaultMarkService();
                }
            }
        }
        return instance;
    }

    /**
     * ADD_DETAIL - 获取新增故障明细
     */
    public Observable<BaseResponse<FaultMarkProcessBean>> getAddDetail(String detailId, String faultId) {
        // The faultId argument is sent as the classifyId query parameter.
        return api.getAddDetail(detailId, faultId);
    }

    /**
     * WORK_INFO - 获取工单详情
     */
    public Observable<FaultMarkVehicleDetailResponse> getWorkInfo(String detailId) {
        return api.getWorkInfo(detailId);
    }

    /**
     * SAVE_FAULT - 保存故障描述
     */
    public Observable<BaseResponse<FaultMarkProcessBean>> saveFaultDescription(FaultMarkAddRequest params) {
        return api.saveFault(params);
    }

    /**
     * 上传故障照片
     */
    public Observable<BaseResponse<DmsPhotoUploadResponse>> uploadPhoto(DmsPhotoBean params) {
        return api.uploadPhoto(params);
    }

    /**
     * 删除照片
     */
    public Observable<BaseResponse<Object>> removePhoto(String fileId) {
        // Removal sends a JSON body of the form {"fileId": ...} rather than a query parameter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileId", fileId);
        return api.removePhoto(params);
    }

    /**
     * 获取故障标记列表，每页 10 条
     */
    public Observable<BaseResponse<BaseListResponse<FaultMarkListItemBean>>> getFaultMarkList(
            String vin, String poNo, String createPerson, int page) {
        // Retrofit rejects a null value in a query map, so vin, poNo and createPerson must be
        // non-null. For example, page 2 yields pages=2 and pageSize=10 alongside the three
        // filters.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("poNo", poNo);
        params.put("createPerson", createPerson);
        params.put("pages", page);
        params.put("pageSize", 10);
        return api.queryFaultPageForFault(params);
    }

    /**
     * 获取故障处理详情
     */
    public Observable<BaseResponse<FaultMarkProcessBean>> getOwnerInfo(String faultId) {
        return api.getManageDetail(faultId);
    }

    /**
     * 按故障状态分页获取工单，每页 10 条
     */
    public Observable<BaseResponse<BaseListResponse<FaultMarkVehicleDetailBean>>> getWorkDetailList(
            String faultStatus, String faultId, int page) {
        // Same paging as getFaultMarkList, with a fixed pageSize of 10 and non-null values
        // required by the query map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("faultStatus", faultStatus);
        // The faultId argument is sent under the detailId key.
        params.put("detailId", faultId);
        params.put("pages", page);
        params.put("pageSize", 10);
        return api.queryFaultDetailByStatus(params);
    }

    /**
     * 完成故障反馈
     */
    public Observable<BaseResponse<Object>> completeFault(
            String faultId, String userId, String userName, String feedbackDescription) {
        // All four values go into one JSON body. The payload is typed as Object, so only the
        // BaseResponse wrapper is typed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("faultId", faultId);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("feedbackDescription", feedbackDescription);
        return api.completeFault(params);
    }
}
