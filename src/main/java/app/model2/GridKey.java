/*
 * Value key made of three ints (row, column, level), set only in the constructor, whose equality
 * and hash cover all three so it can index hash-based maps and sets.
 */
package app.model2;

public class GridKey {
    private int row;
    private int column;
    private int level;

    public GridKey(int row, int column, int level) {
        this.row = row;
        this.column = column;
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GridKey gridKey = (GridKey) o;

        if (row != gridKey.row) return false;
        if (column != gridKey.column) return false;
        return level == gridKey.level;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: row 1, column 2, level 3 gives 1, then 33, then 31*33+3 =
        // 1026.
        int result = row;
        result = 31 * result + column;
        result = 31 * result + level;
        return result;
    }
}
