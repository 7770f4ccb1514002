/*
 * Builds a dialog that shows a fault's getFaultReason and getMethod texts in two TextViews, filled
 * and shown by showFaultDetails. The close button sends its click as a JoinPoint and a
 * FaultDetailsClickClosure into SingleClickAspect. That path ends in the static dismissDialog,
 * which closes the dialog only while it is showing. The joinPoint static part is created when the
 * class loads.
 */
package app.vehicle.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.aspectj.runtime.reflect.Factory;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.insider.R;

import org.aspectj.lang.JoinPoint;

public class VehicleFaultDetailsDialog {

    public final TextView reasonView;
    public final Dialog dialog;
    public final TextView processView;

    public VehicleFaultDetailsDialog(Activity activity, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A non-null container receives the layout, and view is then that container.
        View view = inflater.inflate(R.layout.dialog_vehicle_fault_details, container);

        final TextView closeBtn = view.findViewById(R.id.tv_close);
        this.reasonView = view.findViewById(R.id.tv_reason_value);
        this.processView = view.findViewById(R.id.tv_process_value);

        this.dialog = DialogUtils.showDialog(activity, view);
        // Touching outside cancels the dialog without the close-button path.
        dialog.setCanceledOnTouchOutside(true);
        closeBtn.setOnClickListener(view1 -> onCloseClicked(view1));
    }

    // Routes the close click through SingleClickAspect, which then runs dismissDialog
    public final void onCloseClicked(View view1) {
        try {
            // The order must match FaultDetailsClickClosure.run: this dialog, clicked view, join
            // point.
            Object[] args = {this, view1, Factory.makeJP(joinPoint, this, this, view1)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new FaultDetailsClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones too, passes through unchanged.
            throw rethrow(throwable);
        }
    }

    public static final void dismissDialog(VehicleFaultDetailsDialog paramDialog, View paramView, JoinPoint paramJoinPoint) {
        if (paramDialog.dialog.isShowing()) {
            paramDialog.dialog.dismiss();
        }
    }

    public void showFaultDetails(FaultCodeBean faultCode) {
        // A null bean is ignored; otherwise both texts are replaced before the dialog shows.
        if (faultCode == null) return;
        reasonView.setText(faultCode.getFaultReason());
        processView.setText(faultCode.getMethod());
        dialog.show();
    }

    static {
        VehicleFaultDetailsDialog.prepareJoinPoints();
    }

    public static void prepareJoinPoints() {
        Factory joinPointFactory = new Factory("VehicleFaultDetailsDialog.java", VehicleFaultDetailsDialog.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1002", "lambda$new$0", "com.zaldevik.wit.iov.insider.widget.VehicleFaultDetailsDialog", "android.view.View", "view", "", "void"), 34);
    }

    /**
     * Left without an initializer so that the static block's assignment above is kept.
     */
    public static JoinPoint.StaticPart joinPoint;

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
