/*
 * Builds a full-width dialog anchored to the bottom that shows a contact list through
 * FinanceCountConsultAdapter. Taps on a contact are passed on to whichever listener is set at the
 * time of the tap. The close button does not dismiss directly: the click goes through
 * _lambda$init$0, which builds a join point from ajc$tjp_0 and hands a closure to
 * SingleClickAspect. The dismiss itself happens in _lambda$init$0_aroundBody0.
 */
package com.zaldevik.wit.iov.message.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.zaldevik.wit.iov.bean.message.ContactItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.FinanceCountConsultAdapter;

import java.util.List;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * A bottom dialog listing the regional finance contacts; tapping one reports it to the listener.
 * Its close click goes through SingleClickAspect before it dismisses.
 */
public class FinanceCountConsultDialog extends AppCompatDialog {
    /**
     * Static description of the close-click lambda's execution, a void method taking one View; it
     * is built once, when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("FinanceCountConsultDialog.java", FinanceCountConsultDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$init$0", "com.zaldevik.wit.iov.message.widget.FinanceCountConsultDialog",
                        "android.view.View", "view", "", "void"), 60);
    }

    /**
     * Told which contact was tapped and its position in the list.
     */
    public interface OnItemClickedListener {
        void onItemClicked(ContactItemBean data, int type);
    }

    private FinanceCountConsultAdapter adapter;

    private OnItemClickedListener onItemClickedListener;

    public FinanceCountConsultDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with no parent, so the window attributes set below control the
        // dialog's size and placement.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_finance_count_consult, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is forced to the full screen; the height keeps its current value.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FinanceCountConsultAdapter(context);
        adapter.setOnItemClickListener((data, position) -> {
            // The listener is read at tap time, so it can be set before or after setData; with no
            // listener set, taps are dropped.
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClicked(data, position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The close button goes through the aspect path below rather than calling dismiss itself.
        view.findViewById(R.id.btn_close).setOnClickListener(v -> _lambda$init$0(v));
    }

    public void setData(List<ContactItemBean> contacts) {
        // The adapter is created in the constructor, so this works any time after construction.
        adapter.setData(contacts);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    // Runs the close click through SingleClickAspect.
    private void _lambda$init$0(View view) {
        try {
            // The arguments are this dialog, the clicked view and a join point for this call, in
            // the order the around body expects.
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new FinanceCountConsultDialogClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is thrown again as it is, without being wrapped.
            throw rethrow$(throwable);
        }
    }

    public static final void _lambda$init$0_aroundBody0(FinanceCountConsultDialog dialog, View view, JoinPoint joinPoint) {
        dialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
