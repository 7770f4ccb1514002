/*
 * Wraps a list of items for a RecyclerView and adds up to three extra rows around it: an optional
 * header view at adapter position 0, an optional footer view at the last position, and a full-size
 * empty placeholder shown instead of items when the list is empty and empty mode is on.
 * getItemCount and getItemViewType fold these rows into the count and the view type.
 * onCreateViewHolder and onBindViewHolder give them their own holders and skip them when binding,
 * so subclasses see only data indices. The final lifecycle overrides likewise pass only normal
 * item holders on to overridable hooks.
 */
package com.tencent.cloud.iov.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.tencent.cloud.iov.base.R;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 recyclerView 适配器
 *
 * @param <Data> 数据实体泛型
 * @param <ViewHolder> 视图holder，继承BaseIovViewHolder
 */
@SuppressLint("NotifyDataSetChanged")
public abstract class BaseIovAdapter<Data, ViewHolder extends BaseIovViewHolder> extends RecyclerView.Adapter<ViewHolder> implements ISetData<Data>
{
    /**
     * Reserved view types. A type returned from getItemType should differ from these values, since
     * onCreateViewHolder intercepts a matching header, footer or empty type before
     * onCreateItemViewHolder runs.
     */
    private static final int ITEM_TYPE_HEADER = 996;
    private static final int ITEM_TYPE_NORMAL = 997;
    private static final int ITEM_TYPE_FOOTER = 998;
    private static final int ITEM_TYPE_EMPTY = 999;
    
    /**
     * Default result of getLayoutId(int), meaning the view type has no layout, so
     * onCreateItemViewHolder asks getViewHolder instead of inflating.
     */
    protected static final int NO_RES_ID = -1;

    private final Context mContext;
    private View mFooterView;
    private View mHeaderView;

    /**
     * Stays null until add, addNoNotify or setData assigns it; getData and getItem treat null as
     * an empty list.
     */
    protected List<Data> mData;
    protected OnItemClickListener<Data> onItemClickListener;

    private EmptyType mEmptyType;
    /**
     * On by default; while on, an empty list yields one extra placeholder row. setUseEmpty changes
     * it without notifying.
     */
    private boolean isUseEmpty = true;

    public BaseIovAdapter(Context context) {
        this.mContext = context;
    }

