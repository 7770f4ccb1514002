package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;
import android.util.Log;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.message.view.MessageListView;

/**
 * 消息中心列表 碎片
 */
public class MessageListFragment extends WitBaseFragment<MessageListView> {

    private static final String TAG = "MessageListFragment";

    private static final String ARG_MESSAGE_TYPE = "arg_message_type";

    private int messageType;

    /**
     * 创建 MessageListFragment 实例
     *
     * @param messageType 消息类型
     * @return 实例
     */
    public static MessageListFragment getInstance(int messageType) {
        MessageListFragment fragment = new MessageListFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_TYPE, messageType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Class<MessageListView> createView() {
        return MessageListView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives type 0, and with no arguments at all messageType also stays 0.
            messageType = getArguments().getInt(ARG_MESSAGE_TYPE, 0);
            Log.d(TAG, "messageType: " + messageType);
        }
    }

    /**
     * 搜索内容设置
     *
     * @param content 内容字符串
     */
    public void setSearchString(String content) {
        if (mBaseIovView != null && mBaseIovView instanceof MessageListView) {
            mBaseIovView.setSearchContent(content);
        } else {
            // Unlike the discover fragments, this keeps the existing arguments, such as
            // arg_message_type, and adds search_content to them.
            Bundle args;
            if (getArguments() != null) {
                args = getArguments();
            } else {
                args = new Bundle();
            }
            args.putString("search_content", content);
            setArguments(args);
        }
    }

    /**
     * 获取消息类型
     *
     * @return 消息类型
     */
    public int getMessageType() {
        return messageType;
    }

    /**
     * 获取消息参数
     *
     * @return 参数
     */
    public Bundle getmBundle() {
        return getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the view exists nothing is applied, and the keyword stays stored in the
        // arguments.
        if (mBaseIovView == null) {
            return;
        }
        // Applies a keyword that was stored before the view existed. The key is removed once
        // applied, so it is applied only on the first resume with a view.
        if (getArguments() != null && getArguments().getString(
                "search_content") != null) {
            setSearchString(getArguments().getString("search_content"));
            getArguments().remove("search_content");
        }
    }
}
