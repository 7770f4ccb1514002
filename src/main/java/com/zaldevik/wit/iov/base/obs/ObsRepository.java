/*
 * Talks to the backend through a Retrofit service built once on ApiConst.getBaseUrl().
 * getBucketTempUrl posts the file request to the avatar or the certificate signing endpoint and
 * returns signed upload URLs. requestUpload then PUTs the local file to one of those URLs, sending
 * the signed headers the server returned. ObsUtils calls the two in that order.
 */
package com.zaldevik.wit.iov.base.obs;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.FileUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.base.ObsRequest;
import com.zaldevik.wit.iov.bean.base.ObsResponse;
import com.zaldevik.wit.iov.bean.base.TempUrlInfo;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * obs 上传 repository
 */
public class ObsRepository {

    private static ObsRepository sInstance;
    private final ObsService mObsService;

    private ObsRepository() {
        mObsService = ServiceGenerator.createService(ObsService.class, ApiConst.getBaseUrl());
    }

    private Observable<BaseResponse<ObsResponse>> getBucketAvatarUrl(ObsRequest obsRequest) {
        return mObsService.getBucketTempUrl(obsRequest, "getAvatarUploadSigned");
    }

    private Observable<BaseResponse<ObsResponse>> getBucketCertificateUrl(ObsRequest obsRequest) {
        return mObsService.getBucketTempUrl(obsRequest, "getBatchCertificateUploadSigned");
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two racing
     * threads from both constructing it.
     */
    public static ObsRepository getInstance() {
        if (sInstance == null) {
            synchronized (ObsRepository.class) {
                if (sInstance == null) {
                    sInstance = new ObsRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only AVATAR selects the avatar endpoint; CERTIFICATE and null both go to the certificate
     * one.
     */
    public Observable<BaseResponse<ObsResponse>> getBucketTempUrl(ObsRequest obsRequest, ObsType type) {
        if (type == ObsType.AVATAR) {
            return getBucketAvatarUrl(obsRequest);
        } else {
            return getBucketCertificateUrl(obsRequest);
        }
    }

    /**
     * The object key is read as a local file path, because ObsUtils sets it to the path being
     * uploaded. An unknown MIME type falls back to text/plain, and the body streams the file under
     * that type.
     */
    public Observable<ResponseBody> requestUpload(TempUrlInfo tempUrl, Map<String, String> headerMap) {

        String objectKey = tempUrl.getObjectKey();
        String mime = FileUtils.getFileMime(objectKey);
        if (TextUtils.isEmpty(mime)) {
            mime = "text/plain";
        }
        File file = new File(objectKey);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mime), file);
        return mObsService.requestUpload(tempUrl.getUrl(), headerMap, requestBody);
    }


    public interface ObsService {
        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST("/prod-api/app/driver/obs/{type}")
        Observable<BaseResponse<ObsResponse>> getBucketTempUrl(@Body ObsRequest obsRequest,
                                                            @Path("type") String type);


        @Headers("Add-INFO: true")
        @PUT
        Observable<ResponseBody> requestUpload(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RequestBody body);
    }
}
