/*
 * Drives the vehicle purchase configuration screen. onComplete hides the root view and asks the
 * presenter for details using ids from the launching intent; setPurchaseConfigDetail then builds
 * the policy text, config group lists, vehicle info, LiveData observers and input views before
 * showing the root. Each config group publishes its selected items through its own LiveData, and
 * any change recomputes the total price as the minimum vehicle price plus the selected item
 * prices, times the car count. onClickPay validates the form and submits an order through the
 * presenter, and onAddOrderSuccess moves on to the pay page.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.click.UnSingleClick;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.link.NoBackgroundLinkTouchMovementMethod;
import com.tencent.cloud.uikit.widget.ColorClickableSpan;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseConfigGroupBean;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseConfigItemBean;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseDetailBean;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseOrderRequest;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.adapter.PurchaseConfigItemColorAdapter;
import com.zaldevik.wit.iov.order.adapter.PurchaseConfigItemMultiSelectAdapter;
import com.zaldevik.wit.iov.order.adapter.PurchaseConfigItemSingleSelectAdapter;
import com.zaldevik.wit.iov.order.presenter.impl.PurchaseCarOptionalPresenter;
import com.zaldevik.wit.iov.order.view.IPurchaseCarOptionalView;
import com.zaldevik.wit.iov.order.widget.RemarkInputDialog;
import com.dortatra.android.kernel.base.rx.TransformerHelper;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dortatra.android.lib.h5.webview.WebViewHelper;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogBuilder;
import com.dortatra.android.wui.widget.recyclerview.decoration.GridSpaceItemDecoration;
import com.dortatra.android.wui.widget.recyclerview.decoration.LinearSpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 购车可选配置页面
 *
 */
public class PurchaseCarOptionalView extends BaseIovView<PurchaseCarOptionalPresenter> implements IPurchaseCarOptionalView {
   @BindView(5389)
   public View rootView;
   @BindView(5380)
   public LinearLayout layoutConfigContainer;
   @BindView(5362)
   public ImageView ivVehicleMainImage;
   @BindView(5793)
   public TextView tvVehicleName;
   @BindView(5792)
   public TextView tvCarDeposit;
   @BindView(5795)
   public TextView tvCarTotalPrice;
   @BindView(5218)
   public EditText etCarCount;
   @BindView(5326)
   public ImageView ivDecrease;
   @BindView(5350)
   public ImageView ivPlus;
   @BindView(5219)
   public EditText etContactPerson;
   @BindView(5220)
   public EditText etContactPhone;
   @BindView(5223)
   public EditText etIdCard;
   @BindView(5963)
   public TextView tvRemark;
   @BindView(5140)
   public CheckBox cbAgree;
   @BindView(5387)
   public LinearLayout layoutPurchasePolicy;
   @BindView(5948)
   public TextView tvPurchasePolicy;
   @BindView(5133)
   public WUIButton btnToPay;

   public String mVehicleId;
   public String mPreferentialId;
   public PurchaseDetailBean mPurchaseDetailBean;
   /**
    * Rebuilt from scratch on every price update by concatenating the current lists of all groups
    * in mLiveDataList; onClickPay takes the config ids from here.
    */
   public List<PurchaseConfigItemBean> mSelectedConfigItems = new ArrayList<>();
   /**
    * One entry per config group, filled by setUpLiveDataObservers; while it is empty, price
    * updates count no selected items.
    */
   public List<MutableLiveData<List<PurchaseConfigItemBean>>> mLiveDataList = new ArrayList<>();
   /**
    * The text watcher turns 0 into 1, and the decrease button is disabled at 1, so the buttons
    * cannot take the count below 1.
    */
   public int mCarCount = 1;
   /**
    * Set to true by the countdown dialog's agree button. It decides whether checkbox and row taps
    * toggle the box or open that dialog.
    */
   public boolean mHasAgreePolicy = false;
   /**
    * The policy dialog's WebView helper and the dialog itself. Each time a dialog opens these are
    * replaced, and the confirm or dismiss listener sets them back to null.
    */
   public WebViewHelper webViewHelper = null;
   public WUIDialog dialog = null;

