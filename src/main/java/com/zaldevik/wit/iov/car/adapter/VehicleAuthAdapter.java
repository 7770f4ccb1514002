/*
 * Binds CarAuthEntity rows into a RecyclerView list in one of two layouts, chosen by the
 * constructor's type. Type 3 shows a masked phone and an authorization time window. Any other type
 * shows the full phone and a cancel control that hands the entity to the DelAuthListener. For a
 * row click, the position is stored as the item view's tag, and the adapter, view and a JoinPoint
 * are packed into a VehicleAuthClickClosure for SingleClickAspect. The closure's run() calls the
 * static body, which looks up the item by that tag and notifies onItemClickListener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.car.R;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 授权人管理
 */
public class VehicleAuthAdapter extends BaseIovAdapter<CarAuthEntity, VehicleAuthAdapter.VehicleAuthViewHolder> {
    /**
     * Built once by ajc$preClinit in the static initializer; every click reuses it to make its
     * JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Fixed at construction. onBindView and getLayoutId both branch on it, so every holder comes
     * from the same layout the bind code expects.
     */
    private final int type;
    /**
     * Optional; while it is null, tapping cancel does nothing.
     */
    private listener.DelAuthListener onDelAuthListener;

    static {
        // Runs at class load, so ajc$tjp_0 is already set when Factory.makeJP reads it on the
        // first click.
        ajc$preClinit();
    }

    @Override
    public void onBindView(@NonNull final VehicleAuthViewHolder holder, final CarAuthEntity entity, int position) {
        holder.mTvAuthName.setText(entity.getUserName());
        // The cancel listener is attached only outside type 3, matching the layout getLayoutId
        // picked for that type.
        if (type != 3) {
            holder.mTvAuthPhone.setText(entity.getPhone());
            holder.mTvAuthCancel.setOnClickListener(v -> {
                if (onDelAuthListener != null) {
                    onDelAuthListener.onDelAuth(entity);
                }
            });
        } else {
            holder.mTvAuthPhone.setText(StringUtils.hidePhone(entity.getPhone()));
            // If either bound is null, the row shows the "long-term valid" text block. Only when
            // both are present are they formatted as millis with yyyy/MM/dd HH:mm. Each branch
            // sets both blocks' visibility because a recycled holder may still show the other
            // block from its previous row.
            if (entity.getAuthorizedEndTime() == null || entity.getAuthorizedStartTime() == null) {
                holder.mTvAuthTime.setText("长期有效");
                holder.mLayoutAuthTime1.setVisibility(View.VISIBLE);
                holder.mLayoutAuthTime2.setVisibility(View.GONE);
            } else {
                holder.mLayoutAuthTime1.setVisibility(View.GONE);
                holder.mLayoutAuthTime2.setVisibility(View.VISIBLE);
                holder.mTvAuthTime2Start.setText(DateTimeUtils.getDateByMillis(entity.getAuthorizedStartTime(), "yyyy/MM/dd HH:mm"));
                holder.mTvAuthTime2End.setText(DateTimeUtils.getDateByMillis(entity.getAuthorizedEndTime(), "yyyy/MM/dd HH:mm"));
            }
        }

        // The click body casts this tag back to int and uses it as the index for getItem. For
        // example, the third row binds tag 2 and reports getItem(2) with position 2.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> _lambda$onBindView$1(v));
    }

    public VehicleAuthAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Describes the execution of the row-click lambda method (a View parameter, void return) as
     * the static part that later join points share.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("VehicleAuthAdapter.java", VehicleAuthAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onBindView$1", "com.zaldevik.wit.iov.car.adapter.VehicleAuthAdapter",
                        "android.view.View", "v", "", "void"), 96);
    }

    // Routes the item click through SingleClickAspect before running the click body.
    private void _lambda$onBindView$1(View v) {
        try {
            // Order matters: VehicleAuthClickClosure.run casts state[0] to the adapter, state[1]
            // to the View and state[2] to the JoinPoint.
            Object[] args = {this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            // The click body runs only if the around advice calls the closure's run().
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleAuthClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ throws any Throwable, checked or not, unchanged. Its RuntimeException
            // return type lets the call sit after throw so the method compiles without a throws
            // clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Real click handling, reached only through VehicleAuthClickClosure.run; with no
     * onItemClickListener set it returns without reading the tag.
     */
    public static final void _lambda$onBindView$1_aroundBody0(VehicleAuthAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.onItemClickListener != null) {
            final int tag = (int) v.getTag();
            adapter.onItemClickListener.onItemClick(adapter.getItem(tag), tag);
        }
    }

    @Override
    public int getLayoutId() {
        // Type 3 uses the layout with the time blocks; every other type uses the layout with the
        // cancel control.
        if (type != 3) {
            return R.layout.view_item_auth_for_details;
        }
        return R.layout.view_item_auth_for_details_by;
    }

    @Override
    public VehicleAuthViewHolder getViewHolder(View view) {
        return new VehicleAuthViewHolder(view);
    }

    @Override
    public View getEmptyView() {
        // Inflating with a null parent drops the root's XML layout params, so RecyclerView params
        // (full width, wrap height) are set explicitly.
        View inflate = LayoutInflater.from(getmContext()).inflate(R.layout.view_item_auth_empty_view, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return inflate;
    }

    /**
     * May be set or replaced at any time; the cancel lambda reads the field at tap time, not at
     * bind time.
     */
    public void setOnDelAuthListener(listener.DelAuthListener onDelAuthListener) {
        this.onDelAuthListener = onDelAuthListener;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Looks up all eight views once per holder. The time views are used only for type 3 and the
     * cancel view only for other types.
     */
    public static class VehicleAuthViewHolder extends BaseIovViewHolder {
        TextView mTvAuthName;
        TextView mTvAuthPhone;
        TextView mTvAuthTime;
        TextView mTvAuthTime2Start;
        TextView mTvAuthTime2End;
        TextView mTvAuthCancel;
        View mLayoutAuthTime1;
        View mLayoutAuthTime2;

        public VehicleAuthViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvAuthName = itemView.findViewById(R.id.tv_auth_action_name);
            mTvAuthPhone = itemView.findViewById(R.id.tv_auth_action_phone);
            mTvAuthTime = itemView.findViewById(R.id.tv_auth_time);
            mTvAuthTime2Start = itemView.findViewById(R.id.tv_auth_time_2_start);
            mTvAuthTime2End = itemView.findViewById(R.id.tv_auth_time_2_end);
            mTvAuthCancel = itemView.findViewById(R.id.tv_auth_action_cancel);
            mLayoutAuthTime1 = itemView.findViewById(R.id.lay_auth_time_1);
            mLayoutAuthTime2 = itemView.findViewById(R.id.lay_auth_time_2);
        }
    }
}
