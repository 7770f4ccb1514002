/*
 * Maps the lease backend's string codes for order status, store status, customer type, pricing
 * method and deposit return to display labels. It also maps order statuses to badge drawables and
 * to the single action a user can take on the order. getOrderOperateByStatus feeds the three
 * action methods, so one status yields matching text, text colour and button background. For
 * example, order_PendingPaidDeposit gives action 2, a red text colour and a red button, matching
 * its red status badge. Most label methods return an empty string for null, empty or unknown
 * codes.
 */
package com.zaldevik.wit.iov.base.util;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;

public class LeaseUtil {

    /*****************************************租赁订单状态*********************************************/

    public static final String LEASE_ORDER_STATUS_PENDING_SIGN = "order_PendingSignContract"; //待签署
    public static final String LEASE_ORDER_STATUS_PENDING_PAYMENT = "order_PendingPaidDeposit"; //待付款
    public static final String LEASE_ORDER_STATUS_PENDING_RECEIVE = "order_PendingVehicleDeliveryConfirmation"; //待收车
    public static final String LEASE_ORDER_STATUS_PENDING_VEHICLE_RECEIPT_CONFIRM = "order_PendingVehicleReceiptConfirmation"; //待车辆交付确认
    /**
     * Renewal has no case in any mapping below, so it shows an empty label, a grey badge and no
     * action.
     */
    public static final String LEASE_ORDER_STATUS_RENEWAL_LEASE = "order_RenewalLease"; //续租
    public static final String LEASE_ORDER_STATUS_PENDING_DEPOSIT_REPAYMENT = "order_PendingDepositRepayment"; //待押金退还
    public static final String LEASE_ORDER_STATUS_PENDING_RECEIPT_CONFIRM = "order_PendingReceiptConfirmation"; //待收款确认
    public static final String LEASE_ORDER_STATUS_PENDING_ORDER_CONFIRM = "order_PendingOrderConfirmation"; //待确认订单
    public static final String LEASE_ORDER_STATUS_REJECTED = "order_Reject"; //驳回
    public static final String LEASE_ORDER_STATUS_CANCELED = "order_Cancel"; //已作废
    public static final String LEASE_ORDER_STATUS_FINISHED = "order_Finish"; //已完成
    public static final String LEASE_ORDER_STATUS_LEASING = "order_Leasing"; //租赁中
    public static final String LEASE_ORDER_STATUS_PENDING_SELECT_VEHICLE = "order_PendingSelectVehicle"; //待选车
    /**
     * Not a status an order carries: getLeaseOrderSelectStatus returns it when the tab index
     * matches none of the four filters.
     */
    public static final String LEASE_ORDER_STATUS_ALL = "order_all"; //全部

    /*****************************************租赁订单筛选索引*********************************************/

    public static final int LEASE_ORDER_STATUS_PENDING_SIGN_INDEX = 0; //待签署
    /**
     * Filter indices 0 to 3 are the cases of getLeaseOrderSelectStatus, each returning the status
     * of the same name.
     */
    public static final int LEASE_ORDER_STATUS_PENDING_PAYMENT_INDEX = 1; //待付款
    public static final int LEASE_ORDER_STATUS_PENDING_RECEIVE_INDEX = 2; //待收车
    public static final int LEASE_ORDER_STATUS_REJECTED_INDEX = 3; //驳回

    /*****************************************租赁订单可操作类型*********************************************/

    public static final int ORDER_OPERATE_SIGN  = 1; //签署合同
    /**
     * Action codes 1 to 4 are the cases of the three getOrderOperate styling methods and the
     * results of getOrderOperateByStatus.
     */
    public static final int ORDER_OPERATE_PAYMENT  = 2; //完成付款
    public static final int ORDER_OPERATE_RECEIVE  = 3; //我已收车
    public static final int ORDER_OPERATE_EDIT  = 4; //编辑订单
    /**
     * Returned when a status allows no action; the styling methods treat it as their default,
     * giving grey colours and empty text.
     */
    public static final int ORDER_NO_OPERATE = -1;

    /*****************************************门店状态*********************************************/

    public static final String STORE_STATUS_OPEN = "shop_OpeningBusiness"; //营业中
    public static final String STORE_STATUS_CLOSE = "shop_GoOutBusiness"; //歇业中

