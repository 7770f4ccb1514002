/*
 * Shows a bottom-sheet dialog where the user picks a province, then a city, then a county, all in
 * one list whose contents change at each step. A header holds the title and a cancel button. Below
 * it, a row of three result slots shows the choices so far, and a ListView backed by MyAdapter
 * lists the current level. updateList sets mCurrentLevel and swaps the adapter data. The item
 * click handler reads mCurrentLevel to choose a handler, which records the choice, updates the
 * slots and moves to the next level. Province data comes from the Builder or arrives later through
 * onRegionReceived.
 */
package com.dortatra.android.wui.widget.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.dialog.WUIBottomSheetDialog;
import com.dortatra.android.wui.widget.layout.WUIRelativeLayout;
import com.dortatra.android.wui.widget.picker.city.AssetRegionLoader;
import com.dortatra.android.wui.widget.picker.city.CityBean;
import com.dortatra.android.wui.widget.picker.city.CountyBean;
import com.dortatra.android.wui.widget.picker.city.ProvinceBean;
import com.dortatra.android.wui.widget.picker.city.RegionBean;
import com.dortatra.android.wui.widget.picker.city.RegionJsonParser;
import com.dortatra.android.wui.widget.picker.city.RegionReceiver;
import com.dortatra.android.wui.widget.textview.WUITextView;

import java.util.List;

public class WUICityPicker extends WUIBottomSheetDialog implements RegionReceiver {
    public String TAG = WUICityPicker.class.getSimpleName();

    /**
     * Level codes stored in mCurrentLevel and passed to updateList; each one decides which list
     * the adapter shows and how a row tap is handled.
     */
    public static final int PROVINCE = 1;
    public static final int CITY = 2;
    public static final int COUNTY = 3;

    /**
     * Copied from the Builder and may be null; in that case a county tap records the pick but
     * neither notifies anyone nor dismisses the dialog.
     */
    public OnCityPickListener mOnCityPickListener;

    /**
     * One result slot per level, placed left, centre and right; tapping a slot reloads that
     * level's list.
     */
    public WUITextView mProvinceTextView;
    public WUITextView mCityTextView;
    public WUITextView mCountyTextView;
    public ListView mListView;
    public MyAdapter mMyAdapter;

    /**
     * Either supplied by the Builder or filled in by onRegionReceived; while it is null the
     * adapter counts zero rows, so the list is simply empty.
     */
    public List<ProvinceBean> mProvinceList;
    /**
     * Current path of choices; a pick at one level resets every level below it to null.
     */
    public ProvinceBean mSelectedProvince;
    public CityBean mSelectedCity;
    public CountyBean mSelectedCounty;

    /**
     * Level the list is showing now; it starts at provinces, matching the empty province slot
     * shown first.
     */
    public int mCurrentLevel = PROVINCE;


    public WUICityPicker(@NonNull Builder builder) {
        super(builder.mContext);
        // Views are built first because initData may call updateList straight away, and updateList
        // needs mMyAdapter and mListView to be assigned.
        initViews(builder);
        initData(builder);
    }

    private void initData(Builder builder) {
        // A caller-supplied list is shown at once. Otherwise RegionJsonParser and
        // AssetRegionLoader load china_region.json, and the result comes back through
        // onRegionReceived, since this dialog is passed in as the receiver.
        if (builder.mProvinceList != null) {
            this.mProvinceList = builder.mProvinceList;
            updateList(PROVINCE);
        } else {
            RegionJsonParser regionJsonParser = new RegionJsonParser();
            AssetRegionLoader assetRegionLoader = new AssetRegionLoader(builder.mContext, "china_region.json");
            assetRegionLoader.loadJson(this, regionJsonParser);
        }
    }

