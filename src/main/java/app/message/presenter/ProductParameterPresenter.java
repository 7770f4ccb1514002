/*
 * Turns one ProductInfoBean into five labelled parameter tables for ProductParameterView: base,
 * performance, chassis and braking, intelligent features, and comfort and safety parts. Each table
 * is a list of two-element String arrays, label first and value second, built in a fixed order.
 * Each table is pushed to the view with its own setter before the next one is built. Fields that
 * are null or empty are left out, so a table may reach the view empty but never null. All of it
 * runs synchronously on the caller's thread, with no network call.
 */
package app.message.presenter;

import android.text.TextUtils;

import app.ui.ProductInfoCallback;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.message.view.impl.ProductParameterView;

import java.util.ArrayList;
import java.util.List;

public class ProductParameterPresenter extends WitIovPresenter<ProductParameterView> implements ProductInfoCallback {

    @Override
    public void onProductInfo(ProductInfoBean productInfo) {
        // A null bean returns before any setter runs, so the view keeps whatever tables it already
        // has.
        if (productInfo == null) {
            return;
        }
        // 处理基本参数
        List<String[]> baseList = new ArrayList<>();
        // Example: carframe "A" and wheelbase "B" set, with pilothouse and pilothousewidth empty,
        // gives [["车架","A"],["轴距","B"]]. The order of the checks is the row order passed to the
        // view.
        if (!TextUtils.isEmpty(productInfo.getCarframe())) {
            baseList.add(new String[]{"车架", productInfo.getCarframe()});
        }
        if (!TextUtils.isEmpty(productInfo.getPilothouse())) {
            baseList.add(new String[]{"驾驶室", productInfo.getPilothouse()});
        }
        if (!TextUtils.isEmpty(productInfo.getPilothousewidth())) {
            baseList.add(new String[]{"驾驶室宽度", productInfo.getPilothousewidth()});
        }
        if (!TextUtils.isEmpty(productInfo.getWheelbase())) {
            baseList.add(new String[]{"轴距", productInfo.getWheelbase()});
        }
        // Called even when every base field is empty, in which case an empty list is passed.
        mBaselovView.setBaseList(baseList);
        // 处理性能参数
        List<String[]> performanceList = new ArrayList<>();
        // Up to eight performance rows: battery, fuel tank, gas cylinder, motor, torque, range,
        // engine and gearbox. Each value is the bean's string unchanged, with nothing added or
        // converted.
        if (!TextUtils.isEmpty(productInfo.getBattery())) {
            performanceList.add(new String[]{"电池", productInfo.getBattery()});
        }
        if (!TextUtils.isEmpty(productInfo.getFueltank())) {
            performanceList.add(new String[]{"油箱", productInfo.getFueltank()});
        }
        if (!TextUtils.isEmpty(productInfo.getGascylinder())) {
            performanceList.add(new String[]{"气瓶", productInfo.getGascylinder()});
        }
        if (!TextUtils.isEmpty(productInfo.getElectricmotor())) {
            performanceList.add(new String[]{"电机", productInfo.getElectricmotor()});
        }
        if (!TextUtils.isEmpty(productInfo.getTorque())) {
            performanceList.add(new String[]{"扭矩", productInfo.getTorque()});
        }
        if (!TextUtils.isEmpty(productInfo.getEndurance())) {
            performanceList.add(new String[]{"续航", productInfo.getEndurance()});
        }
        if (!TextUtils.isEmpty(productInfo.getEngine())) {
            performanceList.add(new String[]{"发动机", productInfo.getEngine()});
        }
        if (!TextUtils.isEmpty(productInfo.getGearbox())) {
            performanceList.add(new String[]{"变速箱", productInfo.getGearbox()});
        }
        // Each section is pushed as soon as it is built, so the view receives the five setters in
        // this fixed order.
        mBaselovView.setPerformanceList(performanceList);
        // 处理底盘/制动参数
        List<String[]> chassisList = new ArrayList<>();
        // Up to six chassis and braking rows, with the same skip-if-empty rule.
        if (!TextUtils.isEmpty(productInfo.getTyre())) {
            chassisList.add(new String[]{"轮胎", productInfo.getTyre()});
        }
        if (!TextUtils.isEmpty(productInfo.getBrakemethod())) {
            chassisList.add(new String[]{"刹车", productInfo.getBrakemethod()});
        }
        if (!TextUtils.isEmpty(productInfo.getSuspension())) {
            chassisList.add(new String[]{"悬架", productInfo.getSuspension()});
        }
        if (!TextUtils.isEmpty(productInfo.getFrontaxle())) {
            chassisList.add(new String[]{"前桥", productInfo.getFrontaxle()});
        }
        if (!TextUtils.isEmpty(productInfo.getRearaxlespeedratio())) {
            // The 后桥 label carries the value of getRearaxlespeedratio rather than a field named
            // for the axle itself.
            chassisList.add(new String[]{"后桥", productInfo.getRearaxlespeedratio()});
        }
        if (!TextUtils.isEmpty(productInfo.getFrontaxleshaft())) {
            chassisList.add(new String[]{"前轴", productInfo.getFrontaxleshaft()});
        }
        mBaselovView.setChassisList(chassisList);
        // 处理智能化参数
        List<String[]> intelligenceList = new ArrayList<>();
        // Up to six intelligent-feature rows, such as media, multifunction steering wheel, LCD
        // panel, cruise control, panoramic view and backup camera.
        if (!TextUtils.isEmpty(productInfo.getMedia())) {
            intelligenceList.add(new String[]{"多媒体", productInfo.getMedia()});
        }
        if (!TextUtils.isEmpty(productInfo.getMultisteerwheel())) {
            intelligenceList.add(new String[]{"多功能方向盘", productInfo.getMultisteerwheel()});
        }
        if (!TextUtils.isEmpty(productInfo.getLcdpanel())) {
            intelligenceList.add(new String[]{"液晶仪表", productInfo.getLcdpanel()});
        }
        if (!TextUtils.isEmpty(productInfo.getCruisecontrol())) {
            intelligenceList.add(new String[]{"定速巡航", productInfo.getCruisecontrol()});
        }
        if (!TextUtils.isEmpty(productInfo.getPanoramicview())) {
            intelligenceList.add(new String[]{"360全景环视", productInfo.getPanoramicview()});
        }
        if (!TextUtils.isEmpty(productInfo.getBackupcamera())) {
            intelligenceList.add(new String[]{"倒车影像", productInfo.getBackupcamera()});
        }
        mBaselovView.setIntelligenceList(intelligenceList);
        // 处理舒适/安全部件参数
        List<String[]> comfortableList = new ArrayList<>();
        // The comfort and safety table can hold up to twelve rows, the most of any section, and
        // its setter is the last one called.
        if (!TextUtils.isEmpty(productInfo.getAirdeflector())) {
            comfortableList.add(new String[]{"导流罩", productInfo.getAirdeflector()});
        }
        if (!TextUtils.isEmpty(productInfo.getHeatedsidemirror())) {
            comfortableList.add(new String[]{"电加热后视镜", productInfo.getHeatedsidemirror()});
        }
        if (!TextUtils.isEmpty(productInfo.getEpb())) {
            comfortableList.add(new String[]{"电子手刹", productInfo.getEpb()});
        }
        if (!TextUtils.isEmpty(productInfo.getAirbagseat())) {
            comfortableList.add(new String[]{"气囊座椅", productInfo.getAirbagseat()});
        }
        if (!TextUtils.isEmpty(productInfo.getElectricwindows())) {
            comfortableList.add(new String[]{"电动门窗", productInfo.getElectricwindows()});
        }
        if (!TextUtils.isEmpty(productInfo.getAbs())) {
            // Labels such as ABS, T-BOX and ETC are plain literals, unlike the Chinese labels used
            // elsewhere.
            comfortableList.add(new String[]{"ABS", productInfo.getAbs()});
        }
        if (!TextUtils.isEmpty(productInfo.getAirconditioning())) {
            comfortableList.add(new String[]{"空调", productInfo.getAirconditioning()});
        }
        if (!TextUtils.isEmpty(productInfo.getLeddayrunlight())) {
            comfortableList.add(new String[]{"LED日间行车灯", productInfo.getLeddayrunlight()});
        }
        if (!TextUtils.isEmpty(productInfo.getHub())) {
            comfortableList.add(new String[]{"轮毂", productInfo.getHub()});
        }
        if (!TextUtils.isEmpty(productInfo.getSparewheel())) {
            comfortableList.add(new String[]{"备胎", productInfo.getSparewheel()});
        }
        if (!TextUtils.isEmpty(productInfo.getTbox())) {
            comfortableList.add(new String[]{"T-BOX", productInfo.getTbox()});
        }
        if (!TextUtils.isEmpty(productInfo.getEtc())) {
            comfortableList.add(new String[]{"ETC", productInfo.getEtc()});
        }
        // Once this runs, every section has been replaced, even the ones whose lists are empty.
        mBaselovView.setComfortableList(comfortableList);
    }
}
