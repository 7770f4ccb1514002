/*
 * Holds the full record of one vehicle income entry: order number, route and cargo, the main and
 * second drivers, fleet and group, mileage, freight, fees, deposit, profit sharing and settlement
 * state, plus a list of FeeItemBean lines. Every value is only stored and returned. None of the
 * totals, averages or shares is computed or cross-checked here, so the figures agree only if
 * whoever fills the bean makes them agree. Dates and times are plain strings and amounts are boxed
 * Doubles, so any unset field reads as null. The nested FeeItemBean points back to its income
 * record through a string id.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆收益记录-详情 JavaBean
 */
public class VehicleIncomeDetailBean implements Serializable {

    /** 日均利润 */
    private Double averageDailyProfit;

    /** 平均单价 */
    private Double averageUnitPrice;

    /** 货物名称 */
    private String cargo;

    /** 完成时间 */
    private String completeTime;

    /** 创建时间 */
    private String createDate;

    /** 创建人id */
    private String createUserId;

    /** 创建人姓名 */
    private String createUserName;

    /** 删除标记 */
    private Integer delFlag;

    /** 保证金 */
    private Double deposit;

    /** (主)司机账号 */
    private String driverAccount;

    /** 主司机id */
    private String driverId;

    /** (主)司机姓名 */
    private String driverName;

    /** (主)司机手机号 */
    private String driverPhone;

    /** 空车里程（公里） */
    private Double emptyMileage;

    /** 费用项list */
    private List<FeeItemBean> feeList;

    /** 车队id */
    private String fleetId;

    /** 车队名称 */
    private String fleetName;

    /** 毛收入 */
    private Double grossFreight;

    /** 车组id */
    private String groupId;

    /** 车组名称 */
    private String groupName;

    /** id */
    private String id;

    /**
     * Income amount as a boxed Double that is null until set; VehicleIncomeItemBean labels its
     * field of the same name as net income in yuan.
     */
    private Double income;

    /** 收益日期 */
    private String incomeDate;

    /** 是否结算 */
    private Integer isSettlement;

    /** 货物起点 */
    private String loadingPlace;

    /** 车辆保养（元） */
    private Double maintenanceFee;

    /** 货运里程（公里） */
    private Double mile;

    /**
     * On-road expense, the field VehicleIncomeItemBean labels as road costs; it is stored as given
     * and is not added into totalExpense by this class.
     */
    private Double onRoadExpense;

    /** 运维人员应收 */
    private Double serviceFee;

    /** 订单编号 */
    private String orderNo;

    /** 车辆牌照 */
    private String plate;

    /** 利润分成收入 */
    private Double profitSharingAmount;

    /** 利润分成比例（百分比） */
    private Integer profitSharingRate;

    /** 副驾司机账号 */
    private String secondDriverAccount;

    /** 副驾司机id */
    private String secondDriverId;

    /** 副驾司机姓名 */
    private String secondDriverName;

    /** 副驾司机手机号 */
    private String secondDriverPhone;

    /** 结算时间 */
    private String settlementDate;

    /** 结算运费 */
    private Double settlementFreight;

    /** 总费用 */
    private Double totalExpense;

    /** 总利润 */
    private Double totalProfit;

    /** 货物终点 */
    private String unloadingPlace;

    /** vin */
    private String vin;

    /**
     * Returned as stored; the daily average is not worked out here from totalProfit or any date
     * range.
     */
    public Double getAverageDailyProfit() {
        return averageDailyProfit;
    }

    /**
     * Stored as given and not derived from grossFreight and mile; a value of 100.0 with a gross of
     * 5000.0 over 50.0 km would agree only because the caller set it so.
     */
    public Double getAverageUnitPrice() {
        return averageUnitPrice;
    }

    public String getCargo() {
        return cargo;
    }

    /**
     * Completion time is a plain string, so its format is whatever the producer wrote; nothing
     * here parses or checks it.
     */
    public String getCompleteTime() {
        return completeTime;
    }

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
     * Deletion marker held as an Integer; this class gives no meaning to its values, and null
     * means it was never set.
     */
    public Integer getDelFlag() {
        return delFlag;
    }

