/*
 * JPA entity for a document, inheriting the resource fields and adding a required document type
 * that loads lazily.
 */
package nc.core.document.impl.entity.document;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;

import nc.core.baseDb.entity.Resource;

@Entity
public class Document extends Resource {
    private DocumentType type;

    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    public DocumentType getType() {
        return type;
    }

    public void setType(DocumentType type) {
        this.type = type;
    }
}