   /**
    * The "color" category is tested first, so a color group gets the color grid even when it is
    * multi-select; the multi-select label is still shown from the flag alone. Every adapter gets
    * the group's item LiveData, which is how selections reach the price observers. For example, a
    * color group with showNumber 3 becomes a 3-column grid with dp_10 gaps both ways, and it also
    * drives the big image.
    */
   private void bindConfigListView(View view, PurchaseConfigGroupBean configGroupBean) {
      TextView tvConfigGroup = view.findViewById(R.id.tv_config_group);
      TextView tvCanMultiSelect = view.findViewById(R.id.tv_can_multi_select);
      RecyclerView rvConfigItems = view.findViewById(R.id.rv_config_items);
      tvConfigGroup.setText(configGroupBean.getGroup());
      if (configGroupBean.isMultiSelect()) {
         tvCanMultiSelect.setVisibility(View.VISIBLE);
      } else {
         tvCanMultiSelect.setVisibility(View.GONE);
      }
      String category = configGroupBean.getCategory();
      int space = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_10);
      if ("color".equals(category)) {
         PurchaseConfigItemColorAdapter adapter = new PurchaseConfigItemColorAdapter(getActivity());
         adapter.setBigImageLiveData(mPurchaseDetailBean.getBigImageLiveData());
         adapter.setConfigItemListLiveData(configGroupBean.getConfigItemListLiveData());
         rvConfigItems.setLayoutManager(new GridLayoutManager(getActivity(), configGroupBean.getShowNumber()));
         rvConfigItems.addItemDecoration(new GridSpaceItemDecoration(configGroupBean.getShowNumber(), space, space));
         rvConfigItems.setAdapter(adapter);
         adapter.setData(configGroupBean.getData());
      } else if (configGroupBean.isMultiSelect()) {
         PurchaseConfigItemMultiSelectAdapter adapter = new PurchaseConfigItemMultiSelectAdapter(getActivity());
         adapter.setConfigItemListLiveData(configGroupBean.getConfigItemListLiveData());
         rvConfigItems.addItemDecoration(new LinearSpaceItemDecoration(space));
         rvConfigItems.setLayoutManager(new LinearLayoutManager(getActivity()));
         rvConfigItems.setAdapter(adapter);
         adapter.setData(configGroupBean.getData());
      } else {
         PurchaseConfigItemSingleSelectAdapter adapter = new PurchaseConfigItemSingleSelectAdapter(getActivity());
         adapter.setConfigItemListLiveData(configGroupBean.getConfigItemListLiveData());
         rvConfigItems.addItemDecoration(new LinearSpaceItemDecoration(space));
         rvConfigItems.setLayoutManager(new LinearLayoutManager(getActivity()));
         rvConfigItems.setAdapter(adapter);
         adapter.setData(configGroupBean.getData());
      }
   }

   /**
    * Inflates one group view per config entry and appends it to layoutConfigContainer, which is
    * not cleared first. A null config list adds nothing. attachToRoot is false because addView
    * attaches the view right after binding.
    */
   private void fillInConfigList() {
      List<PurchaseConfigGroupBean> configList = mPurchaseDetailBean.getConfig();
      if (configList != null) {
         for (PurchaseConfigGroupBean bean : configList) {
            View itemView = getActivity().getLayoutInflater()
               .inflate(R.layout.view_item_purchase_config_group, layoutConfigContainer, false);
            bindConfigListView(itemView, bean);
            layoutConfigContainer.addView(itemView);
         }
      }
   }

   /**
    * 获取购车详情
    */
   private void getPurchaseConfigDetail() {
      mPresenter.requestPurchaseConfigDetail(mVehicleId);
   }

   /**
    * getStringExtra yields null for a missing extra. Both ids are passed on unchanged to the order
    * request and the pay-page route.
    */
   private void initData() {
      mVehicleId = getActivity().getIntent().getStringExtra("vehicle_id");
      mPreferentialId = getActivity().getIntent().getStringExtra("preferentialId");
      getPurchaseConfigDetail();
   }

   /**
    * Builds "agree" text followed by the protocol name as a blue clickable span. The movement
    * method is what lets taps on that span reach PolicyLinkClickListener.
    */
   private void initPurchasePolicyView() {
      SpannableStringBuilder sb = new SpannableStringBuilder("我已阅读并同意");
      String protocolName = mPurchaseDetailBean.getProtocolName();
      SpannableString spannableString = new SpannableString(protocolName);
      spannableString.setSpan(new ColorClickableSpan(getActivity().getResources().getColor(R.color.app_com_blue),
         new PolicyLinkClickListener(this)),
         0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      sb.append(spannableString);
      tvPurchasePolicy.setMovementMethod(NoBackgroundLinkTouchMovementMethod.getInstance());
      tvPurchasePolicy.setText(sb);

      layoutPurchasePolicy.setOnClickListener(new PolicyCheckClickListener(this));
      // Returning true consumes every touch, so the checkbox never toggles itself. On ACTION_UP it
      // flips only after agreement and otherwise opens the countdown dialog, so the UI cannot
      // check the box before the policy is confirmed.
      cbAgree.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
               if (mHasAgreePolicy) {
                  cbAgree.setChecked(!cbAgree.isChecked());
               } else {
                  showPurchasePolicy();
               }
            }
            return true;
         }
      });
   }

   private void initViews() {
      // INVISIBLE keeps the layout measured but hidden until setPurchaseConfigDetail makes it
      // visible.
      rootView.setVisibility(View.INVISIBLE);
   }

   private void setUpInputViews() {
      // Set before the text watcher is added, so this first value does not trigger a price update.
      etCarCount.setText(String.valueOf(mCarCount));
      updateDecreasePlusView();
      // When focus leaves, an empty field is reset to "1" and the count is reparsed. For example,
      // if the user clears the field and taps away, the text becomes "1" and mCarCount becomes 1.
      // The setText also fires the text watcher below.
      View.OnFocusChangeListener restoreCountListener = new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
               String carCountValue = etCarCount.getText().toString();
               if (TextUtils.isEmpty(carCountValue)) {
                  etCarCount.setText("1");
               }
               carCountValue = etCarCount.getText().toString();
               mCarCount = Integer.parseInt(carCountValue);
               updateCarDepositAndTotalPrice();
               updateDecreasePlusView();
            }
         }
      };
      etCarCount.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Blank text is skipped, so mCarCount keeps its last value while the field is empty. A
            // typed "0" is rewritten to "1"; that setText re-enters this watcher with "1" before
            // the outer call resets mCarCount and updates the prices.
            String carCountValue = etCarCount.getText().toString();
            if (!TextUtils.isEmpty(carCountValue)) {
               mCarCount = Integer.parseInt(carCountValue);
               if (mCarCount == 0) {
                  etCarCount.setText("1");
                  mCarCount = 1;
               }
               updateCarDepositAndTotalPrice();
               updateDecreasePlusView();
            }
         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });
      etCarCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
               // Moves the cursor to the end on focus, then delegates to the restore logic for the
               // focus-loss case.
               etCarCount.setSelection(etCarCount.length());
            }
            restoreCountListener.onFocusChange(v, hasFocus);
         }
      });
      ivDecrease.setOnClickListener(new View.OnClickListener() {
         @Override
         @UnSingleClick
         public void onClick(View v) {
            // Only the text is changed here; the text watcher derives mCarCount, the prices and
            // the button state. For example, count 3 becomes "2", and the watcher sets mCarCount
            // to 2 and enables decrease.
            int currentCarCount = mCarCount;
            etCarCount.setText(String.valueOf(currentCarCount - 1));
         }
      });
      ivPlus.setOnClickListener(new View.OnClickListener() {
         @Override
         @UnSingleClick
         public void onClick(View v) {
            int currentCarCount = mCarCount;
            etCarCount.setText(String.valueOf(currentCarCount + 1));
         }
      });

      // Prefills the contact fields from the stored account when one exists; otherwise they stay
      // empty.
      AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
      if (accountInfo != null) {
         etContactPerson.setText(accountInfo.getNickname());
         etContactPhone.setText(accountInfo.getPhone());
      }
      etContactPerson.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
               etContactPerson.setSelection(etContactPerson.length());
            }
         }
      });
      etContactPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
               etContactPhone.setSelection(etContactPhone.length());
            }
         }
      });
      tvRemark.setOnClickListener(new RemarkClickListener(this));
   }

   /**
    * Every group's LiveData is collected first, then each is observed with the activity as
    * lifecycle owner, so a selection change in any group recomputes the total. This runs after
    * setUpVehicleInfo, so the first total shown counts no selected items.
    */
   private void setUpLiveDataObservers() {
      if (mPurchaseDetailBean != null) {
         List<PurchaseConfigGroupBean> configList = mPurchaseDetailBean.getConfig();
         if (configList != null) {
            for (PurchaseConfigGroupBean bean : configList) {
               MutableLiveData<List<PurchaseConfigItemBean>> configItemListLiveData = bean.getConfigItemListLiveData();
               mLiveDataList.add(configItemListLiveData);
            }
            for (MutableLiveData<List<PurchaseConfigItemBean>> liveData : mLiveDataList) {
               liveData.observe(getActivity(), new Observer<List<PurchaseConfigItemBean>>() {
                  @Override
                  public void onChanged(List<PurchaseConfigItemBean> configItemBeans) {
                     updateSelectedConfigItemMoney();
                  }
               });
            }
         }
         mPurchaseDetailBean.getBigImageLiveData().observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
               // An empty URL is ignored and keeps the current image. Clearing the drawable first
               // avoids showing the old image while Glide loads the new one after the post.
               if (!TextUtils.isEmpty(url)) {
                  ivVehicleMainImage.setImageDrawable(null);
                  ivVehicleMainImage.post(new Runnable() {
                     @Override
                     public void run() {
                        Glide.with(getActivity())
                           .load(url)
                           .error(R.drawable.car_img_k5000_780)
                           .dontAnimate()
                           .into(ivVehicleMainImage);
                     }
                  });
               }
            }
         });
      }
   }

   private void setUpVehicleInfo() {
      // The main image is loaded with the memory cache skipped; the big-image observer does not
      // skip it.
      String url = mPurchaseDetailBean.getVehicleVo().getImageUrl();
      if (!TextUtils.isEmpty(url)) {
         ivVehicleMainImage.setImageDrawable(null);
         ivVehicleMainImage.post(new Runnable() {
            @Override
            public void run() {
               Glide.with(getActivity())
                  .load(url)
                  .error(R.drawable.car_img_k5000_780)
                  .dontAnimate()
                  .skipMemoryCache(true)
                  .into(ivVehicleMainImage);
            }
         });
      }
      tvVehicleName.setText(mPurchaseDetailBean.getVehicleName());
      // Computes the first deposit and total while mLiveDataList is still empty. For example, a
      // min price of 100000 and count 1 shows 100000 until a group publishes selections.
      updateCarDepositAndTotalPrice();
   }

   /**
    * Opens the policy page from the H5 base URL in a dialog. The dialog is the screen width minus
    * dp_72, and its title is the protocol name with 《 and 》 removed. The agree button starts
    * disabled and is enabled only after the countdown finishes; its click goes to
    * PolicyConfirmClickListener, which records agreement.
    */
   final void showPurchasePolicy() {
      View view = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_booking_policy_agree, null);
      FrameLayout flWebContainer = view.findViewById(R.id.web_container);
      TextView tvAgree = view.findViewById(R.id.tv_agree);
      tvAgree.setEnabled(false);
      MutableLiveData<Boolean> loadingFinishedLiveData = new MutableLiveData<Boolean>(false);
      MutableLiveData<Boolean> countDownReadyLiveData = new MutableLiveData<Boolean>(true);
      webViewHelper = new WebViewHelper.Builder(getActivity()).parentView(flWebContainer).indicatorColor(ResourcesUtils.getColor(R.color.app_com_blue)).build();
      String url = ApiConst.getH5Url() + "#/agreement/policyBooking";
      webViewHelper.loadUrl(url);
      int screenWidth = ScreenUtils.getScreenWidth();
      int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
      int dialogWidth = screenWidth - padding;
      dialog = new WUIDialogBuilder(getActivity())
         .setTitle(mPurchaseDetailBean.getProtocolName().replace("《", "").replace("》", ""))
         .setDialogSize(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
         .setCustomContentView(view)
         .setCancelable(true)
         .setCanceledOnTouchOutside(false)
         .create();
      dialog.show();
      tvAgree.setOnClickListener(new PolicyConfirmClickListener(this));
      // Emits 0 through 5: the first at once, then one per second, so the label reads 5s, 4s, … 0s
      // before completing.
      Observable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
         .compose(TransformerHelper.applySchedulers())
         .subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
               // The subscription is disposed when the dialog content detaches, so closing the
               // dialog early stops the countdown from touching its views.
               view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                  @Override
                  public void onViewAttachedToWindow(View v) {
                  }

                  @Override
                  public void onViewDetachedFromWindow(View v) {
                     d.dispose();
                  }
               });
            }

            @Override
            public void onNext(Long aLong) {
               tvAgree.setText("我已阅读并同意" + (5 - aLong) + "s");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
               tvAgree.setText("我已阅读并同意");
               loadingFinishedLiveData.setValue(true);
               // countDownReadyLiveData starts true and is not changed in this method, so after
               // completion the button is always enabled.
               if (Boolean.TRUE.equals(loadingFinishedLiveData.getValue()) && Boolean.TRUE.equals(countDownReadyLiveData.getValue())) {
                  tvAgree.setEnabled(true);
               }
            }
         });
   }

   /**
    * Shows the same policy page as showPurchasePolicy, without a countdown. The button is enabled
    * at once and only closes the dialog through PolicyDismissClickListener, leaving agreement as
    * it was.
    */
   final void showPurchasePolicyWithConfirm() {
      View view = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_booking_policy_agree, null);
      FrameLayout flWebContainer = view.findViewById(R.id.web_container);
      TextView tvAgree = view.findViewById(R.id.tv_agree);
      tvAgree.setText("我已阅读并同意");
      webViewHelper = new WebViewHelper.Builder(getActivity()).parentView(flWebContainer).indicatorColor(ResourcesUtils.getColor(R.color.app_com_blue)).build();
      String url = ApiConst.getH5Url() + "#/agreement/policyBooking";
      webViewHelper.loadUrl(url);
      int screenWidth = ScreenUtils.getScreenWidth();
      int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
      int dialogWidth = screenWidth - padding;
      dialog = new WUIDialogBuilder(getActivity())
         .setTitle(mPurchaseDetailBean.getProtocolName().replace("《", "").replace("》", ""))
         .setDialogSize(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
         .setCustomContentView(view)
         .setCancelable(true)
         .setCanceledOnTouchOutside(false)
         .create();
      dialog.show();
      tvAgree.setOnClickListener(new PolicyDismissClickListener(this));
   }

   /**
    * The callback prefills the dialog from tvRemark's current text and writes the submitted text
    * back to it; onClickPay sends that text as the order remark.
    */
   final void showRemarkInputDialog() {
      RemarkInputDialog dialog = new RemarkInputDialog(new RemarkInputDialog.RemarkContentCallback() {
         @Override
         public void onRemarkSubmitted(String remark) {
            tvRemark.setText(remark);
         }

         @Override
         public String getRemark() {
            return tvRemark.getText().toString();
         }
      });
      dialog.show(getActivity().getSupportFragmentManager(), "remark");
   }

   private void updateCarDepositAndTotalPrice() {
      // The deposit string is parsed and multiplied by the count, then shown with two decimals.
      // For example, a deposit of "5000" and count 2 shows 10000 with two decimals. The total is
      // then recomputed for the same count.
      tvCarDeposit.setText(NumberUtils.format(Double.parseDouble(mPurchaseDetailBean.getDeposit()) * mCarCount, true, 2));
      updateSelectedConfigItemMoney();
   }

   private void updateDecreasePlusView() {
      // Decrease is disabled exactly at a count of 1 and enabled for any other value.
      if (mCarCount == 1) {
         ivDecrease.setEnabled(false);
      } else {
         ivDecrease.setEnabled(true);
      }
   }

   /**
    * Sums in BigDecimal and converts to double only for the final multiply by the count. Items
    * with an empty price are skipped. For example, a min price of "100000", items priced "2000"
    * and "", and count 2 give (100000 + 2000) × 2 = 204000.
    */
   private void updateSelectedConfigItemMoney() {
      mSelectedConfigItems.clear();
      for (MutableLiveData<List<PurchaseConfigItemBean>> liveData : mLiveDataList) {
         List<PurchaseConfigItemBean> list = liveData.getValue();
         if (list != null) {
            mSelectedConfigItems.addAll(list);
         }
      }
      String minPriceStr = mPurchaseDetailBean.getVehicleVo().getMinVehiclePrice();
      BigDecimal minPrice = new BigDecimal(minPriceStr);
      BigDecimal totalPrice = BigDecimal.ZERO.add(minPrice);
      for (PurchaseConfigItemBean configItemBean : mSelectedConfigItems) {
         if (!TextUtils.isEmpty(configItemBean.getPrice())) {
            BigDecimal bigDecimal = new BigDecimal(configItemBean.getPrice());
            totalPrice = totalPrice.add(bigDecimal);
         }
      }
      tvCarTotalPrice.setText(NumberUtils.format(totalPrice.doubleValue() * mCarCount, true, 2));
   }

   @Override
   public int getLayoutResId() {
      return R.layout.fragment_purchase_car_optional;
   }

   @Override
   public void onAddOrderSuccess() {
      // Opens the pay page with both ids and this page's route as the source. finish() then closes
      // this page, so going back from the pay page does not return here.
      ARouter.getInstance()
         .build("/order/order_pay")
         .withString("vehicle_id", mVehicleId)
         .withString("preferentialId", mPreferentialId)
         .withString("pay_page_from", "/order/purchase_car")
         .navigation();
      finish();
   }

   @OnClick(5133)
   public void onClickPay() {
      // Checks run in order: count, phone, ID card, agreement; the first failure shows a toast and
      // stops. An unchecked agreement also opens the countdown dialog. The contact person is not
      // checked.
      String carCount = etCarCount.getText().toString();
      if (TextUtils.isEmpty(carCount)) {
         showToast("请输入购车数量");
         return;
      }
      String contactPerson = etContactPerson.getText().toString();
      String contactPhone = etContactPhone.getText().toString();
      String idCard = etIdCard.getText().toString();
      String remark = tvRemark.getText().toString();
      if (!RegexUtils.isMobileSimple(contactPhone)) {
         showToast("请输入有效的手机号");
         return;
      }
      if (!RegexUtils.isIDCard18Exact(idCard)) {
         showToast("请输入合法有效的身份证号");
         return;
      }
      if (!cbAgree.isChecked()) {
         showToast("请阅读并勾选汽车预订协议");
         showPurchasePolicy();
         return;
      }

      // The count is parsed from the field text rather than taken from mCarCount. The config ids
      // come from mSelectedConfigItems as of the last price update.
      int carCountValue = Integer.parseInt(carCount);
      List<Integer> orderItemList = new ArrayList<>();
      for (PurchaseConfigItemBean configItemBean : mSelectedConfigItems) {
         orderItemList.add(configItemBean.getId());
      }
      PurchaseOrderRequest bean = new PurchaseOrderRequest();
      bean.setConfigList(orderItemList);
      bean.setRemark(remark);
      bean.setIdCard(idCard);
      bean.setContactPhone(contactPhone);
      bean.setContactPerson(contactPerson);
      bean.setVehicleCount(carCountValue);
      bean.setVehicleId(mVehicleId);
      bean.setPreferentialId(mPreferentialId);

      mPresenter.addOrder(bean);
   }

   @Override
   public void onComplete() {
      // Hides the root view before the request is sent, so partial content is never shown.
      initViews();
      initData();
   }

   @Override
   public Class<PurchaseCarOptionalPresenter> onCreatePresenter() {
      return PurchaseCarOptionalPresenter.class;
   }

   @Override
   public void setPurchaseConfigDetail(PurchaseDetailBean bean) {
      // Must be assigned first, since every following step reads mPurchaseDetailBean. The root
      // view is shown only after all views and listeners are in place.
      mPurchaseDetailBean = bean;
      initPurchasePolicyView();
      fillInConfigList();
      setUpVehicleInfo();
      setUpLiveDataObservers();
      setUpInputViews();
      rootView.setVisibility(View.VISIBLE);
   }
}
