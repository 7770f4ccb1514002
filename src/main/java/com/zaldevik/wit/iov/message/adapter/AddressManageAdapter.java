/*
 * Binds address cards in a list with single selection. selectedPosition tracks the highlighted
 * card; a tap moves it and refreshes the old and new rows, and initDefaultSelection can start it
 * at the first default address. Edit and delete taps go to an optional listener with the bound
 * address and position. getSelectedAddress reads the current choice back, returning null when
 * nothing valid is selected.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.message.AddressBean;
import com.zaldevik.wit.iov.message.R;

public class AddressManageAdapter extends WitIovAdapter<AddressBean, AddressManageAdapter.AddressViewHolder> {

    /**
     * Index of the highlighted card in the data list; -1 means none. Only card taps and
     * initDefaultSelection write it.
     */
    private int selectedPosition = -1;
    /**
     * Optional; while it is null, edit and delete taps do nothing.
     */
    private OnAddressActionListener actionListener;

    public AddressManageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_card;
    }

    @Override
    public AddressViewHolder getViewHolder(View convertView) {
        return new AddressViewHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull AddressViewHolder holder, AddressBean data, final int position) {
        holder.tvName.setText(data.getUserName());
        holder.tvPhone.setText(data.getUserPhone());
        holder.tvAddress.setText(data.getAddress());

        // 默认地址标签
        if (data.isDefaultAddress()) {
            holder.tvDefaultTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvDefaultTag.setVisibility(View.GONE);
        }

        // 选中状态高亮
        if (position == selectedPosition) {
            holder.clCard.setBackgroundResource(R.drawable.shape_address_card_selected);
        } else {
            holder.clCard.setBackgroundResource(R.drawable.shape_address_card_normal);
        }

        // 点击卡片选中
        holder.itemView.setOnClickListener(v -> {
            // Example: with card 2 selected, tapping card 5 stores 5, then rebinds rows 2 and 5,
            // so 2 gets the normal background and 5 the selected one; starting from -1, only the
            // new row is refreshed.
            int oldPosition = selectedPosition;
            selectedPosition = position;
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(selectedPosition);
        });

        // 编辑按钮
        holder.ivEdit.setOnClickListener(v -> {
            // position is the value captured when this row was bound.
            if (actionListener != null) {
                actionListener.onAddressEdit(data, position);
            }
        });

        // 删除按钮
        holder.ivDelete.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAddressDelete(data, position);
            }
        });
    }

    /**
     * 获取当前选中的地址项
     *
     * @return 选中的地址项，未选中返回null
     */
    public AddressBean getSelectedAddress() {
        // The index is checked against the current list, so a stale index such as 4 with three
        // items returns null instead of throwing.
        if (selectedPosition >= 0 && mData != null && selectedPosition < mData.size()) {
            return mData.get(selectedPosition);
        }
        return null;
    }

    /**
     * 获取当前选中项位置
     *
     * @return 选中项位置，-1表示未选中
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Holds the card's views, looked up once per inflated item so that binding does no lookups.
     */
    public static class AddressViewHolder extends BaseIovViewHolder {

        ConstraintLayout clCard;
        TextView tvName;
        TextView tvPhone;
        TextView tvDefaultTag;
        TextView tvAddress;
        ImageView ivEdit;
        ImageView ivDelete;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            clCard = itemView.findViewById(R.id.cl_address_card);
            tvName = itemView.findViewById(R.id.tv_address_name);
            tvPhone = itemView.findViewById(R.id.tv_address_phone);
            tvDefaultTag = itemView.findViewById(R.id.tv_address_default_tag);
            tvAddress = itemView.findViewById(R.id.tv_address_detail);
            ivEdit = itemView.findViewById(R.id.iv_address_edit);
            ivDelete = itemView.findViewById(R.id.iv_address_delete);
        }
    }

    public void setOnAddressActionListener(OnAddressActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * 初始化默认选中
     */
    public void initDefaultSelection() {
        // With no data, the current selection is left unchanged.
        if (mData == null) {
            return;
        }
        // Only the first default address is selected; if there is none, selectedPosition keeps its
        // earlier value.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isDefaultAddress()) {
                selectedPosition = i;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Callbacks for the card's edit and delete icons; the adapter itself changes no data for
     * either.
     */
    public interface OnAddressActionListener {
        void onAddressEdit(AddressBean address, int position);
        void onAddressDelete(AddressBean address, int position);
    }
}
