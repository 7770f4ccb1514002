/*
 * Plain RecyclerView adapter in which positions 0 to size-1 are photos and position size is always
 * an add button, so an empty list still shows one add cell. Photo cells load their url through
 * IovImageUtils with loading and failure placeholders and show the first ten characters of the
 * photo time. They pass photo taps and remove taps to PhotoActionListener, and the add cell calls
 * onAddClicked. The adapter never edits the list itself; callers replace it through setPhotos.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.manager.DeparturePhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 出车照片列表适配器。
 * <p>
 * 最后一项固定为添加按钮，其余项为照片。
 */
public class RentOrderDeparturePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 普通照片 item 类型 */
    private static final int TYPE_PHOTO = 0;
    /** 添加按钮 item 类型 */
    private static final int TYPE_ADD = 1;

    /**
     * Holds the very list passed to setPhotos, so later changes by the caller appear only after a
     * notify call.
     */
    private List<DeparturePhotoBean> photos = new ArrayList<>();
    private PhotoActionListener actionListener;

    /**
     * 照片操作回调
     */
    public interface PhotoActionListener {
        /** 照片被点击 */
        void onPhotoClicked(DeparturePhotoBean photo);

        /** 照片的删除按钮被点击 */
        void onRemoveClicked(DeparturePhotoBean photo);

        /** 添加按钮被点击 */
        void onAddClicked();
    }

    /**
     * 设置照片列表
     */
    public void setPhotos(List<DeparturePhotoBean> list) {
        // A null list becomes an empty one, leaving only the add cell (item count 1).
        photos = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setActionListener(PhotoActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getItemCount() {
        // 末尾额外一项为添加按钮
        return photos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 photos the count is 4: positions 0 to 2 are photos and position 3 is the add
        // button.
        return position == photos.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            // Layouts and ids come from the manager module's R, written in full because the
            // imported R is the base module's.
            View itemView = inflater.inflate(com.zaldevik.wit.iov.manager.R.layout.view_rent_departure_photo_add, parent, false);
            return new AddHolder(itemView);
        } else {
            View itemView = inflater.inflate(com.zaldevik.wit.iov.manager.R.layout.view_rent_departure_photo_item, parent, false);
            return new PhotoHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the last position gets an AddHolder; it has no views to fill, just the tap
        // callback.
        if (holder instanceof AddHolder) {
            holder.itemView.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onAddClicked();
                }
            });
            return;
        }
        final PhotoHolder photoHolder = (PhotoHolder) holder;
        // The view type mapping keeps the position below photos.size(). A null entry is allowed:
        // it gets an empty url and date, and its taps are ignored.
        final DeparturePhotoBean photo = photos.get(position);
        String url = photo == null ? "" : photo.getUrl();
        IovImageUtils.bindImageView(photoHolder.ivPhoto.getContext(), photoHolder.ivPhoto, url,
                com.zaldevik.wit.iov.base.R.mipmap.ic_icon_loading,
                com.zaldevik.wit.iov.base.R.mipmap.ic_icon_load_fail);
        photoHolder.tvPhotoDate.setText(formatPhotoDate(photo == null ? null : photo.getPhotoTime()));
        photoHolder.ivPhoto.setOnClickListener(v -> {
            if (actionListener != null && photo != null) {
                actionListener.onPhotoClicked(photo);
            }
        });
        // Remove only reports the photo; the row stays until the caller passes a new list to
        // setPhotos.
        photoHolder.ivRemovePhoto.setOnClickListener(v -> {
            if (actionListener != null && photo != null) {
                actionListener.onRemoveClicked(photo);
            }
        });
    }

    /**
     * 截取前 10 位作为日期展示
     */
    private String formatPhotoDate(String photoTime) {
        // Null or empty input gives "". A 19-character time gives its first 10 characters, and a
        // 7-character string is returned unchanged.
        if (TextUtils.isEmpty(photoTime)) {
            return "";
        }
        return photoTime.length() >= 10 ? photoTime.substring(0, 10) : photoTime;
    }

    /**
     * 照片 item
     */
    public static class PhotoHolder extends RecyclerView.ViewHolder {

        final ImageView ivPhoto;
        final ImageView ivRemovePhoto;
        final TextView tvPhotoDate;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(com.zaldevik.wit.iov.manager.R.id.iv_photo);
            ivRemovePhoto = itemView.findViewById(com.zaldevik.wit.iov.manager.R.id.iv_remove_photo);
            tvPhotoDate = itemView.findViewById(com.zaldevik.wit.iov.manager.R.id.tv_photo_date);
        }
    }

    /**
     * 添加按钮 item
     */
    public static class AddHolder extends RecyclerView.ViewHolder {

        /**
         * No views are looked up; the whole item view is the click target, set in
         * onBindViewHolder.
         */
        public AddHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