    private void initViews(Builder builder) {
        mOnCityPickListener = builder.mOnCityPickListener;

        //init padding, value comes from dimen
        int padding = builder.mContext.getResources().getDimensionPixelSize(R.dimen.dp_14);

        //add head view
        RelativeLayout headView = new WUIRelativeLayout(builder.mContext, null, R.attr.wui_city_picker_head_style);
        WUITextView titleView = new WUITextView(builder.mContext, null, R.attr.wui_city_picker_title_style);
        titleView.setText(builder.mTitle);
        RelativeLayout.LayoutParams titleViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headView.addView(titleView, titleViewLayoutParams);

        Button cancelBtn = new WUIButton(builder.mContext, null,R.attr.wui_city_picker_cancel_action_style);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headView.addView(cancelBtn, btnLayoutParams);

        // The header's LinearLayout params are taken from the same style attribute that styled it,
        // through WUIResHelper.
        addContentView(headView, WUIResHelper.getLinearLayoutParamsFromAttr(builder.mContext, R.attr.wui_city_picker_head_style));


        //add result view
        RelativeLayout rlResult = new WUIRelativeLayout(builder.mContext);
        rlResult.setPadding(padding, 0, padding, 0);

        WUICityPickerResultView provinceView = new WUICityPickerResultView(builder.mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlResult.addView(provinceView, layoutParams);

        WUICityPickerResultView cityView = new WUICityPickerResultView(builder.mContext);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The three slots are anchored left, centre and right of the row, so each keeps its
        // position no matter how long the others' text is.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlResult.addView(cityView, layoutParams);

        WUICityPickerResultView districtView = new WUICityPickerResultView(builder.mContext);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlResult.addView(districtView, layoutParams);

        // divider
        View dividerView = new View(builder.mContext);
        dividerView.setBackgroundColor(WUIResHelper.getAttrColor(builder.mContext, R.attr.wui_simple_picker_divider_color));
        RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.dp_1));
        // A one-dp line pinned to the bottom edge of the result row, coloured from the simple
        // picker's divider attribute.
        dividerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlResult.addView(dividerView, dividerLayoutParams);

        addContentView(rlResult, WUIResHelper.getLinearLayoutParamsFromAttr(builder.mContext, R.attr.wui_city_picker_result_text_style));


