/*
 * Turns numeric rent order and repayment statuses into display labels, colours and tinted
 * backgrounds, and derives two counts from order data. The repayment label and the repayment
 * colour share one order of precedence: paid first, then overdue, then the remaining repayment
 * statuses. Every background comes from the status colour, with the alpha replaced, drawn as a
 * rounded rectangle. The overloads that take int are autoboxed into the Integer methods.
 */
package app.menu;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentListBean;

import java.util.List;

/**
 * Labels and colours of rent orders and repayments.
 * <p>
 * Order status: 1 待成单, 2 待签署, 3 租赁中, 4 待退押, 5 已完成. Repayment status: 1 已还款,
 * 2 待还款, 3 未还款; an overdue status of 1 marks an unpaid period as 已逾期.
 */
public final class RentOrderFormatUtils {

    /**
     * Index i holds the label for status i + 1, so the array length also sets the upper limit of
     * the valid range.
     */
    private static final String[] ORDER_STATUS = {"待成单", "待签署", "租赁中", "待退押", "已完成"};

    private static final int COLOR_OVERDUE = Color.parseColor("#CC3333");
    private static final int COLOR_PAID = Color.parseColor("#2E9E4F");
    private static final int COLOR_PENDING = Color.parseColor("#1E5BD6");
    private static final int COLOR_UNPAID = Color.parseColor("#999999");

    private RentOrderFormatUtils() {
    }

    public static String formatOrderStatus(Integer orderStatus) {
        // For example, 3 maps to index 2, which is 租赁中. Null, 0, 6 and any negative value all give
        // "-".
        if (orderStatus == null || orderStatus < 1 || orderStatus > ORDER_STATUS.length) {
            return "-";
        }
        return ORDER_STATUS[orderStatus - 1];
    }

    public static String getOrderStatusName(Integer orderStatus) {
        return formatOrderStatus(orderStatus);
    }

    /**
     * Paid wins over overdue: overdue 1 with repayment 1 gives 已还款, while overdue 1 with repayment
     * 2 gives 已逾期. Repayment 3 with overdue 0 gives 未还款, and null or any other repayment value
     * gives "-".
     */
    public static String formatRepaymentStatus(Integer overdueStatus, Integer repaymentStatus) {
        if (isPaid(repaymentStatus)) {
            return "已还款";
        }
        if (isOverdue(overdueStatus)) {
            return "已逾期";
        }
        if (repaymentStatus != null && repaymentStatus == 2) {
            return "待还款";
        }
        if (repaymentStatus != null && repaymentStatus == 3) {
            return "未还款";
        }
        return "-";
    }

    public static String formatStatus(Integer overdueStatus, Integer repaymentStatus) {
        return formatRepaymentStatus(overdueStatus, repaymentStatus);
    }

    public static int getStatusColor(Integer overdueStatus, Integer repaymentStatus) {
        if (isPaid(repaymentStatus)) {
            return COLOR_PAID;
        }
        if (isOverdue(overdueStatus)) {
            return COLOR_OVERDUE;
        }
        // Unlike the label, every status that is not paid, overdue or pending falls to the grey
        // unpaid colour. This includes null and unknown values, whose label is "-".
        return repaymentStatus != null && repaymentStatus == 2 ? COLOR_PENDING : COLOR_UNPAID;
    }

    /** A light card of the status colour. */
    public static Drawable getStatusBackground(Integer overdueStatus, Integer repaymentStatus) {
        // Alpha 0x14 is about 8 percent opacity, so COLOR_PAID becomes 0x142E9E4F. The corner
        // radius is 8 pixels.
        return roundRect(withAlpha(getStatusColor(overdueStatus, repaymentStatus), 0x14), 8);
    }

    public static int getDueLabelTextColor(int overdueStatus, int repaymentStatus) {
        return getStatusColor(overdueStatus, repaymentStatus);
    }

    public static Drawable getDueLabelBackground(Integer overdueStatus, Integer repaymentStatus) {
        // This is a stronger tint than the status background: alpha 0x26 is about 15 percent
        // opacity, with a 4 pixel radius.
        return roundRect(withAlpha(getStatusColor(overdueStatus, repaymentStatus), 0x26), 4);
    }

    public static int repaymentStatusTextColor(int overdueStatus, int repaymentStatus) {
        return getStatusColor(overdueStatus, repaymentStatus);
    }

    public static Drawable repaymentStatusBackground(Integer overdueStatus, Integer repaymentStatus) {
        return getDueLabelBackground(overdueStatus, repaymentStatus);
    }

    /** The date part of "yyyy-MM-dd HH:mm:ss"; "-" when empty. */
    public static String formatDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "-";
        }
        // A 19-character date-time keeps only its first 10 characters. A string of 10 characters
        // or fewer is returned unchanged.
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** The number of rental periods of the order; 0 when unknown. */
    public static int getRentalPeriodCount(RentOrderDetailBean order) {
        if (order == null || TextUtils.isEmpty(order.getRentalPeriod())) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed first, so " 12 " gives 12. Text with a suffix, such
            // as "12期", fails to parse and gives 0.
            return Integer.parseInt(order.getRentalPeriod().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The number of periods already repaid. */
    public static int getRepaymentCount(List<RentRepaymentListBean> repayments) {
        int count = 0;
        if (repayments != null) {
            for (RentRepaymentListBean repayment : repayments) {
                // Null elements are skipped. Only status 1 counts, so overdue and pending periods
                // are never included.
                if (repayment != null && isPaid(repayment.getRepaymentStatus())) {
                    count++;
                }
            }
        }
        return count;
    }

    private static boolean isPaid(Integer repaymentStatus) {
        return repaymentStatus != null && repaymentStatus == 1;
    }

    private static boolean isOverdue(Integer overdueStatus) {
        return overdueStatus != null && overdueStatus == 1;
    }

    private static int withAlpha(int color, int alpha) {
        // The top byte of the colour is replaced by the alpha and the RGB bits are kept. Any alpha
        // above 0x7F makes the int negative, which is still a valid ARGB value.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    private static Drawable roundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
