/*
 * Manages the boot page media: it stores the latest page description in preferences and downloads
 * its file into a cache directory. The saved file name is derived from the page URL, so the stored
 * description alone locates the file. A call to saveBootVersion records the new description and
 * starts a background download unless the same id already has its file on disk. Queries then
 * report whether a downloaded file exists and whether the page is a video.
 */
package com.zaldevik.wit.iov.base.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.cloud.iov.util.DownloadUtils;
import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.bean.base.PageIndexBean;

import java.io.File;

public class BootPageUtils {
    /**
     * Static, but set in the private constructor, so it stays null until getInstance has been
     * called once.
     */
    public static String APP_BOOT_VIDEO_DIR;

    private final static String BOOT_VIDEO_CACHE_KEY = "boot_cache_key";

    private BootPageUtils(){
        APP_BOOT_VIDEO_DIR = FileUtils.getCacheDir(UtilServices.getContext(), "boot").getAbsolutePath();
    }

    /**
     * The name is the MD5 of the whole URL plus its parsed suffix, e.g. a URL ending "intro.mp4"
     * gives the hash followed by ".mp4"; with no suffix it is the bare hash.
     */
    private String getFileName(String pagePath){
        String suffix = FileUtils.parseSuffix(pagePath);
        if (TextUtils.isEmpty(suffix)){
            return EncryptUtils.encryptMD5ToString(pagePath);
        }
        return EncryptUtils.encryptMD5ToString(pagePath) + "." + suffix;
    }

    private static volatile BootPageUtils sInstance = null;

    public static BootPageUtils getInstance() {
        if (sInstance == null) {
            synchronized (BootPageUtils.class) {
                if (sInstance == null) {
                    sInstance = new BootPageUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null when nothing is stored, when the stored value is empty after a clear, or when
     * parsing fails.
     */
    @Nullable
    private PageIndexBean getPageIndexBean(){
        String json = TXSharedPreferencesUtils.getValue(BOOT_VIDEO_CACHE_KEY);
        PageIndexBean pageIndexBean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                pageIndexBean = GsonHelper.jsonToBean(json, PageIndexBean.class);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
        return pageIndexBean;
    }

    public String getFilePath(String pagePath){
        return BootPageUtils.APP_BOOT_VIDEO_DIR + "/" + getFileName(pagePath);
    }

    /**
     * Returns an empty string unless a description is stored and its file already exists, so a
     * download still in progress reads as no boot page.
     */
    public String getNowFilePath(){
        PageIndexBean pageIndexBean = getPageIndexBean();
        String filePath = "";
        if (pageIndexBean != null){
            filePath = getFilePath(pageIndexBean.getPagePath());
            if (!FileUtils.isFilePathExist(filePath)){
                filePath = "";
            }
        }
        return filePath;
    }

    public boolean isHasBoot(){
        return !TextUtils.isEmpty(getNowFilePath());
    }

    /**
     * The page type is taken from the stored description; with none stored, the result is false.
     */
    public boolean isVideo(){
        PageIndexBean pageIndexBean = getPageIndexBean();
        boolean isVideo = false;
        if (pageIndexBean != null){
            isVideo = pageIndexBean.isPageType();
        }
        return isVideo;
    }

    /**
     * A null description, or one missing its path or id, clears the stored value instead of saving
     * it.
     */
    public void saveBootVersion(PageIndexBean pageIndexBean) {
        if (pageIndexBean == null || TextUtils.isEmpty(pageIndexBean.getPagePath())|| TextUtils.isEmpty(pageIndexBean.getId())){
            // 清除
            TXSharedPreferencesUtils.setValue(BOOT_VIDEO_CACHE_KEY, "");
            return;
        }
        PageIndexBean oldPageIndexBean = getPageIndexBean();
        if (oldPageIndexBean != null){
            String oldId = oldPageIndexBean.getId();
            String newId = pageIndexBean.getId();
            // id相同，并且文件存在，就不重复请求
            if (TextUtils.equals(oldId, newId)){
                // The same id with its file already present means nothing has changed, so the
                // method returns without a new download; the same id with a missing file is
                // downloaded again.
                if (FileUtils.isFilePathExist(getFilePath(pageIndexBean.getPagePath()))) return;
            }

        }

        // Saved before the download starts, so getNowFilePath points at the new file and reports
        // none until that file exists.
        TXSharedPreferencesUtils.setValue(BOOT_VIDEO_CACHE_KEY, GsonHelper.jsonString(pageIndexBean));

        new DownloadTask(pageIndexBean.getPagePath()).execute();
    }

    /**
     * Inner class, so it uses the outer getFileName and the shared directory; download results are
     * only logged.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Void> {

        private String bootUpUrl;

        public DownloadTask(String bootUpUrl) {
            this.bootUpUrl = bootUpUrl;
        }

            @Override
        public Void doInBackground(Void... params) {
                if (TextUtils.isEmpty(bootUpUrl)){
                    return null;
                }
                // The file name is taken from the URL before any scheme is added, so it matches
                // getFilePath of the stored path.
                String fileName = getFileName(bootUpUrl);
                // Any URL containing "http" anywhere is left as it is; only one without it gets
                // the https prefix.
                if (!bootUpUrl.contains("https") && !bootUpUrl.contains("http")){
                    bootUpUrl = "https://"+bootUpUrl;
                }
            try {
                DownloadUtils downloadUtils = new DownloadUtils();
                downloadUtils.download(bootUpUrl, APP_BOOT_VIDEO_DIR, fileName, new DownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        LogUtils.i("onDownloadSuccess:" + file.getAbsoluteFile());
                    }

                    @Override
                    public void onDownloading(int progress) {
                        LogUtils.i("onDownloading:" + progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        LogUtils.e(e.toString());
                    }
                });
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

            return null;
        }


    }

}
