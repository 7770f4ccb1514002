/*
 * Drives the first vehicle-binding screen. It runs OCR on a vehicle license or purchase invoice
 * photo, fills the view with the recognized VIN and related numbers, then checks the vehicle with
 * the server and moves on. OCR is two chained requests: recognizeDocument first fetches the OCR
 * service data, then calls the license or invoice recognizer with it. Successful recognitions are
 * kept in the public vin, vehicleLicense and invoice fields, and checkVehicle relies on them
 * later. After a successful check it uploads the photo, forwards the OCR VIN with the bind request
 * to the next route, and separately saves the recognized document fields.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.obs.ObsListener;
import com.zaldevik.wit.iov.base.obs.ObsType;
import com.zaldevik.wit.iov.base.obs.ObsUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.account.AvatarPathBean;
import com.zaldevik.wit.iov.bean.base.OcrResponse;
import com.zaldevik.wit.iov.bean.base.TempUrlInfo;
import com.zaldevik.wit.iov.bean.car.MvsInvoiceResult;
import com.zaldevik.wit.iov.bean.car.OcrResult;
import com.zaldevik.wit.iov.bean.car.OcrVehicleRequest;
import com.zaldevik.wit.iov.bean.car.VehicleBindRequest;
import com.zaldevik.wit.iov.bean.car.VehicleBindResponse;
import com.zaldevik.wit.iov.bean.car.VehicleLicenseResult;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BindStepOneView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import contract.IBindStepOnePresenter;
import app.api2.VehicleRepository;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindStepOnePresenter extends WitIovPresenter<BindStepOneView> implements IBindStepOnePresenter {

    /**
     * Uppercased VIN from the latest successful OCR of either document type; a failed recognition
     * leaves the previous value in place. uploadAvatar and uploadCertificate copy it into the bind
     * request as the OCR VIN.
     */
    public String vin;
    /**
     * Latest successfully recognized license, set only when its VIN passes the isVin check;
     * saveVehicleInfo with uploadType 0 sends nothing while this is null.
     */
    public VehicleLicenseResult vehicleLicense;
    /**
     * Latest successfully recognized invoice, kept under the same rule as vehicleLicense;
     * saveVehicleInfo reads it for any non-zero uploadType.
     */
    public MvsInvoiceResult invoice;

    @Override
    public void ocrVehicleLicense(String imagePath) {
        OcrVehicleRequest request = new OcrVehicleRequest(imagePath);
        // Only the front side is requested and the issuing authority is not asked for; type 0
        // below routes the result to recognizeLicense.
        request.setSide("front");
        request.setReturn_issuing_authority(false);
        recognizeDocument(request, 0);
    }

    @Override
    public void ocrInvoice(String imagePath) {
        OcrVehicleRequest request = new OcrVehicleRequest(imagePath);
        // The request keeps its default options; type 1 routes the result to recognizeInvoice.
        recognizeDocument(request, 1);
    }

    /**
     * Second stage of license OCR, called by recognizeDocument with the OCR service data it
     * fetched; the loading view stays up until this request ends.
     */
    public final void recognizeLicense(OcrResponse response, OcrVehicleRequest request) {
        VehicleRepository.getInstance()
                .recognizeVehicleLicense(response, request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<OcrResult<VehicleLicenseResult>>() {
                    @Override
                    public void onNext(@NotNull OcrResult<VehicleLicenseResult> result) {
                        super.onNext(result);
                        hideLoadingView();
                        // A result is accepted only when a VIN is present and passes isVin after
                        // uppercasing; a lowercase VIN read from the photo is therefore uppercased
                        // before the check, and the uppercased form is what is shown and stored.
                        if (result.getResult() != null
                                && !TextUtils.isEmpty(result.getResult().getVin())
                                && PatternMatchingUtils.isVin(result.getResult().getVin().toUpperCase())) {
                            vehicleLicense = result.getResult();
                            mBaselovView.setVinInfo(result.getResult().getVin().toUpperCase());
                            mBaselovView.setPlateNo(result.getResult().getNumber());
                            mBaselovView.setEngineNo(result.getResult().getEngine_no());
                            vin = result.getResult().getVin().toUpperCase();
                        } else {
                            // A rejected result leaves vehicleLicense and vin unchanged, so an
                            // earlier successful scan still stands.
                            mBaselovView.showToast("图片识别失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.showToast("图片识别失败,请重试");
                    }
                });
    }

    /**
     * Invoice counterpart of recognizeLicense; no plate number is taken from the invoice, so only
     * the VIN and engine number are pushed to the view.
     */
    public final void recognizeInvoice(OcrResponse response, OcrVehicleRequest request) {
        VehicleRepository.getInstance()
                .recognizeMvsInvoice(response, request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<OcrResult<MvsInvoiceResult>>() {
                    @Override
                    public void onNext(@NotNull OcrResult<MvsInvoiceResult> result) {
                        super.onNext(result);
                        hideLoadingView();
                        if (result.getResult() != null
                                && !TextUtils.isEmpty(result.getResult().getVehicle_identification_number())
                                && PatternMatchingUtils.isVin(result.getResult().getVehicle_identification_number().toUpperCase())) {
                            invoice = result.getResult();
                            mBaselovView.setVinInfo(result.getResult().getVehicle_identification_number().toUpperCase());
                            mBaselovView.setEngineNo(result.getResult().getEngine_number());
                            vin = result.getResult().getVehicle_identification_number().toUpperCase();
                        } else {
                            // As with licenses, a rejected invoice keeps any earlier invoice and
                            // vin.
                            mBaselovView.showToast("图片识别失败,请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.showToast("图片识别失败,请重试");
                    }
                });
    }

    /**
     * First stage of every OCR: fetches the OCR service data and passes it, with the original
     * request, to the recognizer chosen by type.
     */
    public final void recognizeDocument(OcrVehicleRequest request, int type) {
        VehicleRepository.getInstance()
                .getOcrInfo()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OcrResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<OcrResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Only type 0 selects the license path; every other value, such as 1
                            // from ocrInvoice, goes to the invoice path.
                            if (type == 0) {
                                recognizeLicense(response.getData(), request);
                            } else {
                                recognizeInvoice(response.getData(), request);
                            }
                        } else {
                            // The loading view is hidden here only on failure; on success the next
                            // request inherits it and hides it itself.
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Stores the recognized document's fields on the server, choosing the source by uploadType: 0
     * sends the license through updateUserSetting, and any other value sends the invoice through
     * updateVehicleConfig. Parameters are passed to buildParameter as alternating key and value
     * arguments.
     */
    public final void saveVehicleInfo(int uploadType) {
        if (uploadType == 0) {
            // Returns without sending anything when no license OCR has succeeded in this
            // presenter.
            if (vehicleLicense == null) {
                return;
            }
            HashMap<String, Object> parameter = buildParameter("address", vehicleLicense.getAddress(), "brandModel", vehicleLicense.getModel(), "engineCode", vehicleLicense.getEngine_no(),
                    "owner", vehicleLicense.getName(), "proofOrg", vehicleLicense.getIssuing_authority(), "proofTime", vehicleLicense.getIssue_date(), "registerTime",
                    vehicleLicense.getRegister_date(), "useType", vehicleLicense.getUse_character(), "vehiclePlate", vehicleLicense.getNumber(),
                    "vehicleType", vehicleLicense.getVehicle_type(), "vin", vehicleLicense.getVin());
            // The observer only defers to SimpleObserver, so the save result is not checked and
            // does not affect the loading view or navigation.
            SimpleObserver<BaseResponse<Boolean>> simpleObserver = new SimpleObserver<BaseResponse<Boolean>>() {
                @Override
                public void onNext(BaseResponse<Boolean> tBaseResponse) {
                    super.onNext(tBaseResponse);
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            };
            VehicleRepository.getInstance()
                    .updateUserSetting(parameter)
                    .compose(applySchedulers())
                    .subscribe(simpleObserver);
        } else {
            // Same guard for the invoice path: nothing is sent until an invoice has been
            // recognized.
            if (invoice == null) {
                return;
            }
            HashMap<String, Object> parameter = buildParameter("billCode", invoice.getCode(), "billNum", invoice.getNumber(), "billTime", invoice.getIssue_date(),
                    "brandModel", invoice.getBrand_model(), "buyerIdCode", invoice.getBuyer_organization_number(), "buyerName", invoice.getBuyer_name(), "buyerTaxNum",
                    invoice.getBuyer_id(), "certificateNum", invoice.getQuality_certificate(), "importNum", invoice.getInspection_number(), "engineCode", invoice.getEngine_number(),
                    "importNum", invoice.getImport_certificate(), "limitPassenger", invoice.getSeating_capacity(), "machineCode", invoice.getMachine_number(), "noTaxPrice",
                    invoice.getTax_exclusive_price(), "originPlace", invoice.getManufacturing_location(), "printCode", invoice.getMachine_printed_code(), "printNum", invoice.getMachine_printed_number(),
                    "sellerAccount", invoice.getSeller_account(), "sellerAddr", invoice.getSeller_address(), "sellerBank", invoice.getSeller_bank(), "sellerName", invoice.getSeller_name(),
                    "sellerPhone", invoice.getSeller_phone(), "sellerTaxNum", invoice.getSeller_id(), "taxControlCode", invoice.getFiscal_code(), "taxOrg", invoice.getTax_authority(),
                    "taxProofCode", invoice.getTax_authority_code(), "tonnage", invoice.getTonnage(), "totalPrice", invoice.getTotal(), "totalPriceWord", invoice.getTotal_chinese(),
                    "vatAmount", invoice.getTax(), "vatRate", invoice.getTax_rate(), "vehicleType", invoice.getVehicle_type(), "vin", invoice.getVehicle_identification_number());
            // As on the license path, the outcome of the invoice save is not inspected.
            SimpleObserver<BaseResponse<Boolean>> simpleObserver = new SimpleObserver<BaseResponse<Boolean>>() {
                @Override
                public void onNext(BaseResponse<Boolean> tBaseResponse) {
                    super.onNext(tBaseResponse);
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            };
            VehicleRepository.getInstance()
                    .updateVehicleConfig(parameter)
                    .compose(applySchedulers())
                    .subscribe(simpleObserver);
        }

    }

    /**
     * Shows a tip dialog with the error icon and msg, and its single confirm button only dismisses
     * it. checkVehicle uses it when the server answers with a non-200 code or no data.
     */
    public final void showErrorDialog(String msg) {
        int titleIcon = R.drawable.ic_icon_com_dialog_error;
        WitDialogUtils.showTipDialog(mBaselovView.getActivity(), titleIcon, msg,
                "", "确定", (dialog, which) -> dialog.dismiss());
    }

    /**
     * Uploads the photo to object storage as a certificate and, on success, continues to step 1 of
     * the bind route the same way uploadAvatar does.
     */
    public final void uploadCertificate(String imagePath, VehicleBindResponse response, VehicleBindRequest vehicleBindRequest) {
        ObsUtils.getInstance().uploadFile(imagePath, ObsType.CERTIFICATE, new ObsListener() {
            @Override
            public void onFail(String msg) {
                hideLoadingView();
                mBaselovView.showToast("图片上传失败");
            }

            @Override
            public void onSuccess(List<TempUrlInfo> list) {
                hideLoadingView();
                vehicleBindRequest.setUrl("https://" + list.get(0).getAccessURL());
                // ocrVin comes from the field, meaning the last OCR result, not from any value the
                // caller entered.
                vehicleBindRequest.setOcrVin(vin);
                // Step key 1, plus the serialized check response and bind request, are what the
                // next bind screen receives.
                ARouter.getInstance()
                        .build("/car/car_bind_car")
                        .withInt("car_bind_step_key", 1)
                        .withSerializable("car_bind_check_response", response)
                        .withSerializable("car_bind_check_request", vehicleBindRequest)
                        .navigation();
            }
        });
    }

    /**
     * Uploads the photo through the repository. On a 200 response with data, it puts the returned
     * image URL and the OCR VIN into the bind request, then navigates to the same route as
     * uploadCertificate.
     */
    public final void uploadAvatar(String imagePath, int uploadType, VehicleBindResponse response, VehicleBindRequest vehicleBindRequest) {
        File file = new File(imagePath);
        SimpleObserver<BaseResponse<AvatarPathBean>> observer = new SimpleObserver<BaseResponse<AvatarPathBean>>() {
            @Override
            public void onNext(BaseResponse<AvatarPathBean> result) {
                super.onNext(result);
                hideLoadingView();
                if (result.getCode() == 200 && result.getData() != null) {
                    hideLoadingView();
                    vehicleBindRequest.setUrl(result.getData().getImgUrl());
                    vehicleBindRequest.setOcrVin(vin);
                    ARouter.getInstance()
                            .build("/car/car_bind_car")
                            .withInt("car_bind_step_key", 1)
                            .withSerializable("car_bind_check_response", response)
                            .withSerializable("car_bind_check_request", vehicleBindRequest)
                            .navigation();
                } else {
                    // A non-200 code or empty data shows a toast and stays on this screen.
                    mBaselovView.showToast("图片上传失败，请重试！");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoadingView();
                mBaselovView.showToast("图片上传失败，请重试！");
            }
        };
        // Uses explicit io and main-thread schedulers instead of applySchedulers; delivery on the
        // main thread matters because the callbacks update the view and navigate.
        VehicleRepository.getInstance()
                .uploadAvatar(file, uploadType == 0 ? "0" : "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Checks the entered VIN, plate and engine numbers with the server. If the check succeeds, it
     * uploads the photo and saves the OCR data.
     */
    @Override
    public void checkVehicle(String vin, String plateNo, String engineNo, String imagePath, boolean isEdit, int uploadType) {
        // Empty or null fields are left out of the map instead of being sent blank, so with only a
        // VIN filled in the request carries a single entry.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(vin)) {
            params.put("vin", vin);
        }
        if (!TextUtils.isEmpty(plateNo)) {
            params.put("plateNo", plateNo);
        }
        if (!TextUtils.isEmpty(engineNo)) {
            params.put("engineNo", engineNo);
        }
        VehicleRepository.getInstance()
                .bindVehicleByMap(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBindResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<VehicleBindResponse> response) {
                        super.onNext(response);
                        // Success needs both code 200 and a non-null body; anything else ends in
                        // the error dialog with the server's message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            VehicleBindRequest vehicleBindRequest = new VehicleBindRequest();
                            vehicleBindRequest.setUploadType(uploadType);
                            vehicleBindRequest.setEdit(isEdit);
                            vehicleBindRequest.setEngineNo(engineNo);
                            // A non-empty plate passed in here overrides the plate in the server's
                            // response before it is handed on.
                            if (!TextUtils.isEmpty(plateNo)) {
                                response.getData().setPlateNo(plateNo);
                            }
                            // Here the parameter vin shadows the field, but uploadAvatar reads the
                            // field. If OCR read VIN A and the user submitted B, the check uses B
                            // while ocrVin in the bind request is A.
                            uploadAvatar(imagePath, uploadType, response.getData(), vehicleBindRequest);
                            // The save starts right after the upload is subscribed and does not
                            // wait for it, so both requests run at the same time and either may
                            // finish first.
                            saveVehicleInfo(uploadType);
                        } else {
                            hideLoadingView();
                            showErrorDialog(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

}
