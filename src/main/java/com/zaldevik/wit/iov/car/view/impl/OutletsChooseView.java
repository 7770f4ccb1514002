/*
 * Lets the user pick a service outlet from a map with a draggable list panel, then returns the
 * chosen OutletsBean to the calling activity as a result. onComplete sizes the panel and wires the
 * adapter and drag handling, then sets up the map and starts the first search. Later searches come
 * from the keyboard action, a camera move, a city change or clearing the search box. Every search
 * goes through onClickSearch, which the isResRequest flag blocks until setDatas delivers results.
 * setDatas sorts the results by distance from mMineLatLng and updates the list, the empty view and
 * the map markers. The panel height and stateOpen are shared by the drag handler, moveView and
 * onClickState2.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.OutletsAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.OutletsChoosePresenter;
import com.zaldevik.wit.iov.car.view.IOutletsView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OutletsChooseView extends IOutletsView<OutletsChoosePresenter> implements OnItemClickListener<OutletsBean> {

    @BindView(R2.id.view_outlets_empty)
    public View mViewEmpty;
    @BindView(R2.id.iv_state)
    public ImageView mIvState;

    @BindView(R2.id.bottom_sheet_layout)
    public View mViewList;
    @BindView(R2.id.rv_distributor_list_content)
    RecyclerView mRvOutletsContent;

    @BindView(R2.id.et_outlets_search)
    EditText mEditSearchText;

    /**
     * Set when onClickSearch sends a request and cleared only in setDatas. While it is set,
     * further search calls return without reaching the presenter.
     */
    public boolean isResRequest;//是否是网络请求

    OutletsAdapter mOutletsAdapter;

    /**
     * Collapsed and expanded list heights in pixels, set in onComplete to 120 dp and 65% of the
     * screen height. Both are 0 until then.
     */
    private int mStateCloseHeight;
    private int mStateOpenHeight;

    /**
     * Changed only by onClickState2, and by moveView when a drag ends inside the allowed height
     * range.
     */
    private boolean stateOpen = false;//默认关闭

    @SingleClick
    @Override
    public void onItemClick(final OutletsBean itemData, final int position) {
        // Hands the tapped outlet back under the key car_outlets_info with RESULT_OK, then closes
        // this screen.
        Intent intent = new Intent();
        intent.putExtra("car_outlets_info", itemData);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // This listener returns true for every event, so the handle's own click handling never
        // runs. A tap is therefore detected in ACTION_UP, when the vertical movement is under 12
        // px, and sent to onClickState2 by hand.
        mIvState.setOnTouchListener(new View.OnTouchListener() {
            // Coordinates are relative to the handle view. downY is used only for the tap test.
            float downX, downY, currentX, currentY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX = event.getX();
                        currentY = event.getY();
                        if (stateOpen) {
                            currentY -= 70;
                        }
                        moveView(currentY, false);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 移动距离很小时视为点击
                        if (Math.abs(event.getY() - downY) < 12) {
                            onClickState2();
                        } else {
                            // A real drag ends by snapping: moveView, with actionUp set, picks the
                            // collapsed or expanded height from the last move position.
                            moveView(currentY, true);
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void initRecyclerViewHeight() {
        // Starts the panel collapsed, which matches the default stateOpen of false.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRvOutletsContent.getLayoutParams();
        params.height = mStateCloseHeight;
        mIvState.setImageResource(R.drawable.ic_map_pull_up);
        mRvOutletsContent.setLayoutParams(params);
    }

    /**
     * 按拖动位置调整列表高度，超出收起/展开范围时只更新图标；抬起时按阈值定为收起或展开高度
     *
     * @param y        拖动的纵向位置
     * @param actionUp 是否为抬起事件
     */
    public void moveView(float y, boolean actionUp) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRvOutletsContent.getLayoutParams();
        // y is relative to the handle, so dragging above it gives a negative y and a taller list.
        // With height 300 and y = -50, the new height is 350.
        int newHeight = (int) (params.height - y);
        // Outside the closed-to-open range only the icon changes. The height stays as it was, even
        // on release, so stateOpen keeps its value.
        if (newHeight < mStateCloseHeight) {
            mIvState.setImageResource(R.drawable.ic_map_pull_up);
        } else if (newHeight > mStateOpenHeight) {
            mIvState.setImageResource(R.drawable.ic_map_pull_line);
        } else {
            if (actionUp) {
                // On release the height snaps at 60% of the open height. On a 2000 px screen the
                // open height is 1300, so 779 collapses to the closed height and 780 expands to
                // 1300.
                if (newHeight < mStateOpenHeight * 0.6) {
                    stateOpen = false;
                    mIvState.setImageResource(R.drawable.ic_map_pull_up);
                    newHeight = mStateCloseHeight;
                } else {
                    stateOpen = true;
                    mIvState.setImageResource(R.drawable.ic_map_pull_line);
                    newHeight = mStateOpenHeight;
                }
            }
            params.height = newHeight;
            mRvOutletsContent.setLayoutParams(params);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_outlets_choose;
    }

    @Override
    public Class<OutletsChoosePresenter> onCreatePresenter() {
        return OutletsChoosePresenter.class;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Both heights must exist before initRecyclerViewHeight, which reads mStateCloseHeight.
        mStateCloseHeight = DensityUtils.dip2px(getActivity(), 120);
        mStateOpenHeight = (int) (ScreenUtil.getScreenHeight(getActivity()) * 0.65);

        mRvOutletsContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOutletsAdapter = new OutletsAdapter(getActivity());
        mOutletsAdapter.setChoose(true);
        mRvOutletsContent.setAdapter(mOutletsAdapter);
        mOutletsAdapter.setOnItemClickListener(this);

        initRecyclerViewHeight();
        initListener();

        // The map is set up before onClickNowLocation runs. The loading view shown here is hidden
        // again in setDatas.
        initLocation(mViewMap.getMap());
        showLoadingView();
        onClickNowLocation();
        mEditSearchText.setOnEditorActionListener((v, actionId, event) -> {
            // Search, done, or an Enter key-down starts a search. Any other action returns false,
            // so the editor handles it normally.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                showLoadingView();
                onClickSearch();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mViewMap) {
            mViewMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mViewMap) {
            mViewMap.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mViewMap) {
            mViewMap.onDestroy();
        }
        // Drops a delayed search posted by textChanged so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    // 返回按钮
    @OnClick(R2.id.iv_outlets_back)
    public void onClickBack() {
        finish();
    }

    // 展开/收起按钮
    @OnClick(R2.id.iv_state)
    public void onClickState2() {
        // Switches between the two fixed heights and flips stateOpen and the icon together, so all
        // three agree after a tap.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRvOutletsContent.getLayoutParams();
        if (stateOpen) {
            params.height = mStateCloseHeight;
            stateOpen = false;
            mIvState.setImageResource(R.drawable.ic_map_pull_up);
        } else {
            params.height = mStateOpenHeight;
            stateOpen = true;
            mIvState.setImageResource(R.drawable.ic_map_pull_line);
        }
        mRvOutletsContent.setLayoutParams(params);
    }

    public void onClickSearch() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        // The trimmed query may be empty. It is sent with mNowCityCode, so the same text gives
        // different results after a city change.
        final String searchText = mEditSearchText.getText().toString().trim();
        mPresenter.loadOutlets(searchText, mNowCityCode);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 中心点切换时自动搜索
        onClickSearch();
    }

    private final Handler handler = new Handler();
    /**
     * A plain call to onClickSearch, posted with a delay by textChanged.
     */
    private final Runnable runnable = this::onClickSearch;

    @OnTextChanged(value = R2.id.et_outlets_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void textChanged(Editable s) {
        String searchText = mEditSearchText.getText().toString().trim();
        // A search is scheduled, 500 ms later, only when the trimmed text becomes empty. Removing
        // the earlier callback first means several clears in that time run one search.
        if (TextUtils.isEmpty(searchText)) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
        }
    }

    @Override
    public void onChangeCity(String city, boolean refresh) {
        // The city is stored before searching so onClickSearch sends it. The refresh flag is not
        // read.
        mNowCityCode = city;
        // 搜索结果
        onClickSearch();
    }

    @Override
    public void setDatas(List<OutletsBean> list) {
        mViewList.setVisibility(View.VISIBLE);
        // Sorting happens in place, before the adapter and the markers get the list, so both see
        // nearest outlets first.
        sort(list);
        KeyboardUtils.hideSoftInput(mEditSearchText);
        hideLoadingView();
        // Clearing the flag here is what lets the next search go out.
        isResRequest = false;
        if (null != mOutletsAdapter) {
            mOutletsAdapter.setNowLatLng(mMineLatLng);
            mOutletsAdapter.setData(list);
        }
        if (null == list || list.isEmpty()) {
            mViewEmpty.setVisibility(View.VISIBLE);
            mRvOutletsContent.setVisibility(View.GONE);
        } else {
            mViewEmpty.setVisibility(View.GONE);
            mRvOutletsContent.setVisibility(View.VISIBLE);
        }
        // Markers are added for any non-null list, including an empty one.
        if (null != list) {
            // 地图
            addMarker(list);
        }
    }

    private void sort(List<OutletsBean> list) {
        if (null != list && list.size() > 0) {
            list.sort((o1, o2) -> {
                boolean has1 = !TextUtils.isEmpty(o1.getLatitude()) && !TextUtils.isEmpty(o1.getLongitude());
                boolean has2 = !TextUtils.isEmpty(o2.getLatitude()) && !TextUtils.isEmpty(o2.getLongitude());
                if (has1 && has2) {
                    // Distances are in metres and are compared exactly. An outlet missing either
                    // coordinate sorts after every outlet that has both.
                    return Float.compare(AMapUtils.calculateLineDistance(mMineLatLng, new LatLng(Double.parseDouble(o1.getLatitude()), Double.parseDouble(o1.getLongitude()))), AMapUtils.calculateLineDistance(mMineLatLng, new LatLng(Double.parseDouble(o2.getLatitude()), Double.parseDouble(o2.getLongitude()))));
                } else {
                    // Here only one side has coordinates, or neither does. If only o1 has them,
                    // compare(false, true) returns -1 and o1 goes first; the reverse returns 1; if
                    // neither has them it returns 0.
                    return Boolean.compare(has2, has1);
                }
            });
        }
    }
}
