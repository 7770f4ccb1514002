/*
 * Builds and drives a shop product detail screen as the view half of a presenter pair. onComplete
 * attaches the tab and quantity-editor listeners, then asks the presenter to load a product by an
 * id read from the bundle or intent. onProductDetailLoaded stores the bean and rebuilds every
 * section from it. Quantity, spec index and price, picked vehicles, address fields and express
 * company live in fields that several handlers change, and each change is followed by
 * updateTotalPrice and refreshQuantityButtons. onClickPayNow commits pending input, checks that
 * state in a fixed order and passes it as route parameters to the order confirmation page.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.bean.message.ShopProductDetailBean;
import com.zaldevik.wit.iov.message.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import app.message.presenter.MallProductDetailPresenter;

/**
 * 商城商品详情页 View 层
 * <p>
 * 负责：UI渲染、规格/数量切换、车辆/地址/配送选择、下单跳转
 */
@SuppressLint("NonConstantResourceId")
public class MallProductDetailView extends BaseIovView<MallProductDetailPresenter> {

    /**
     * Request code handed to the router when the address manager is opened in select mode from
     * onClickSelectAddress.
     */
    private static final int REQUEST_CODE_SELECT_ADDRESS = 1001;
    /**
     * Request code for the multi-vehicle picker; onActivityResult accepts a returned vehicle list
     * only under this code.
     */
    private static final int REQUEST_CODE_VEHICLE_SELECT = 1002;

    // ========== 图片轮播 ==========
    @BindView(R.id.vp_product_images)
    ViewPager vpProductImages;

    /**
     * Holds one dot per banner image; setupImageBanner clears and refills it each time it runs.
     */
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;

    // ========== 商品基础信息 ==========
    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    /**
     * First shows the product's minimum price; updateTotalPrice overwrites it with the selected
     * spec's unit price whenever that price is above zero.
     */
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;

    // ========== 规格选择 ==========
    @BindView(R.id.tv_spec_container_title)
    TextView tvSpecContainerTitle;

    @BindView(R.id.ll_spec_container)
    LinearLayout llSpecContainer;

    // ========== 数量调整 ==========
    @BindView(R.id.tv_quantity_minus)
    TextView tvQuantityMinus;

    /**
     * Its text is kept equal to quantity through setQuantityText, and it is committed by
     * commitQuantityEditor on focus loss, on the Done action and before paying.
     */
    @BindView(R.id.et_quantity_value)
    EditText etQuantityValue;

    @BindView(R.id.tv_quantity_plus)
    TextView tvQuantityPlus;

    // ========== 购买限制提示 ==========
    @BindView(R.id.ll_purchase_hints)
    LinearLayout llPurchaseHints;

    @BindView(R.id.tv_min_purchase)
    TextView tvMinPurchase;

    @BindView(R.id.tv_sale_limit)
    TextView tvSaleLimit;

    // ========== 选择车辆 ==========
    @BindView(R.id.ll_vehicle_section)
    LinearLayout llVehicleSection;

    @BindView(R.id.ll_select_vehicle)
    LinearLayout llSelectVehicle;

    /**
     * Filled with one inflated row per picked vehicle and hidden again when the pick comes back
     * empty.
     */
    @BindView(R.id.ll_selected_vehicle_list)
    LinearLayout llSelectedVehicleList;

    @BindView(R.id.tv_vehicle_info)
    TextView tvVehicleInfo;

    @BindView(R.id.tv_vehicle_sub_info)
    TextView tvVehicleSubInfo;

    // ========== 商品备注 ==========
    @BindView(R.id.ll_product_remark_section)
    LinearLayout llProductRemarkSection;

    @BindView(R.id.tv_product_remark_label)
    TextView tvProductRemarkLabel;

    /**
     * Must be non-blank at checkout when vehicles are required and quantity exceeds the picked
     * vehicle count; populateUI clears it when the section is hidden.
     */
    @BindView(R.id.et_product_order_remark)
    EditText etProductOrderRemark;

    // ========== 收货地址 ==========
    @BindView(R.id.ll_address_section)
    LinearLayout llAddressSection;

    @BindView(R.id.ll_address_area)
    LinearLayout llAddressArea;

    /**
     * Changed only when an address with a non-empty detail string arrives, so an incomplete
     * address leaves the previous text showing.
     */
    @BindView(R.id.tv_selected_address)
    TextView tvSelectedAddress;

    // ========== 配送方式 ==========
    @BindView(R.id.ll_delivery_card)
    LinearLayout llDeliveryCard;

    @BindView(R.id.tv_delivery_type_value)
    TextView tvDeliveryTypeValue;

    @BindView(R.id.tv_postage)
    TextView tvPostage;

    /**
     * Each child is a TextView tagged with its express company code; selectExpressCompany matches
     * children against that tag.
     */
    @BindView(R.id.ll_express_company_list)
    LinearLayout llExpressCompanyList;

    // ========== 底部合计 + 支付 ==========
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;

    // ========== Tab ==========
    @BindView(R.id.tv_tab_detail)
    TextView tvTabDetail;

    @BindView(R.id.tv_tab_params)
    TextView tvTabParams;

    @BindView(R.id.tv_tab_faq)
    TextView tvTabFaq;

    /**
     * The three content panels are mutually exclusive: after switchTab runs, at most one is
     * visible.
     */
    @BindView(R.id.ll_tab_content_detail)
    LinearLayout llTabContentDetail;

    @BindView(R.id.ll_tab_content_params)
    LinearLayout llTabContentParams;

    @BindView(R.id.ll_tab_content_faq)
    LinearLayout llTabContentFaq;

    @BindView(R.id.tv_tab_detail_desc)
    TextView tvTabDetailDesc;

    /**
     * Receives one ImageView per non-blank detail picture URL, rebuilt from scratch in
     * populateTabContent.
     */
    @BindView(R.id.ll_tab_detail_images)
    LinearLayout llTabDetailImages;

    // ========== 状态 ==========
    private ShopProductDetailBean detailBean;
    /**
     * Starts at 1. When the quantity is editable it is raised to getMinPurchaseFloor, and every
     * code path that changes it then calls setQuantityText so the editor shows the same number.
     */
    private int quantity = 1;
    /**
     * -1 means no spec chosen, and onClickPayNow refuses to continue while it is negative.
     * setupSpecButtons moves it to 0 whenever the product has at least one spec.
     */
    private int selectedSpecIndex = -1;
    /**
     * Size of the last vehicle pick. Checkout compares it with quantity to decide whether a remark
     * is mandatory and whether to send a vehicle summary.
     */
    private int selectedVehicleCount = 0;

    /**
     * 当前选中的规格价格
     */
    private double selectedSpecPrice = 0;
    /**
     * 已选车辆列表
     */
    private final List<VehicleTreeInfoBean> selectedVehicles = new ArrayList<>();
    /**
     * 规格按钮列表
     */
    private final List<TextView> specButtonList = new ArrayList<>();