    public void add(Data item) {
        if (this.mData == null)
        {
            // Created lazily so that add works before any setData call.
            this.mData = new ArrayList();
        }

        this.mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * 添加数据但不触发刷新
     * @param item
     */
    public void addNoNotify(Data item) {
        if (this.mData == null)
        {
            this.mData = new ArrayList();
        }

        this.mData.add(item);
    }

    @Override public void appendList(List<Data> data) {
        // Returns before refreshing when the input is null or empty, so an empty page causes no
        // redraw.
        if (data == null || data.isEmpty())
            return;

        if (this.mData != null)
        {
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 在列表头部插入数据并刷新
     */
    public void appendHead(Data item) {
        if (this.mData != null)
        {
            // Inserting at index 0 moves every existing item down by one data index.
            this.mData.add(0, item);
        }
        notifyDataSetChanged();
    }

    /**
     * 在列表头部插入数据并刷新
     */
    public void appendHead(List<Data> data) {
        if (this.mData != null)
        {
            this.mData.addAll(0, data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (this.mData != null)
        {
            this.mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Not final, unlike onFailedToRecycleView, which forwards only normal item holders here, so
     * subclasses override this to change the result for them.
     */
    public boolean failedToRecycleView(@NonNull ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    public static class EmptyViewHolder extends BaseIovViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class HeaderFooterViewHolder extends BaseIovViewHolder {

        public HeaderFooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    public List<Data> getData() {
        // For a null mData this returns a new list that is not stored, so changes made to it never
        // reach the adapter.
        return this.mData != null ? this.mData:new ArrayList();
    }

    public EmptyType getEmptyType() {
        // Falls back to NO_HISTORY when no type has been set.
        return mEmptyType != null ? mEmptyType:EmptyType.NO_HISTORY;
    }

    public View getEmptyView() {
        // Inflated with no parent, so the layout's root params are not applied; they are set
        // explicitly below.
        View emptyView = LayoutInflater.from(this.getmContext()).inflate(R.layout.empty_view_no_data, null);
        EmptyViewLayout emptyLayout = emptyView.findViewById(R.id.layout_empty);
        emptyLayout.setEmptyType(this.getEmptyType());

        // The empty view fills the list.
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return emptyView;
    }

    public View getFooterView() {
        return this.mFooterView;
    }

    public View getHeaderView() {
        return this.mHeaderView;
    }

    public Data getItem(int position) {
        // Gives null for a null or empty list and for an index at or past the end, so onBindView
        // may receive null data.
        return this.mData != null && !this.mData.isEmpty()?(position >= this.mData.size() ? null : this.mData.get(position)):null;
    }

    @Override
    public int getItemCount() {
        // Adds one row each for header, footer and placeholder. Example: a header, a footer and
        // three items give 5; a header, no items and empty mode on give 0 + 1 + 1 = 2.
        int count = this.getData().size();
        if (isHasHeader()) {
            ++count;
        }

        if (mFooterView != null) {
            ++count;
        }
        if (getData().size() == 0 && isUseEmpty()) {
            ++count;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Header and footer are matched by absolute position first; while the list is empty, every
        // other position is the placeholder. Otherwise the header offset is removed so getItemType
        // gets a data index. Example with a header, a footer and three items: 0 is header, 4 is
        // footer, and position 2 becomes data index 1.
        if (isHasHeader() && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (isHasFooter() && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        if (getData().size() == 0 && isUseEmpty()) {
            return ITEM_TYPE_EMPTY;
        }

        if (isHasHeader()) {
            --position;
        }

        return getItemType(position);
    }
    /**
     * Override together with getItemType to inflate a specific layout per custom view type;
     * NO_RES_ID leaves creation to getViewHolder(View, int).
     */
    public int getLayoutId(int viewType) {
        return NO_RES_ID;
    }

    /**
     * Receives a data index already corrected for the header; the default puts every item on the
     * layout from getLayoutId().
     */
    public int getItemType(int position) {
        return ITEM_TYPE_NORMAL;
    }

    /**
     * Layout inflated for items of the default normal type.
     */
    public abstract int getLayoutId();

    public Context getmContext() {
        return mContext;
    }

    public final boolean isHasFooter() {
        return this.mFooterView != null;
    }

    public final boolean isHasHeader() {
        return this.mHeaderView != null;
    }

    public boolean isUseEmpty() {
        return isUseEmpty;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Header, footer and placeholder rows carry no data, so binding stops for them and for an
        // empty list. Otherwise the same header shift as in getItemViewType turns the adapter
        // position into a data index.
        if (holder instanceof HeaderFooterViewHolder) {
            return;
        }
        if (isUseEmpty() && holder instanceof EmptyViewHolder) {
            return;
        }
        if (CollectionUtils.isEmpty(getData())) {
            return;
        }

        onBindView(holder, getItem(isHasHeader() ? position - 1 : position), isHasHeader() ? position - 1 : position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 没有 payloads 或为头尾视图时走完整绑定，否则走局部刷新
        if (payloads.isEmpty() || holder instanceof HeaderFooterViewHolder) {
            onBindViewHolder(holder, position);
            return;
        }

        // Uses the same header shift. The default four-argument onBindView does nothing, so a
        // partial refresh only changes views when a subclass overrides it.
        onBindView(holder, getItem(isHasHeader() ? position - 1 : position), isHasHeader() ? position - 1 : position, payloads);
    }

    public abstract void onBindView(@NonNull ViewHolder holder, Data data, int position);

    public void onBindView(@NonNull ViewHolder holder, Data data, int position, List<Object> payloads) {

    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header, footer and placeholder holders wrap the stored views directly, so each header or
        // footer View instance is reused; every other type goes to onCreateItemViewHolder. The
        // casts are unchecked against the generic ViewHolder type.
        if (isHasHeader() && viewType == ITEM_TYPE_HEADER) {
            return (ViewHolder) new HeaderFooterViewHolder(mHeaderView);
        }

        if (isHasFooter() && viewType == ITEM_TYPE_FOOTER) {
            return (ViewHolder) new HeaderFooterViewHolder(mFooterView);
        }

        if(isUseEmpty() && viewType == ITEM_TYPE_EMPTY){
            return (ViewHolder) new EmptyViewHolder(getEmptyView());
        }

        return onCreateItemViewHolder(parent,viewType);
    }

    public ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType){
        // The normal type inflates getLayoutId(). Other types inflate getLayoutId(viewType) when
        // one is set; otherwise the parent itself is passed as the view to getViewHolder(View,
        // int), whose default returns null.
        if (viewType == ITEM_TYPE_NORMAL) {
            return getViewHolder(LayoutInflater.from(this.getmContext()).inflate(this.getLayoutId(), parent, false));
        }

        if (getLayoutId(viewType) == NO_RES_ID) {
            return getViewHolder(parent, viewType);
        }
        else {
            View view = LayoutInflater.from(this.getmContext()).inflate(getLayoutId(viewType), parent, false);
            if (view == null) {
                return getViewHolder(parent, viewType);
            }
            return getViewHolder(view, viewType);
        }
    }

    public void onItemViewAttachedToWindow(@NonNull ViewHolder holder){
        // Reached only for normal items from onViewAttachedToWindow; the default lets the holder
        // resume its loading.
        holder.onResumeLoad();
    }

    public void onItemViewDetachedFromWindow(@NonNull ViewHolder holder){
        holder.onPauseLoad();
    }

    /**
     * Empty hook, reached only for normal item holders from onViewRecycled.
     */
    public void onItemViewRecycled(ViewHolder holder){

    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
        if(holder instanceof BaseIovAdapter.HeaderFooterViewHolder
                || holder instanceof BaseIovAdapter.EmptyViewHolder){
            return super.onFailedToRecycleView(holder);
        }

        return failedToRecycleView(holder);
    }

    /**
     * Tags the item view as header or footer, then notifies normal items.
     * Subclasses override onItemViewAttachedToWindow instead.
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if(holder instanceof BaseIovAdapter.HeaderFooterViewHolder){
            holder.itemView.setTag(R.id.tag_item_is_header,true);
            return;
        }

        if(holder instanceof BaseIovAdapter.EmptyViewHolder){
            // The empty placeholder is tagged as a footer.
            holder.itemView.setTag(R.id.tag_item_is_footer,true);
            return;
        }

        // Normal items get both tags set to false explicitly before the subclass hook runs.
        holder.itemView.setTag(R.id.tag_item_is_header,false);
        holder.itemView.setTag(R.id.tag_item_is_footer,false);

        onItemViewAttachedToWindow(holder);
    }

    /**
     * Subclasses override onItemViewDetachedFromWindow instead.
     */
    @Override
    public final void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if(holder instanceof BaseIovAdapter.HeaderFooterViewHolder
                || holder instanceof BaseIovAdapter.EmptyViewHolder){
            return;
        }

        onItemViewDetachedFromWindow(holder);
    }

    /**
     * View will be recycled.
     * Release all resources in this method if necessary.
     */
    @Override
    public final void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);

        if(holder instanceof BaseIovAdapter.HeaderFooterViewHolder
                || holder instanceof BaseIovAdapter.EmptyViewHolder){
            return;
        }

        onItemViewRecycled(holder);
    }

    /**
     * Builds the holder for the normal item type from the inflated layout.
     */
    public abstract ViewHolder getViewHolder(View view);

    /**
     * Default is null, so an adapter with custom view types overrides this.
     */
    public ViewHolder getViewHolder(View view, int viewType) {
        return null;
    }

    public final void notifyItem(int position) {
        // Takes a data index and adds one when a header sits at position 0; for example, data
        // index 2 refreshes adapter position 3.
        this.notifyItemChanged(isHasHeader() ? position + 1:position);
    }

    public void removeFooterView() {
        if (this.mFooterView != null)
        {
            this.mFooterView = null;
            // Read after the footer is cleared, the count equals the footer's old position.
            // Example: three items and no header put the footer at 3, and the new count is 3.
            this.notifyItemRemoved(this.getItemCount());
        }
    }

    public void removeHeaderView() {
        if (this.mHeaderView != null)
        {
            this.mHeaderView = null;
            this.notifyItemRemoved(0);
        }
    }

    @Override public void setData(List<Data> data) {
        // Keeps the caller's list itself, so later add calls modify that same list.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setEmptyType(EmptyType emptyType) {
        // Does not refresh; getEmptyView reads the type only when a placeholder view is created.
        this.mEmptyType = emptyType;
    }

    public void setFooterView(View footerView) {
        this.mFooterView = footerView;
        // Counted after the footer is set, so the last position is the footer's.
        this.notifyItemInserted(this.getItemCount() - 1);
    }

    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        this.notifyItemInserted(0);
    }

    public void setOnItemClickListener(OnItemClickListener<Data> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUseEmpty(boolean useEmpty) {
        // Changes the row count and view types without notifying the RecyclerView.
        this.isUseEmpty = useEmpty;
    }
}
