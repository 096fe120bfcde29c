/*
 * JPA entity for one named version of a document. The link to the document is mandatory, and the
 * version listing filters on the name stored here.
 */
package nc.core.document.impl.entity.document;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class DocumentVersion {
    @Id
    @GeneratedValue
    private Integer id;
    @ManyToOne(optional = false)
    private Document document;
    private String name;

    public Document getDocument() {
        return document;
    }

    public String getName() {
        return name;
    }
}