    /**
     * A non-empty id marks an address as chosen. Once set, onDefaultAddressLoaded no longer
     * overwrites any of these four fields.
     */
    private String selectedAddressId;
    private String selectedAddressName;
    private String selectedAddressPhone;
    private String selectedAddressDetail;
    /**
     * Key of the chosen entry in the product's expressCompany map. It is null whenever the product
     * is not cash-on-delivery or no valid entry exists.
     */
    private String selectedExpressCompany;

    @Override
    public int getLayoutResId() {
        // Layout containing every view bound above, including the scroll view that onClickPayNow
        // looks up by id.
        return R.layout.activity_mall_product_detail;
    }

    @Override
    public Class<MallProductDetailPresenter> onCreatePresenter() {
        return MallProductDetailPresenter.class;
    }

    /**
     * Listeners are attached before the load request is issued, so the tabs and the quantity
     * editor are already wired when the detail callback fills in content.
     */
    @Override
    public void onComplete() {
        setupTabListeners();
        setupQuantityEditor();
        loadProductDetail();

        // 动态设置图片轮播高度为自身宽度（正方形）
        vpProductImages.post(() -> {
            // Posted so it runs after layout, when getWidth is the measured width. A zero width is
            // skipped; a width of 1080 px becomes a height of 1080 px, making the banner square.
            int screenWidth = vpProductImages.getWidth();
            if (screenWidth > 0) {
                android.view.ViewGroup.LayoutParams lp = vpProductImages.getLayoutParams();
                lp.height = screenWidth;
                vpProductImages.setLayoutParams(lp);
            }
        });
    }

