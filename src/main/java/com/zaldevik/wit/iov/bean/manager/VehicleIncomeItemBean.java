/*
 * Holds one row of the vehicle income list: vehicle plate and frame number, drivers, fleet and
 * group, route and cargo, mileage, freight, expenses, profit and settlement state. Compared with
 * VehicleIncomeDetailBean it has no fee list, order number, completion time, maintenance fee or
 * profit-sharing fields. It is the row type collected in VehicleIncomeResponse. Every value is
 * only stored and returned; no total, average or profit is computed here, and every field reads
 * null until set.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 车辆收益记录-列表 JavaBean
 */
public class VehicleIncomeItemBean implements Serializable {

    /**
     * 日均利润
     */
    private Double averageDailyProfit;
    /**
     * 平均单价
     */
    private Double averageUnitPrice;
    /**
     * 货物名称
     */
    private String cargo;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 创建人id
     */
    private String createUserId;
    /**
     * 创建人姓名
     */
    private String createUserName;
    /**
     * 删除标记
     */
    private Integer delFlag;
    /**
     * 保证金
     */
    private Double deposit;
    /**
     * (主)司机账号
     */
    private String driverAccount;
    /**
     * 主司机id
     */
    private String driverId;
    /**
     * (主)司机姓名
     */
    private String driverName;
    /**
     * (主)司机手机号
     */
    private String driverPhone;
    /**
     * 空车里程（公里）
     */
    private Double emptyMileage;
    /**
     * 车队id
     */
    private String fleetId;
    /**
     * 车队名称
     */
    private String fleetName;
    /**
     * 毛收入
     */
    private Double grossFreight;
    /**
     * 车组id
     */
    private String groupId;
    /**
     * 车组名称
     */
    private String groupName;
    /**
     * id
     */
    private String id;
    /**
     * 净收入（元）
     */
    private Double income;
    /**
     * 收益日期
     */
    private String incomeDate;
    /**
     * 是否结算
     */
    private Integer isSettlement;
    /**
     * 货物起点
     */
    private String loadingPlace;
    /**
     * 货运里程（公里）
     */
    private Double mile;
    /**
     * 路途费用
     */
    private Double onRoadExpense;
    /**
     * 车辆牌照
     */
    private String plate;
    /**
     * 副驾司机账号
     */
    private String secondDriverAccount;
    /**
     * 副驾司机id
     */
    private String secondDriverId;
    /**
     * 副驾司机姓名
     */
    private String secondDriverName;
    /**
     * 副驾司机手机号
     */
    private String secondDriverPhone;
    /**
     * 运维人员应收
     */
    private Double serviceFee;
    /**
     * 结算时间
     */
    private String settlementDate;
    /**
     * 结算运费
     */
    private Double settlementFreight;
    /**
     * 总费用
     */
    private Double totalExpense;
    /**
     * 总利润
     */
    private Double totalProfit;
    /**
     * 货物终点
     */
    private String unloadingPlace;
    /**
     * vin
     */
    private String vin;

    /**
     * Returned as stored; nothing here computes the daily average from totalProfit or from a span
     * of days.
     */
    public Double getAverageDailyProfit() {
        return averageDailyProfit;
    }

    /**
     * Stored as given, not derived from grossFreight and mile; for example 6000.0 over 60.0 km
     * gives 100.0 only if the producer computed and set it.
     */
    public Double getAverageUnitPrice() {
        return averageUnitPrice;
    }

    public String getCargo() {
        return cargo;
    }

    /**
     * Creation time as a plain string with whatever format the producer used.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * Deletion marker as an Integer; its values are not given a meaning here, and null means
     * unset.
     */
    public Integer getDelFlag() {
        return delFlag;
    }

    /**
     * Deposit amount, kept separate from the expense and profit fields.
     */
    public Double getDeposit() {
        return deposit;
    }

