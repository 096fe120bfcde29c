/*
 * JPA entity for a named structure that holds an ordered list of versions. The versions own the
 * relation through their structure field, so this list is only the inverse side, and changes must
 * be made on each version.
 */
package nc.core.document.impl.entity.structure;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

@Entity
public class Structure {
    @Id
    @GeneratedValue
    private Integer id;
    private String name;
    @OneToMany(mappedBy = "structure")
    @OrderBy
    private List<StructureVersion> structureVersionList;

    protected Structure() {

    }

    public Structure(Integer id, String name, List<StructureVersion> structureVersionList) {
        this.id = id;
        this.name = name;
        this.structureVersionList = structureVersionList;
    }

    public Integer getId() {
        return id;
    }

    public List<StructureVersion> getStructureVersionList() {
        return structureVersionList;
    }
}