    /**
     * Deposit amount, a boxed Double kept apart from the expense and profit figures.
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

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * Empty-running distance in kilometres, kept in a separate field from mile, the loaded freight
     * distance.
     */
    public Double getEmptyMileage() {
        return emptyMileage;
    }

    /**
     * Returns the stored list itself, so adding or removing fee items through it changes this
     * bean; it is null until setFeeList is called.
     */
    public List<FeeItemBean> getFeeList() {
        return feeList;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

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

    public Double getIncome() {
        return income;
    }

    public String getIncomeDate() {
        return incomeDate;
    }

    /**
     * Settlement flag held as an Integer; this class does not define its values and does not tie
     * it to settlementDate or settlementFreight.
     */
    public Integer getIsSettlement() {
        return isSettlement;
    }

    /**
     * Route start as free text; unloadingPlace holds the matching end point.
     */
    public String getLoadingPlace() {
        return loadingPlace;
    }

    /**
     * Maintenance cost in yuan, held apart from the FeeItemBean list and not summed into
     * totalExpense here.
     */
    public Double getMaintenanceFee() {
        return maintenanceFee;
    }

    public Double getMile() {
        return mile;
    }

    public Double getOnRoadExpense() {
        return onRoadExpense;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Profit-sharing amount stored as given, not computed from profitSharingRate and totalProfit.
     */
    public Double getProfitSharingAmount() {
        return profitSharingAmount;
    }

    /**
     * Whole-number percentage, for example 30 for thirty percent; the matching amount lives in
     * profitSharingAmount and is not derived from this rate.
     */
    public Integer getProfitSharingRate() {
        return profitSharingRate;
    }

    /**
     * The second-driver fields are independent of the main-driver ones, and nothing here checks
     * that they are set together.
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
     * Freight at settlement, held apart from grossFreight, so the two may differ.
     */
    public Double getSettlementFreight() {
        return settlementFreight;
    }

    public Double getTotalExpense() {
        return totalExpense;
    }

    /**
     * Stored total profit; grossFreight minus totalExpense is not worked out here, so the two
     * figures can disagree.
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

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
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

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show in
     * this bean.
     */
    public void setFeeList(List<FeeItemBean> feeList) {
        this.feeList = feeList;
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

    public void setIncome(Double income) {
        this.income = income;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    public void setIsSettlement(Integer isSettlement) {
        this.isSettlement = isSettlement;
    }

    public void setLoadingPlace(String loadingPlace) {
        this.loadingPlace = loadingPlace;
    }

    public void setMaintenanceFee(Double maintenanceFee) {
        this.maintenanceFee = maintenanceFee;
    }

    public void setMile(Double mile) {
        this.mile = mile;
    }

    public void setOnRoadExpense(Double onRoadExpense) {
        this.onRoadExpense = onRoadExpense;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setProfitSharingAmount(Double profitSharingAmount) {
        this.profitSharingAmount = profitSharingAmount;
    }

    public void setProfitSharingRate(Integer profitSharingRate) {
        this.profitSharingRate = profitSharingRate;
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

    /**
     * One fee line of an income record: a fee type code, the amount, its own numeric id, and the
     * string id of the parent record. The parent id matches the type of the outer bean's id field.
     */
    public static class FeeItemBean implements Serializable{

        /** 费用类型 */
        private Integer type;

        /** 费用项 */
        private Double fee;

        /** id */
        private Long id = null;

        /** 收益表id */
        private String vehicleIncomeId;

        public Double getFee() {
            return fee;
        }

        /**
         * id starts explicitly as null, the same as the default, so a new fee item has no id until
         * setId is called.
         */
        public Long getId() {
            return id;
        }

        /**
         * Fee type code as an Integer; its values are not defined in this class.
         */
        public Integer getType() {
            return type;
        }

        public String getVehicleIncomeId() {
            return vehicleIncomeId;
        }

        public void setFee(Double fee) {
            this.fee = fee;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * Links this fee item to its parent record; nothing here checks that the value equals the
         * outer bean's id.
         */
        public void setVehicleIncomeId(String vehicleIncomeId) {
            this.vehicleIncomeId = vehicleIncomeId;
        }
    }
}
