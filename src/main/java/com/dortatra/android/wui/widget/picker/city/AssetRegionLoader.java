/*
 * Loads region data from a JSON file in the app's assets off the main thread and gives the parsed
 * province list back on the main thread. Each loadJson call builds a new AsyncTask, hands it the
 * receiver and parser, and starts it. The task reads the whole file as text, parses it in
 * doInBackground, and passes the result to the receiver in onPostExecute.
 */
package com.dortatra.android.wui.widget.picker.city;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Asset加载器
 * <p>
 * 由于方法较为耗时，该类开启子线程进行异步加载和解析工作，并在回调时返回数据至主线程处理。
 *
 * @see RegionReceiver 数据接收接口，回调时间为结果确认时。
 * @see RegionParser 解析接口，回调时间为解析正式发生时。
 */
public class AssetRegionLoader implements RegionLoader {

    public Context mContext;

    public String mPath;

    /**
     * 构造器
     *
     * @param context 上下文环境
     * @param path    Assets中JSON文件路径
     */
    public AssetRegionLoader(final Context context, final String path) {
        mContext = context;
        mPath = path;
    }

    @Override
    public void loadJson(@NonNull final RegionReceiver receiver, @NonNull final RegionParser parser) {
        // A new task is made for each call because an AsyncTask instance can be executed only
        // once.
        final AssetLoadRegionTask task = new AssetLoadRegionTask(mContext.getAssets(), mPath);
        // This must run before execute, since doInBackground and onPostExecute both use these
        // fields without null checks.
        task.setRegionReceiverAndParser(receiver, parser);
        task.execute();
    }

    public static class AssetLoadRegionTask extends AsyncTask<Void, Integer, List<ProvinceBean>> {

        // 结果接收
        public RegionReceiver mRegionReceiver;

        // 解析器
        public RegionParser mRegionParser;

        //目标资产管理器
        public final AssetManager mAssetManager;

        //目标资产路径
        public final String mPath;

        //构造方法，参数请阅读上级构造
        public AssetLoadRegionTask(final AssetManager manager, final String path) {
            mAssetManager = manager;
            mPath = path;
        }

        public void setRegionReceiverAndParser(final RegionReceiver receiver, final RegionParser parser) {
            mRegionReceiver = receiver;
            mRegionParser = parser;
        }


        @Override
        public List<ProvinceBean> doInBackground(Void... voids) {
            final String json = loadFromAssets();
            // A failed or empty read skips the parser, so the receiver gets an empty list rather
            // than null.
            if (TextUtils.isEmpty(json)) {  // 读取失败或内容为空时返回空集合
                return new ArrayList<>();
            }
            return mRegionParser.parseJsonToBean(json);
        }


        @Override
        public void onPostExecute(List<ProvinceBean> data) {
            mRegionReceiver.onRegionReceived(data);
        }

        @WorkerThread // 在子线程中
        private String loadFromAssets() {
            StringBuilder builder = new StringBuilder();
            // Try-with-resources closes the reader and the asset stream, including when reading
            // fails partway.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(mAssetManager.open(mPath)))) {
                String line = "";
                // readLine drops line breaks and lines are joined with nothing between them; for
                // JSON this is harmless because whitespace between tokens has no meaning.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                // Any I/O error, including a missing asset, returns an empty string, which
                // doInBackground treats as no data.
                return "";
            }
            return builder.toString();
        }
    }
}
