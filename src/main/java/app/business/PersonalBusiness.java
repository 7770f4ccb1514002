/*
 * Keeps each vehicle's personalization switches in step between the server, an encrypted local
 * database and the vehicle over BLE. Server replies are AES-encrypted: they are decrypted and
 * parsed by Gson into VckSetupBean lists. DataHandler turns the beans into database entities,
 * which are encrypted and upserted; the list then goes back to a callback or is packed into a
 * BlePersonalized frame. sendPersonalized2 takes the server path when the network is up and the
 * cached rows otherwise, and both paths end in sendPersonalized2Ble2, which uses defaults when it
 * has nothing to send. Analytics events record each toggle and each BLE outcome.
 */
package app.business;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import app.bleconnect.BleConnectBusiness;
import app.bleconnect.BleMatchSignalBusiness;
import app.db.dao.PersonalizedSettingDbAdapter;
import app.db.entity.PersonalizedSettingDbEntity;
import app.evreza.storage.TableDataHandler;
import app.net.request.RequestParams;
import app.network.model.CommentResponse;
import app.network.model.NoticeResponse;
import app.vehicle.request.PersonalProfileGetRequest;
import app.vehicle.request.PersonalProfileSetUpRequest;

import response.BleCtrlResponse;

import ble.proto.BlePersonalized;
import ble.proto2.BleProtoManager;
import ble.proto2.PacketCallback;

import com.lanrifen.vck.business.bean.VckSetupBean;
import com.lanrifen.vck.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quariria.ares.AnalyticsOps;

import dbconst.DbConstants;

import net.error.ApiError;

import vck.error.ActivationError;

import net.callback.ResponseCallback;

import sdkcallback.PersonalProfileQueryCallback;
import sdkcallback.SetPersonalProfileCallback;

import net.rentarex.RequestCenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.NetworkUtils2;
import vck.sdk.StringUtils2;

import vehicle.ble.proto.BleFrame;

import ble.callback.WriteCallback;

import ble.exception.BleException;

/**
 * 车辆个性化业务
 */
public class PersonalBusiness {

    private static final String TAG = "PersonalBusiness";
    public static final String EMPTY_VIN = "";
    public static final String EMPTY_ATTRIBUTE = "";
    public static final String DEFAULT_TYPE_CODE = "02";

    /**
     * Called by setPersonalProfile2 after a successful server update; it only forwards to
     * executeAnalyticsOps2.
     */
    public static void reportItemState(String vin,VckSetupBean item) {
        executeAnalyticsOps2(vin,item);
    }
    /**
     * Fallback list for sendPersonalized2Ble2 when no settings are available: types 1 and 2, both
     * open, bound to the given vin.
     */
    public static List<VckSetupBean> createDefaultValue2(String vin) {
        Logger.i(TAG,"createDefaultValue() ");
        List<VckSetupBean> vckSetupBeans = new ArrayList<>();
        vckSetupBeans.add(new VckSetupBean(vin,1,true));
        vckSetupBeans.add(new VckSetupBean(vin,2,true));
        Logger.i(TAG,"createDefaultValue() end...");
        return vckSetupBeans;
    }
    /**
     * Sends nothing to analytics for an empty vin, a null bean or a type other than 1 or 2. For
     * type 1 or 2 it sends an event whose state parameter is "1" when open and "0" when closed.
     */
    public static void executeAnalyticsOps2(String vin,VckSetupBean vckSetupBean) {
        Logger.i(TAG,"executeAnalyticsOps()");
        if (StringUtils2.isEmpty(vin)) {
            Logger.i(TAG,"executeAnalyticsOps() vin is null or empty,return...");
            return ;
        }
        if (null == vckSetupBean) {
            Logger.i(TAG,"executeAnalyticsOps() null == item,return...");
            return ;
        }
        int type = vckSetupBean.getType();
        boolean open = vckSetupBean.isOpen();
        Logger.i(TAG,"executeAnalyticsOps() type:" + type + ",isOpen:" + open);
        if (1 == type) {
            if (open) {
                AnalyticsOps.event(
                        EMPTY_VIN,
                        new RequestParams()
                                .addParam("state", "1")
                );
            } else {
                AnalyticsOps.event(
                        EMPTY_VIN,
                        new RequestParams()
                                .addParam("state", "0")
                );
            }
        } else if (2 == type) {
            if (open) {
                AnalyticsOps.event(
                        EMPTY_VIN,
                        new RequestParams()
                                .addParam("state", "1")
                );
            } else {
                AnalyticsOps.event(
                        EMPTY_VIN,
                        new RequestParams()
                                .addParam("state", "0")
                );
            }
        } else {
            Logger.w(TAG,"executeAnalyticsOps() not matched,do nothing...");
        }
        Logger.i(TAG,"executeAnalyticsOps() end...");
    }

