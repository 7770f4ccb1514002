package app.db.entity;

/**
 * A table row's id.
 */
public class BaseDbEntity {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
