package com.tencent.cloud.iov.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.iov.util.ObjectUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * WeChat manager.
 * <p>login and share text, image and webpage to friends or timelines
 */
public class WXManager {

    /**
     * Used both to create and to register every API instance.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String TAG = "WXManager";
    private static final int THUMB_SIZE = 150;
    private static final int LENGTH = 100 << 20 /* 100M */;
    /**
     * volatile so that the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile WXManager sInstance;
    private static final SecureRandom STATE_RANDOM = new SecureRandom();
    private WXAuthListener wxAuthListener;
    /**
     * Set by signIn and cleared by a matching successful callback. volatile so that a callback on
     * another thread sees the latest value.
     */
    private volatile String mAuthState;

    private WXManager() {
    }// private constructor, aimed at create instance in getInstance method

    public static WXManager getInstance() {
        if (sInstance == null) {
            synchronized (WXManager.class) {
                if (sInstance == null) {
                    sInstance = new WXManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * android wechat sdk integration, this method is used to get WX api
     *
     * @param context context used to create the api
     * @return WX api
     */
    public IWXAPI getApi(Context context) {
        // Creates and registers a new API object on every call.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        wxapi.registerApp(WX_APP_ID);
        return wxapi;
    }

    /**
     * handle wx auth callback result and pass it on to the auth listener
     *
     * @see WXAuthListener
     */
    public void handleWXAuthResult(BaseResp baseResp) {
        final int code = baseResp.errCode;
        if (code == BaseResp.ErrCode.ERR_OK) {
            // ERR_OK responses are cast to SendAuth.Resp, so only auth responses may be passed in.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String expectedState = mAuthState;
            // A success is rejected as ERR_AUTH_DENIED if no sign-in is pending or its state
            // differs from the latest one. The pending state is kept, so the real response can
            // still match later.
            if (expectedState == null || !expectedState.equals(resp.state)) {
                Log.w(TAG, "wx auth state does not match the pending request");
                if (wxAuthListener != null) {
                    wxAuthListener.onFailure(BaseResp.ErrCode.ERR_AUTH_DENIED);
                } else {
                    Log.w(TAG, "wxLoginResultListener is null ");
                }
                return;
            }
            // Cleared before reporting success, so a replayed response with the same state is then
            // rejected.
            mAuthState = null;
            String respCode = resp.code;
            Log.i(TAG, "wx auth code received");
            if (wxAuthListener != null) {
                wxAuthListener.onSuccess(respCode);
            } else {
                Log.w(TAG, "wxLoginResultListener is null ");
            }
        } else {
            // Failure codes are passed on as they are, and the pending state is left unchanged.
            if (wxAuthListener != null) {
                wxAuthListener.onFailure(code);
            } else {
                Log.w(TAG, "wxLoginResultListener is null ");
            }
        }
    }

    public String shareText(Context context, String text, ShareType type) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        msg.mediaTagName = "我是mediaTagName啊";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The id is "text" followed by the current milliseconds.
        String transactionId = buildTransaction("text");
        req.transaction = transactionId;
        req.message = msg;
        req.scene = type.getValue();
        getApi(context).sendReq(req);
        return transactionId;
    }


    /**
     * WX share image
     *
     * @param context context used to download the image and create the api
     * @param url     url of the image to download and share
     * @param type    two options
     *                1. SendMessageToWX.Req.WXSceneSession  mean share to the device's friend
     *                2. SendMessageToWX.Req.WXSceneTimeline  mean share to the device's timeline
     * @return transaction id, or null if the url is empty
     */
    public String shareImg(final Context context, final String url, final ShareType type) {
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "shareImg: url is empty!");
            return null;
        }

        // The id is returned at once, but the request is sent later on the main thread, after the
        // download emits. RxJava 2 rejects a null onNext value, so a failed download goes to
        // onError and nothing is shared.
        final String transaction = buildTransaction("img");
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) {
                e.onNext(IovImageUtils.syncDownloadImage(context, url));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())// download the image off the main thread
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<Bitmap>() {
                @Override
                public void onNext(Bitmap bitmap) {
                    super.onNext(bitmap);
                    shareImg(context, bitmap, type, transaction);
                }
            });
        return transaction;
    }


    /**
     * share a webpage to wechat with a compressed thumbnail from a drawable resource
     *
     * @return transaction id
     */
    public String shareUrl(final Context context, ShareType type, String title, String description, String url, int iconRes) {
        // Plain milliseconds with no type prefix, unlike buildTransaction; two calls in the same
        // millisecond get the same id.
        final String transaction = String.valueOf(System.currentTimeMillis());

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) {
                // Target size of 30 * 1024 = 30,720 bytes for the thumbnail.
                e.onNext(BitmapUtils.qualityCompressForMatrix(BitmapUtils.createBitmapByResId(iconRes), 30 * 1024L));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())// load the thumbnail off the main thread
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<Bitmap>() {
                @Override
                public void onNext(Bitmap bitmap) {
                    super.onNext(bitmap);
                    shareUrlInner(bitmap, url, title, description, transaction, type, context);
                }
            });
        return transaction;
    }


    /**
     * share a webpage to wechat with a thumbnail from a drawable resource;
     * the given text is used as the message title
     *
     * @return transaction id
     */
    public String shareUrl(final Context context, ShareType type, String description, String url, int iconRes) {
        // This overload does not compress the icon, and it uses the description as the message
        // title.
        final String transaction = String.valueOf(System.currentTimeMillis());

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) {
                e.onNext(BitmapUtils.createBitmapByResId(iconRes));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())// load the thumbnail off the main thread
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<Bitmap>() {
                @Override
                public void onNext(Bitmap bitmap) {
                    super.onNext(bitmap);
                    shareUrlInner(bitmap, url, description, transaction, type, context);
                }
            });
        return transaction;
    }

    /**
     * Maps to the SDK scene values: chat session or timeline.
     */
    public enum ShareType {
        SCENE_SESSION(SendMessageToWX.Req.WXSceneSession),
        SCENE_TIMELINE(SendMessageToWX.Req.WXSceneTimeline);

        private final int value;

        ShareType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * WX share image transferring bitmap
     *
     * @param context 上下文
     * @param bitmap  the bitmap WeChat would send
     * @param type    two options
     *                1. SendMessageToWX.Req.WXSceneSession  mean share to the device's friend
     *                2. SendMessageToWX.Req.WXSceneTimeline  mean share to the device's timeline
     * @return transaction id
     */
    public String shareImg(final Context context, final Bitmap bitmap, final ShareType type) {
        final String transactionId = buildTransaction("img");
        return shareImg(context, bitmap, type, transactionId);
    }

    /**
     * Recycles the caller's bitmap, so callers must not use it after this call.
     */
    private String shareImg(final Context context, final Bitmap bitmap, final ShareType type, String transactionId) {
        Bitmap newBitmap;
        //Size of the picture can not exceed 10M in the wechat, compress it is advised!
        newBitmap = BitmapUtils.qualityCompressForMatrix(bitmap, 10 * 1024 * 1024L);
        WXImageObject imgObj = new WXImageObject(newBitmap);
        WXMediaMessage msg = new WXMediaMessage();// 初始化一个WXMediaMessage对象
        msg.mediaObject = imgObj;

        // Always scaled to 150x150, so images that are not square are stretched.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(newBitmap, THUMB_SIZE, THUMB_SIZE, true);// 设置缩略图
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, false);//init bitmap that resized small for providing to the wechat

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionId;
        req.message = msg;
        req.scene = type.getValue();
        getApi(context).sendReq(req);
        return transactionId;
    }

    public String shareUrl(final Context context, ShareType type, String title, String description, String url, String thumb) {
        final String transaction = String.valueOf(System.currentTimeMillis());
        // With a null or empty thumb, the request is sent at once on the calling thread, without a
        // thumbnail.
        if (thumb != null && !thumb.isEmpty()) {
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) {
                    e.onNext(BitmapUtils.qualityCompressForMatrix(IovImageUtils.syncDownloadImage(context, thumb), 30 * 1024L));
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io())// download the thumbnail off the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        shareUrlInner(bitmap, url, title, description, transaction, type, context);
                    }
                });
        } else {
            shareUrlInner(null, url, title, description, transaction, type, context);
        }
        return transaction;
    }


    private void shareUrlInner(Bitmap bitmap, String url, String title, String description, String transaction, ShareType type, Context context) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;

        // A null bitmap sends the page without a thumbnail.
        if (bitmap != null) {
            msg.setThumbImage(bitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = type.getValue();

        getApi(context).sendReq(req);
    }

    private void shareUrlInner(Bitmap bitmap, String url, String title, String transaction, ShareType type, Context context) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;

        if (bitmap != null) {
            msg.setThumbImage(bitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = type.getValue();

        getApi(context).sendReq(req);
    }

    /**
     * transfer bitmap to byte
     */
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 100.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * auto generate unique transation
     */
    private String buildTransaction(final String type) {
        // A null type gives bare milliseconds, for example "img" gives "img" plus the current
        // milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System
            .currentTimeMillis();
    }

    /**
     * WX login, this method would launch WeChat to auth login; the result is passed on to the listener by
     * {@link #handleWXAuthResult(BaseResp)}
     */
    public void signIn(Context context, WXAuthListener wxAuthListener) {
        IWXAPI api = getApi(context);

        // Without WeChat installed, an error dialog is shown and neither the listener nor the
        // pending state changes.
        if (!api.isWXAppInstalled()) {
            DialogUtils.showError(context, R.string.not_installed_wechat);
        } else {
            this.wxAuthListener = wxAuthListener;
            // 发送登录请求
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Each sign-in replaces the pending state, so a response to an earlier request no
            // longer matches.
            mAuthState = generateAuthState();
            req.state = mAuthState;
            api.sendReq(req);
        }
    }

    private static String generateAuthState() {
        // 16 random bytes become 32 lowercase hex characters.
        byte[] bytes = new byte[16];
        STATE_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // & 0xff turns the signed byte into 0 to 255, so that %02x always writes exactly two
            // digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public interface WXAuthListener {
        /**
         * Callback when auth success
         *
         * @param code 授权的code
         */
        void onSuccess(String code);

        /**
         * callback when auth failure
         *
         * @param errCode error code of the auth response
         */
        void onFailure(int errCode);
    }

    /**
     * Equality and hashCode both cover code, msg and transaction, and null values compare equal.
     */
    public static class ShareResult {
        public int code;
        public String msg;
        public String transaction;

        public ShareResult(int code, String msg, String transaction) {
            this.code = code;
            this.msg = msg;
            this.transaction = transaction;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ShareResult that = (ShareResult) o;
            return code == that.code &&
                ObjectUtils.equals(msg, that.msg) &&
                ObjectUtils.equals(transaction, that.transaction);
        }

        @Override
        public int hashCode() {
            return ObjectUtils.hash(code, msg, transaction);
        }

        @Override
        public String toString() {
            return "ShareResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", transaction='" + transaction + '\'' +
                '}';
        }
    }
}