    /**
     * Fetches settings from the server while connecting and always ends by pushing to the vehicle
     * with isFromConnect true, so the BLE callbacks still run syncVirtualCode. A missing body, an
     * empty or null parse result and a request failure all push null, which sendPersonalized2Ble2
     * replaces with the defaults.
     */
    public static void getPersonalProfile2(String vin) {
        // 发送请求
        PersonalProfileGetRequest loginRequest = new PersonalProfileGetRequest(vin);
        RequestCenter.requestUnbinding(loginRequest, new ResponseCallback<CommentResponse>() {

            @Override
            public void onSuccess(CommentResponse response) {
                CommentResponse.CommentData data = response.getData();
                if (data == null) {
                    sendPersonalized2Ble2(null,vin,true);
                    return;
                }
                String resData = data.getContent();
                AesCipher aesCipher = AesCipher.create();
                // The content field holds AES-encrypted JSON; it must be decrypted before Gson can
                // parse it into a list of setup beans.
                resData = aesCipher.decrypt(resData);
                Logger.i(TAG,"getPersonalProfile----  resData=" + resData);
                // 解析内容
                Type type = new TypeToken<List<VckSetupBean>>(){}.getType();
                List<VckSetupBean> vckSetupBeans = new Gson().fromJson(resData, type);
                if (null == vckSetupBeans || vckSetupBeans.isEmpty()) {
                    sendPersonalized2Ble2(null,vin,true);
                    return;
                }
                if (!vckSetupBeans.isEmpty()) {
                    // 缓存到DB
                    for (VckSetupBean vckSetupBean : vckSetupBeans) {
                        // Each row is stored under the requested vin, not the vin inside the bean.
                        // Beans that beanToEntity rejects are skipped.
                        PersonalizedSettingDbEntity item = DataHandler.beanToEntity(vin, vckSetupBean);
                        if (null == item) {
                            continue;
                        }
                        // Rows are encrypted before the upsert, which matches the encryptByVin
                        // lookup used when the cache is read back.
                        item = TableDataHandler.PersonalizedSettingHandler.encryptPersonalizedSetting(item);
                        boolean executeResult = PersonalizedSettingDbAdapter.getInstance().insertOrUpdate(item);
                        Logger.i(TAG,"getPersonalProfile() executeResult:" + executeResult);
                    }
                }

                // Sends the parsed server list, not rows read back from the database, so entries
                // that failed to store are still sent.
                sendPersonalized2Ble2(vckSetupBeans,vin,true);
            }

            @Override
            public void onFailure(ApiError error) {
                sendPersonalized2Ble2(null,vin,true);
            }
        });
    }
    /**
     * 查询个性化
     */
    public static void queryPersonalProfile(final String vin,final PersonalProfileQueryCallback callback) {
        // With no callback there is nowhere to report, so the call does nothing. The next checks
        // report 3000 for an empty vin and 1010 when the token flag is not valid.
        if (null == callback) {
            return ;
        }
        if (StringUtils2.isEmpty(vin)) {
            callback.onError(new ActivationError(3000,"invalid input \"vin\""));
            return ;
        }
        if (!InitBusiness.isTokenValid()) {
            callback.onError(new ActivationError(1010));
            return ;
        }
        // 发送请求
        PersonalProfileGetRequest loginRequest = new PersonalProfileGetRequest(vin);
        RequestCenter.requestUnbinding(loginRequest, new ResponseCallback<CommentResponse>() {

            @Override
            public void onSuccess(CommentResponse response) {
                CommentResponse.CommentData data = response.getData();
                // A missing body is reported as error 3003, whereas getPersonalProfile2 falls back
                // to defaults in the same case.
                if (data == null) {
                    callback.onError(new ActivationError(3003));
                    return;
                }
                String resData = data.getContent();
                AesCipher aesCipher = AesCipher.create();
                resData = aesCipher.decrypt(resData);
                // 解析内容
                Type type = new TypeToken<List<VckSetupBean>>() {
                }.getType();
                List<VckSetupBean> vckSetupBeans = new Gson().fromJson(resData, type);

                // A null or empty parse result is not an error here: nothing is cached and
                // onSuccess receives that null or empty list.
                if (vckSetupBeans != null && !vckSetupBeans.isEmpty()) {
                    // 缓存到DB
                    for (VckSetupBean vckSetupBean : vckSetupBeans) {
                        PersonalizedSettingDbEntity item = DataHandler.beanToEntity(vin,vckSetupBean);
                        if (null == item) {
                            continue;
                        }
                        item = TableDataHandler.PersonalizedSettingHandler.encryptPersonalizedSetting(item);
                        // Rows whose encryption returns null are skipped rather than stored.
                        if (null == item) {
                            continue;
                        }
                        PersonalizedSettingDbAdapter.getInstance().insertOrUpdate(item);
                    }
                }

                callback.onSuccess(vckSetupBeans);
            }

            @Override
            public void onFailure(ApiError error) {
                // Server errors keep their own code and message in the ActivationError.
                callback.onError(new ActivationError(error.getEcode(), error.getEmsg()));
            }
        });
    }
    // 本地数据
    public static boolean isVehicleWarnOpen2(String vin) {
        // entities
        String enVin = TableDataHandler.PersonalizedSettingHandler.encryptByVin(vin);
        List<PersonalizedSettingDbEntity> queryResult = PersonalizedSettingDbAdapter.getInstance().queryByVin2(enVin);
        if (null == queryResult || queryResult.isEmpty()) {
            Logger.i(TAG,"isVehicleWarnOpen() queryResult is null or empty...,");
            return true;
        } else {
            Logger.i(TAG,"sendPersonalized() is local storage queryResult.size():" + queryResult.size());
            for (int i = 0; i < queryResult.size(); i++) {
                // Rows are decrypted in place in the query list before conversion, because
                // entityToBean reads the vin and the attribute value directly.
                queryResult.set(i,TableDataHandler.PersonalizedSettingHandler.decryptPersonalizedSetting(queryResult.get(i)));
            }
        }
        // beans
        List<VckSetupBean> vckSetupBeans = DataHandler.entitiesToBeans(queryResult);
        // The first row of type 2 decides the result; any later duplicate is ignored.
        for (VckSetupBean vckSetupBean : vckSetupBeans) {
            int type = vckSetupBean.getType();
            if (2 == type) {
                boolean isOpen = vckSetupBean.isOpen();
                return isOpen;
            }
        }
        return true;
    }

