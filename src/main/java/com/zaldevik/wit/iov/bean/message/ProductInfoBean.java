/*
 * Holds the full detail record of one product: an id, name, type, price, sort code and sale
 * status, dozens of String attributes, and two ProductFileBean lists, wonderfulpictures and
 * wonderfulvideos. Every field has one getter that returns it directly and one setter that
 * overwrites it. There are no derived values, no validation and no cross-field rules. Most
 * attributes are Strings, so any numeric or yes/no reading of them happens outside this class.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class ProductInfoBean implements Serializable {

    /**
     * The fields from abs down to wheelbase are all Strings stored verbatim, apart from powertype,
     * sortcode and the two lists. None is trimmed, parsed or checked, and each is null until set.
     */
    private String abs;
    private String airbagseat;
    private String airconditioning;
    private String airdeflector;
    private String backupcamera;
    private String battery;
    private String brakemethod;
    private String carframe;
    private String carmodelnumber;
    private String cruisecontrol;
    /**
     * ebook and ebookimage are independent fields, so setting one does not fill or clear the
     * other.
     */
    private String ebook;
    private String ebookimage;
    private String electricmotor;
    private String electricwindows;
    /**
     * endurance is text rather than a number, so any unit travels inside the string. Comparing two
     * values compares characters: "90" sorts after "120".
     */
    private String endurance;
    private String engine;
    private String epb;
    private String etc;
    private String frontaxle;

    private String frontaxleshaft;
    private String fueltank;
    private String gascylinder;
    private String gearbox;
    private String heatedsidemirror;
    private String highlights;
    private String hub;
    /**
     * id is a String, so comparing two ids needs equals(); == compares references.
     */
    private String id;
    /**
     * image holds a single String, separate from the wonderfulpictures list, and nothing keeps the
     * two consistent.
     */
    private String image;
    /**
     * label sits beside name as a separate String, and neither is derived from the other.
     */
    private String label;
    private String lcdpanel;
    private String leddayrunlight;
    private String media;
    private String multisteerwheel;
    private String name;
    private String panoramicview;
    private String pilothouse;
    private String pilothousewidth;
    /**
     * powertype is a primitive int code, so an absent value reads as 0 and cannot be told apart
     * from a real 0. The meaning of each code is not defined here.
     */
    private int powertype;
    /**
     * price is text, so "1,200" or a currency symbol passes through untouched. Arithmetic needs
     * parsing, and Double.parseDouble("1,200") throws NumberFormatException.
     */
    private String price;
    private String rearaxlespeedratio;
    private String salestatus;
    /**
     * sortcode is a boxed Long and may be null. Auto-unboxing it, as in long s = getSortcode(),
     * throws NullPointerException when it is unset.
     */
    private Long sortcode;
    private String sparewheel;
    private String suspension;
    private String tbox;
    private String torque;
    /**
     * type is a String in this class but an int in ProductItemBean, so moving a value between the
     * two needs an explicit conversion. Integer.parseInt, for example, throws on non-numeric text.
     */
    private String type;
    private String tyre;
    private String wheelbase;
    /**
     * Both list fields keep whatever List reference is passed in, null included, and an empty list
     * and null are different states.
     */
    private List<ProductFileBean> wonderfulpictures;
    private List<ProductFileBean> wonderfulvideos;

    /**
     * Getters return fields as stored, null included, so callers that display these attributes
     * must handle missing values themselves.
     */
    public String getAbs() {
        return abs;
    }

    public String getAirbagseat() {
        return airbagseat;
    }

    public String getAirconditioning() {
        return airconditioning;
    }

    public String getAirdeflector() {
        return airdeflector;
    }

    public String getBackupcamera() {
        return backupcamera;
    }

    public String getBattery() {
        return battery;
    }

    public String getBrakemethod() {
        return brakemethod;
    }

    public String getCarframe() {
        return carframe;
    }

    public String getCarmodelnumber() {
        return carmodelnumber;
    }

    public String getCruisecontrol() {
        return cruisecontrol;
    }

    public String getEbook() {
        return ebook;
    }

    public String getEbookimage() {
        return ebookimage;
    }

    public String getElectricmotor() {
        return electricmotor;
    }

    public String getElectricwindows() {
        return electricwindows;
    }

    public String getEndurance() {
        return endurance;
    }

    public String getEngine() {
        return engine;
    }

    public String getEpb() {
        return epb;
    }

    public String getEtc() {
        return etc;
    }

    public String getFrontaxle() {
        return frontaxle;
    }

    public String getFrontaxleshaft() {
        return frontaxleshaft;
    }

    public String getFueltank() {
        return fueltank;
    }

    public String getGascylinder() {
        return gascylinder;
    }

    public String getGearbox() {
        return gearbox;
    }

    public String getHeatedsidemirror() {
        return heatedsidemirror;
    }

    public String getHighlights() {
        return highlights;
    }

    public String getHub() {
        return hub;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getLcdpanel() {
        return lcdpanel;
    }

    public String getLeddayrunlight() {
        return leddayrunlight;
    }

    public String getMedia() {
        return media;
    }

    public String getMultisteerwheel() {
        return multisteerwheel;
    }

    public String getName() {
        return name;
    }

    public String getPanoramicview() {
        return panoramicview;
    }

    public String getPilothouse() {
        return pilothouse;
    }

    public String getPilothousewidth() {
        return pilothousewidth;
    }

    public int getPowertype() {
        return powertype;
    }

    public String getPrice() {
        return price;
    }

    public String getRearaxlespeedratio() {
        return rearaxlespeedratio;
    }

    public String getSalestatus() {
        return salestatus;
    }

    /**
     * Returns the boxed value. Comparing two sort codes with == compares references, which can be
     * false for equal values outside the Long cache range of -128 to 127.
     */
    public Long getSortcode() {
        return sortcode;
    }

    public String getSparewheel() {
        return sparewheel;
    }

    public String getSuspension() {
        return suspension;
    }

    public String getTbox() {
        return tbox;
    }

    public String getTorque() {
        return torque;
    }

    public String getType() {
        return type;
    }

    public String getTyre() {
        return tyre;
    }

    public String getWheelbase() {
        return wheelbase;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<ProductFileBean> getWonderfulpictures() {
        return wonderfulpictures;
    }

    public List<ProductFileBean> getWonderfulvideos() {
        return wonderfulvideos;
    }

    /**
     * Each setter replaces its field outright with no merging, so setAbs(null) erases a value set
     * earlier.
     */
    public void setAbs(String abs) {
        this.abs = abs;
    }

    public void setAirbagseat(String airbagseat) {
        this.airbagseat = airbagseat;
    }

    public void setAirconditioning(String airconditioning) {
        this.airconditioning = airconditioning;
    }

    public void setAirdeflector(String airdeflector) {
        this.airdeflector = airdeflector;
    }

    public void setBackupcamera(String backupcamera) {
        this.backupcamera = backupcamera;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBrakemethod(String brakemethod) {
        this.brakemethod = brakemethod;
    }

    public void setCarframe(String carframe) {
        this.carframe = carframe;
    }

    public void setCarmodelnumber(String carmodelnumber) {
        this.carmodelnumber = carmodelnumber;
    }

    public void setCruisecontrol(String cruisecontrol) {
        this.cruisecontrol = cruisecontrol;
    }

    public void setEbook(String ebook) {
        this.ebook = ebook;
    }

    public void setEbookimage(String ebookimage) {
        this.ebookimage = ebookimage;
    }

    public void setElectricmotor(String electricmotor) {
        this.electricmotor = electricmotor;
    }

    public void setElectricwindows(String electricwindows) {
        this.electricwindows = electricwindows;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEpb(String epb) {
        this.epb = epb;
    }

    public void setEtc(String etc) {
        this.etc = etc;
    }

    public void setFrontaxle(String frontaxle) {
        this.frontaxle = frontaxle;
    }

    public void setFrontaxleshaft(String frontaxleshaft) {
        this.frontaxleshaft = frontaxleshaft;
    }

    public void setFueltank(String fueltank) {
        this.fueltank = fueltank;
    }

    public void setGascylinder(String gascylinder) {
        this.gascylinder = gascylinder;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public void setHeatedsidemirror(String heatedsidemirror) {
        this.heatedsidemirror = heatedsidemirror;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLcdpanel(String lcdpanel) {
        this.lcdpanel = lcdpanel;
    }

    public void setLeddayrunlight(String leddayrunlight) {
        this.leddayrunlight = leddayrunlight;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setMultisteerwheel(String multisteerwheel) {
        this.multisteerwheel = multisteerwheel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPanoramicview(String panoramicview) {
        this.panoramicview = panoramicview;
    }

    public void setPilothouse(String pilothouse) {
        this.pilothouse = pilothouse;
    }

    public void setPilothousewidth(String pilothousewidth) {
        this.pilothousewidth = pilothousewidth;
    }

    /**
     * Takes an int, so passing 0 is the only way back to the default value.
     */
    public void setPowertype(int powertype) {
        this.powertype = powertype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRearaxlespeedratio(String rearaxlespeedratio) {
        this.rearaxlespeedratio = rearaxlespeedratio;
    }

    public void setSalestatus(String salestatus) {
        this.salestatus = salestatus;
    }

    /**
     * Accepts null, which returns sortcode to its unset state.
     */
    public void setSortcode(Long sortcode) {
        this.sortcode = sortcode;
    }

    public void setSparewheel(String sparewheel) {
        this.sparewheel = sparewheel;
    }

    public void setSuspension(String suspension) {
        this.suspension = suspension;
    }

    public void setTbox(String tbox) {
        this.tbox = tbox;
    }

    public void setTorque(String torque) {
        this.torque = torque;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTyre(String tyre) {
        this.tyre = tyre;
    }

    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }

    /**
     * The list is stored without copying, so later changes the caller makes to that list show up
     * here.
     */
    public void setWonderfulpictures(List<ProductFileBean> wonderfulpictures) {
        this.wonderfulpictures = wonderfulpictures;
    }

    public void setWonderfulvideos(List<ProductFileBean> wonderfulvideos) {
        this.wonderfulvideos = wonderfulvideos;
    }
}
