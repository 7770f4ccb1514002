/*
 * Exports cold-chain temperature reports as PDF files, shares cold-chain data and loads the
 * temperature report for a view. exportColdChainReport checks the selection and reuses the
 * previous file when the request matches the cached parameters. Otherwise it calls the export API,
 * writes the response body to the cache directory through saveReportPdf on an I/O thread, and
 * hands the result to onExportFileReady or onExportError on the main thread. The parameters and
 * file of the last successful export are kept in fields that isSameAsLastExport reads. Export
 * subscriptions are collected in disposables, which onDestroy disposes.
 */
package app.presenter;

import android.content.Context;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.ColdChainDataShareResponse;
import com.zaldevik.wit.iov.bean.manager.ColdChainTempReportResponse;
import com.zaldevik.wit.iov.manager.view.ColdChainTempReportView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import app.api.VehicleApi;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ColdChainReportPresenter extends WitIovPresenter<ColdChainTempReportView> {

    /**
     * Holds the export subscription so that onDestroy can cancel a download that is still in
     * flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The fields from here through mLastExportFile cache the parameters and file of the last
     * successful export; only onExportFileReady writes them, and only when a file arrived.
     */
    public long mLastStartTime;
    public long mLastEndTime;
    public int mLastTypeIndex;
    public List<String> mLastPointList;
    public Set<Integer> mLastTypeSet;
    public File mLastExportFile;

    public final boolean isSameAsLastExport(long startTime, long endTime, int typeIndex,
                                            List<String> pointList, Set<Integer> typeSet) {
        // Before any successful export the cached collections are null, so no request can match.
        if (mLastPointList == null || mLastTypeSet == null) {
            return false;
        }
        // 转换为与缓存字段相同的类型后再比较
        Set<Integer> normTypes = typeSet == null ? null : new TreeSet<>(typeSet);
        // A null point list is compared as an empty list; point order matters, so [a, b] does not
        // match a cached [b, a], while type sets match regardless of order.
        List<String> normPoints = pointList == null ? new ArrayList<>() : new ArrayList<>(pointList);
        return mLastStartTime == startTime
                && mLastEndTime == endTime
                && mLastTypeIndex == typeIndex
                && Objects.equals(mLastTypeSet, normTypes)
                && mLastPointList.equals(normPoints);
    }

    public final void onExportFileReady(long startTime, long endTime, int typeIndex, List<String> pointList,
                                        Set<Integer> typeSet, File file) throws Exception {
        // Loading is hidden first so that the indicator stops on both the success branch and the
        // failure branch.
        hideLoadingView();
        if (file != null) {
            mLastStartTime = startTime;
            mLastEndTime = endTime;
            mLastTypeIndex = typeIndex;
            // Copies are stored so that later changes to the caller's list or set do not alter the
            // cache.
            mLastPointList = pointList == null ? null : new ArrayList<>(pointList);
            mLastTypeSet = new TreeSet<>(typeSet);
            mLastExportFile = file;
            mBaselovView.onColdChainExportSuccess(file);
        } else {
            if (mBaselovView != null) {
                mBaselovView.showToast("导出失败");
            }
        }
    }

    private void onExportError(Throwable e) throws Exception {
        hideLoadingView();
        if (mBaselovView != null) {
            mBaselovView.showToast("导出失败");
        }
    }


    /**
     * 导出PDF报表
     */
    public void exportColdChainReport(long startTime, long endTime, int type,
                                         List<String> dsnList, Set<Integer> typeSet) {
        // An empty selection is rejected before any request is made, and the loading view is
        // hidden even when no view is attached.
        if (typeSet == null || typeSet.isEmpty()) {
            if (mBaselovView != null) {
                mBaselovView.showToast("请至少选择一路温度或湿度");
            }
            hideLoadingView();
            return;
        }

        if (mBaselovView == null) {
            return;
        }

        // The cached file is reused only if every parameter matches and the file is still on disk,
        // since the cache directory can be cleared; in that case no request is made.
        if (isSameAsLastExport(startTime, endTime, type, dsnList, typeSet)
                && mLastExportFile != null && mLastExportFile.exists()) {
            hideLoadingView();
            mBaselovView.onColdChainExportSuccess(mLastExportFile);
            return;
        }

        // 将Set<Integer>转换为List<String>
        List<String> typeList = new ArrayList<>();
        // Iterating a TreeSet sends the types in ascending id order, e.g. the selection {3, 0}
        // becomes ["1", "6"].
        for (Integer chartId : new TreeSet<>(typeSet)) {
            typeList.add(String.valueOf(toReportType(chartId)));
        }

        final Context ctx = mBaselovView.getActivity();
        if (ctx == null) {
            hideLoadingView();
            return;
        }
        // The download and the file writing both run on the I/O scheduler, and only the callbacks
        // switch to the main thread; any error in the chain ends in onExportError, which shows the
        // failure toast.
        Disposable d = VehicleApi.getInstance()
                .exportReport(startTime, endTime, type, dsnList, typeList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> saveReportPdf(ctx, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onExportFileReady(startTime, endTime, type, dsnList, typeSet, file),
                        t -> onExportError(t));
        disposables.add(d);
    }

    /**
     * 勾选项 id 转换为导出接口使用的类型值：0→1，1→2，2→5，3→6，其余为 id+1。
     */
    private static int toReportType(int chartId) {
        switch (chartId) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 5;
            case 3:
                return 6;
            default:
                return chartId + 1;
        }
    }


    /**
     * 将导出接口返回的 PDF 字节流写入应用缓存目录。
     * <p>
     * 流程说明：
     * <ol>
     *   <li>在 {@link Context#getCacheDir()} 下创建子目录 {@code pdf}；</li>
     *   <li>文件名包含固定前缀「冷链报表_」与 {@link System#currentTimeMillis()}；</li>
     *   <li>使用 try-with-resources 分别关闭 {@link InputStream}（来自 {@link ResponseBody#byteStream()}）
     *       与 {@link FileOutputStream}，保证 I/O 异常时仍释放文件句柄；</li>
     *   <li>循环读入 4KB 缓冲区并写出，读到 EOF 结束；最后调用 {@link FileOutputStream#flush()}；</li>
     *   <li>写文件结束后在 {@code finally} 中调用 {@link ResponseBody#close()}；</li>
     *   <li>若 {@code body} 为 null、创建目录失败或发生异常则返回 null，由上层提示「导出失败」。</li>
     * </ol>
     */
    private File saveReportPdf(Context context, ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            // 应用私有缓存：无需存储权限即可由应用自身读写
            File pdfDir = new File(context.getCacheDir(), "pdf");
            // mkdirs is attempted only when the directory is missing; if it fails, nothing is
            // written and null is returned.
            if (!pdfDir.exists() && !pdfDir.mkdirs()) {
                LogUtils.d("文件创建失败");
                return null;
            }

            // The millisecond timestamp gives each export a new file name, so earlier reports in
            // the directory are not overwritten.
            String fileName = "冷链报表_" + System.currentTimeMillis() + ".pdf";
            File file = new File(pdfDir, fileName);

            try {
                // 字节流拷贝：适用于 PDF 等二进制；流与文件流在 try 中成对关闭，避免泄漏
                try (InputStream inputStream = body.byteStream();
                     FileOutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 按实际读到的长度写出，末块长度通常小于 4096
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                }
                // The finally block closes body before this return completes; if close throws, the
                // outer catch turns the result into null even though the file was written.
                return file;
            } finally {
                // 写文件结束后关闭 body
                body.close();
            }
        } catch (Exception e) {
            // Any I/O failure is swallowed here, and the caller treats the export as failed.
            return null;
        }
    }

    /**
     * 分享冷链数据
     */
    public void shareColdChainData(int type, long startTime, long endTime,
                                     List<String> dsnList, boolean vehicleType, boolean environmentType) {
        // Data categories are sent as codes: 1 when vehicleType is set and 2 when environmentType
        // is set, e.g. both flags give [1, 2] and neither gives an empty list.
        List<Integer> list = new ArrayList<>();
        if (vehicleType) {
            list.add(1);
        }
        if (environmentType) {
            list.add(2);
        }

        VehicleApi.getInstance().getColdChainDataShare(type, startTime, endTime, dsnList, list)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainDataShareResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ColdChainDataShareResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs both code 200 and a non-null payload; any other response
                        // is passed to showErrorMsg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onColdChainDataShareSuccess(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 加载温度报表数据
     */
    public void loadTempReport(long startTime, long endTime, List<String> dsnList) {
        VehicleApi.getInstance()
                .getColdChainTempReport(startTime, endTime, dsnList)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainTempReportResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ColdChainTempReportResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setColdChainTempReport(response.getData());
                        } else {
                            showErrorMsg(response);
                            // On failure the view receives null so it can clear the previously
                            // shown report.
                            mBaselovView.setColdChainTempReport(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Request errors also clear the report, matching the failed-response
                        // branch.
                        mBaselovView.setColdChainTempReport(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only export subscriptions are in this container; share and temp-report requests are not
        // tracked here.
        disposables.dispose();
        super.onDestroy();
    }
}