    /**
     * 有网络时从服务端获取个性化设置，否则读取本地缓存，然后下发到车端
     */
    public static void sendPersonalized2(String vin) {
        // The online branch hands everything to getPersonalProfile2, which sends to the vehicle
        // itself. Only the offline branch builds the list here.
        Logger.i(TAG,"sendPersonalized() ");

        boolean isNetWork = NetworkUtils2.isNetworkAvailable(InitBusiness.getAppContext());
        if (isNetWork) {
            Logger.i(TAG, "sendPersonalized() isNetworkAvailable...");
            getPersonalProfile2(vin);
        } else { // 如果没有网络，直接用本地数据
            // entities
            String enVin = TableDataHandler.PersonalizedSettingHandler.encryptByVin(vin);
            List<PersonalizedSettingDbEntity> queryResult = PersonalizedSettingDbAdapter.getInstance().queryByVin2(enVin);
            Logger.i(TAG,"sendPersonalized() is local storage encryptVin:" + enVin + ",null == queryResult:" + (null == queryResult));
            // beans
            List<VckSetupBean> vckSetupBeans = null;
            // A null query result reaches sendPersonalized2Ble2 as null, and an empty one arrives
            // as the empty list from entitiesToBeans. Either way the defaults are sent.
            if (null == queryResult) {
                vckSetupBeans = null;
            } else {
                Logger.i(TAG,"sendPersonalized() is local storage,queryResult.size():" + queryResult.size());
                for (int i = 0; i < queryResult.size(); i++) {
                    queryResult.set(i,TableDataHandler.PersonalizedSettingHandler.decryptPersonalizedSetting(queryResult.get(i)));
                }
                vckSetupBeans = DataHandler.entitiesToBeans(queryResult);
            }
            Logger.i(TAG,"sendPersonalized() list from localCache...");
            sendPersonalized2Ble2(vckSetupBeans, vin, true);
        }
    }

