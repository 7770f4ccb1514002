/*
 * Search screen at ARouter path /insider/insider_search whose title and toolbar menu depend on the
 * insider_index int extra, which defaults to 8 when absent. Index 1 adds a clickable two-title
 * toggle whose state lives in switchType and is passed to the hosted InsiderSearchBaseView on each
 * click. Index 5 adds a menu item that opens the T-BOX replacement screen.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.InsiderSearchBaseView;

import app.insider.util.InsiderCacheKeys;

/**
 * 搜索页面
 * */
@Route(path = "/insider/insider_search")
public class InsiderSearchActivity extends BaseIovActivity<InsiderSearchBaseView> {

    /**
     * These are the left and right titles of the toggle; setMenuView creates them and its click
     * listener recolours them.
     */
    private TextView menuLeft, menuRight;
    /**
     * Records which side of the toggle is active: true, the start value, means the left title, and
     * each click flips it.
     */
    private boolean switchType = true;
    /**
     * Holds a copy of the insider_index extra; it is set in initTitle only when a toolbar is
     * present and is read again by the toggle listener.
     */
    private int pageIndex;

    @Override
    public Class<InsiderSearchBaseView> createView() {
        return InsiderSearchBaseView.class;
    }

    @Override
    public String getActivityTitle() {
        return InsiderCacheKeys.getTypeTitle(getIntent().getIntExtra("insider_index", 8));
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) return;
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        pageIndex = getIntent().getIntExtra("insider_index", 8);
        // Index 1 gets the 故障码 / 车辆 toggle, with the left title coloured as active to match the
        // start value of switchType.
        if (pageIndex == 1){
            setMenuView(iovToolbar, "故障码", "车辆");
        }
        if (pageIndex == 5){
            iovToolbar.setMenu("T-BOX更换", v ->{
                RouterUtils.navigation("/insider/insider_equipment_replace");
            });
        }
    }

    /**
     * Builds a horizontal row of left title, grey slash and right title, then installs it as the
     * toolbar's custom menu; the whole row is a single click target.
     */
    private void setMenuView(IovToolbar iovToolbar, String titleLeft, String titleRight) {
        LinearLayout linearLayout = new LinearLayout(iovToolbar.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        menuLeft = new TextView (linearLayout.getContext());
        menuLeft.setText(titleLeft);
        menuLeft.setTextSize(14);
        menuLeft.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        linearLayout.addView(menuLeft);

        TextView middle = new TextView (linearLayout.getContext());
        middle.setText("/");
        middle.setTextSize(14);
        middle.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_ccc));
        linearLayout.addView(middle);

        menuRight = new TextView (linearLayout.getContext());
        menuRight.setText(titleRight);
        menuRight.setTextSize(14);
        menuRight.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_ccc));
        linearLayout.addView(menuRight);
        // Toggles between the two list types and highlights the active title
        linearLayout.setOnClickListener(view -> {
            if (mBaseIovView == null) return;
            switchType = !switchType;
            // Colours follow the new state: after the first click switchType is false, so the left
            // title turns app_text_hint_ccc and the right turns app_text_hint_333.
            menuLeft.setTextColor(ResourcesUtils.getColor(switchType ? R.color.app_text_hint_333 : R.color.app_text_hint_ccc));
            menuRight.setTextColor(ResourcesUtils.getColor(switchType ? R.color.app_text_hint_ccc : R.color.app_text_hint_333));
            // Page index 1 passes the new state to switchFaultType; other indices call
            // switchDataType, which takes no argument.
            if (pageIndex == 1) {
                mBaseIovView.switchFaultType(switchType);
            }else {
                mBaseIovView.switchDataType();
            }
        });
        iovToolbar.setCustomMenuView(linearLayout);
    }
}
