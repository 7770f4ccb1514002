/*
 * Binds VehicleBean rows for picking a vehicle. The row whose VIN equals checkVin is marked
 * selected with a visible check icon, the car image fallback depends on power type, and a badge
 * shows the bind source. setCheckVin changes the selection and rebinds every row. A row click
 * stores the position as the item view's tag, goes through a VehicleSelectClickClosure handed to
 * SingleClickAspect, and the static body then reports getItem(tag) and the position to
 * onItemClickListener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class VehicleSelectAdapter extends BaseIovAdapter<VehicleBean, VehicleSelectAdapter.Holder> {
    /**
     * Set once by ajc$preClinit at class load and shared by every click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The VIN of the selected vehicle; null until setCheckVin is called.
     */
    private String checkVin;

    static {
        ajc$preClinit();
    }

    @Override
    public void onBindView(@NonNull final Holder holder, final VehicleBean bean, final int position) {
        // TextUtils.equals treats two nulls as equal, so while checkVin is null a bean whose VIN
        // is null is shown as selected. Both branches reset the background and icon because
        // holders are recycled.
        if (TextUtils.equals(bean.getVin(), checkVin)) {
            holder.clItemBg.setSelected(true);
            holder.mIvCheckIcon.setVisibility(View.VISIBLE);
        } else {
            holder.clItemBg.setSelected(false);
            holder.mIvCheckIcon.setVisibility(View.GONE);
        }

        // Hybrid is checked before oil, so only a non-hybrid oil car gets the white drawable.
        // Hybrids and every other power type get the main drawable as both fallback arguments.
        if (VehicleUtils.getInstance().isHybrid(bean.getPowerTypeEnum())) {
            IovImageUtils.bindImageView(getmContext(),holder.mIvCarImg,bean.getModelImageUrl(),R.drawable.car_img_lq_main,R.drawable.car_img_lq_main);
        } else if (VehicleUtils.getInstance().isOilCar(bean.getPowerTypeEnum())) {
            IovImageUtils.bindImageView(getmContext(),holder.mIvCarImg,bean.getModelImageUrl(),R.drawable.car_img_lq_white,R.drawable.car_img_lq_white);
        } else {
            IovImageUtils.bindImageView(getmContext(),holder.mIvCarImg,bean.getModelImageUrl(),R.drawable.car_img_lq_main,R.drawable.car_img_lq_main);
        }
        holder.mTvPlateStr.setText(WitComUtils.showPointPlate(bean.getPlateNo()));
        // A null or empty VIN shows as an empty string.
        holder.mTvVinStr.setText(TextUtils.isEmpty(bean.getVin()) ? "" : bean.getVin());
        // 2：车队车辆 1：私有车辆
        if(bean.getBindSource()==2) {
            // Each recognized bindSource sets visibility, colour and label together, so a recycled
            // holder never keeps the previous row's colour.
            holder.mBtnCarType.setVisibility(View.VISIBLE);
            holder.mBtnCarType.setBackgroundColor(ResourcesUtils.getColor(R.color.app_com_yellow_23a));
            holder.mBtnCarType.setText("车队");
        } else if(bean.getBindSource()==1) {
            holder.mBtnCarType.setVisibility(View.VISIBLE);
            holder.mBtnCarType.setBackgroundColor(ResourcesUtils.getColor(R.color.app_com_blue));
            holder.mBtnCarType.setText("私有");
        } else if(bean.getBindSource()==3){
            holder.mBtnCarType.setVisibility(View.VISIBLE);
            holder.mBtnCarType.setBackgroundColor(ResourcesUtils.getColor(R.color.order_operate_green_color));
            holder.mBtnCarType.setText("被授权");
        }else {
            // Any bindSource other than 1, 2 or 3 (for example 0) hides the badge, clearing one
            // left visible by a recycled holder.
            holder.mBtnCarType.setVisibility(View.GONE);
        }

        // The tag is read back as an int index by the click body; for example, row 4 binds tag 4
        // and reports getItem(4).
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> _lambda$onBindView$0(v));
    }

    public VehicleSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Describes the execution of the row-click lambda method (a View parameter, void return) as
     * the static part that later join points share.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("VehicleSelectAdapter.java", VehicleSelectAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onBindView$0", "com.zaldevik.wit.iov.car.adapter.VehicleSelectAdapter",
                        "android.view.View", "v", "", "void"), 100);
    }

    // Routes the item click through SingleClickAspect before running the click body.
    private void _lambda$onBindView$0(View v) {
        try {
            // Order matters: VehicleSelectClickClosure.run casts state[0] to the adapter, state[1]
            // to the View and state[2] to the JoinPoint.
            Object[] args = {this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            // The click body runs only if the around advice calls the closure's run().
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleSelectClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Throws any Throwable unchanged and unwrapped, with no throws clause needed on this
            // method.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Real click handling, reached through VehicleSelectClickClosure.run. It does nothing without
     * an onItemClickListener, and the listener itself decides whether to call setCheckVin.
     */
    public static final void _lambda$onBindView$0_aroundBody0(VehicleSelectAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.onItemClickListener != null) {
            final int tag = (int) v.getTag();
            adapter.onItemClickListener.onItemClick(adapter.getItem(tag), tag);
        }
    }

    /**
     * Returns the VIN last passed to setCheckVin, or null if none was set.
     */
    public String getCheckVin() {
        return checkVin;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_select_car;
    }

    @Override
    public Holder getViewHolder(View view) {
        return new Holder(view);
    }

    /**
     * Throws any Throwable unchanged; the generic T lets a checked exception escape without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Looks up the six row views once per holder so onBindView can restyle them on each rebind.
     */
    public static class Holder extends BaseIovViewHolder {
        ConstraintLayout clItemBg;
        ImageView mIvCheckIcon;
        ImageView mIvCarImg;
        TextView mTvPlateStr;
        TextView mTvVinStr;
        QMUIRoundButton mBtnCarType;

        public Holder(@NonNull View itemView) {
            super(itemView);
            clItemBg = itemView.findViewById(R.id.cl_item_bg);
            mIvCheckIcon = itemView.findViewById(R.id.iv_car_selected_icon);
            mIvCarImg = itemView.findViewById(R.id.iv_car_img_info);
            mTvPlateStr = itemView.findViewById(R.id.tv_item_number_plate);
            mTvVinStr = itemView.findViewById(R.id.tv_item_vin);
            mBtnCarType = itemView.findViewById(R.id.iv_car_authorization_type);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected rows update at
     * once. For example, after moving from VIN A to VIN B, row A loses its check icon and row B
     * gains one.
     */
    public void setCheckVin(String checkVin) {
        this.checkVin = checkVin;
        notifyDataSetChanged();
    }
}