    /**
     * Null or empty input is replaced by createDefaultValue2, so a frame is always sent.
     * isFromConnect decides whether each reply, packet error or write failure also calls
     * BleMatchSignalBusiness.syncVirtualCode.
     */
    public static void sendPersonalized2Ble2(List<VckSetupBean> vckSetupBeans,String vin,boolean isFromConnect) {
        Logger.i(TAG,"sendPersonalized2Ble() ,isFromConnect:" + isFromConnect);
        if (null == vckSetupBeans || vckSetupBeans.isEmpty()) {
            Logger.i(TAG,"sendPersonalized2Ble() '(null == vckSetupBeans || vckSetupBeans.isEmpty())',set default value... ");
            vckSetupBeans = createDefaultValue2(vin);
        }
        // 组装车端个性化信息
        BlePersonalized proto = new BlePersonalized();
        // Each bean overwrites the device address, so the last bean's vin wins. Type 1 sets both
        // passive lock and passive unlock, and every other type sets the left notice flag. A later
        // bean of the same kind therefore overrides an earlier one.
        for (VckSetupBean vckSetupBean : vckSetupBeans) {
            proto.setDeviceAddress(vckSetupBean.getVin());
            if (1 == vckSetupBean.getType()) {
                proto.setPassiveLock(vckSetupBean.isOpen());
                proto.setPassiveUnlock(vckSetupBean.isOpen());
            } else {
                proto.setLeftNotice(vckSetupBean.isOpen());
            }
        }
        // Sends to the bound device from BleConnectBusiness, not to a device looked up by vin.
        BleDevice mBleDevice = BleConnectBusiness.getBoundDevice();
        BleProtoManager.getInstance().sendProtoFull(
                mBleDevice,
                proto, new WriteCallback() {
                    @Override
                    public void onWriteFailure(BleException exception) {
                        Logger.w(TAG, "setPersonalProfile BlePersonalized : onWriteFailure,isFromConnect:" + isFromConnect);
                        if (isFromConnect) {
                            BleMatchSignalBusiness.syncVirtualCode(vin);
                        }
                        // A null exception is reported with error code -1 in the failure event.
                        int code = exception == null ? -1 : exception.getCode();
                        AnalyticsOps.setVin(vin);
                        AnalyticsOps.event(
                                EMPTY_VIN,
                                new RequestParams()
                                        .addParam("state", "0")
                                        .addParam("error_code",String.valueOf(code))
                        );
                    }

                    @Override
                    public void onWriteSuccess(String deviceName, int wroteSize, int errorCount, byte[] data) {
                        // A successful write only logs. The success analytics event is sent only
                        // when a response packet arrives in onPacket.
                        Logger.i(TAG,"sendPersonalized2Ble() send() onWriteSuccess() ");
                    }
                },
                new PacketCallback<BleCtrlResponse>() {
                    @Override
                    public void onError(BleException error) {
                        Logger.w(TAG,"onFail() isFromConnect:" + isFromConnect +"" + error);
                        if (isFromConnect) {
                            BleMatchSignalBusiness.syncVirtualCode(vin);
                        }
                        int code = error == null ? -1 : error.getCode();
                        AnalyticsOps.setVin(vin);
                        AnalyticsOps.event(
                                EMPTY_VIN,
                                new RequestParams()
                                        .addParam("state", "0")
                                        .addParam("error_code",String.valueOf(code))
                        );
                    }
                    @Override
                    public void onPacket(BleCtrlResponse response,BleFrame frame) {
                        Logger.i(TAG,"onRecv() isFromConnect:" + isFromConnect);
                        if (isFromConnect) {
                            BleMatchSignalBusiness.syncVirtualCode(vin);
                        }
                        AnalyticsOps.setVin(vin);
                        AnalyticsOps.event(
                                EMPTY_VIN,
                                new RequestParams()
                                        .addParam("state", "1")
                        );
                    }
                }
        );
    }
    /**
     * Sends one switch change to the server after local checks. It then caches the full list the
     * server returns and records analytics. If the vehicle is connected, it also pushes that list
     * over BLE with isFromConnect false.
     */
    public static void setPersonalProfile2(
            final VckSetupBean vckSetupBean,
            final SetPersonalProfileCallback callback) {

        Logger.i(TAG,"setPersonalProfile() (null == vckSetPersonalProfileCallback):" + (null == callback)
                + ",(null == vckSetupBean):" + (null == vckSetupBean));

        if (null == callback) {
            return ;
        }
        if(null == vckSetupBean) {
            callback.onError(new ActivationError(3000,"vckSetupBean is null"));
            return ;
        }
        if (!InitBusiness.isTokenValid()) {
            // On an invalid token the bean's open flag is inverted in place before error 1010 is
            // reported, so the caller's object ends up holding the opposite value.
            vckSetupBean.setOpen(!vckSetupBean.isOpen());
            callback.onError(new ActivationError(1010));
            return ;
        }

        // The capability checks run in this order and report 6001, then 6000, then 6002; none of
        // them changes the bean.
        if (!NetworkUtils2.isSupported()) {
            Logger.i(TAG,"");
            callback.onError(new ActivationError(6001));
            return;
        }
        Context context = InitBusiness.getAppContext();
        if (!NetworkUtils2.hasBluetoothLe(context)) {
            // 不支持低功耗蓝牙
            Logger.i(TAG,"不支持低功耗蓝牙");
            callback.onError(new ActivationError(6000,"不支持低功耗蓝牙"));
            return;
        }

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // 获取本地蓝牙适配器
            Logger.i(TAG,"");
            callback.onError(new ActivationError(6002));
            return;
        }

