/*
 * JPA entity for one version of a structure. It points to its structure and exposes levels, which
 * map back to it through their structureVersion field and are read in id order.
 */
package nc.core.document.impl.entity.structure;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

@Entity
public class StructureVersion {
    @Id
    @GeneratedValue
    private Integer id;
    @ManyToOne(optional = false)
    private Structure structure;
    @OneToMany(mappedBy = "structureVersion")
    @OrderBy
    private List<Level> levelList;

    public Structure getStructure() {
        return structure;
    }

    public List<Level> getLevelList() {
        return levelList;
    }
}
