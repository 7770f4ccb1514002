/*
 * Holds one vehicle row linked to a user, with a display name, a vehicle identifier and a count.
 * These are exposed as public fields with getters, setters and a JSON-style toString.
 */
package app.db.model;

import com.lanrifen.vck.db.DBAnno;

public class VehicleRecord {
    //主键
    @DBAnno(isPK = true)
    public int id = 0;
    //用户名
    public String userId = "";
    //昵称
    public String customName = "";
    //车辆标识
    public String vckVin = "";
    /**
     * Starts at -1 while strings start empty, so a fresh record holds no null.
     */
    public int count = -1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getVckVin() {
        return vckVin;
    }

    public void setVckVin(String vckVin) {
        this.vckVin = vckVin;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Strings are quoted without escaping and numbers left bare, so id 3 with empty strings and
     * count -1 gives {"id":3,"userId":"","customName":"","vckVin":"","count":-1}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":" + id + ",");
        sb.append("\"userId\":\"" + userId + "\",");
        sb.append("\"customName\":\"" + customName + "\",");
        sb.append("\"vckVin\":\"" + vckVin + "\",");
        sb.append("\"count\":" + count);
        sb.append("}");
        return sb.toString();
    }
}