    /**顾客账号类型**/
    public static final String ORDER_CUSTOMER_PERSON = "customer_Person"; //个人
    /**
     * getOrderCustomerTypeText never compares against this value; any non-empty code other than
     * the person code is shown as enterprise.
     */
    public static final String ORDER_CUSTOMER_ENTERPRISE = "customer_Enterprise"; //企业


    /*************************************租赁费计算方式***************************************************/
    public static final String PRICE_METHOD_DAY = "price_Day"; //日均
    public static final String PRICE_METHOD_MONTH = "price_Month"; //月均
    public static final String PRICE_METHOD_YEAR = "price_Year"; //年均



    /**********************************押金退还状态 ********************************************/
    public static final String ORDER_DEPOSIT_RETURN_WITHOUT = "depositReturn_Without"; //无需退还
    public static final String ORDER_DEPOSIT_RETURN_NOT_FINISH = "depositReturn_NotFinish"; //未退
    public static final String ORDER_DEPOSIT_RETURN_FINISH = "depositReturn_Finish"; //已退

    /**
     * Seven statuses get their own label and five in-progress statuses share the "processing"
     * label. Renewal, order_all and unknown codes fall to the empty string.
     */
    public static String getOrderStatusText(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_PAYMENT:
                return "待付款";
            case LeaseUtil.LEASE_ORDER_STATUS_CANCELED:
                return "已作废";
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_RECEIVE:
                return "待收车";
            case LeaseUtil.LEASE_ORDER_STATUS_REJECTED:
                return "已驳回";
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_SIGN:
                return "待签署";
            case LeaseUtil.LEASE_ORDER_STATUS_FINISHED:
                return "已完成";
            case LeaseUtil.LEASE_ORDER_STATUS_LEASING:
                return "租赁中";
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_VEHICLE_RECEIPT_CONFIRM:
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_DEPOSIT_REPAYMENT:
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_RECEIPT_CONFIRM:
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_SELECT_VEHICLE:
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_ORDER_CONFIRM:
                return "处理中";
            default:
                return "";
        }
    }

    /**
     * Only an exact match of the person code gives the personal label; e.g. "" gives "-", while
     * "customer_Enterprise" or any other text gives enterprise.
     */
    public static String getOrderCustomerTypeText(String status) {
        if (TextUtils.isEmpty(status)) {
            return "-";
        }else if (LeaseUtil.ORDER_CUSTOMER_PERSON.equals(status)) {
            return "个人";
        } else {
            return "企业";
        }
    }

    @DrawableRes
    public static int getOrderStatusBackground(String status) {
        if (TextUtils.isEmpty(status)) {
            return R.drawable.shape_order_status_grey_bg;
        }
        // Order confirmation shares the blue badge with awaiting receipt; leasing, canceled and
        // the other in-progress statuses fall to grey, as do null and empty input.
        switch (status) {
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_SIGN:
                 return R.drawable.shape_order_status_orange_bg;
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_PAYMENT:
                return R.drawable.shape_order_status_red_bg;
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_ORDER_CONFIRM:
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_RECEIVE:
                return R.drawable.shape_order_status_blue_bg;
            case LeaseUtil.LEASE_ORDER_STATUS_REJECTED:
                return R.drawable.shape_order_status_yellow_bg;
            case LeaseUtil.LEASE_ORDER_STATUS_FINISHED:
                return R.drawable.shape_order_status_green_bg;
            default:
                return R.drawable.shape_order_status_grey_bg;
        }
    }

    @ColorInt
    public static int getOrderOperateTextColor(int operate) {
        // Returns a resolved colour value rather than a resource id, unlike
        // getOrderOperateBackground.
        switch (operate) {
            case ORDER_OPERATE_SIGN:
                return ResourcesUtils.getColor(R.color.order_operate_orange_color);
            case ORDER_OPERATE_PAYMENT:
                return ResourcesUtils.getColor(R.color.order_operate_red_color);
            case ORDER_OPERATE_RECEIVE:
                return ResourcesUtils.getColor(R.color.order_operate_blue_color);
            case ORDER_OPERATE_EDIT:
                return ResourcesUtils.getColor(R.color.order_operate_yellow_color);
            default:
                return ResourcesUtils.getColor(R.color.order_operate_grey_color);
        }
    }

    @DrawableRes
    public static int getOrderOperateBackground(int operate) {
        // Drawable ids for the action button; ORDER_NO_OPERATE and unknown codes get the grey
        // selector.
        switch (operate) {
            case ORDER_OPERATE_SIGN:
                return R.drawable.selector_order_operate_orange_button;
            case ORDER_OPERATE_PAYMENT:
                return R.drawable.selector_order_operate_red_button;
            case ORDER_OPERATE_RECEIVE:
                return R.drawable.selector_order_operate_blue_button;
            case ORDER_OPERATE_EDIT:
                return R.drawable.selector_order_operate_yellow_button;
            default:
                return R.drawable.selector_order_operate_grey_button;
        }
    }

    /**
     * Unknown codes, including ORDER_NO_OPERATE, give an empty string.
     */
    public static String getOrderOperateText(int operate) {
        switch (operate) {
            case ORDER_OPERATE_SIGN:
                return "签署合同";
            case ORDER_OPERATE_PAYMENT:
                return "完成付款";
            case ORDER_OPERATE_RECEIVE:
                return "我已收车";
            case ORDER_OPERATE_EDIT:
                return "编辑订单";
            default:
                return "";
        }
    }

    public static int getOrderOperateByStatus(String status) {
        // Unlike the label methods there is no empty check: a null status throws
        // NullPointerException from the String switch, while "" returns ORDER_NO_OPERATE. Trace:
        // order_Reject gives 4, which gives yellow text, a yellow button and the edit-order label.
        switch (status) {
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_SIGN:
                return ORDER_OPERATE_SIGN;
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_PAYMENT:
                return ORDER_OPERATE_PAYMENT;
            case LeaseUtil.LEASE_ORDER_STATUS_PENDING_RECEIVE:
                return ORDER_OPERATE_RECEIVE;
            case LeaseUtil.LEASE_ORDER_STATUS_REJECTED:
                return ORDER_OPERATE_EDIT;
            default:
                return ORDER_NO_OPERATE;
        }
    }

    public static String getStoreStatusText(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case LeaseUtil.STORE_STATUS_OPEN:
                return "营业中";
            case LeaseUtil.STORE_STATUS_CLOSE:
                return "歇业中";
            default:
                return "";
        }
    }

    public static String getLeaseOrderSelectStatus(int index) {
        // For example, index 2 gives order_PendingVehicleDeliveryConfirmation, and -1 or 4 gives
        // order_all.
        switch (index) {
            case LEASE_ORDER_STATUS_PENDING_SIGN_INDEX:
                return LEASE_ORDER_STATUS_PENDING_SIGN;
            case LEASE_ORDER_STATUS_PENDING_PAYMENT_INDEX:
                return LEASE_ORDER_STATUS_PENDING_PAYMENT;
            case LEASE_ORDER_STATUS_PENDING_RECEIVE_INDEX:
                return LEASE_ORDER_STATUS_PENDING_RECEIVE;
            case LEASE_ORDER_STATUS_REJECTED_INDEX:
                return LEASE_ORDER_STATUS_REJECTED;
            default:
                return LEASE_ORDER_STATUS_ALL;
        }
    }


    /**
     * Unknown or missing pricing codes give an empty string rather than a fallback label.
     */
    public static String getPriceMethodText(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case LeaseUtil.PRICE_METHOD_DAY:
                return "日均";
            case LeaseUtil.PRICE_METHOD_MONTH:
                return "月均";
            case LeaseUtil.PRICE_METHOD_YEAR:
                return "年均";
            default:
                return "";
        }
    }

    /**
     * The three deposit-return codes map to no return needed, not returned and returned; any other
     * code, null included, gives an empty string.
     */
    public static String getOrderDepositReturnStatusText(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case LeaseUtil.ORDER_DEPOSIT_RETURN_WITHOUT:
                return "无需退还";
            case LeaseUtil.ORDER_DEPOSIT_RETURN_NOT_FINISH:
                return "未退";
            case LeaseUtil.ORDER_DEPOSIT_RETURN_FINISH:
                return "已退";
            default:
                return "";
        }
    }


}
