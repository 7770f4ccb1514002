/*
 * Builds a dialog that lists fault history entries in a RecyclerView inside a NestedScrollView,
 * and shows it through showFaults. The close button's click is packed into a JoinPoint and a
 * FaultHistoryClickClosure and handed to SingleClickAspect; the closure ends in the static
 * dismissDialog. The static joinPoint that these clicks need is built once, when the class loads.
 */
package app.vehicle.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.runtime.reflect.Factory;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.bean.insider.FaultHistoryBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.FaultHistoryAdapter;

import org.aspectj.lang.JoinPoint;

import java.util.List;

public class FaultHistoryDialog {

    public final NestedScrollView scrollView;
    public final Dialog dialog;
    public final FaultHistoryAdapter adapter;

    public FaultHistoryDialog(Activity activity, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With a non-null container, the layout is attached to it and view is the container
        // itself, so the lookups below search the whole container.
        View view = inflater.inflate(R.layout.dialog_fault_history_list, container);

        final TextView closeBtn = view.findViewById(R.id.tv_close);
        this.scrollView = view.findViewById(R.id.nsv_view);
        final RecyclerView recyclerView = view.findViewById(R.id.rv_fault_history_list);

        this.adapter = new FaultHistoryAdapter(activity);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        this.dialog = DialogUtils.showDialog(activity, view);
        // Touching outside the dialog cancels it without going through the close button.
        dialog.setCanceledOnTouchOutside(true);
        closeBtn.setOnClickListener(view1 -> onCloseClicked(view1));


    }

    // Routes the close click through SingleClickAspect, which then runs dismissDialog
    public final void onCloseClicked(View view1) {
        try {
            // The element order is what FaultHistoryClickClosure.run reads: this dialog, the
            // clicked view, then the join point.
            Object[] args = {this, view1, Factory.makeJP(joinPoint, this, this, view1)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new FaultHistoryClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice leave unchanged, without this method
            // declaring checked exceptions.
            throw rethrow(throwable);
        }
    }

    public static final void dismissDialog(FaultHistoryDialog paramDialog, View paramView, JoinPoint paramJoinPoint) {
        if (paramDialog.dialog.isShowing()) {
            paramDialog.dialog.dismiss();
        }
    }

    public void showFaults(List<FaultHistoryBean> faultList) {
        // A null list returns early: the data does not change and the dialog is not shown.
        if (faultList == null) return;


        // More than three entries cap the scroll area at 400 pixels, so 4 faults scroll; 0 to 3
        // entries wrap their content.
        if (faultList.size() > 3) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = 400;
            scrollView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(layoutParams);
        }

        adapter.setData(faultList);

        dialog.show();
    }


    static {
        FaultHistoryDialog.prepareJoinPoints();
    }

    public static void prepareJoinPoints() {
        Factory joinPointFactory = new Factory("FaultHistoryListDialog.java", FaultHistoryDialog.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1002", "lambda$new$0", "com.zaldevik.wit.iov.insider.widget.FaultHistoryListDialog", "android.view.View", "view", "", "void"), 43);
    }

    /**
     * This field has no initializer, so the value stored by the static block above survives class
     * initialization; adding one would reset it.
     */
    public static JoinPoint.StaticPart joinPoint;

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
