/*
 * Plain data holder, extending BaseDbEntity, for one setting of a vehicle: the vin, an int
 * attribute name and a string attribute value. Only getters, setters and toString.
 */
package app.db.entity;

public class PersonalizedSettingDbEntity extends BaseDbEntity {

    /**
     * vin and attributeValue have no default and stay null until set, while attributeName defaults
     * to 0.
     */
    private String vin;

    // 属性名
    private int attributeName;
    // 属性值
    private String attributeValue;

    public PersonalizedSettingDbEntity() {
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(int attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    @Override
    public String toString() {
        return "PersonalizedSettingDbEntity{" +
                "vin='" + vin + '\'' +
                ", attributeName=" + attributeName +
                ", attributeValue='" + attributeValue + '\'' +
                '}';
    }
}