        // list view
        ListView listView = new ListView(builder.mContext);
        listView.setPadding(padding, 0, padding, 0);
        // Transparent selector and divider, so rows show no built-in highlight or separator lines.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setVerticalScrollBarEnabled(false);
        listView.setFastScrollEnabled(false);
        LinearLayout.LayoutParams lvLayoutParams = WUIResHelper.getLinearLayoutParamsFromAttr(builder.mContext, R.attr.wui_city_picker_item_style);
        // The list is five item heights tall, provided the item style gives a fixed pixel height;
        // for example, a 48px item gives a 240px list, and longer lists scroll.
        lvLayoutParams.height = lvLayoutParams.height * 5;
        MyAdapter myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);

        addContentView(listView, lvLayoutParams);


        // init view
        mProvinceTextView = provinceView;
        mCityTextView = cityView;
        mCountyTextView = districtView;
        mListView = listView;
        mMyAdapter = myAdapter;

        // display or init
        provinceView.setVisibility(View.VISIBLE);
        mProvinceTextView.setText(null);
        mCityTextView.setVisibility(View.INVISIBLE);
        mCityTextView.setText(null);
        mCountyTextView.setVisibility(View.INVISIBLE);
        mCountyTextView.setText(null);


        // click province view, fill list with province data
        mProvinceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateList(PROVINCE);
            }
        });

        // click city view, fill list with city data
        mCityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateList(CITY);
            }
        });

        mCountyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateList(COUNTY);
            }
        });

        // click list item, fill in result
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One list serves all three levels, so mCurrentLevel decides which handler, and so
                // which cast, applies to the tapped position.
                if (mCurrentLevel == PROVINCE) {
                    onClickProvinceItem(position);
                } else if (mCurrentLevel == CITY) {
                    onClickCityItem(position);
                } else if (mCurrentLevel == COUNTY) {
                    onClickCountyItem(position);
                }
            }
        });
    }

    /**
     * The level is set before the data is swapped so that the next row tap is read against the new
     * list; the list then scrolls back to the first row. CITY and COUNTY read the current province
     * and city.
     */
    private void updateList(int pickType) {
        mCurrentLevel = pickType;
        if (pickType == PROVINCE) {
            mMyAdapter.replaceData(mProvinceList);
        } else if (pickType == CITY) {
            mMyAdapter.replaceData(mSelectedProvince.getCityList());
        } else if (pickType == COUNTY) {
            mMyAdapter.replaceData(mSelectedCity.getCountyList());
        }
        mListView.setSelection(0);
    }

    private void onClickCountyItem(int position) {
        // Finishes the pick. The county slot shows the name, and when a listener is set it
        // receives all three choices and the dialog closes; without a listener the dialog stays
        // open on the county list.
        CountyBean region = (CountyBean) mMyAdapter.getItem(position);
        this.mSelectedCounty = region;
        mCountyTextView.setText(region.getName());
        mCountyTextView.setVisibility(View.VISIBLE);
        if (this.mOnCityPickListener != null) {
            this.mOnCityPickListener.onCityPicked(this.mSelectedProvince, this.mSelectedCity, this.mSelectedCounty);
            dismiss();
        }
    }

    private void onClickCityItem(int position) {
        // Selecting a city leaves the province alone, clears any earlier county, and shows an
        // empty county slot as the next field to fill.
        CityBean region = (CityBean) mMyAdapter.getItem(position);
        // clear district
        this.mSelectedCounty = null;

        // fill selected city in result
        this.mSelectedCity = region;
        mCityTextView.setText(region.getName());
        mCityTextView.setVisibility(View.VISIBLE);

        // display district textview, list view type set to district and update the list view
        mCountyTextView.setText(null);
        mCountyTextView.setVisibility(View.VISIBLE);

        updateList(COUNTY);
    }

    private void onClickProvinceItem(int position) {
        // A new province makes the earlier city and county meaningless, so both are cleared. The
        // city slot appears empty and the county slot stays hidden until a city is chosen.
        ProvinceBean region = (ProvinceBean) mMyAdapter.getItem(position);
        // clear city and district
        this.mSelectedProvince = region;
        this.mSelectedCity = null;
        this.mSelectedCounty = null;

        // display selected province text view and empty selected region
        mProvinceTextView.setText(region.getName());
        mProvinceTextView.setVisibility(View.VISIBLE);
        mCityTextView.setText(null);
        mCityTextView.setVisibility(View.VISIBLE);
        mCountyTextView.setText(null);
        mCountyTextView.setVisibility(View.INVISIBLE);

        // update the item list
        updateList(CITY);
    }

    @Override
    public void onRegionReceived(@NonNull List<ProvinceBean> provinceList) {
        // Replaces the province list and shows it, which also resets the level to provinces, even
        // if the user had already moved further down.
        this.mProvinceList = provinceList;
        updateList(PROVINCE);
    }


    /**
     * Called only from a county pick, so its arguments are the province, city and county chosen at
     * that moment.
     */
    public interface OnCityPickListener {
        void onCityPicked(@NonNull ProvinceBean provinceBean, @NonNull CityBean cityBean, @NonNull CountyBean countyBean);
    }

    /**
     * Adapter over the current level's beans; each row shows the bean's name, and getItem returns
     * the bean for the click handlers to cast.
     */
    public static class MyAdapter extends BaseAdapter {
        public List<? extends RegionBean> mData;

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView renders nothing before any data has
            // been set.
            return this.mData == null ? 0 : this.mData.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RegionBean region = mData.get(position);
            WUICityPickerItemView itemView;
            // A recycled row is reused as it is; only newly made rows get their layout params from
            // the item style.
            if (convertView == null) {
                itemView = new WUICityPickerItemView(parent.getContext());
                itemView.setLayoutParams(WUIResHelper.getLinearLayoutParamsFromAttr(parent.getContext(), R.attr.wui_city_picker_item_style));
            } else {
                itemView = (WUICityPickerItemView) convertView;
            }
            // Rows are kept non-clickable and non-focusable because a clickable child would take
            // the tap itself, and the ListView's onItemClick would never fire.
            itemView.setFocusable(false);
            itemView.setClickable(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setText(region.getName());
            return itemView;
        }

        public void replaceData(List<? extends RegionBean> data) {
            // Keeps a reference to the given list rather than a copy, then asks the ListView to
            // redraw with the new data.
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Collects the options; show() builds the dialog from them and displays it in one call.
     */
    public static class Builder {
        public Context mContext;
        public CharSequence mTitle;
        public int mCityMode = 0;

        public OnCityPickListener mOnCityPickListener;
        /**
         * When set, the dialog uses this list and skips loading china_region.json.
         */
        public List<ProvinceBean> mProvinceList;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setCityMode(int cityMode) {
            this.mCityMode = cityMode;
            return this;
        }

        public Builder setOnCityPickListener(OnCityPickListener listener) {
            this.mOnCityPickListener = listener;
            return this;
        }

        public Builder setProvinceList(List<ProvinceBean> provinceList) {
            this.mProvinceList = provinceList;
            return this;
        }

        public WUICityPicker show() {
            WUICityPicker cityPicker = new WUICityPicker(this);
            cityPicker.show();
            return cityPicker;
        }
    }
}
