/*
 * A bottom-anchored, full-width dialog that shows a list of text options in a RecyclerView, along
 * with a cancel button that dismisses it. The adapter is created during construction, and setData
 * and setOnItemClickLister only forward to it. Both can therefore be called any time after the
 * constructor.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.DrivingAnalysisCycleAdapter;

import java.util.List;

public class DrivingAnalysisCycleSelectDialog extends AppCompatDialog {

    private DrivingAnalysisCycleAdapter cycleAdapter;

    /**
     * Uses the action-sheet style unless the caller supplies a theme.
     */
    public DrivingAnalysisCycleSelectDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public DrivingAnalysisCycleSelectDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Inflates with no parent and then makes the result the content view. The window is pinned to
     * the bottom and stretched to the full width.
     */
    private void init(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_driving_analysis_cycle_select, null);
        this.setContentView(itemView);
        Window window = getWindow();
        // getWindow can return null, so the layout changes are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        ((TextView) itemView.findViewById(R.id.tv_dialog_cancel)).setOnClickListener(v -> dismiss());
        cycleAdapter = new DrivingAnalysisCycleAdapter(context);
        RecyclerView rvList = itemView.findViewById(R.id.rv_select_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(cycleAdapter);
    }

    public void setData(List<String> data) {
        cycleAdapter.setData(data);
    }

    public void setOnItemClickLister(OnItemClickListener<String> onItemClickLister) {
        cycleAdapter.setOnItemClickListener(onItemClickLister);
    }
}
