/*
 * Represents a province as a graph node with a name, an abbreviation and a symmetric set of
 * neighbours. Province does not override equals or hashCode, so its sets compare by object
 * identity.
 */
package app.region;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 省份。
 */
public class Province {
    public final String name;
    public final String abbreviation;
    public final Set<Province> neighbors;

    public Province(String name, String abbreviation) {
        this.neighbors = new HashSet<>(10);
        this.name = name;
        this.abbreviation = abbreviation;
    }

    public Set<Province> getNeighbors() {
        return new HashSet<>(neighbors);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(abbreviation);
    }

    /**
     * 邻省关系是对等的，连接时会同时把本省加入对方的邻省集合，已连接时不做处理。
     */
    public Province connect(Province province) {
        // a.connect(b) adds b to a, then b.connect(a) adds a to b, and the third call a.connect(b)
        // finds b present and stops, ending the recursion.
        if(!neighbors.contains(province)) {
            neighbors.add(province);
            province.connect(this);
        }
        return this;
    }
}
