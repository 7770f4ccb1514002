/*
 * Shows a vehicle's live multi-channel video next to a map of its latest position. onComplete
 * reads the VIN and plate from the intent, sets up the channel strip and the map, then asks the
 * presenter for channel links and starts polling. The presenter answers through setLiveLinks,
 * updateLiveLinks and setRealtimeLocation. Players are cached per channel key in playerItemMap and
 * reused by relayoutPlayers, which lays out only the selected channels. One player at a time can
 * move into a fullscreen overlay and back, and the fullscreen state decides which players the
 * lifecycle callbacks pause and resume.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.zaldevik.wit.iov.base.widget.VideoPlayerView;
import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.bean.car.MtaRealtimeLocationBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.MtaChannelAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.LiveVideoPresenter;
import com.zaldevik.wit.iov.car.view.MtaLiveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * MTA直播拉流页面实现。
 * <p>
 * 页面展示地图、车辆位置和多通道视频。
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
@OptIn(markerClass = UnstableApi.class)
public class MtaLiveVideoView extends BaseIovView<LiveVideoPresenter> implements MtaLiveView {
    // These view fields are assigned from the matching layout ids by MtaLiveVideoView_ViewBinding
    // and set back to null by its unbind.
    @BindView(R.id.rv_mta_channel)
    RecyclerView rvChannel;
    @BindView(R.id.ll_mta_players)
    LinearLayout llPlayers;
    @BindView(R.id.map_mta_vehicle)
    MapView mapView;
    @BindView(R.id.tv_mta_plate)
    TextView tvPlate;
    @BindView(R.id.tv_mta_vin)
    TextView tvVin;
    @BindView(R.id.tv_mta_address)
    TextView tvAddress;
    @BindView(R.id.tv_mta_time)
    TextView tvTime;
    @BindView(R.id.tv_mta_speed)
    TextView tvSpeed;

    private MtaChannelAdapter channelAdapter;
    // Holds player item views keyed by channelKey, in insertion order. An entry lives until its
    // channel is deselected, its link is refreshed, or the page is destroyed. Items with equal
    // keys share one entry.
    private final Map<Integer, View> playerItemMap = new LinkedHashMap<>();

    // Fullscreen state: the moved player, the parent, layout params and child index it came from,
    // and the overlay views. enterFullscreen sets them and exitFullscreen clears the references.
    private VideoPlayerView fullscreenPlayer;
    private ViewGroup originalParent;
    private ViewGroup.LayoutParams originalParams;
    private FrameLayout fullscreenVideoContainer;
    private int originalIndex;
    private RelativeLayout fullscreenBackgroundLayout;
    private boolean isInFullscreen = false;
    // Becomes true once the MapView has received onCreate. The lifecycle methods forward pause,
    // resume and destroy to the map only while it is true.
    private boolean mapCreated = false;
    private String vin;
    private String plate;
    // Key of the channel waiting for a fresh link. A select click or an error-text tap sets it,
    // and the next updateLiveLinks reads and clears it. A second request made before the reply
    // replaces the first key.
    private Integer refreshChannelKey;

    @Override
    public void onComplete() {
        // A missing intent gives empty strings and a missing extra gives null, which
        // TextUtils.isEmpty also treats as empty.
        vin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
        plate = getmIntent() == null ? "" : getmIntent().getStringExtra("car_plate_no");
        if (!TextUtils.isEmpty(plate)) {
            tvPlate.setText(plate);
        }
        if (!TextUtils.isEmpty(vin)) {
            tvVin.setText(vin);
        }
        // The channel list and map are set up before the VIN check, so the adapter exists for
        // later calls even when loading is skipped.
        initChannelList();
        initMap();

        if (TextUtils.isEmpty(vin)) {
            showToast("VIN不能为空");
            return;
        }
        // Links and polling start only with a non-empty VIN, and onDestroy stops the polling.
        showLoadingView();
        mPresenter.loadLiveLinks(vin);
        mPresenter.startPolling(vin);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mta_live_video;
    }

    @Override
    public Class<LiveVideoPresenter> onCreatePresenter() {
        return LiveVideoPresenter.class;
    }

    @Override
    public void setLiveLinks(List<MtaLiveLinkItemBean> livePlays) {
        // A null list counts as empty, which clears the adapter and, through relayoutPlayers,
        // releases every cached player. Each channel starts selected, so every channel gets a
        // player.
        List<MtaLiveLinkItemBean> safePlays = livePlays == null ? new ArrayList<>() : livePlays;
        for (MtaLiveLinkItemBean item : safePlays) {
            if (item != null) {
                item.setSelected(true);
            }
        }
        channelAdapter.setData(safePlays);
        relayoutPlayers();
    }

    @Override
    public void updateLiveLinks(List<MtaLiveLinkItemBean> livePlays) {
        // The pending key is read and cleared first, so only one reply is matched to it. Without a
        // pending key the call only relays out. With a key but no list it also shows a toast.
        Integer refreshKey = refreshChannelKey;
        refreshChannelKey = null;
        if (refreshKey == null || livePlays == null) {
            if (refreshKey != null) {
                showToast("获取视频地址失败");
            }
            relayoutPlayers();
            return;
        }
        MtaLiveLinkItemBean remoteItem = findChannel(livePlays, refreshKey);
        MtaLiveLinkItemBean adapterItem = findChannel(channelAdapter.getData(), refreshKey);
        if (remoteItem != null && adapterItem != null && !TextUtils.isEmpty(remoteItem.getUrl())) {
            // 刷新单个通道：更新地址后释放旧播放器，重排时按新地址重建。
            adapterItem.setUrl(remoteItem.getUrl());
            adapterItem.setSession(remoteItem.getSession());
        }
        // The cached item is dropped whether or not a new URL arrived. relayoutPlayers then
        // inflates a fresh item bound to the adapter item's current URL, which is the new one or,
        // if the reply had none, the old one.
        View item = playerItemMap.remove(refreshKey);
        if (item != null) {
            releasePlayerItem(item);
        }
        relayoutPlayers();
    }

    @Override
    public void setRealtimeLocation(MtaRealtimeLocationBean location) {
        // Each text has a fallback: plate and VIN fall back to the intent values when the location
        // lacks them, and address, time and speed fall back to "--". For example, a speed of "60"
        // shows as "60 km/h".
        if (location == null) {
            return;
        }
        if (!TextUtils.isEmpty(location.getPlate())) {
            tvPlate.setText(location.getPlate());
        } else if (!TextUtils.isEmpty(plate)) {
            tvPlate.setText(plate);
        }
        if (!TextUtils.isEmpty(location.getVin())) {
            tvVin.setText(location.getVin());
        } else if (!TextUtils.isEmpty(vin)) {
            tvVin.setText(vin);
        }
        tvAddress.setText(TextUtils.isEmpty(location.getAddress()) ? "--" : "位置：" + location.getAddress());
        tvTime.setText(TextUtils.isEmpty(location.getLocationTimeStr()) ? "--" : location.getLocationTimeStr());
        if (TextUtils.isEmpty(location.getSpeed())) {
            tvSpeed.setText("--");
        } else {
            tvSpeed.setText(location.getSpeed() + " km/h");
        }
        updateMapMarker(location);
    }

    @Override
    public void onPause() {
        // The fullscreen player is paused on its own and skipped in the loop, because its item
        // view still holds it through the tag even after it moves to the overlay.
        if (mapCreated && mapView != null) {
            mapView.onPause();
        }
        if (fullscreenPlayer != null) {
            fullscreenPlayer.pause();
        }
        for (View item : playerItemMap.values()) {
            VideoPlayerView player = getPlayer(item);
            if (player != null && player != fullscreenPlayer) {
                player.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapCreated && mapView != null) {
            mapView.onResume();
        }
        // In fullscreen only the fullscreen player resumes. The others stay paused as
        // pauseOtherPlayers left them, until exitFullscreen resumes them.
        if (!isInFullscreen) {
            for (View item : playerItemMap.values()) {
                VideoPlayerView player = getPlayer(item);
                if (player != null) {
                    player.resume();
                }
            }
        } else if (fullscreenPlayer != null) {
            fullscreenPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.stopPolling();
        }
        // Leaving fullscreen first removes the overlay, puts the player back inside its item, and
        // restores portrait orientation and system UI before the items are released.
        if (isInFullscreen) {
            exitFullscreen();
        }
        // Each cached item is released by destroying its player and detaching the view. The map is
        // cleared afterwards because releasePlayerItem does not remove entries.
        for (View item : new ArrayList<>(playerItemMap.values())) {
            releasePlayerItem(item);
        }
        playerItemMap.clear();
        if (mapCreated && mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    // Returns true when the back press was used to leave fullscreen, and false when the caller
    // should handle it.
    public boolean handleBackPressed() {
        if (isInFullscreen) {
            exitFullscreen();
            return true;
        }
        return false;
    }

    private void initChannelList() {
        channelAdapter = new MtaChannelAdapter(getActivity());
        rvChannel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvChannel.setAdapter(channelAdapter);
        // Clicks are ignored in fullscreen. Selecting a channel marks it as pending and requests
        // fresh links, so updateLiveLinks rebuilds just its player. Deselecting only relays out,
        // which releases that channel's player.
        channelAdapter.setOnItemClickListener((item, position) -> {
            if (item == null || isInFullscreen) {
                return;
            }
            boolean newSelected = !item.isSelected();
            item.setSelected(!item.isSelected());
            channelAdapter.notifyItemChanged(position);
            if (newSelected) {
                refreshChannelKey = channelKey(item);
                mPresenter.refreshLiveLinks(vin);
            } else {
                relayoutPlayers();
            }
        });
    }

    private void initMap() {
        // 声明已展示并同意高德地图隐私政策，之后再创建地图。
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        // Restores map state from the saved bundle. mapCreated is set right after, so lifecycle
        // forwarding starts only once the map exists.
        mapView.onCreate(getmBundle());
        mapCreated = true;
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setCompassEnabled(false);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    private List<MtaLiveLinkItemBean> getSelectedChannels() {
        // 多播放窗只展示用户选中的通道；未选中通道仍保留在适配器中。
        List<MtaLiveLinkItemBean> selected = new ArrayList<>();
        if (channelAdapter == null) {
            return selected;
        }
        for (MtaLiveLinkItemBean item : channelAdapter.getData()) {
            if (item != null && item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * 根据选中通道数量重排播放窗口，同时复用已存在的播放器实例。
     * <p>
     * 一到两路时每路独占一行；更多时奇数情况下第一路独占一行，其余两两并排。
     */
    private void relayoutPlayers() {
        // Unselected players are released before the container is emptied. removeAllViews only
        // detaches views, so the cached selected items survive and are reattached below.
        List<MtaLiveLinkItemBean> selected = getSelectedChannels();
        recycleUnselectedPlayers(selected);
        llPlayers.removeAllViews();
        int count = selected.size();
        if (count == 0) {
            return;
        }
        // Example: with 1 or 2 channels each takes a full-width row; with 4 there are two rows of
        // two; with 5 the first stands alone and the rest form rows (2,3) and (4,5).
        if (count == 1 || count == 2) {
            for (MtaLiveLinkItemBean item : selected) {
                llPlayers.addView(obtainPlayerItem(item), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            return;
        }

        int index = 0;
        if (count % 2 == 1) {
            llPlayers.addView(obtainPlayerItem(selected.get(index++)), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Each row gives its players width 0 and weight 1, so two players split the row equally. A
        // row never ends with one player here, because the odd one was placed first.
        while (index < count) {
            LinearLayout row = new LinearLayout(getActivity());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            row.addView(obtainPlayerItem(selected.get(index++)), new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1));
            if (index < count) {
                row.addView(obtainPlayerItem(selected.get(index++)), new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1));
            }
            llPlayers.addView(row);
        }
    }

    private View obtainPlayerItem(MtaLiveLinkItemBean item) {
        // A cached item is reused as it is, so a changed URL takes effect only after its entry is
        // removed from playerItemMap, as updateLiveLinks does.
        int key = channelKey(item);
        View itemView = playerItemMap.get(key);
        if (itemView == null) {
            // Inflating with llPlayers as root, without attaching, gives the item LinearLayout
            // params. relayoutPlayers then attaches it with its own params.
            itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_mta_live_video, llPlayers, false);
            bindPlayerItem(itemView, item);
            playerItemMap.put(key, itemView);
        }
        // 复用的视图需先从旧父容器移除，才能挂到新父容器。
        ViewGroup parent = (ViewGroup) itemView.getParent();
        if (parent != null) {
            parent.removeView(itemView);
        }
        return itemView;
    }

    private void bindPlayerItem(View itemView, MtaLiveLinkItemBean item) {
        TextView tvChannel = itemView.findViewById(R.id.tv_mta_player_channel);
        ImageView ivFullscreen = itemView.findViewById(R.id.iv_mta_fullscreen);
        ProgressBar pbBuffering = itemView.findViewById(R.id.pb_mta_buffering);
        TextView tvError = itemView.findViewById(R.id.tv_mta_player_error);
        VideoPlayerView player = itemView.findViewById(R.id.vw_mta_player);

        tvChannel.setText(MtaChannelAdapter.getChannelName(item));
        // The callbacks capture this item's bean and player. A tap on the error text marks this
        // channel as pending, and the fullscreen button moves this player.
        ivFullscreen.setOnClickListener(v -> enterFullscreen(player));
        tvError.setOnClickListener(v -> {
            tvError.setVisibility(View.GONE);
            pbBuffering.setVisibility(View.VISIBLE);
            refreshChannelKey = channelKey(item);
            mPresenter.refreshLiveLinks(vin);
        });
        // 先绑定回调再设置源；地址为空时不启动播放。
        player.setAutoPlay(true);
        // The player is stored as the tag so that getPlayer still finds it after enterFullscreen
        // moves it out of this item view.
        itemView.setTag(player);
        player.setOnVideoCallBack(new VideoPlayerView.OnVideoCallBack() {
            @Override
            public void onStartPrepare() {
                pbBuffering.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
            }

            @Override
            public void onBufferStart() {
                pbBuffering.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBufferEnd() {
                pbBuffering.setVisibility(View.GONE);
            }

            @Override
            public void onPrepared(long duration) {
                pbBuffering.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                pbBuffering.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(TextUtils.isEmpty(message) ? "播放失败" : message);
            }
        });

        // With no URL the player gets no source. A later refresh that brings a URL rebuilds the
        // item.
        if (!TextUtils.isEmpty(item.getUrl())) {
            pbBuffering.setVisibility(View.VISIBLE);
            player.setVideoPath(item.getUrl(), new HashMap<>());
        }
    }

    private VideoPlayerView getPlayer(View itemView) {
        if (itemView == null) {
            return null;
        }
        Object tag = itemView.getTag();
        if (tag instanceof VideoPlayerView) {
            return (VideoPlayerView) tag;
        }
        // This is the fallback for an item without a player tag. It finds the player only while
        // the player is still inside the item view.
        return itemView.findViewById(R.id.vw_mta_player);
    }

    private void releasePlayerItem(View itemView) {
        if (itemView == null) {
            return;
        }
        VideoPlayerView player = getPlayer(itemView);
        if (player != null) {
            // The player is destroyed before the item is detached. Callers remove the map entry
            // themselves.
            player.onDestroy();
        }
        ViewGroup parent = (ViewGroup) itemView.getParent();
        if (parent != null) {
            parent.removeView(itemView);
        }
    }

    private void recycleUnselectedPlayers(List<MtaLiveLinkItemBean> selected) {
        // 释放并移除未选中通道的播放器。
        Iterator<Map.Entry<Integer, View>> iterator = playerItemMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, View> entry = iterator.next();
            boolean hasSelected = false;
            for (MtaLiveLinkItemBean item : selected) {
                // Keys are compared by value after the map key is unboxed. Removing through the
                // iterator keeps the loop valid while entries are dropped.
                if (channelKey(item) == entry.getKey()) {
                    hasSelected = true;
                    break;
                }
            }
            if (!hasSelected) {
                releasePlayerItem(entry.getValue());
                iterator.remove();
            }
        }
    }

    // Pauses every cached player except the given one. Entering fullscreen uses it so that only
    // that player keeps running.
    private void pauseOtherPlayers(VideoPlayerView exceptPlayer) {
        for (View item : playerItemMap.values()) {
            VideoPlayerView player = getPlayer(item);
            if (player != null && player != exceptPlayer) {
                player.pause();
            }
        }
    }

    private void resumeOtherPlayers(VideoPlayerView exceptPlayer) {
        for (View item : playerItemMap.values()) {
            VideoPlayerView player = getPlayer(item);
            if (player != null && player != exceptPlayer) {
                player.resume();
            }
        }
    }

    private void enterFullscreen(VideoPlayerView player) {
        // 全屏是把同一个播放器实例移到全屏容器，不重新 setVideoPath。
        if (isInFullscreen || player == null || getActivity() == null) {
            return;
        }
        // This is the player's parent inside the item view, not the item itself. Without a parent
        // there is nothing to restore, so the call does nothing.
        originalParent = (ViewGroup) player.getParent();
        if (originalParent == null) {
            return;
        }
        // The index and params are saved so exitFullscreen can reinsert the player where it was,
        // at its old size.
        originalIndex = originalParent.indexOfChild(player);
        originalParams = player.getLayoutParams();
        fullscreenPlayer = player;
        pauseOtherPlayers(player);

        fullscreenBackgroundLayout = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_mta_fullscreen, null);
        fullscreenVideoContainer = fullscreenBackgroundLayout.findViewById(R.id.fl_mta_fullscreen_container);
        ImageView btnClose = fullscreenBackgroundLayout.findViewById(R.id.iv_mta_fullscreen_back);
        btnClose.setOnClickListener(v -> exitFullscreen());

        // The player must leave its item before it can join the fullscreen container. The same
        // instance keeps its source, so nothing is reloaded.
        originalParent.removeView(player);
        // The player fills the fullscreen container.
        player.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        fullscreenVideoContainer.addView(player);

        // The overlay is added on top of the activity's content view. The flags hide the status
        // and navigation bars until the user swipes.
        ViewGroup decorView = getActivity().findViewById(android.R.id.content);
        decorView.addView(fullscreenBackgroundLayout);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isInFullscreen = true;
    }

    private void exitFullscreen() {
        // Does nothing unless a fullscreen session is active.
        if (!isInFullscreen || fullscreenPlayer == null || getActivity() == null) {
            return;
        }
        if (fullscreenVideoContainer != null) {
            fullscreenVideoContainer.removeView(fullscreenPlayer);
        }
        ViewGroup decorView = getActivity().findViewById(android.R.id.content);
        if (fullscreenBackgroundLayout != null) {
            decorView.removeView(fullscreenBackgroundLayout);
        }
        if (originalParent != null) {
            fullscreenPlayer.setLayoutParams(originalParams);
            // The saved index is clamped to the parent's current child count. For example, a saved
            // index of 3 in a parent that now has 2 children inserts at 2.
            int insertIndex = Math.max(0, Math.min(originalIndex, originalParent.getChildCount()));
            originalParent.addView(fullscreenPlayer, insertIndex);
        }
        // View.VISIBLE is 0, so this clears the fullscreen flags set in enterFullscreen.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        SystemUiUtils.setStatusBarLightMode(getActivity());
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resumeOtherPlayers(fullscreenPlayer);

        // Resetting these fields lets a later enterFullscreen start from empty state.
        isInFullscreen = false;
        fullscreenPlayer = null;
        originalParent = null;
        originalParams = null;
        fullscreenBackgroundLayout = null;
        fullscreenVideoContainer = null;
    }

    // Returns the first item with the given key, or null for a null list or when nothing matches.
    private MtaLiveLinkItemBean findChannel(List<MtaLiveLinkItemBean> source, int key) {
        if (source == null) {
            return null;
        }
        for (MtaLiveLinkItemBean item : source) {
            if (item != null && channelKey(item) == key) {
                return item;
            }
        }
        return null;
    }

    private int channelKey(MtaLiveLinkItemBean item) {
        // A null item or a null channel maps to key 0.
        return item == null || item.getChannel() == null ? 0 : item.getChannel();
    }

    private void updateMapMarker(MtaRealtimeLocationBean location) {
        if (mapView == null || mapView.getMap() == null) {
            return;
        }
        // Missing or unparsable coordinates become 0, and a position of (0, 0) leaves the map
        // unchanged. If only one coordinate is 0, a marker is still placed: latitude "31.2" with
        // longitude "" goes to (31.2, 0).
        double lat = parseDouble(location.getLatitude());
        double lng = parseDouble(location.getLongitude());
        if (lat == 0d && lng == 0d) {
            return;
        }
        LatLng latLng = new LatLng(lat, lng);
        // Clearing the map first removes the previous marker, so only the latest position is
        // shown, centred at zoom 15.
        mapView.getMap().clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(R.drawable.ic_icon_vehicle_state_driving))));
        markerOptions.setFlat(true);
        mapView.getMap().addMarker(markerOptions);
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    private double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignore) {
            return 0d;
        }
    }
}
