/*
 * Builds a fixed graph of 32 provinces in the constructor, joining neighbours with
 * Province.connect, and stores them all in a set. findProvince looks a province up by loose name
 * matching and returns an invalid placeholder instead of null on a miss. Both the set and
 * addProvinces are public, so entries can be added after construction.
 */
package app.region;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 维护一个与全国行政省份一一对应的注册表，以供地理位置查找。
 */
public class ProvinceRegistry {
    /**
     * Holds each Province instance once; because Province compares by identity, a second object
     * with the same name would be a separate entry.
     */
    public final Set<Province> provinces;

    public ProvinceRegistry() {
        provinces = new HashSet<>(32);

        // Each abbreviation here is a single character; findProvince matches against name only,
        // never the abbreviation.
        final Province beijing = new Province("北京市", "京");
        final Province tianjin = new Province("天津市", "津");
        final Province shanxi = new Province("山西省", "晋");
        final Province hebei = new Province("河北省", "冀");
        final Province neimenggu = new Province("内蒙古自治区", "蒙");
        final Province liaoning = new Province("辽宁省", "辽");
        final Province jilin = new Province("吉林省", "吉");
        final Province heilongjiang = new Province("黑龙江省", "黑");
        final Province shanghai = new Province("上海市", "沪");
        final Province jiangsu = new Province("江苏省", "苏");
        final Province zhejiang = new Province("浙江省", "浙");
        final Province anhui = new Province("安徽省", "皖");
        final Province fujian = new Province("福建省", "闽");
        final Province jiangxi = new Province("江西省", "赣");
        final Province shandong = new Province("山东省", "鲁");
        final Province henan = new Province("河南省", "豫");
        final Province hubei = new Province("湖北省", "鄂");
        final Province hunan = new Province("湖南省", "湘");
        final Province guangdong = new Province("广东省", "粤");
        final Province guangxi = new Province("广西壮族自治区", "桂");
        final Province hainan = new Province("海南省", "琼");
        final Province chongqing = new Province("重庆市", "渝");
        final Province sichuan = new Province("四川省", "川");
        final Province guizhou = new Province("贵州省", "贵");
        final Province yunnan = new Province("云南省", "云");
        final Province xizang = new Province("西藏自治区", "藏");
        final Province shaanxi = new Province("陕西省", "陕");
        final Province gansu = new Province("甘肃省", "甘");
        final Province qinghai = new Province("青海省", "青");
        final Province ningxia = new Province("宁夏回族自治区", "宁");
        final Province xinjiang = new Province("新疆维吾尔自治区", "新");
        final Province taiwan = new Province("台湾省", "台");

        // connect returns its receiver, so a chain links every argument to the first province.
        // This chain joins xinjiang to xizang, qinghai, gansu and neimenggu, and does not join
        // xizang to qinghai.
        xinjiang.connect(xizang)
                .connect(qinghai)
                .connect(gansu)
                .connect(neimenggu);

        xizang.connect(qinghai)
                .connect(sichuan)
                .connect(yunnan);

        qinghai.connect(gansu)
                .connect(sichuan)
                .connect(shanxi);

        gansu.connect(neimenggu)
                .connect(shaanxi)
                .connect(sichuan)
                .connect(chongqing)
                .connect(ningxia);

        // Pairs joined earlier, such as gansu and ningxia, hit the contains check in connect and
        // change nothing, so a repeated link is harmless.
        ningxia.connect(shaanxi)
                .connect(gansu);

        neimenggu.connect(heilongjiang)
                .connect(jilin)
                .connect(liaoning)
                .connect(hebei)
                .connect(beijing)
                .connect(tianjin)
                .connect(shanxi)
                .connect(shaanxi)
                .connect(ningxia);

        shaanxi.connect(shanxi)
                .connect(henan)
                .connect(hubei)
                .connect(chongqing)
                .connect(sichuan);

        sichuan.connect(yunnan)
                .connect(guizhou)
                .connect(chongqing);

        yunnan.connect(guizhou)
                .connect(guangxi);

        guizhou.connect(hunan)
                .connect(guangxi)
                .connect(chongqing)
                .connect(hubei);

        chongqing.connect(hubei)
                .connect(hunan);

        hubei.connect(hunan)
                .connect(henan)
                .connect(anhui)
                .connect(jiangxi);

        hunan.connect(jiangxi)
                .connect(guangxi)
                .connect(guangdong);

        guangxi.connect(guangdong)
                .connect(hainan);

        guangdong.connect(hainan)
                .connect(fujian)
                .connect(jiangxi);

        jiangxi.connect(fujian)
                .connect(anhui)
                .connect(zhejiang);

        fujian.connect(zhejiang);

        zhejiang.connect(shanghai)
                .connect(anhui)
                .connect(jiangsu);

        anhui.connect(jiangsu)
                .connect(shanghai)
                .connect(shandong);

        jiangsu.connect(shandong)
                .connect(shanghai);

        shandong.connect(hebei)
                .connect(beijing)
                .connect(tianjin);

        shanxi.connect(hebei)
                .connect(henan);

        hebei.connect(beijing)
                .connect(tianjin)
                .connect(shandong)
                .connect(liaoning);

        beijing.connect(tianjin)
                .connect(liaoning)
                .connect(shandong);

        liaoning.connect(jilin);

        jilin.connect(liaoning)
                .connect(heilongjiang);

        // taiwan is never passed to connect, so its neighbour set stays empty, but it is still
        // registered here.
        addProvinces(beijing,
                tianjin,
                shanxi,
                hebei,
                neimenggu,
                liaoning,
                jilin,
                heilongjiang,
                shanghai,
                jiangsu,
                zhejiang,
                anhui,
                fujian,
                jiangxi,
                shandong,
                henan,
                hubei,
                hunan,
                guangdong,
                guangxi,
                hainan,
                chongqing,
                sichuan,
                guizhou,
                yunnan,
                xizang,
                shaanxi,
                gansu,
                qinghai,
                ningxia,
                xinjiang,
                taiwan);
    }

    public final void addProvinces(Province... provinces) {
        // The varargs array is wrapped as a list and added; the set skips any instance already
        // present.
        this.provinces.addAll(Arrays.asList(provinces));
    }

    /**
     * 根据指定省份名称查找对应的省份信息。找不到时传回一个无效的省份。
     */
    public Province findProvince(String provinceName) {
        // Null or empty input returns a fresh placeholder with an empty name and abbreviation,
        // which isValid reports as false.
        if(TextUtils.isEmpty(provinceName)) {
            return new Province("", "");
        }

        // Every 省 is removed, not just a trailing one, so 山东省 becomes 山东 and matches 山东省 by
        // containment; 广西 on its own matches 广西壮族自治区.
        provinceName = provinceName.replace("省", "");
        // The first name that contains the text wins, and HashSet order is not fixed, so a
        // fragment such as 江 could return 江苏省, 江西省, 浙江省 or 黑龙江省. Input 省 becomes an empty string,
        // which every name contains, so some province is always returned.
        for(Province province : provinces) {
            if(province.name.contains(provinceName)) {
                return province;
            }
        }

        // Each miss returns a fresh placeholder, so callers detect a miss with isValid rather than
        // a null check.
        return new Province("", "");
    }
}
