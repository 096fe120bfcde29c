/*
 * Read-only wrapper around a single level id, which may be null.
 */
package nc.core.document.util.domain.structure;

public class LevelDetails {
    private Integer levelId;

    public LevelDetails(Integer levelId) {
        this.levelId = levelId;
    }

    public Integer getLevelId() {
        return levelId;
    }
}
