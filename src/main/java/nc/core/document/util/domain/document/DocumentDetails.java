/*
 * Transfer object for a document: the UUID held by the base class, plus name, type details, level,
 * field tree and status. The document list service fills it from a version and its document and
 * leaves level and field list null, so readers must accept those as absent.
 */
package nc.core.document.util.domain.document;

import java.util.List;
import java.util.UUID;

import nc.core.document.util.domain.document.field.DocumentFieldDetails;
import nc.core.document.util.domain.documentType.DocumentTypeDetails;
import nc.core.document.util.domain.structure.LevelDetails;
import nc.core.util.domain.resource.UUIDDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class DocumentDetails extends UUIDDetails {
    private String name;
    private DocumentTypeDetails type;
    private LevelDetails level;
    /**
     * Top-level fields; each one may hold nested child fields.
     */
    private List<DocumentFieldDetails> fieldList;
    private ResourceStatusEnum resourceStatusEnum;

    public DocumentDetails(UUID uuid, String name, DocumentTypeDetails type, LevelDetails level,
                           List<DocumentFieldDetails> fieldList, ResourceStatusEnum resourceStatusEnum) {
        super(uuid);
        this.name = name;
        this.type = type;
        this.level = level;
        this.fieldList = fieldList;
        this.resourceStatusEnum = resourceStatusEnum;
    }

    public String getName() {
        return name;
    }

    /**
     * The name is the only field that can change after construction.
     */
    public void setName(String name) {
        this.name = name;
    }

    public DocumentTypeDetails getType() {
        return type;
    }

    public LevelDetails getLevel() {
        return level;
    }

    public List<DocumentFieldDetails> getFieldList() {
        return fieldList;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }
}
