package com.zaldevik.wit.iov.message.view.impl;

import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.message.entity.MsgSystemItemBean;

public class MessageMainSystemItemHandler implements OnItemClickListener<MsgSystemItemBean> {
    private final MessageMainView mainView;

    public MessageMainSystemItemHandler(MessageMainView mainView) {
        this.mainView = mainView;
    }

    @SingleClick
    @Override
    public void onItemClick(MsgSystemItemBean itemData, int position) {
        if (LoginManager.getInstance().checkAndStartLogin()) {
            RouterUtils.navigation("/message/message_details",
                    "message_type_key", itemData.getType(),
                    "message_type_title_key", itemData.getTitle());
            itemData.setUnReadMsg(0);
            mainView.mMsgAdapter.getData().set(position, itemData);
            mainView.mMsgAdapter.notifyItemChanged(position);
            mainView.checkUnReadMsg();
        }
    }

}