    /**
     * The bundle takes priority and its value may be any type; for example, an Integer 42 becomes
     * "42" through String.valueOf. An intent string extra is used only when the bundle gives
     * nothing non-empty. With no id at all, a toast appears and no request is made.
     */
    private void loadProductDetail() {
        String productId = null;
        if (getmBundle() != null) {
            Object idObj = getmBundle().get("product_id");
            if (idObj != null) {
                productId = String.valueOf(idObj);
            }
        }
        if ((productId == null || productId.isEmpty()) && getmIntent() != null) {
            productId = getmIntent().getStringExtra("product_id");
        }
        if (productId == null || productId.isEmpty()) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("商品数据加载失败");
            return;
        }
        // The loading view is shown only after a usable id has been found, just before the
        // presenter call.
        showLoadingView();
        mPresenter.loadProductDetail(productId);
    }

    // ========== Tab切换 ==========

    private void setupTabListeners() {
        tvTabDetail.setOnClickListener(v -> switchTab(0));
        tvTabParams.setOnClickListener(v -> switchTab(1));
        tvTabFaq.setOnClickListener(v -> switchTab(2));
    }

    /**
     * Every tab is first reset to the normal style and its panel hidden, then only the requested
     * one is highlighted. An index outside 0–2 leaves all three panels hidden.
     */
    private void switchTab(int index) {
        tvTabDetail.setTextColor(0xFF999999);
        tvTabDetail.setTypeface(null, Typeface.NORMAL);
        tvTabParams.setTextColor(0xFF999999);
        tvTabParams.setTypeface(null, Typeface.NORMAL);
        tvTabFaq.setTextColor(0xFF999999);
        tvTabFaq.setTypeface(null, Typeface.NORMAL);

        llTabContentDetail.setVisibility(View.GONE);
        llTabContentParams.setVisibility(View.GONE);
        llTabContentFaq.setVisibility(View.GONE);

        switch (index) {
            case 0:
                tvTabDetail.setTextColor(0xFF4988FD);
                tvTabDetail.setTypeface(null, Typeface.BOLD);
                llTabContentDetail.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTabParams.setTextColor(0xFF4988FD);
                tvTabParams.setTypeface(null, Typeface.BOLD);
                llTabContentParams.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTabFaq.setTextColor(0xFF4988FD);
                tvTabFaq.setTypeface(null, Typeface.BOLD);
                llTabContentFaq.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 填充Tab内容：商品详情 + 参数
     */
    private void populateTabContent() {
        // 商品详情描述
        String desc = detailBean.getDescription();
        // A null or empty description hides the text view instead of showing a blank block.
        if (desc != null && !desc.isEmpty()) {
            tvTabDetailDesc.setText(desc);
            tvTabDetailDesc.setVisibility(View.VISIBLE);
        } else {
            tvTabDetailDesc.setVisibility(View.GONE);
        }

        // 商品详情图片（infoPicList）
        llTabDetailImages.removeAllViews();
        List<ShopProductDetailBean.InfoPicItem> infoPics = detailBean.getInfoPicList();
        // Children were cleared just above, so calling this again after a reload does not stack
        // duplicate images. Entries with a null or empty URL are skipped.
        if (infoPics != null && !infoPics.isEmpty()) {
            for (ShopProductDetailBean.InfoPicItem pic : infoPics) {
                if (pic.getPicUrl() != null && !pic.getPicUrl().isEmpty()) {
                    ImageView imgView = new ImageView(getActivity());
                    imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imgView.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // LayoutParams margins are raw pixels here, unlike the density-scaled margin
                    // in setupPurchaseHints.
                    imgLp.topMargin = 10;
                    imgView.setLayoutParams(imgLp);
                    IovImageUtils.bindImageView(getActivity(), imgView, pic.getPicUrl());
                    llTabDetailImages.addView(imgView);
                }
            }
        }

        // 商品参数
        llTabContentParams.removeAllViews();
        // The params panel is cleared first for the same reason as the images. A null or empty
        // list leaves the panel empty.
        List<ShopProductDetailBean.ParamItem> paramList = detailBean.getParamList();
        if (paramList != null && !paramList.isEmpty()) {
            for (int i = 0; i < paramList.size(); i++) {
                ShopProductDetailBean.ParamItem item = paramList.get(i);
                LinearLayout row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first row gets no top margin, so the list starts flush with the panel; later
                // rows get 12 px.
                rowLp.topMargin = i == 0 ? 0 : 12;
                row.setLayoutParams(rowLp);
                row.setPadding(0, 8, 0, 8);

                TextView tvName = new TextView(getActivity());
                tvName.setText(item.getParaName() != null ? item.getParaName() : "");
                tvName.setTextColor(0xFF999999);
                tvName.setTextSize(14);
                LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                tvName.setLayoutParams(nameLp);
                row.addView(tvName);

                TextView tvValue = new TextView(getActivity());
                tvValue.setText(item.getParaValue() != null ? item.getParaValue() : "");
                tvValue.setTextColor(0xFF333333);
                tvValue.setTextSize(14);
                tvValue.setGravity(Gravity.END);
                LinearLayout.LayoutParams valueLp = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                tvValue.setLayoutParams(valueLp);
                row.addView(tvValue);

                llTabContentParams.addView(row);

                // 非最后一项加分割线
                if (i < paramList.size() - 1) {
                    // Dividers go only between rows. With three params, two dividers are added:
                    // after row 0 and after row 1.
                    View divider = new View(getActivity());
                    divider.setBackgroundColor(0xFFF0F0F0);
                    LinearLayout.LayoutParams divLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    divLp.topMargin = 8;
                    divider.setLayoutParams(divLp);
                    llTabContentParams.addView(divider);
                }
            }
        }
    }

    // ==================== UI 渲染 ====================

    public void onProductDetailLoaded(ShopProductDetailBean bean) {
        // Replaces any previous bean and rebuilds all sections, so a second load fully redraws the
        // page.
        this.detailBean = bean;
        populateUI();
    }

    /**
     * Only reports the message; the page keeps whatever it showed before.
     */
    public void onProductDetailFailed(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

    /**
     * 收到后端默认地址后填充
     */
    public void onDefaultAddressLoaded(com.zaldevik.wit.iov.bean.message.AddressBean address) {
        // Null input is ignored. A manually chosen address, recognised by a non-empty
        // selectedAddressId, wins over the default.
        if (address == null) return;
        // 如果用户已手动选择了地址，不再覆盖
        if (selectedAddressId != null && !selectedAddressId.isEmpty()) return;

        // The region part and the street part are joined with no separator; for example, "Region"
        // plus "Street 1" gives "RegionStreet 1". Null parts are treated as empty.
        selectedAddressId = address.getId();
        selectedAddressName = address.getUserName() != null ? address.getUserName() : "";
        selectedAddressPhone = address.getUserPhone() != null ? address.getUserPhone() : "";
        String detail = "";
        if (address.getSortAddress() != null && !address.getSortAddress().isEmpty()) {
            detail = address.getSortAddress();
        }
        if (address.getAddress() != null && !address.getAddress().isEmpty()) {
            detail += address.getAddress();
        }
        selectedAddressDetail = detail;

        // If both parts were empty, the fields are still stored but the label is not changed, and
        // checkout still blocks because the detail is empty.
        if (!selectedAddressDetail.isEmpty()) {
            String text = selectedAddressName + " " + selectedAddressPhone + "\n" + selectedAddressDetail;
            tvSelectedAddress.setText(text);
            tvSelectedAddress.setTextColor(0xFF333333);
        }
    }

    /**
     * Does nothing until a bean exists. Order matters here: setupSpecButtons selects spec 0, which
     * sets selectedSpecPrice before the quantity clamp and total refresh below use it.
     */
    private void populateUI() {
        if (detailBean == null) return;

        // 基本信息
        setupImageBanner(detailBean.getInfoPicList());
        tvProductName.setText(detailBean.getProductName());
        // A null minimum price shows as ¥0.00. With the CHINA locale, 12.5 formats as "¥12.50".
        double priceMin = detailBean.getPriceMin() != null ? detailBean.getPriceMin().doubleValue() : 0;
        tvProductPrice.setText(String.format(Locale.CHINA, "¥%.2f", priceMin));
        tvProductDesc.setText(detailBean.getSummary() != null ? detailBean.getSummary() : "");

        // 购买限制提示
        setupPurchaseHints();

        // 规格
        setupSpecButtons();

        // 车辆关联判断：1或未返回=需绑车辆 0=不需绑车辆
        boolean needRelateVehicle = isNeedRelateVehicle();
        // Decided from the bean flags by isQuantityEditable; the same result drives the clamp and
        // the enabled state of the +/- buttons.
        boolean quantityEditable = isQuantityEditable();

        if (quantityEditable) {
            // Raises but never lowers the quantity. With a floor of 3 and a quantity of 1, it
            // becomes 3.
            quantity = Math.max(quantity, getMinPurchaseFloor());
        }

        refreshQuantityButtons(quantityEditable);
        setQuantityText(String.valueOf(quantity));

        updateTotalPrice();

        // 实物判断：isVirtual=2 为实物商品，显示地址和配送区域；虚拟商品不显示
        Integer isVirtual = detailBean.getIsVirtual();
        // Only the value 2 counts as physical; null or any other value takes the virtual branch.
        boolean isPhysical = isVirtual != null && isVirtual == 2;
        if (isPhysical) {
            llAddressSection.setVisibility(View.VISIBLE);
            setupDeliveryCard();
            // 实物商品：从后端拉取默认地址
            mPresenter.loadDefaultAddress();
        } else {
            llAddressSection.setVisibility(View.GONE);
            llDeliveryCard.setVisibility(View.GONE);
            // Cleared so checkout never sends an express company left over from an earlier
            // physical load.
            selectedExpressCompany = null;
        }


        // 车辆选择区域显隐
        llVehicleSection.setVisibility(needRelateVehicle ? View.VISIBLE : View.GONE);

        // 商品备注：跟随车辆关联字段控制（relateVehicle=1显示，0隐藏）
        llProductRemarkSection.setVisibility(needRelateVehicle ? View.VISIBLE : View.GONE);
        // Clearing the hidden remark keeps stale text out of the order_remark parameter.
        if (!needRelateVehicle) {
            etProductOrderRemark.setText("");
        }

        // 填充Tab内容（商品详情、参数）
        populateTabContent();
    }

    // ==================== 图片轮播 ====================

    private void setupImageBanner(List<ShopProductDetailBean.InfoPicItem> infoPicList) {
        // Null URLs are dropped. If no detail picture has a URL, the bean's main picUrl is used
        // alone. With neither, the adapter has zero pages.
        final List<String> imageUrls = new ArrayList<>();
        if (infoPicList != null) {
            for (ShopProductDetailBean.InfoPicItem item : infoPicList) {
                if (item.getPicUrl() != null) {
                    imageUrls.add(item.getPicUrl());
                }
            }
        }
        if (imageUrls.isEmpty() && detailBean.getPicUrl() != null) {
            imageUrls.add(detailBean.getPicUrl());
        }

        // 设置适配器
        vpProductImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The closure reads this final list, so the page count is fixed when the adapter
                // is created.
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                IovImageUtils.bindImageView(getActivity(), imageView, imageUrls.get(position));
                // A copy of the position is captured for the click lambda so each page opens its
                // own URL full screen.
                final int pos = position;
                imageView.setOnClickListener(v -> showFullscreenImage(imageUrls.get(pos)));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the exact view created in instantiateItem, the one the pager passes back
                // as object.
                container.removeView((View) object);
            }
        });

        // 指示器
        llIndicator.removeAllViews();
        // Dots appear only for two or more images; a single image shows no indicator.
        if (imageUrls.size() > 1) {
            for (int i = 0; i < imageUrls.size(); i++) {
                View dot = new View(getActivity());
                // Each dot is 6×6 px with 4 px side margins. Dot 0 starts with the selected
                // background, matching the pager's initial page.
                ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(6, 6);
                lp.setMargins(4, 0, 4, 0);
                dot.setLayoutParams(lp);
                dot.setBackgroundResource(i == 0
                        ? R.drawable.shape_order_btn_dark_filled
                        : R.drawable.shape_period_unselected_bg);
                llIndicator.addView(dot);
            }
            // On each page change every dot is repainted, and only the dot at the selected
            // position gets the selected background.
            vpProductImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < llIndicator.getChildCount(); i++) {
                        llIndicator.getChildAt(i).setBackgroundResource(
                                i == position
                                        ? R.drawable.shape_order_btn_dark_filled
                                        : R.drawable.shape_period_unselected_bg);
                    }
                }
            });
        }
    }

    private void showFullscreenImage(String url) {
        // Returns without doing anything when there is no activity or URL. Tapping the black
        // full-screen image dismisses the dialog.
        if (getActivity() == null || url == null) return;
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(0xFF000000);
        IovImageUtils.bindImageView(getActivity(), imageView, url);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }

    // ==================== 购买限制提示 ====================

    private void setupPurchaseHints() {
        // Each hint is controlled by its own switch, which must equal 1; a null switch counts as
        // off.
        Integer minPurchaseSwitch = detailBean.getMinPurchaseSwitch();
        Integer minPurchaseQuantity = detailBean.getMinPurchaseQuantity();
        boolean hasMinPurchase = minPurchaseSwitch != null && minPurchaseSwitch == 1;

        // 最低起购（son: tvMinPurchase）
        if (hasMinPurchase) {
            // A null minimum quantity is shown as 0 items in the hint text.
            int minQty = minPurchaseQuantity != null ? minPurchaseQuantity : 0;
            String text = "最低购买量：" + minQty + "件";
            tvMinPurchase.setText(text);
            tvMinPurchase.setVisibility(View.VISIBLE);
        } else {
            tvMinPurchase.setVisibility(View.GONE);
        }

        // 限购商品（son: tvSaleLimit）
        Integer saleLimitSwitch = detailBean.getSaleLimitSwitch();
        boolean hasSaleLimit = saleLimitSwitch != null && saleLimitSwitch == 1;

        if (hasSaleLimit) {
            int limitQty = detailBean.getSaleLimitQuantity() != null ? detailBean.getSaleLimitQuantity() : 0;
            int purchasedQty = detailBean.getPurchasedQuantity() != null ? detailBean.getPurchasedQuantity() : 0;

            String limitText;
            // With a limit of 5 and 5 already purchased, the "limit reached" text is shown. With 2
            // purchased, the remaining count is 5-2=3. A limit of 0 falls to the else branch with
            // remaining clamped to 0.
            if (limitQty > 0 && purchasedQty >= limitQty) {
                limitText = "每位用户限购" + limitQty + "件，已购买" + purchasedQty + "件，已达到本商品购买上限，无法继续下单";
            } else {
                int remaining = Math.max(0, limitQty - purchasedQty);
                limitText = "每位用户限购" + limitQty + "件·已购" + purchasedQty + "件·还可以购买" + remaining + "件";
            }

            tvSaleLimit.setText(limitText);
            tvSaleLimit.setVisibility(View.VISIBLE);
        } else {
            tvSaleLimit.setVisibility(View.GONE);
        }

        // 整个提示区域是否显示
        llPurchaseHints.setVisibility(hasMinPurchase || hasSaleLimit ? View.VISIBLE : View.GONE);

        // 两个提示都有时，限购提示距上方 8dp
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvSaleLimit.getLayoutParams();
        // When both hints show, the margin is 8 dp converted to px; at density 3.0 that is 24 px.
        // Otherwise it is reset to 0, so earlier loads leave no margin behind.
        if (lp != null) {
            if (hasMinPurchase && hasSaleLimit) {
                lp.topMargin = (int) (8 * getActivity().getResources().getDisplayMetrics().density);
            } else {
                lp.topMargin = 0;
            }
            tvSaleLimit.setLayoutParams(lp);
        }
    }

    // ==================== 规格选择 ====================

    private void setupSpecButtons() {
        // Clears old buttons and their list together, because selectSpec indexes specButtonList in
        // step with specList. An empty list hides the title and leaves selectedSpecIndex as it
        // was.
        List<ShopProductDetailBean.SpecItem> specList = detailBean.getSpecList();
        llSpecContainer.removeAllViews();
        specButtonList.clear();
        if (specList == null || specList.isEmpty()) {
            tvSpecContainerTitle.setVisibility(View.GONE);
            return;
        }
        tvSpecContainerTitle.setVisibility(View.VISIBLE);
        for (int i = 0; i < specList.size(); i++) {
            ShopProductDetailBean.SpecItem spec = specList.get(i);
            TextView btn = new TextView(getActivity());
            btn.setText(spec.getName());
            btn.setTextSize(12);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(28, 4, 28, 4);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Buttons after the first get a 15 px left gap, so the row starts flush.
            if (i > 0) lp.leftMargin = 15;
            btn.setLayoutParams(lp);

            final int index = i;
            // A copy of the loop index is captured so each button selects its own spec.
            btn.setOnClickListener(v -> selectSpec(index));
            llSpecContainer.addView(btn);
            specButtonList.add(btn);
        }
        // The first spec is preselected, which sets selectedSpecPrice and refreshes the total.
        selectSpec(0);
    }

    /**
     * Indexes beyond the current list are ignored and leave the previous selection in place.
     */
    private void selectSpec(int index) {
        List<ShopProductDetailBean.SpecItem> specList = detailBean.getSpecList();
        if (specList == null || index >= specList.size()) return;
        selectedSpecIndex = index;
        // The unit price used for the total, the header price and the order parameters comes from
        // here.
        selectedSpecPrice = specList.get(index).getPrice();
        for (int i = 0; i < specButtonList.size(); i++) {
            TextView btn = specButtonList.get(i);
            if (i == index) {
                btn.setBackgroundResource(R.drawable.shape_spec_selected_bg);
                btn.setTextColor(0xFFFFFFFF);
            } else {
                btn.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
                btn.setTextColor(0xFF4988FD);
            }
        }
        // Refreshes both the total and the header price right after the spec change.
        updateTotalPrice();
    }

    /**
     * The button also disables itself through refreshQuantityButtons. This guard keeps the
     * quantity at or above the floor; with a floor of 3 and a quantity of 3, nothing happens.
     */
    @OnClick(R.id.tv_quantity_minus)
    public void onClickQuantityMinus() {
        int min = getMinPurchaseFloor();
        if (quantity > min) {
            quantity--;
            setQuantityText(String.valueOf(quantity));
            refreshQuantityButtons(true);
            updateTotalPrice();
        }
    }

    /**
     * A quantity below the floor jumps straight to it; with a floor of 5 and a quantity of 1, one
     * tap gives 5.
     */
    @OnClick(R.id.tv_quantity_plus)
    public void onClickQuantityPlus() {
        int floor = getMinPurchaseFloor();
        // 低于最低购买量时直接跳到最低购买量，否则 +1
        if (quantity < floor) {
            quantity = floor;
        } else {
            quantity++;
        }
        setQuantityText(String.valueOf(quantity));
        refreshQuantityButtons(true);
        updateTotalPrice();
    }

    // ==================== 选择车辆 → 页面内列表展示 ====================

    @OnClick(R.id.ll_select_vehicle)
    public void onClickSelectVehicle() {
        // Does nothing when the product does not need vehicles.
        if (!isNeedRelateVehicle()) {
            return;
        }
        // A false result from the login check ends the handler here, so the picker opens only for
        // a logged-in user.
        if (!LoginManager.getInstance().checkAndStartLogin()) {
            return;
        }
        // 跳转车辆多选页面
        VehicleSelectHelper.openMulti(getActivity(), REQUEST_CODE_VEHICLE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are cancelled or have no data are ignored, and the current vehicles stay as
        // they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_VEHICLE_SELECT) {
                // 车辆选择结果
                Object result = data.getSerializableExtra("vehicle_search_result_list");
                // The extra must be an ArrayList. Elements that are not VehicleTreeInfoBean are
                // skipped, and the previous pick is replaced rather than merged. An empty list
                // resets the vehicle section.
                if (result instanceof ArrayList) {
                    ArrayList<?> resultList = (ArrayList<?>) result;
                    selectedVehicles.clear();
                    for (Object item : resultList) {
                        if (item instanceof VehicleTreeInfoBean) {
                            selectedVehicles.add((VehicleTreeInfoBean) item);
                        }
                    }
                    onVehiclesSelected(selectedVehicles);
                }
            }
        }
    }

    /**
     * Replaces all four address fields from the extras, including the id that blocks later
     * default-address fills. The label changes only when the returned detail is non-empty.
     */
    public void onAddressResult(Intent data) {
        if (data == null) return;
        selectedAddressId = data.getStringExtra("address_id");
        selectedAddressName = data.getStringExtra("address_name");
        selectedAddressPhone = data.getStringExtra("address_phone");
        selectedAddressDetail = data.getStringExtra("address_detail");

        if (selectedAddressDetail != null && !selectedAddressDetail.isEmpty()) {
            String text = selectedAddressName + " " + selectedAddressPhone + "\n" + selectedAddressDetail;
            tvSelectedAddress.setText(text);
            tvSelectedAddress.setTextColor(0xFF333333);
        }
    }

    /**
     * Example: editable with quantity 2 and 3 vehicles gives 3, and with 1 vehicle it stays 2.
     * Locked with 4 vehicles gives exactly 4. The floor clamp then applies only when editable.
     */
    private void onVehiclesSelected(@NonNull List<VehicleTreeInfoBean> vehicles) {
        selectedVehicleCount = vehicles.size();

        if (isNeedRelateVehicle()) {
            if (isQuantityEditable()) {
                // 可以修改：数量不少于车辆数
                if (selectedVehicleCount > quantity) {
                    quantity = selectedVehicleCount;
                }

            } else {
                // 不能修改：车辆数等于商品数量
                quantity = selectedVehicleCount;
            }
        }
        // 确保数量不低于最低购买限制
        if (isQuantityEditable()) {
            quantity = Math.max(quantity, getMinPurchaseFloor());
        }
        setQuantityText(String.valueOf(quantity));
        refreshQuantityButtons(isQuantityEditable());

        if (selectedVehicleCount > 0) {
            tvVehicleInfo.setText("已选择车辆");
            tvVehicleSubInfo.setText(selectedVehicleCount + "台车已关联");
            llSelectedVehicleList.setVisibility(View.VISIBLE);

            // 在行内填充车牌信息
            llSelectedVehicleList.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < vehicles.size(); i++) {
                VehicleTreeInfoBean vehicle = vehicles.get(i);
                // Inflated against the list without attaching, so the row gets LinearLayout params
                // from the parent; that makes the cast below valid before addView.
                View row = inflater.inflate(R.layout.item_order_vehicle, llSelectedVehicleList, false);

                TextView tvPlate = row.findViewById(R.id.tv_item_vehicle_plate);
                TextView tvVin = row.findViewById(R.id.tv_item_vehicle_vin);

                tvPlate.setText(vehicle.getPlate() != null ? vehicle.getPlate() : "--");
                tvVin.setText("VIN:" + (vehicle.getVin() != null ? vehicle.getVin() : "--"));

                // 非第一项加间距
                if (i > 0) {
                    // The null branch covers a row that comes back without params. Rows after the
                    // first get a 4 px top gap.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) row.getLayoutParams();
                    if (lp == null) {
                        lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    lp.topMargin = 4;
                    row.setLayoutParams(lp);
                }

                llSelectedVehicleList.addView(row);
            }
        } else {
            // With zero vehicles the list is hidden, but its old rows are not removed; the next
            // non-empty pick clears them first.
            tvVehicleInfo.setText("请选择车辆");
            tvVehicleSubInfo.setText("尚未关联车辆");
            llSelectedVehicleList.setVisibility(View.GONE);
        }

        // 车辆数量变化可能影响总价，刷新合计展示
        updateTotalPrice();
    }

    // ==================== 收货地址选择 ====================

    @OnClick(R.id.ll_address_area)
    public void onClickSelectAddress() {
        // 跳转地址管理页面，以 select_mode 模式
        Hashtable<String, Object> params = new Hashtable<>();
        // The flag is passed as the string "true", not a boolean, along with the request code that
        // identifies the result.
        params.put("select_mode", "true");
        com.tencent.cloud.iov.router.RouterUtils.navigation("/message/address_manage_page", params, getActivity(), REQUEST_CODE_SELECT_ADDRESS);
    }

    // ==================== 配送方式 ====================

    private void setupDeliveryCard() {
        // The card is shown for every physical product. Unknown or null delivery types show an
        // empty type label and neither postage nor express list.
        llDeliveryCard.setVisibility(View.VISIBLE);
        Integer deliveryType = detailBean.getDeliveryType();
        int type = deliveryType != null ? deliveryType : 0;

        // 配送类型文本
        if (type == 1) {
            tvDeliveryTypeValue.setText("包邮");
        } else if (type == 2) {
            tvDeliveryTypeValue.setText("固定邮费");
        } else if (type == 3) {
            tvDeliveryTypeValue.setText("到付");
        } else {
            tvDeliveryTypeValue.setText("");
        }

        // 固定邮费
        if (type == 2) {
            // Only type 2 shows postage; a null amount formats as ¥0.00.
            double postage = detailBean.getPostageAmount() != null ? detailBean.getPostageAmount().doubleValue() : 0;
            tvPostage.setText(String.format(Locale.CHINA, "邮费：¥%.2f", postage));
            tvPostage.setVisibility(View.VISIBLE);
        } else {
            tvPostage.setVisibility(View.GONE);
        }

        // 快递公司列表
        if (type == 3) {
            setupExpressCompanyList();
            llExpressCompanyList.setVisibility(View.VISIBLE);
        } else {
            llExpressCompanyList.setVisibility(View.GONE);
            // 重置之前默认已选的快递公司，下次进入到付分支时重新默认第一个
            llExpressCompanyList.removeAllViews();
            // Leaving the cash-on-delivery branch drops the old choice, so checkout's express
            // check and parameters see nothing stale.
            selectedExpressCompany = null;
        }
    }

    /**
     * Entries with a blank code are skipped, and a blank display name falls back to the code. The
     * map's iteration order decides which entry comes first and is selected by default.
     */
    private void setupExpressCompanyList() {
        llExpressCompanyList.removeAllViews();
        selectedExpressCompany = null;
        java.util.Map<String, String> expressMap = detailBean.getExpressCompany();
        if (expressMap == null || expressMap.isEmpty()) return;

        for (java.util.Map.Entry<String, String> entry : expressMap.entrySet()) {
            String code = entry.getKey();
            if (code == null || code.isEmpty()) continue;
            String value = entry.getValue();
            if (value == null || value.isEmpty()) value = code;

            TextView tv = new TextView(getActivity());
            tv.setText(value);
            tv.setTextSize(14);
            tv.setTextColor(0xFF333333);
            tv.setGravity(Gravity.CENTER_VERTICAL);

            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_com_radio_button, 0, 0, 0);
            tv.setCompoundDrawablePadding(10);
            tv.setPadding(0, 10, 0, 10);
            // The code is stored as the tag so selectExpressCompany can find this row by equality.
            tv.setTag(code);
            tv.setOnClickListener(v -> selectExpressCompany(code));
            llExpressCompanyList.addView(tv);

            // 默认选中第一项
            if (selectedExpressCompany == null) {
                // Only the first valid entry is auto-selected, because selectedExpressCompany
                // stops being null after it.
                selectExpressCompany(code);
            }
        }
    }

    /**
     * Marks exactly the child whose tag equals the code as selected and clears the others, so the
     * radio-style drawable state follows the choice.
     */
    private void selectExpressCompany(String code) {
        selectedExpressCompany = code;
        // 更新选中状态
        for (int i = 0; i < llExpressCompanyList.getChildCount(); i++) {
            View child = llExpressCompanyList.getChildAt(i);
            if (child instanceof TextView) {
                child.setSelected(code.equals(child.getTag()));
            }
        }
    }

    @OnClick(R.id.tv_pay_now)
    public void onClickPayNow() {
        // 若用户停留在输入框中，先提交（低于最低购买量时回退并 Toast）
        commitQuantityEditor();
        // Checks run in a fixed order: spec, purchase cap, minimum quantity, address, express
        // company, then remark. The first failure shows a toast and stops, so later problems are
        // reported on later taps.
        if (detailBean == null) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("商品数据未加载");
            return;
        }
        if (selectedSpecIndex < 0) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择规格");
            return;
        }

        // 校验限购数量：用 Integer 包装类避免 null 导致拆箱 NPE
        Integer saleLimitSwitch = detailBean.getSaleLimitSwitch();
        Integer saleLimitQty = detailBean.getSaleLimitQuantity();
        Integer purchasedQtyObj = detailBean.getPurchasedQuantity();
        int purchasedQty = purchasedQtyObj != null ? purchasedQtyObj : 0;
        int saleLimitQuantity = saleLimitQty != null ? saleLimitQty : 0;
        // Example: switch 1, limit 5, 5 purchased blocks the order. With a limit of 0 this check
        // is skipped entirely.
        if (saleLimitSwitch != null && saleLimitSwitch == 1 && saleLimitQuantity > 0 && purchasedQty >= saleLimitQuantity) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("已达到本商品购买上限，无法继续下单");
            return;
        }

        // 校验最低起购量：用户手动改小数量要拦住下单
        Integer minPurchaseSwitch = detailBean.getMinPurchaseSwitch();
        Integer minPurchaseQuantity = detailBean.getMinPurchaseQuantity();
        // Mostly a backstop, since commitQuantityEditor already raised quantity to the floor. It
        // is still needed because the floor ignores a minimum of 1 or less.
        if (minPurchaseSwitch != null && minPurchaseSwitch == 1 && minPurchaseQuantity != null && quantity < minPurchaseQuantity) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("当前商品最低需要购买" + minPurchaseQuantity + "件");
            return;
        }

        Integer isVirtual = detailBean.getIsVirtual();
        // Uses the same "2 means physical" rule as populateUI, so the address and delivery checks
        // match what was displayed.
        boolean isPhysical = isVirtual != null && isVirtual == 2;
        if (isPhysical) {
            // Both the id and the detail text must be non-empty. A default address with an empty
            // detail string still blocks here.
            if (selectedAddressId == null || selectedAddressId.isEmpty()
                    || selectedAddressDetail == null || selectedAddressDetail.isEmpty()) {

                // 滚动到地址选择区域，突出提示
                llAddressArea.post(() -> {
                    // Posted so the scroll runs after the current frame, bringing the address
                    // section into view.
                    ScrollView scrollView = getActivity().findViewById(R.id.sv_product_detail);
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, llAddressSection.getTop());
                    }
                });
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择收货地址");
                return;
            }
        }

        // 实物商品且配送方式为"到付"(deliveryType=3) 时，必须选择快递公司
        Integer deliveryType = detailBean.getDeliveryType();
        // Required only for physical cash-on-delivery (type 3); setupExpressCompanyList normally
        // preselects the first entry, so this fires when the map had no valid entry.
        if (isPhysical && deliveryType != null && deliveryType == 3
                && (selectedExpressCompany == null || selectedExpressCompany.isEmpty())) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择快递公司");
            return;
        }

        // 校验订单备注：需关联车辆 + 数量>车辆覆盖数 + 备注必填
        String remark = etProductOrderRemark.getText().toString().trim();
        boolean needRelateVehicle = isNeedRelateVehicle();
        // Example: vehicles required, quantity 5, 3 vehicles picked and a blank trimmed remark
        // blocks the order. Quantity 3 with 3 vehicles does not need a remark.
        boolean needRemark = needRelateVehicle
                && quantity > selectedVehicleCount
                && remark.isEmpty();
        if (needRemark) {
            // Turns the label and field red to flag the missing remark; the restore lines below
            // undo this only after a later check passes.
            tvProductRemarkLabel.setTextColor(0xFFE53935);
            etProductOrderRemark.setBackgroundResource(R.drawable.shape_border_red_round_6);
            llProductRemarkSection.post(() -> {
                ScrollView scrollView = getActivity().findViewById(R.id.sv_product_detail);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, llProductRemarkSection.getTop());
                }
            });
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单数量多于车辆数，请备注车辆信息");
            return;
        }
        // 已填写或无需必填：恢复样式
        tvProductRemarkLabel.setTextColor(0xFF333333);
        etProductOrderRemark.setBackgroundResource(R.drawable.shape_edit_remark_bg);

        // 跳转订单确认页，传递选中的商品/规格信息
        List<ShopProductDetailBean.SpecItem> specList = detailBean.getSpecList();
        String specName = "";
        int specId = 0;

        // Guards against a spec list that shrank after selection; the name and id then stay "" and
        // 0.
        if (specList != null && selectedSpecIndex < specList.size()) {
            specName = specList.get(selectedSpecIndex).getName();
            specId = specList.get(selectedSpecIndex).getId();
        }

        double specPrice = selectedSpecPrice;
        int buyQuantity = quantity;
        // 选中车辆列表（vin/plate 的 JSON 数组），无需关联或未选车辆时为空数组
        String vehicleListJson;
        // Example output for two vehicles: [{"vin":"V1","plate":"P1"},{"vin":"V2","plate":"P2"}];
        // null vin or plate becomes an empty string. Any other case sends "[]".
        if (needRelateVehicle && !selectedVehicles.isEmpty()) {
            StringBuilder vinBuilder = new StringBuilder("[");
            for (int i = 0; i < selectedVehicles.size(); i++) {
                VehicleTreeInfoBean vehicle = selectedVehicles.get(i);
                vinBuilder.append("{\"vin\":\"").append(vehicle.getVin() != null ? vehicle.getVin() : "")
                        .append("\",\"plate\":\"").append(vehicle.getPlate() != null ? vehicle.getPlate() : "").append("\"}");
                if (i < selectedVehicles.size() - 1) {
                    vinBuilder.append(",");
                }
            }
            vinBuilder.append("]");
            vehicleListJson = vinBuilder.toString();
        } else {
            vehicleListJson = "[]";
        }
        String vehiclePlate;
        String vehicleVin;

        // With vehicles, only a count summary goes out as vehicle_plate, and the individual VINs
        // travel in vehicle_list_json.
        if (needRelateVehicle && selectedVehicleCount > 0) {
            vehiclePlate = "已选" + selectedVehicleCount + "台车";
            vehicleVin = ""; // 多车不单独提供vin
        } else {
            vehiclePlate = "";
            vehicleVin = "";
        }

        Hashtable<String, Object> params = new Hashtable<>();
        params.put("product_name", detailBean.getProductName() != null ? detailBean.getProductName() : "");
        // The subtotal is the unit price times the quantity; 19.9 × 3 gives 59.7, unrounded.
        params.put("product_price", specPrice * buyQuantity);// 小计
        params.put("product_unit_price", specPrice);// 单价
        params.put("product_quantity", buyQuantity);// 选中数量
        params.put("quantity_editable", isQuantityEditable());// 数量是否可调整
        params.put("product_spec", specName != null ? specName : "");
        params.put("product_spec_id", specId);
        params.put("vehicle_list_json", vehicleListJson);
        params.put("vehicle_plate", vehiclePlate);
        params.put("vehicle_vin", vehicleVin);
        params.put("product_image_url", detailBean.getPicUrl() != null ? detailBean.getPicUrl() : "");
        params.put("order_remark", remark);

        // 实物商品标记
        params.put("is_physical", isPhysical);
        // The boolean flags are sent as 1/0, and a null switch or quantity from the bean is sent
        // as 0.
        params.put("relate_vehicle", needRelateVehicle ? 1 : 0);// 是否需绑车辆
        params.put("min_purchase_switch", minPurchaseSwitch != null ? minPurchaseSwitch : 0);// 最低起购开关
        params.put("min_purchase_quantity", minPurchaseQuantity != null ? minPurchaseQuantity : 0);// 最低起购量
        params.put("sale_limit_switch", saleLimitSwitch != null ? saleLimitSwitch : 0);// 限购开关
        params.put("sale_limit_quantity", detailBean.getSaleLimitQuantity() != null ? detailBean.getSaleLimitQuantity() : 0);// 限购量
        params.put("purchased_quantity", detailBean.getPurchasedQuantity() != null ? detailBean.getPurchasedQuantity() : 0);// 已购买量

        // 收货地址信息
        if (isPhysical) {
            // Address and delivery keys are added only for physical products, so virtual orders
            // carry none of them.
            params.put("address_id", selectedAddressId != null ? selectedAddressId : "");
            params.put("address_name", selectedAddressName != null ? selectedAddressName : "");
            params.put("address_phone", selectedAddressPhone != null ? selectedAddressPhone : "");
            params.put("address_detail", selectedAddressDetail != null ? selectedAddressDetail : "");
            // 配送类型字段：1=包邮, 2=固定邮费, 3=到付
            params.put("delivery_type", deliveryType != null ? deliveryType : 0);
            // 固定邮费（deliveryType=2）
            params.put("postage_amount", detailBean.getPostageAmount() != null ? detailBean.getPostageAmount().doubleValue() : 0d);
            // 快递公司（deliveryType=3 时必传）
            params.put("express_company", selectedExpressCompany != null ? selectedExpressCompany : "");
            // 快递公司显示名
            params.put("express_company_name", getSelectedExpressCompanyName());
        }

        // Navigation with no request code; this page expects no result back from the confirmation
        // page.
        RouterUtils.navigation("/message/order_confirm_page", params);
    }

    // ==================== 工具方法 ====================

    /**
     * 刷新底部总价展示（规格单价×数量），并同步顶部价格
     */
    private void updateTotalPrice() {
        // Example: unit price 12.5 × quantity 4 shows "¥50.00"; before any spec is selected the
        // price is 0 and the total shows ¥0.00.
        double total = selectedSpecPrice * quantity;
        tvTotalPrice.setText(String.format(Locale.CHINA, "¥%.2f", total));
        // 同步刷新顶部价格区（与规格实时联动）
        if (selectedSpecPrice > 0) {
            // A zero spec price leaves the header showing the product's minimum price set in
            // populateUI.
            tvProductPrice.setText(String.format(Locale.CHINA, "¥%.2f", selectedSpecPrice));
        }
    }

    /**
     * 当前是否需要绑定车辆（后端 relateVehicle：1或未返回=需绑车，0=不需绑车）
     */
    private boolean isNeedRelateVehicle() {
        // A missing bean or flag counts as needing vehicles; only an explicit 0 or another non-1
        // value turns it off.
        Integer relateVehicle = detailBean != null ? detailBean.getRelateVehicle() : null;
        return relateVehicle == null || relateVehicle == 1;
    }

    /**
     * 是否允许手动增减数量 / 编辑数量
     * <p>
     * 规则：
     * 1. 实物商品（isVirtual=2）恒可编辑；
     * 2. 不需绑车辆（relateVehicle=0）：恒可编辑；
     * 3. 需绑车辆 + 最低起购（minPurchaseSwitch=1）：数量锁定为车辆数，不可编辑；
     * 4. 需绑车辆 + 未开最低起购：可编辑。
     */
    private boolean isQuantityEditable() {
        // With no bean loaded, editing is allowed.
        if (detailBean == null) {
            return true;
        }
        Integer isVirtual = detailBean.getIsVirtual();
        if (isVirtual != null && isVirtual == 2) {
            return true;
        }
        if (!isNeedRelateVehicle()) {
            return true;
        }
        // The only locked case is a non-physical product that needs vehicles and has the
        // minimum-purchase switch on; its quantity then follows the vehicle count.
        return !hasLimitedPurchase();
    }

    /**
     * 是否开启最低起购（minPurchaseSwitch == 1）
     */
    private boolean hasLimitedPurchase() {
        // Reads only the switch; the minimum quantity itself is not considered here.
        if (detailBean == null) {
            return false;
        }
        Integer minPurchaseSwitch = detailBean.getMinPurchaseSwitch();
        return minPurchaseSwitch != null && minPurchaseSwitch == 1;
    }

    /**
     * 数量下限
     * <p>
     * 规则：
     * 1. 开最低起购(minPurchaseSwitch=1)且 minPurchaseQuantity 大于 1：以 minPurchaseQuantity 作为下限
     * 2. 其他情况：以 1 作为下限
     */
    private int getMinPurchaseFloor() {
        // Example: switch 1 with minimum 3 gives 3, switch 1 with minimum 1 gives 1, and switch 0
        // with minimum 5 gives 1.
        if (detailBean == null) {
            return 1;
        }
        Integer minPurchaseSwitch = detailBean.getMinPurchaseSwitch();
        Integer minPurchaseQuantity = detailBean.getMinPurchaseQuantity();
        if (minPurchaseSwitch != null && minPurchaseSwitch == 1
                && minPurchaseQuantity != null && minPurchaseQuantity > 1) {
            return minPurchaseQuantity;
        }
        return 1;
    }

    /**
     * 数量编辑框失焦/回车时的提交逻辑
     * <p>
     * 输入为空或非法时按最低购买量处理；低于最低购买量时恢复为最低购买量并弹 Toast
     */
    private void commitQuantityEditor() {
        // Example with floor 5: "" and "abc" both become 5 with no toast, "2" becomes 5 with a
        // toast, and "8" stays 8. The 6-character filter keeps parsed values far from int
        // overflow.
        int floor = getMinPurchaseFloor();
        String raw = etQuantityValue.getText() != null ? etQuantityValue.getText().toString().trim() : "";
        int parsed = floor;
        if (!raw.isEmpty()) {
            try {
                parsed = Integer.parseInt(raw);
            } catch (NumberFormatException e) {
                parsed = floor;
            }
        }
        if (parsed < floor) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                    .show("当前商品最低需要购买" + floor + "件");
            parsed = floor;
        }
        quantity = parsed;
        setQuantityText(String.valueOf(quantity));
        // Also called during checkout, so the buttons and the total always match the committed
        // number.
        refreshQuantityButtons(isQuantityEditable());
        updateTotalPrice();
    }

    /**
     * 数量编辑框初始化：配置输入过滤、文本监听、失焦/回车提交
     */
    private void setupQuantityEditor() {
        // At most 6 characters, so the largest digit-only input is 999999 and fits in an int.
        etQuantityValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etQuantityValue.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips text set by setQuantityText, so programmatic updates do not re-enter the
                // quantity logic.
                if (quantityTextUpdating) {
                    return;
                }
                String text = s.toString().trim();
                // An empty field is left alone so the user can clear it while typing; the commit
                // step later turns it into the floor.
                if (text.isEmpty()) {
                    return;
                }
                try {
                    int value = Integer.parseInt(text);
                    // Values below the floor are not applied while typing; they wait for
                    // commitQuantityEditor to clamp them and show a toast.
                    if (value >= getMinPurchaseFloor()) {
                        quantity = value;
                        refreshQuantityButtons(isQuantityEditable());
                        updateTotalPrice();
                    }
                } catch (NumberFormatException ignored) {
                    // 非数字输入，等待失焦/回车时统一提交
                }
            }
        });
        // Losing focus commits the typed value, which covers the user tapping elsewhere.
        etQuantityValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                commitQuantityEditor();
            }
        });
        etQuantityValue.setOnEditorActionListener((v, actionId, event) -> {
            // The Done action commits and drops focus. Returning true consumes the action; other
            // actions return false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitQuantityEditor();
                etQuantityValue.clearFocus();
                return true;
            }
            return false;
        });
    }

    /**
     * 程序内部更新 EditText 文本前开启守卫，避免触发 TextWatcher 递归
     */
    private boolean quantityTextUpdating = false;
    /**
     * Raises the guard flag around setText so the TextWatcher ignores this change, then lowers it
     * again.
     */
    private void setQuantityText(String value) {
        quantityTextUpdating = true;
        etQuantityValue.setText(value);
        if (etQuantityValue.getText() != null) {
            // Moves the cursor to the end so continued typing appends to the shown number.
            etQuantityValue.setSelection(etQuantityValue.getText().length());
        }
        quantityTextUpdating = false;
    }

    /**
     * 刷新 +/- 按钮的可点击状态和颜色
     *
     * @param editable 数量是否可手动编辑：
     *                 false 时 +/- 两个按钮全部置灰且不可点击
     *                 true  时按数量与最低购买量动态刷新
     */
    private void refreshQuantityButtons(boolean editable) {
        // 编辑框：可编辑性与光标跟随 editable
        etQuantityValue.setEnabled(editable);
        // Focusability follows the editable state, so a locked quantity cannot be focused or typed
        // into.
        etQuantityValue.setFocusable(editable);
        etQuantityValue.setFocusableInTouchMode(editable);
        etQuantityValue.setCursorVisible(editable);

        // Local colours for enabled (dark) and disabled (gray) button text.
        final int GRAY = 0xFFCCCCCC;
        final int DARK = 0xFF333333;

        // 不可编辑：+/- 统一置灰且不可点
        if (!editable) {
            // In the locked state both buttons are disabled and grayed regardless of the quantity.
            tvQuantityMinus.setEnabled(false);
            tvQuantityMinus.setTextColor(GRAY);
            tvQuantityPlus.setEnabled(false);
            tvQuantityPlus.setTextColor(GRAY);
            return;
        }

        // 可编辑态：+1 永远可点，-1 仅在 quantity > floor 时可点
        tvQuantityPlus.setEnabled(true);
        tvQuantityPlus.setTextColor(DARK);
        // Example: floor 3 with quantity 3 disables minus, and quantity 4 enables it.
        boolean canMinus = quantity > getMinPurchaseFloor();
        tvQuantityMinus.setEnabled(canMinus);
        tvQuantityMinus.setTextColor(canMinus ? DARK : GRAY);
    }

    /**
     * 获取当前选中快递公司的显示名（来自 expressCompany 字典的 value）
     * <p>
     * 未选或商品数据缺失时返回空字符串；字典缺失或无对应值时回退为选中的 code。
     */
    private String getSelectedExpressCompanyName() {
        // An unset code gives "" even when a map exists.
        if (selectedExpressCompany == null || selectedExpressCompany.isEmpty()) {
            return "";
        }
        // Without a bean there is no map to look up, so the result is "".
        if (detailBean == null) {
            return "";
        }
        java.util.Map<String, String> expressMap = detailBean.getExpressCompany();
        if (expressMap == null) {
            // A missing map falls back to the raw code.
            return selectedExpressCompany;
        }
        String name = expressMap.get(selectedExpressCompany);
        // A missing or blank display name also falls back to the code, matching the label fallback
        // in setupExpressCompanyList.
        return (name == null || name.isEmpty()) ? selectedExpressCompany : name;
    }
}
