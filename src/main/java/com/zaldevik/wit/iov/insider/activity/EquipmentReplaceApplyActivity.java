/*
 * Screen at ARouter path /insider/insider_equipment_replace, opened from the toolbar menu of
 * InsiderSearchActivity when that page's index is 5; it hosts EquipmentReplaceApplyView under a
 * fixed title and tints the toolbar with app_text_hint_333.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.EquipmentReplaceApplyView;

@Route(path = "/insider/insider_equipment_replace")
public class EquipmentReplaceApplyActivity extends BaseIovActivity<EquipmentReplaceApplyView> {
    @Override
    public Class<EquipmentReplaceApplyView> createView() {
        return EquipmentReplaceApplyView.class;
    }

    @Override
    public String getActivityTitle() {
        return "T-BOX更换";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // The base setup runs first, and the tint is applied only when a toolbar is passed in.
        if (iovToolbar != null) {
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
