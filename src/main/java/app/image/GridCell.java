/*
 * Identifies a grid cell by row, column and level, with value equality over all three fields so it
 * can act as a hash key.
 */
package app.image;

/**
 * <b>创建描述:</b>  <br> 格子测量 <br>
 */
public class GridCell {
    public int row;
    public int column;
    public int level;//格子系数

    public GridCell(int row, int column, int level) {
        this.row = row;
        this.column = column;
        this.level = level;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public int getLevel() {
        return level;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setRow(int row) {
        this.row = row;
    }

    /**
     * Two cells are equal only when row, column and level all match; an instance of a subclass
     * never equals a plain GridCell.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GridCell gridCell = (GridCell) obj;
        if (row != gridCell.row) {
            return false;
        }
        if (column != gridCell.column) {
            return false;
        }
        if (level != gridCell.level) {
            return false;
        }

        return true;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same three fields; for example, row 1, column
        // 2, level 3 gives (1*31+2)*31+3 = 1026. Changing a field through a setter while the cell
        // is stored as a key makes it unfindable.
        int result = row;
        result = 31 * result + column;
        result = 31 * result + level;
        return result;
    }
}
