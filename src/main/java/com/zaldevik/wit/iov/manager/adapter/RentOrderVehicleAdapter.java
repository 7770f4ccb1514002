/*
 * Binds each rental-order vehicle row: plate and VIN text, a detail link that reports the row to
 * the inherited item-click listener, and a horizontal strip of departure photos that can be
 * collapsed. Each holder owns its own nested RentOrderDeparturePhotoAdapter, built once in the
 * constructor and refilled on every bind. Photo taps, add and remove events from that nested
 * adapter are passed on, together with the bound vehicle, to one VehicleActionListener set by the
 * caller. Collapse state lives in the outer adapter rather than in the holders, so it survives
 * view recycling.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.DeparturePhotoBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderVehicleBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RentOrderVehicleAdapter extends WitIovAdapter<RentOrderVehicleBean, RentOrderVehicleAdapter.RentOrderVehicleHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_rent_order_vehicle_item;
    }

    /**
     * Receives the photo events for every row; it may stay null, and then those events are
     * dropped.
     */
    private VehicleActionListener photoActionListener;
    /**
     * Keys of rows whose photo strip is collapsed; rows start expanded because the set starts
     * empty, and a key is only removed when the toggle expands that row again.
     */
    private final Set<String> collapsedKeys = new HashSet<>();

    public interface VehicleActionListener {
        void onPhotoClick(DeparturePhotoBean photo);
        void onPhotoAdd(RentOrderVehicleBean vehicle);

        void onPhotoDelete(RentOrderVehicleBean vehicle, DeparturePhotoBean photo);
    }


    public RentOrderVehicleAdapter(Context context) {
        super(context);
    }

    @Override
    public RentOrderVehicleHolder getViewHolder(View item) {
        return new RentOrderVehicleHolder(item);
    }

    @Override
    public void onBindView(@NonNull RentOrderVehicleHolder holder, RentOrderVehicleBean entity, int position) {
        // The listener is replaced on every bind so a recycled holder reports the entity and
        // position it currently shows.
        holder.tvDetail.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(entity, position);
            }
        });
        holder.setData(entity);
        bindPhotos(holder, entity, position);
    }

    private void bindPhotos(@NonNull RentOrderVehicleHolder holder, RentOrderVehicleBean entity, int position) {
        List<DeparturePhotoBean> photos = entity.getDeparturePhotos();
        // A null photo list counts as zero, so the title shows a count of 0 instead of failing;
        // with three photos the number in the title is 3.
        int count = photos == null ? 0 : photos.size();
        holder.tvPhotoTitle.setText("发车照片 " + count + "张");
        String key = collapseKey(entity, position);
        boolean expanded = !collapsedKeys.contains(key);
        holder.tvPhotoToggle.setText(expanded ? "收起" : "展开");
        holder.rvDeparturePhotos.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Flips this row's key in the set and asks the base adapter to update the row, so the
        // label and visibility are worked out again by the next bind.
        holder.tvPhotoToggle.setOnClickListener(v -> {
            if (collapsedKeys.contains(key)) {
                collapsedKeys.remove(key);
            } else {
                collapsedKeys.add(key);
            }
            notifyItem(position);
        });
        // Set on each bind because the callbacks capture entity; a listener left from an earlier
        // bind would report the vehicle that used this holder before.
        holder.photoAdapter.setActionListener(new RentOrderDeparturePhotoAdapter.PhotoActionListener() {
            @Override
            public void onPhotoClicked(DeparturePhotoBean photo) {
                if (photoActionListener != null) {
                    photoActionListener.onPhotoClick(photo);
                }
            }

            @Override
            public void onAddClicked() {
                if (photoActionListener != null) {
                    photoActionListener.onPhotoAdd(entity);
                }
            }

            @Override
            public void onRemoveClicked(DeparturePhotoBean photo) {
                if (photoActionListener != null) {
                    photoActionListener.onPhotoDelete(entity, photo);
                }
            }
        });
        holder.photoAdapter.setPhotos(photos);
    }

    /**
     * Prefers the id, then the VIN, and falls back to the position only when both are empty, e.g.
     * a null id and VIN "ABC" give "ABC"; a position key belongs to the slot, so it stays with
     * that index if the list changes.
     */
    private String collapseKey(RentOrderVehicleBean entity, int position) {
        if (!TextUtils.isEmpty(entity.getId())) {
            return entity.getId();
        }
        if (!TextUtils.isEmpty(entity.getVin())) {
            return entity.getVin();
        }
        return String.valueOf(position);
    }

    public void setPhotoActionListener(VehicleActionListener listener) {
        this.photoActionListener = listener;
    }

    public static class RentOrderVehicleHolder extends BaseIovViewHolder {

        TextView tvPlate;
        TextView tvVin;
        TextView tvDetail;
        TextView tvPhotoTitle;
        TextView tvPhotoToggle;
        RecyclerView rvDeparturePhotos;
        RentOrderDeparturePhotoAdapter photoAdapter;

        public RentOrderVehicleHolder(@NonNull View itemView) {
            super(itemView);
            tvPlate = itemView.findViewById(R.id.tv_plate);
            tvVin = itemView.findViewById(R.id.tv_vin);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvPhotoTitle = itemView.findViewById(R.id.tv_photo_title);
            tvPhotoToggle = itemView.findViewById(R.id.tv_photo_toggle);
            rvDeparturePhotos = itemView.findViewById(R.id.rv_departure_photos);
            // Horizontal and not reversed, with nested scrolling off so the inner strip does not
            // join the outer list's nested scroll.
            rvDeparturePhotos.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvDeparturePhotos.setNestedScrollingEnabled(false);
            photoAdapter = new RentOrderDeparturePhotoAdapter();
            rvDeparturePhotos.setAdapter(photoAdapter);
        }

        public void setData(RentOrderVehicleBean entity) {
            this.tvPlate.setText(entity.getPlate());
            this.tvVin.setText(entity.getVin());
        }
    }
}
