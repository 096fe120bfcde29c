/*
 * JPA entity for one level of a structure version, to which it must belong, holding that level's
 * structure fields.
 */
package nc.core.document.impl.entity.structure;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

@Entity
public class Level {
    @Id
    @GeneratedValue
    private Integer id;
    @ManyToOne(optional = false)
    private StructureVersion structureVersion;
    @OneToMany
    @JoinColumn(name = "level_id")
    @OrderBy
    private List<StructureField> structureFieldList;

    public StructureVersion getStructureVersion() {
        return structureVersion;
    }

    public List<StructureField> getStructureFieldList() {
        return structureFieldList;
    }
}
