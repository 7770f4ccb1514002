/*
 * Base holder that keeps its item view in a public field and has resume, pause and recycle hooks
 * whose defaults only log the holder's class name. BaseIovAdapter calls the resume and pause hooks
 * as normal items attach and detach.
 */
package com.tencent.cloud.iov.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.util.log.LogUtils;

public abstract class BaseIovViewHolder extends RecyclerView.ViewHolder {

    public View itemView;

    public BaseIovViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void onItemViewRecycled(){
        LogUtils.d("onItemViewRecycled:" + this.getClass().getSimpleName());
    }

    public void onPauseLoad(){
        LogUtils.d("onPauseLoad:" + this.getClass().getSimpleName());
    }

    public void onResumeLoad(){
        LogUtils.d("onResumeLoad:" + this.getClass().getSimpleName());
    }

}
