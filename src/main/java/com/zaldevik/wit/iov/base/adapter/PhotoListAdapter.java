/*
 * Renders DmsPhotoBean photos in a grid of square cells, each either a take-photo placeholder or a
 * loaded image with an upload status mask and a remove button. A tap on a cell or on its remove
 * button stamps an operation code on the bean and passes it to the item click listener, which
 * reads that code to learn what was requested. Cell size comes from the grid layout manager given
 * to the constructor.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;

public class PhotoListAdapter extends WitIovAdapter<DmsPhotoBean, PhotoListAdapter.PhotoListHolder> {

    private final GridLayoutManager gridLayoutManager;

    public PhotoListAdapter(Context context, @NonNull GridLayoutManager gridLayoutManager) {
        super(context);
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_photo_item;
    }

    @Override
    public PhotoListHolder getViewHolder(View view) {
        return new PhotoListHolder(view);
    }

    @Override
    public void onBindView(@NonNull PhotoListHolder holder, DmsPhotoBean dmsPhotoBean, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                // Operation code for a cell tap: 1 for the add placeholder, 3 for a photo with
                // status -1, otherwise 2. For example, a photo whose upload failed (status -1) is
                // sent with operation 3.
                dmsPhotoBean.setOperation(dmsPhotoBean.isAdd() ? 1 : (dmsPhotoBean.getStatus() == -1 ? 3 : 2));
                onItemClickListener.onItemClick(dmsPhotoBean, position);
            }
        });
        if (dmsPhotoBean.isAdd()) {
            holder.ivPhoto.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_icon_com_take_photo));
        } else {
            // A load URL takes precedence over base64 data; when neither is set, the failure icon
            // is shown without starting a load.
            if (!TextUtils.isEmpty(dmsPhotoBean.getLoadUrl())) {
                IovImageUtils.bindImageView(holder.ivPhoto.getContext(), holder.ivPhoto, dmsPhotoBean.getLoadUrl(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            } else if (!TextUtils.isEmpty(dmsPhotoBean.getBase64Url())) {
                IovImageUtils.bindImageView(holder.ivPhoto.getContext(), holder.ivPhoto, dmsPhotoBean.getBase64Url(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            } else {
                holder.ivPhoto.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.ic_icon_load_fail));
            }
        }
        // Status 2 shows the mask with a spinner and the uploading text; 1 hides the mask; -1
        // shows it with the failure text; 3 hides the mask. Any other status shows the
        // not-uploaded text, with the mask hidden for the add placeholder.
        if (dmsPhotoBean.getStatus() == 2) {
            holder.clPhotoMask.setVisibility(View.VISIBLE);
            holder.tvPhotoMask.setText("上传中");
            holder.pbPhotoMask.setVisibility(View.VISIBLE);
        } else {
            if (dmsPhotoBean.getStatus() == 1) {
                holder.clPhotoMask.setVisibility(View.GONE);
                holder.pbPhotoMask.setVisibility(View.INVISIBLE);
                holder.tvPhotoMask.setText("已上传");
            } else if (dmsPhotoBean.getStatus() == -1) {
                holder.tvPhotoMask.setVisibility(View.VISIBLE);
                holder.clPhotoMask.setVisibility(View.VISIBLE);
                holder.pbPhotoMask.setVisibility(View.INVISIBLE);
                holder.tvPhotoMask.setText("上传失败");
            } else if (dmsPhotoBean.getStatus() == 3) {
                holder.tvPhotoMask.setVisibility(View.VISIBLE);
                holder.clPhotoMask.setVisibility(View.GONE);
                holder.pbPhotoMask.setVisibility(View.INVISIBLE);
            } else {
                holder.tvPhotoMask.setVisibility(View.VISIBLE);
                holder.tvPhotoMask.setText("未上传");
                holder.pbPhotoMask.setVisibility(View.INVISIBLE);
                holder.clPhotoMask.setVisibility(dmsPhotoBean.isAdd() ? View.GONE : View.VISIBLE);
            }
        }
        // The remove button is hidden for the placeholder and for statuses 2 and 3.
        holder.ivRemove.setVisibility(dmsPhotoBean.isAdd() || (dmsPhotoBean.getStatus() == 2 || dmsPhotoBean.getStatus() == 3) ? View.GONE : View.VISIBLE);
        holder.ivRemove.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                // Operation -1 marks a remove request, which sets it apart from the tap codes 1 to
                // 3.
                dmsPhotoBean.setOperation(-1);
                onItemClickListener.onItemClick(dmsPhotoBean, position);
            }
        });
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Side length is the span width minus twice the left padding and twice the left margin.
        // For example, a 1080 px grid with 3 spans, 8 px padding and 10 px margin gives 360 - 16 -
        // 20 = 324 px for both width and height. The cast relies on RecyclerView item params being
        // margin params.
        layoutParams.width = layoutParams.height = gridLayoutManager.getWidth() / gridLayoutManager.getSpanCount()
                - holder.itemView.getPaddingLeft() * 2
                - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin * 2;
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.requestLayout();
    }

    public static class PhotoListHolder extends BaseIovViewHolder {

        ImageView ivPhoto;
        ImageView ivRemove;
        ProgressBar pbPhotoMask;
        TextView tvPhotoMask;
        ConstraintLayout clPhotoMask;

        public PhotoListHolder(@NonNull View itemView) {
            super(itemView);
            ivRemove = itemView.findViewById(R.id.iv_remove_photo);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvPhotoMask = itemView.findViewById(R.id.tv_photo_mask);
            pbPhotoMask = itemView.findViewById(R.id.pb_photo_mask);
            clPhotoMask = itemView.findViewById(R.id.cl_photo_mask);
        }

    }

}