    public String getDriverAccount() {
        return driverAccount;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Phone number kept as a string, so leading zeros and any formatting survive unchanged.
     */
    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * Empty-running distance in kilometres, stored apart from mile, the loaded distance.
     */
    public Double getEmptyMileage() {
        return emptyMileage;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    /**
     * Gross freight income; it is not reduced by totalExpense here, so net figures come only from
     * income and totalProfit.
     */
    public Double getGrossFreight() {
        return grossFreight;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    /**
     * Net income in yuan as a boxed Double; it is stored and not computed from grossFreight and
     * totalExpense.
     */
    public Double getIncome() {
        return income;
    }

    /**
     * Income date as a plain string; VehicleIncomeListRequest filters on it through
     * incomeDateStart and incomeDateEnd, compared as whatever format the producer used.
     */
    public String getIncomeDate() {
        return incomeDate;
    }

    /**
     * Settlement flag as an Integer; this class does not define its values or tie it to
     * settlementDate.
     */
    public Integer getIsSettlement() {
        return isSettlement;
    }

    /**
     * Start of the haul as free text; getUnloadingPlace returns the matching end point.
     */
    public String getLoadingPlace() {
        return loadingPlace;
    }

    public Double getMile() {
        return mile;
    }

    /**
     * Road costs, stored as given and not summed into totalExpense by this class.
     */
    public Double getOnRoadExpense() {
        return onRoadExpense;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Second-driver fields are independent of the main-driver fields and may be null while those
     * are set.
     */
    public String getSecondDriverAccount() {
        return secondDriverAccount;
    }

    public String getSecondDriverId() {
        return secondDriverId;
    }

    public String getSecondDriverName() {
        return secondDriverName;
    }

    public String getSecondDriverPhone() {
        return secondDriverPhone;
    }

    /**
     * Amount receivable by operations staff, stored as given.
     */
    public Double getServiceFee() {
        return serviceFee;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    /**
     * Settlement freight, held apart from grossFreight, so the two can differ.
     */
    public Double getSettlementFreight() {
        return settlementFreight;
    }

    /**
     * Total expense as stored; onRoadExpense and serviceFee are not added into it here.
     */
    public Double getTotalExpense() {
        return totalExpense;
    }

    /**
     * Total profit as stored, with no check against grossFreight minus totalExpense.
     */
    public Double getTotalProfit() {
        return totalProfit;
    }

    public String getUnloadingPlace() {
        return unloadingPlace;
    }

    public String getVin() {
        return vin;
    }

    public void setAverageDailyProfit(Double averageDailyProfit) {
        this.averageDailyProfit = averageDailyProfit;
    }

    public void setAverageUnitPrice(Double averageUnitPrice) {
        this.averageUnitPrice = averageUnitPrice;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setEmptyMileage(Double emptyMileage) {
        this.emptyMileage = emptyMileage;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setGrossFreight(Double grossFreight) {
        this.grossFreight = grossFreight;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setters only assign, so negative amounts or nulls are accepted as given.
     */
    public void setIncome(Double income) {
        this.income = income;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    /**
     * Accepts any Integer, including null; no range of settlement codes is enforced.
     */
    public void setIsSettlement(Integer isSettlement) {
        this.isSettlement = isSettlement;
    }

    public void setLoadingPlace(String loadingPlace) {
        this.loadingPlace = loadingPlace;
    }

    public void setMile(Double mile) {
        this.mile = mile;
    }

    public void setOnRoadExpense(Double onRoadExpense) {
        this.onRoadExpense = onRoadExpense;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setSecondDriverAccount(String secondDriverAccount) {
        this.secondDriverAccount = secondDriverAccount;
    }

    public void setSecondDriverId(String secondDriverId) {
        this.secondDriverId = secondDriverId;
    }

    public void setSecondDriverName(String secondDriverName) {
        this.secondDriverName = secondDriverName;
    }

    public void setSecondDriverPhone(String secondDriverPhone) {
        this.secondDriverPhone = secondDriverPhone;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setSettlementFreight(Double settlementFreight) {
        this.settlementFreight = settlementFreight;
    }

    public void setTotalExpense(Double totalExpense) {
        this.totalExpense = totalExpense;
    }

    public void setTotalProfit(Double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setUnloadingPlace(String unloadingPlace) {
        this.unloadingPlace = unloadingPlace;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
