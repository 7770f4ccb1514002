/*
 * Supplies the discover page's function entries and its brand banner. A fixed list of fourteen
 * function items, each with a title, description and background image, is built once per instance,
 * and filterFunctions searches it by title. onDone separately requests discover news of type 3 and
 * gives only the first returned item to the view as brand data. The fixed list and the network
 * request share no state.
 */
package app.message.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.FunctionItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.FunctionListView;
import api.iov.IovApiRepository;
import app.ui.DoneCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发现模块的功能
 *
 */
public class FunctionListPresenter extends WitIovPresenter<FunctionListView> implements DoneCallback {


    /**
     * Callers get this same instance back from filterFunctions when the keyword is empty, so any
     * change they make to it shows up in later calls.
     */
    public final List<FunctionItemBean> list = new ArrayList<>();

    {
        // The instance initializer runs for every new presenter before the constructor body, so
        // each instance gets its own fourteen items in this display order.
        FunctionItemBean bean1 = new FunctionItemBean();
        bean1.setFunctionTitle("小蓝讲车");
        bean1.setFunctionDesc("拥有齐全的产品解读");
        bean1.setFunctionBgRes(R.mipmap.ic_function_talk_car);
        list.add(bean1);

        FunctionItemBean bean2 = new FunctionItemBean();
        bean2.setFunctionTitle("预约试驾");
        bean2.setFunctionDesc("全方位产品体验");
        bean2.setFunctionBgRes(R.mipmap.ic_function_test_drive);
        list.add(bean2);

        FunctionItemBean bean3 = new FunctionItemBean();
        bean3.setFunctionTitle("金融计算器");
        bean3.setFunctionDesc("一站式金融解决方案");
        bean3.setFunctionBgRes(R.mipmap.ic_function_finance);
        list.add(bean3);

        FunctionItemBean bean4 = new FunctionItemBean();
        bean4.setFunctionTitle("服务权益");
        bean4.setFunctionDesc("详细的服务知识和用车指南");
        bean4.setFunctionBgRes(R.mipmap.ic_function_policy_services);
        list.add(bean4);

        FunctionItemBean bean5 = new FunctionItemBean();
        bean5.setFunctionTitle("附近网点");
        bean5.setFunctionDesc("距离最近的经销商和服务站");
        bean5.setFunctionBgRes(R.mipmap.ic_function_nearby_branches);
        list.add(bean5);

        FunctionItemBean bean6 = new FunctionItemBean();
        bean6.setFunctionTitle("一键报修");
        bean6.setFunctionDesc("您的专属服务管家");
        bean6.setFunctionBgRes(R.mipmap.ic_function_car_repair);
        list.add(bean6);

        FunctionItemBean bean7 = new FunctionItemBean();
        bean7.setFunctionTitle("关于我们");
        bean7.setFunctionDesc("走进蓝岭汽车");
        bean7.setFunctionBgRes(R.mipmap.ic_function_about_us);
        list.add(bean7);

        FunctionItemBean bean8 = new FunctionItemBean();
        bean8.setFunctionTitle("车主学院");
        bean8.setFunctionDesc("更多的车辆专业知识");
        bean8.setFunctionBgRes(R.mipmap.ic_function_car_owner_college);
        list.add(bean8);

        FunctionItemBean bean9 = new FunctionItemBean();
        bean9.setFunctionTitle("服务小常识");
        bean9.setFunctionDesc("给您提供贴心服务");
        bean9.setFunctionBgRes(R.mipmap.ic_function_service_knowledge_bg);
        list.add(bean9);

        FunctionItemBean bean10 = new FunctionItemBean();
        bean10.setFunctionTitle("指示灯说明");
        bean10.setFunctionDesc("让您更了解指示灯的用途");
        bean10.setFunctionBgRes(R.mipmap.ic_function_vehicle_pilot_lamp);
        list.add(bean10);

        // Entries ten to twelve share one background image, and entries thirteen and fourteen
        // reuse the first entry's image.
        FunctionItemBean bean11 = new FunctionItemBean();
        bean11.setFunctionTitle("使用说明");
        bean11.setFunctionDesc("让您更了解您的爱车");
        bean11.setFunctionBgRes(R.mipmap.ic_function_vehicle_pilot_lamp);
        list.add(bean11);

        FunctionItemBean bean12 = new FunctionItemBean();
        bean12.setFunctionTitle("服务手册");
        bean12.setFunctionDesc("让您更了解您的服务权益");
        bean12.setFunctionBgRes(R.mipmap.ic_function_vehicle_pilot_lamp);
        list.add(bean12);

        FunctionItemBean bean13 = new FunctionItemBean();
        bean13.setFunctionTitle("车险服务");
        bean13.setFunctionDesc("为您提供便捷的车险服务");
        bean13.setFunctionBgRes(R.mipmap.ic_function_talk_car);
        list.add(bean13);

        FunctionItemBean bean14 = new FunctionItemBean();
        bean14.setFunctionTitle("线上商城");
        bean14.setFunctionDesc("精选优质汽车用品");
        bean14.setFunctionBgRes(R.mipmap.ic_function_talk_car);
        list.add(bean14);
    }


    @Override
    public void onDone() {
        // Builds the base presenter's paging map with 1 and 20 as its arguments; since it is a
        // HashMap, newsType can be added to it before the request.
        HashMap<String, Object> paramsMap = getPageMap(1, 20);
        paramsMap.put("newsType", 3);
        IovApiRepository.getInstance().getDiscoverPage(paramsMap)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<DiscoverItemBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The list must be non-empty before get(0); an empty list falls into the
                        // error branch and shows the response's message even when the code is 200.
                        if (response.getCode() == 200 && response.getData() != null && !response.getData().getList().isEmpty()) {
                            // Only the first discover item becomes brand data; any others in the
                            // page are ignored.
                            mBaselovView.setBrandData(response.getData().getList().get(0));
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Returns the shared list itself for a null or empty keyword, otherwise a new list of the
     * items whose title contains the keyword, matched case-sensitively and kept in the original
     * order. For example, keyword "服务" matches 服务权益, 服务小常识, 服务手册 and 车险服务, but not 一键报修, whose
     * description contains it, because descriptions are not searched.
     */
    public List<FunctionItemBean> filterFunctions(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return list;
        }
        List<FunctionItemBean> filteredList = new ArrayList<>();
        for (FunctionItemBean item : list) {
            if (item.getFunctionTitle().contains(keyword)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }
}
