/*
 * Drives the cold-chain monitor screen for the default vehicle. It loads the current cold-chain
 * info and a temperature history, exports a PDF report into the cache, and requests a share of the
 * data. The load and share calls use applySchedulers with SimpleObserver callbacks that hide the
 * loading view and then pass data, or null on failure, to the view. The export builds its own
 * chain instead: the download and the file write run on the IO scheduler, the result is delivered
 * on the main thread, and its Disposable is kept in subscriptions so onDestroy can cancel it.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.ColdChainInfoBean;
import com.zaldevik.wit.iov.bean.car.ColdChainTempBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainDataShareResponse;
import com.zaldevik.wit.iov.car.view.impl.ColdChainMonitorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import app.api2.ColdChainRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ColdChainMonitorPresenter extends WitIovPresenter<ColdChainMonitorView> {

    /**
     * Holds only export subscriptions. Once onDestroy disposes it, RxJava disposes anything added
     * later straight away.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public void loadColdChainInfo(){
        // The VIN is used here without an empty check, unlike in loadColdChainTemperatures.
        String vin= VehicleUtils.getInstance().getDefaultVin();
        ColdChainRepository.getInstance()
                .getColdChainInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<ColdChainInfoBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()== 200&&response.getData()!=null){
                            mBaselovView.setColdChainInfo(response.getData());
                        }else{
                            showErrorMsg(response);
                            // Null is passed after the error message so the view can reset its
                            // info display; a network failure does the same after a toast.
                            mBaselovView.setColdChainInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请重试");
                        mBaselovView.setColdChainInfo(null);
                    }
                });
    }

    public void loadColdChainTemperatures(long startTime,long endTime){
        String vin= VehicleUtils.getInstance().getDefaultVin();
        // Without a default VIN no request is sent; the loading view is hidden so that it does not
        // stay on screen.
        if(TextUtils.isEmpty(vin)){
            hideLoadingView();
            return;
        }
        ColdChainRepository.getInstance()
                .getTempHistory(vin,startTime,endTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<ColdChainTempBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ColdChainTempBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()== 200&&response.getData()!=null){
                            mBaselovView.setColdMachineHisList(response.getData());
                        }else{
                            showErrorMsg(response);
                            mBaselovView.setColdMachineHisList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A network failure clears the history list but shows no toast, unlike
                        // loadColdChainInfo.
                        mBaselovView.setColdMachineHisList(null);
                    }
                });
    }

    public void exportColdChainReport(long startTime, long endTime, int tripIndex, List<String> deviceIds, Set<Integer> codes) {
        // An empty selection is rejected first. The view is null-checked for the toast, but
        // hideLoadingView is called either way.
        if (codes == null || codes.isEmpty()) {
            if (mBaselovView != null) {
                mBaselovView.showToast("请至少选择一路温度或湿度");
            }
            hideLoadingView();
            return;
        }
        if (mBaselovView == null) {
            return;
        }
        // The codes are sorted through a TreeSet so the type list has a stable order; for example,
        // a selection of {3, 0} becomes [0, 3] and maps to the strings "1" and "6".
        final List<String> typeStrings = new ArrayList<>();
        for (Integer raw : new TreeSet<>(codes)) {
            typeStrings.add(String.valueOf(mapColdChainTypeCode(raw)));
        }
        // The Context is taken here because convertBodyToFile runs later on an IO thread and needs
        // it for the cache directory.
        Context activity = mBaselovView.getActivity();
        if (activity == null) {
            hideLoadingView();
            return;
        }
        // The request subscribes on the IO scheduler and stays there for the map step, so writing
        // the response body to disk never blocks the main thread. observeOn(mainThread) then moves
        // onExportFileReady and onExportFailed onto the UI thread, where the view can be touched.
        Disposable handle = ColdChainRepository.getInstance()
                .exportData(startTime, endTime, tripIndex, deviceIds, typeStrings)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> convertBodyToFile(activity, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onExportFileReady, this::onExportFailed);
        // Tracking the handle lets onDestroy cancel a running download or write, so no callback
        // reaches a destroyed view.
        subscriptions.add(handle);
    }

    /**
     * 将所选类型编码（0～3）映射为导出接口使用的编码：0→1、1→2、2→5、3→6，其余加 1。
     */
    public static int mapColdChainTypeCode(int frontCode) {
        switch (frontCode) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 5;
            case 3:
                return 6;
            default:
                return frontCode + 1;
        }
    }

    /**
     * Serves as the map step of the export chain and runs on an IO thread.
     */
    public final File convertBodyToFile(Context ctx, ResponseBody body) throws Exception {
        return writePdfToCache(ctx, body);
    }

    public final void onExportFileReady(File file) throws Exception {
        hideLoadingView();
        // A null file means the write failed; the view is told of success only when a file exists.
        if (file != null) {
            mBaselovView.onColdChainExportSuccess(file);
        } else {
            if (mBaselovView != null) {
                mBaselovView.showToast("导出失败");
            }
        }
    }

    public final void onExportFailed(Throwable error) throws Exception {
        // Receives any error from the export chain, whether from the request or from the file
        // step; it hides loading and shows a fixed failure toast.
        hideLoadingView();
        if (mBaselovView != null) {
            mBaselovView.showToast("导出失败");
        }
    }

    /** 文件见 {@code getCacheDir()/pdf/}。 */
    public final File writePdfToCache(Context ctx, ResponseBody body) {
        // A missing body yields null rather than an empty file.
        if (body == null) {
            return null;
        }
        try {
            File dir = new File(ctx.getCacheDir(), "pdf");
            // mkdirs is tried only when the directory is absent; if creating it fails, the export
            // yields null.
            if (!dir.exists() && !dir.mkdirs()) {
                LogUtils.d("文件创建失败");
                return null;
            }
            // The millisecond timestamp gives each export its own file name, so earlier reports in
            // the directory are kept unless two exports fall in the same millisecond.
            String name = "冷链报表_" + System.currentTimeMillis() + ".pdf";
            File out = new File(dir, name);
            try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(out)) {
                byte[] buf = new byte[4096];
                int n;
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream;
                // try-with-resources closes both streams even if the copy throws.
                while ((n = is.read(buf)) != -1) {
                    fos.write(buf, 0, n);
                }
                fos.flush();
            }
            // Closes the response body itself after its stream. Any exception in this block, I/O
            // errors included, is caught and reported as null.
            body.close();
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    public void shareColdChainData(int tripIndex, long startTime, long endTime, List<String> deviceList,
                                   boolean includeTemperature, boolean includeHumidity) {
        // Type codes here are 1 for temperature and 2 for humidity; if both flags are false, an
        // empty list is sent.
        List<Integer> typeList = new ArrayList<>();
        if (includeTemperature) {
            typeList.add(1);
        }
        if (includeHumidity) {
            typeList.add(2);
        }
        ColdChainRepository.getInstance()
                .shareData(tripIndex, startTime, endTime, deviceList, typeList)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainDataShareResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ColdChainDataShareResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onColdChainDataShareSuccess(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed share only hides loading; the user gets no message.
                        hideLoadingView();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes the export subscription before the base class tears down.
        subscriptions.dispose();
        super.onDestroy();
    }
}
