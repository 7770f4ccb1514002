/*
 * Binds leaderboard rows: for each DriveAnalysisRanking.Ranking, onBindView shows a medal badge or
 * a plain rank number, a score whose unit depends on the rank type given to the constructor, the
 * nickname, and an avatar loaded through Glide. The adapter gives the base WitIovAdapter its row
 * layout through getLayoutId and builds a BoardListHolder for each row view through getViewHolder.
 * Row clicks go to the base's onItemClickListener, with the item looked up again by position.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisRanking;
import com.zaldevik.wit.iov.car.R;

/**
 * 排行榜列表适配器
 */
public class BoardListAdapter extends WitIovAdapter<DriveAnalysisRanking.Ranking, BoardListAdapter.BoardListHolder> {

    /**
     * Rank type is fixed at construction and compared as a string: "2" shows the score with a km
     * unit, "3" with an L unit, and any other value, null included, hides the unit view.
     */
    private final String mRankType;

    public BoardListAdapter(Context context, String rankType) {
        super(context);
        this.mRankType = rankType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_list_board;
    }

    @Override
    public BoardListHolder getViewHolder(View itemView) {
        return new BoardListHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull BoardListHolder holder, final DriveAnalysisRanking.Ranking item, int position) {
        // Ranks "1" to "3" are matched as strings and drawn as badge backgrounds with the text
        // cleared. Every branch sets both text and background, so a recycled row never keeps the
        // previous row's badge or number.
        if ("1".equals(item.getRanking())) {
            holder.mTvBoardNum.setText("");
            holder.mTvBoardNum.setBackgroundResource(R.drawable.ic_icon_rank_1);
        } else if ("2".equals(item.getRanking())) {
            holder.mTvBoardNum.setText("");
            holder.mTvBoardNum.setBackgroundResource(R.drawable.ic_icon_rank_2);
        } else if ("3".equals(item.getRanking())) {
            holder.mTvBoardNum.setText("");
            holder.mTvBoardNum.setBackgroundResource(R.drawable.ic_icon_rank_3);
        } else {
            holder.mTvBoardNum.setText(item.getRanking());
            holder.mTvBoardNum.setBackgroundResource(R.color.transparent);
        }

        if ("2".equals(mRankType)){
            holder.mTvBoardScore.setText(item.getValue());
            holder.mTvBoardScoreUnit.setVisibility(View.VISIBLE);
            holder.mTvBoardScoreUnit.setText("km");
        } else if ("3".equals(mRankType)){
            holder.mTvBoardScore.setText(item.getValue());
            holder.mTvBoardScoreUnit.setVisibility(View.VISIBLE);
            holder.mTvBoardScoreUnit.setText("L");
        } else {
            holder.mTvBoardScore.setText(item.getValue());
            holder.mTvBoardScoreUnit.setVisibility(View.GONE);
        }

        holder.mTvBoardName.setText(item.getNickName());

        // If the avatar URL fails to load, Glide shows the default head image instead.
        Glide.with(getmContext()).load(item.getHeaderURL()).error(R.drawable.ic_icon_com_default_head_img).into(holder.mCivHeadImg);

        // The position is stored as the view's tag and read back inside the listener, so a click
        // reports the item at the position this view was last bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    public static class BoardListHolder extends BaseIovViewHolder {
        TextView mTvBoardNum;
        TextView mTvBoardName;
        TextView mTvBoardScore;
        TextView mTvBoardScoreUnit;
        CircleImageView mCivHeadImg;

        public BoardListHolder(@NonNull View itemView) {
            super(itemView);

            mTvBoardNum = itemView.findViewById(R.id.tv_item_board_num);
            mCivHeadImg = itemView.findViewById(R.id.civ_item_board_head_img);
            mTvBoardName = itemView.findViewById(R.id.tv_item_board_user_name);
            mTvBoardScore = itemView.findViewById(R.id.tv_item_board_score);
            mTvBoardScoreUnit = itemView.findViewById(R.id.tv_item_board_score_unit);
        }
    }
}
