/*
 * Shows one paged, pull-to-refresh list of notices for a message type read from the view's bundle,
 * with optional search text and a mark-all-read button. onComplete builds the list, adapter and
 * listeners, then loads the first page. onRefresh and onLoading call loadData, which requests page
 * mPageNum + 1; responses are handled by showMessageList or onGetMessageListError. showMessageList
 * replaces or appends rows, advances mPageNum, and toggles load-more, the empty view and the
 * mark-all button. A single read-mark reloads from page 1 on success, while mark-all only updates
 * the local items.
 */
package com.zaldevik.wit.iov.message.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.NoticeItem;
import com.zaldevik.wit.iov.bean.message.NoticeListResponse;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.NoticeListAdapter;

import org.aspectj.lang.JoinPoint;

import app.ui.MessageListPresenter;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MessageListView extends BaseIovView<MessageListPresenter>
        implements PullRefreshLayout.OnRefreshListener {
    private static final String TAG = "MessageListView";
    private static final int PAGE_SIZE = 10;
    /**
     * Static join-point descriptor for the mark-all click. It is filled once in the static
     * initializer and passed to Factory.makeJP on each click, so SingleClickAspect can inspect the
     * call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refreshLayout;
    
    @BindView(R.id.rv_message_list)
    RecyclerView recyclerView;
    
    @BindView(R.id.layout_empty)
    EmptyViewLayout emptyLayout;
    
    @BindView(R.id.btn_mark_all_read)
    Button btnMarkAllRead;
    
    private NoticeListAdapter adapter;
    /**
     * Number of pages loaded so far, and loadData always requests mPageNum + 1, so 0 means the
     * next request is page 1. Only a response with non-null rows advances it; onRefresh resets it.
     */
    private int mPageNum = 0;
    /**
     * Chooses replace versus append in showMessageList. It is set only by onRefresh and cleared
     * after each response with rows. The initial load from onComplete leaves it false, so those
     * rows are appended onto the adapter's empty starting list.
     */
    private boolean isLoadingFirstPage = false;
    /**
     * Search text sent with every page request. It never becomes null: it starts empty, the bundle
     * value is null-checked first, and setSearchContent maps null to empty.
     */
    private String searchContent = "";

    static {
        ajc$preClinit();
    }

    /**
     * Runs in the static initializer, so ajc$tjp_0 is ready before any click. The signature
     * describes lambda$initRecyclerView$1, taking a View named v and returning void.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MessageListView.java", MessageListView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initRecyclerView$1", "com.zaldevik.wit.iov.message.view.MessageListView",
                        "android.view.View", "v", "", "void"), 120);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public Class<MessageListPresenter> onCreatePresenter() {
        return MessageListPresenter.class;
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete called");
        initRecyclerView();
        
        // 检查是否有搜索参数
        Bundle bundle = getmBundle();
        // A search_content argument is applied to the first load.
        if (bundle != null && bundle.getString("search_content") != null) {
            // 搜索模式
            searchContent = bundle.getString("search_content");
            // Both branches end in loadData. The search branch only sets searchContent first, so
            // the very first request already carries the search text.
            loadData();
        } else {
            // 常规模式
            loadData();
        }
    }

    /**
     * 初始化RecyclerView和相关组件
     */
    private void initRecyclerView() {
        // 设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NoticeListAdapter(new ArrayList<>());
        
        // 设置时间头显示
        adapter.setShowTimeHeader(true);
        
        recyclerView.setAdapter(adapter);
        
        // 设置消息点击监听器
        adapter.setOnItemClickListener((position, bean) -> {
            // Only an unread item (readStatus 0) is sent to the presenter; a null or any other
            // status is ignored. The item is flipped to 1 locally before the result comes back,
            // and onUpdateReadStatusSuccess then reloads from page 1.
            Log.d(TAG, "item clicked: " + bean.getId());
            // 如果消息未读，标记为已读
            if (mPresenter != null && bean.getReadStatus() != null && bean.getReadStatus() == 0) {
                List<String> ids = new ArrayList<>();
                ids.add(String.valueOf(bean.getId()));
                mPresenter.markRead(ids);
                // 立即更新UI
                bean.setReadStatus(1);
                // Redraws only the clicked row to show its new read state.
                adapter.notifyItemChanged(position);
            }
        });
        
        // 设置全部标记已读按钮点击监听器
        btnMarkAllRead.setOnClickListener(v -> onMarkAllReadClicked(v));
        
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(this);
        // 启用下拉刷新和上拉加载更多
        refreshLayout.setRefreshEnable(true);
        // Load-more starts enabled; showMessageList turns it off once a page comes back short.
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        
        // 添加 RecyclerView 滚动事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only logs scroll positions; loading more pages is started by the refresh layout
                // calling onLoading.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    
                    Log.d(TAG, "RecyclerView scroll: visible=" + visibleItemCount + 
                          ", total=" + totalItemCount + ", lastVisible=" + lastVisibleItem);
                    
                    // 当滚动到最后一项时记录
                    if (lastVisibleItem == totalItemCount - 1) {
                        // With an empty list both sides are -1, since
                        // findLastCompletelyVisibleItemPosition returns NO_POSITION. So this also
                        // logs when no rows are shown.
                        Log.d(TAG, "Reached bottom of RecyclerView");
                    }
                }
            }
        });
    }

    /**
     * 全部标记已读按钮的点击，经 SingleClickAspect 环绕处理
     */
    private void onMarkAllReadClicked(View v) {
        // The click is packed as a join point (this, the view, and a JoinPoint built from
        // ajc$tjp_0) and handed to SingleClickAspect's around advice. That advice decides whether
        // the click goes ahead.
        try {
            Object[] args = {this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(
                    new MarkAllReadClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body of the mark-all click: it logs and calls markAllAsRead on the given view.
     */
    public static final void onMarkAllReadClicked_aroundBody0(MessageListView view, View v, JoinPoint joinPoint) {
        Log.d(TAG, "mark all read button clicked");
        view.markAllAsRead();
    }

    /**
     * 加载消息列表数据
     */
    private void loadData() {
        Log.d(TAG, "loadData called");
        if (mPresenter != null) {
            int messageType = 0; // 默认值
            
            // 从Bundle中获取messageType参数
            if (getmBundle() != null) {
                // A null bundle or a missing key both give type 0. The value is read again on
                // every load.
                messageType = getmBundle().getInt("arg_message_type", 0);
                Log.d(TAG, "messageType from bundle: " + messageType);
            } else {
                Log.d(TAG, "getmBundle() is null");
            }
            
            // Example: after two loaded pages mPageNum is 2, so this requests page 3 with 10 rows
            // per page.
            int pageNumToLoad = mPageNum + 1;
            Log.d(TAG, "calling getNoticeList with appType=" + messageType + ", pageNum=" + pageNumToLoad + ", content=" + searchContent);
            mPresenter.loadNoticeList(pageNumToLoad, PAGE_SIZE, messageType, searchContent);
        } else {
            Log.e(TAG, "mPresenter is null!");
        }
    }

    /**
     * 标记全部消息为已读
     */
    private void markAllAsRead() {
        Log.d(TAG, "marking all messages as read");
        if (mPresenter != null) {
            // Local items change only later, in onUpdateAllReadStatusSuccess.
            mPresenter.markAllRead();
        }
    }

    /**
     * 显示空数据状态
     */
    private void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setEmptyMsg("暂无消息");
        }
    }

    /**
     * 隐藏空数据状态
     */
    private void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新"标记全部已读"按钮的显示状态
     */
    private void updateMarkAllReadButton() {
        // Null data hides the button.
        if (adapter.getData() == null) {
            btnMarkAllRead.setVisibility(View.GONE);
            return;
        }
        
        // 检查是否有未读消息
        boolean hasUnread = false;
        for (NoticeItem notice : adapter.getData()) {
            // Only readStatus 0 counts as unread, and null counts as read. The loop stops at the
            // first unread item.
            if (notice.getReadStatus() != null && notice.getReadStatus() == 0) {
                hasUnread = true;
                break;
            }
        }
        
        btnMarkAllRead.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    /**
     * 结束下拉刷新或上拉加载的状态
     */
    private void endRefresh() {
        if (refreshLayout != null) {
            // Both indicators are ended because one response handler serves both pull-to-refresh
            // and load-more.
            refreshLayout.refreshComplete();
            refreshLayout.loadMoreComplete();
        }
    }

    // ===== PullRefreshLayout.OnRefreshListener 实现 =====

    @Override
    public void onRefresh() {
        // 下拉刷新，重新从第0页开始
        mPageNum = 0;
        // Resetting to 0 makes loadData request page 1, and the flag makes showMessageList replace
        // the rows rather than append.
        isLoadingFirstPage = true;
        
        // 重新启用上拉加载更多
        if (refreshLayout != null) {
            // A previous short page may have turned load-more off; a refresh starts a new
            // sequence, so it is switched back on.
            refreshLayout.setLoadMoreEnable(true);
        }
        loadData();
    }

    @Override
    public void onLoading() {
        // 上拉加载更多
        Log.d(TAG, "onLoading called, loading page: " + (mPageNum + 1));
        // No flag change here, so the response is appended. mPageNum stays as is until a response
        // with rows arrives, so a failed load retries the same page.
        loadData();
    }

    public void showMessageList(NoticeListResponse response) {
        Log.d(TAG, "=== showMessageList START ===");
        Log.d(TAG, "response: " + (response != null));
        
        if (response != null) {
            Log.d(TAG, "total: " + response.getTotal() + ", rows size: " + 
                  (response.getRows() != null ? response.getRows().size() : 0));
        }
        
        // 确保adapter已初始化
        if (adapter == null) {
            Log.e(TAG, "adapter is null! initializing now...");
            // Covers a response that arrives before onComplete has built the adapter.
            initRecyclerView();
        }
        
        // Ended before the null check, so the indicators stop even for a null response.
        endRefresh();

        if (response != null && response.getRows() != null) {
            // A page shorter than PAGE_SIZE counts as the last one. With 10 per page, 10 rows keep
            // load-more on and 7 rows turn it off. A full final page leaves it on until the next
            // request returns 0 rows.
            List<NoticeItem> noticeList = response.getRows();
            
            if (isLoadingFirstPage) {
                // 首次加载或下拉刷新，替换全部数据
                adapter.updateData(noticeList);
                Log.d(TAG, "first page loaded, adapter updated with " + noticeList.size() + " items");
            } else {
                // 上拉加载更多，追加数据
                Log.d(TAG, "about to append " + noticeList.size() + " items");
                adapter.appendList(noticeList);
                Log.d(TAG, "adapter appended, current size: " + adapter.getData().size());
            }
            
            // 判断是否还有更多数据
            if (noticeList.size() < PAGE_SIZE) {
                // 已是最后一页
                refreshLayout.setLoadMoreEnable(false);
                Log.d(TAG, "loadMore disabled");
            } else {
                // 还有更多数据
                refreshLayout.setLoadMoreEnable(true);
                Log.d(TAG, "loadMore enabled");
            }
            
            // Advanced after the rows are applied, so the empty check below sees 1 right after the
            // first page.
            mPageNum++;
            Log.d(TAG, "page num updated to: " + mPageNum + ", preparing to load page: " + (mPageNum + 1));
            
            // 显示或隐藏空数据状态
            if (noticeList.isEmpty() && mPageNum == 1) {
                // Reached only when the page just stored was page 1 and it had no rows. An empty
                // later page keeps the rows already shown.
                showEmptyView();
                Log.d(TAG, "show empty view");
            } else {
                hideEmptyView();
                Log.d(TAG, "hide empty view");
            }
            
            // Cleared after every response with rows, so later loads append until the next
            // onRefresh.
            isLoadingFirstPage = false;
            
            // 更新"标记全部已读"按钮状态
            updateMarkAllReadButton();
        } else {
            // A null response or null rows changes neither mPageNum nor the list, and a pending
            // refresh flag stays set.
            Log.d(TAG, "response or rows is null");
        }
        Log.d(TAG, "=== showMessageList END ===");
    }

    public void onGetMessageListError(Throwable throwable) {
        Log.e(TAG, "onGetMessageListError: " + throwable.getMessage());
        // mPageNum is not touched on failure, so the next load asks for the same page again.
        if (mPageNum > 0) {
            Log.d(TAG, "load failed, page number stays at: " + mPageNum);
        }
        endRefresh();
        // The empty view appears only when nothing counts as loaded. This also applies after a
        // failed refresh, since onRefresh reset mPageNum to 0.
        if (mPageNum == 0) {
            showEmptyView();
        }
    }

    public void onUpdateReadStatusSuccess() {
        Log.d(TAG, "onUpdateReadStatusSuccess");
        // A single mark triggers a full reload from page 1, which replaces the item that was
        // flipped locally with freshly loaded data.
        onRefresh();
    }

    public void onUpdateReadStatusError(Throwable throwable) {
        Log.e(TAG, "onUpdateReadStatusError: " + throwable.getMessage());
    }

    public void onUpdateAllReadStatusSuccess() {
        Log.d(TAG, "onUpdateAllReadStatusSuccess");
        // 将本地数据全部标记为已读
        if (adapter.getData() != null) {
            // No reload here: every loaded item is set to 1 locally and the button is hidden
            // directly. Null data leaves the button as it was.
            for (NoticeItem notice : adapter.getData()) {
                notice.setReadStatus(1);
            }
            adapter.notifyDataSetChanged();
            btnMarkAllRead.setVisibility(View.GONE);
        }
    }

    public void onUpdateAllReadStatusError(Throwable throwable) {
        Log.e(TAG, "onUpdateAllReadStatusError: " + throwable.getMessage());
    }

    /**
     * 设置搜索内容
     */
    public void setSearchContent(String searchStr) {
        // Null and empty are treated the same, so clearing the box or passing null compare as
        // equal below.
        if (searchStr == null) {
            searchStr = "";
        }
        // The same text again returns early, so repeated identical calls cause no reload.
        if (this.searchContent != null && this.searchContent.equals(searchStr)) {
            return;
        }
        this.searchContent = searchStr;
        Log.d(TAG, "setSearchContent: " + searchContent);
        // 重新加载数据
        if (isResumed()) {
            // When the view is not resumed, the new text is only stored and goes out with the next
            // loadData.
            onRefresh();
        }
    }

    /**
     * The cast to a type variable is erased, so it does nothing at run time and the original
     * Throwable is thrown as is. The RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
