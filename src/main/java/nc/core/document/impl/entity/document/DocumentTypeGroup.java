/*
 * JPA entity naming a group of document types, keyed by a generated integer id.
 */
package nc.core.document.impl.entity.document;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class DocumentTypeGroup {
    @Id
    @GeneratedValue
    private Integer id;
    private String name;

    protected DocumentTypeGroup() {

    }

    /**
     * Taking an id lets details objects become entities that the group merge can match against
     * stored groups.
     */
    public DocumentTypeGroup(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