        // 封装服务类型
        String type_code = "";
        // Type 1 is sent as "01" and every other type as "02", the same split that
        // sendPersonalized2Ble2 uses.
        if (1 == vckSetupBean.getType()) {
            type_code = "01";
        } else {
            type_code = "02";
        }

        RequestCenter.requestPolicy(
                new PersonalProfileSetUpRequest(
                        vckSetupBean.getVin(),
                        type_code,
                        vckSetupBean.isOpen()),
                new ResponseCallback<NoticeResponse>() {

                    @Override
                    public void onSuccess(NoticeResponse response) {
                        NoticeResponse.NoticeData data = response.getData();
                        if (data == null) {
                            callback.onError(new ActivationError(3003));
                            return;
                        }
                        String resData = data.getContent();
                        AesCipher aesCipher = AesCipher.create();
                        resData = aesCipher.decrypt(resData);
                        // 解析内容
                        Type type = new TypeToken<List<VckSetupBean>>() {
                        }.getType();
                        List<VckSetupBean> vckSetupBeans = new Gson().fromJson(
                                resData, type);
                        // An empty or null list is reported as 3003 even though the server call
                        // itself succeeded.
                        if (vckSetupBeans == null || vckSetupBeans.isEmpty()) {
                            callback.onError(new ActivationError(3003));
                            return;
                        }
                        // The callback hears success before the cache, analytics and BLE steps
                        // run, so nothing that happens in those steps reaches it.
                        callback.onSuccess();

                        // 缓存到DB
                        for (VckSetupBean setupBean : vckSetupBeans) {
                            // Every returned row is stored under the requesting bean's vin.
                            PersonalizedSettingDbEntity item = DataHandler.beanToEntity(vckSetupBean.getVin(),setupBean);
                            if (null == item) {
                                continue;
                            }
                            item = TableDataHandler.PersonalizedSettingHandler.encryptPersonalizedSetting(item);
                            if (null == item) {
                                continue;
                            }
                            boolean executeResult = PersonalizedSettingDbAdapter.getInstance().insertOrUpdate(item);
                            Logger.i(TAG,"setPersonalProfile() RequestCenter.setUpPersonalProfile().onSuccess() executeResult:" + executeResult);
                        }
                        // Analytics report the requested bean, not the returned list.
                        reportItemState(vckSetupBean.getVin(),vckSetupBean);
                        // The push happens only when VehicleConnectBusiness reports this vin as
                        // connected. isFromConnect false keeps syncVirtualCode from running in the
                        // BLE callbacks.
                        if (VehicleConnectBusiness.isVehicleConnectedTo(vckSetupBean.getVin())) {
                            sendPersonalized2Ble2(vckSetupBeans,vckSetupBean.getVin(),false);
                        }
                    }
                    @Override
                    public void onFailure(ApiError error) {
                        Logger.i(TAG,"setPersonalProfile---- errorcode=" + error.getEcode()
                                + "   msg=" + error.getEmsg());
                        callback.onError(new ActivationError(error.getEcode(), error.getEmsg()));
                    }
                });

    }
    /**
     * Converts between VckSetupBean and PersonalizedSettingDbEntity. The attribute name column
     * holds the setting type and the value column holds the OPEN or CLOSE constant.
     */
    public static class DataHandler {
        /**
         * 转换为业务Bean
         */
        public static VckSetupBean entityToBean(PersonalizedSettingDbEntity item) {
            Logger.i(TAG,"$DataHandler.convertTo(PersonalizedSettingDbEntity item) " +
                    "start ,item.getAttributeName():" + item.getAttributeName()
                    + ",item.getAttributeValue():" + item.getAttributeValue());
            int type = item.getAttributeName(); // 个性化的类型
            String value = item.getAttributeValue();
            String vin_ = item.getVin();
            // Any stored value other than OPEN, null included, reads as closed.
            boolean isOpen = DbConstants.Personalized.AttributeValue.OPEN.equals(value);
            VckSetupBean vckSetupBean = new VckSetupBean(vin_,type,isOpen);
            Logger.i(TAG,"$DataHandler.convertTo(PersonalizedSettingDbEntity item) end...");
            return vckSetupBean;
        }
        /**
         * 转换为数据库实体类
         */
        public static PersonalizedSettingDbEntity beanToEntity(String vin,VckSetupBean setupBean) {
            // Returns null for a null bean or an empty vin. Otherwise the entity takes the vin
            // argument, not the bean's own vin.
            Logger.i(TAG,"$DataHandler.convertTo(String vin, VckSetupBean setupBean) start...");
            if(null == setupBean) {
                Logger.i(TAG,"$DataHandler.convertTo(String vin, VckSetupBean setupBean) "
                        + "null == setupBean,return null...");
                return null;
            }
            if (TextUtils.isEmpty(vin)) {
                Logger.i(TAG,"$DataHandler.convertTo(String vin, VckSetupBean setupBean) "
                        + "vin is null or empty,return null...");
                return null;
            }
            int type = setupBean.getType(); // 个性化的类型
            boolean isOpen = setupBean.isOpen();
            PersonalizedSettingDbEntity item = new PersonalizedSettingDbEntity();
            String isOpenString = isOpen ? DbConstants.Personalized.AttributeValue.OPEN : DbConstants.Personalized.AttributeValue.CLOSE;
            item.setVin(vin);
            item.setAttributeName(type);
            item.setAttributeValue(isOpenString);
            Logger.i(TAG,"$DataHandler.convertTo(String vin, " +
                    "VckSetupBean setupBean) end, item.getAttributeName():" + item.getAttributeName()
                    + ",item.getAttributeValue():" + item.getAttributeValue());
            return item;
        }

        public static List<VckSetupBean> entitiesToBeans(List<PersonalizedSettingDbEntity> queryResult) {
            Logger.i(TAG,"$DataHandler.convertToList() start...");
            // Never returns null: null or empty input gives an empty list. Null rows are skipped,
            // so entityToBean never receives null.
            List<VckSetupBean> resultList = new ArrayList<>();
            if (null == queryResult || queryResult.isEmpty()) {
                Logger.i(TAG,"$DataHandler.convertToList() list is null or empty...");
                return resultList;
            }
            for (PersonalizedSettingDbEntity item : queryResult) {
                if (null == item) {
                    continue;
                }
                resultList.add(entityToBean(item));
            }
            Logger.i(TAG,"$DataHandler.convertToList() end,resultList.size():" + resultList.size());
            return resultList;
        }
    }
}
