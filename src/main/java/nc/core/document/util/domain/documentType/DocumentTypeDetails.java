/*
 * Transfer object for a document type. It combines the resource fields (UUID, owner, timestamps,
 * status) with the type's settings: name, versioning and singleton flags, structure id and field
 * summaries, access type, groups, and two document-name flags. Values arrive only through the
 * constructor and have no setters, so a change means building a new object.
 */
package nc.core.document.util.domain.documentType;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import nc.core.document.util.domain.structure.StructureFieldDetails;
import nc.core.document.util.enums.DocAccessTypeEnum;
import nc.core.util.domain.resource.UUIDDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class DocumentTypeDetails extends UUIDDetails {
    private UUID ownerUuid;
    private Timestamp createdDate;
    private Timestamp lastModifiedDate;
    private ResourceStatusEnum resourceStatusEnum;
    private String name;
    /**
     * The flags are primitives, so they are never null and default to false when a caller passes
     * no other value.
     */
    private boolean versionable;
    private boolean singleton;
    /**
     * Boxed, so null is allowed when no structure is linked.
     */
    private Integer structureId;
    /**
     * When built by the structure helpers, each entry holds only a field's id and type.
     */
    private List<StructureFieldDetails> structureFieldDetailsList;
    /**
     * For the entity's access type, only PRIVATE makes the permission service check owners; any
     * other value lets access through.
     */
    private DocAccessTypeEnum docAccessTypeEnum;
    /**
     * When built by the group helpers, each entry holds only a group's id and name.
     */
    private List<DocumentTypeGroupDetails> documentTypeGroupDetailsList;
    private boolean documentNameUnique;
    private boolean documentNameAuto;

    /**
     * Fourteen arguments in fixed order, several of them of the same type. Swapping two of the
     * four trailing-flag booleans, the two timestamps or the two UUIDs still compiles, so callers
     * must follow the declared order exactly.
     */
    public DocumentTypeDetails(UUID uuid, UUID ownerUuid, Timestamp createdDate, Timestamp lastModifiedDate,
                               ResourceStatusEnum resourceStatusEnum, String name, boolean versionable, boolean singleton,
                               Integer structureId, List<StructureFieldDetails> structureFieldDetailsList,
                               DocAccessTypeEnum docAccessTypeEnum, List<DocumentTypeGroupDetails> documentTypeGroupDetailsList,
                               boolean documentNameUnique, boolean documentNameAuto) {
        // The UUID is held by the base class, not by this object.
        super(uuid);
        this.ownerUuid = ownerUuid;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.resourceStatusEnum = resourceStatusEnum;
        this.name = name;
        this.versionable = versionable;
        this.singleton = singleton;
        this.structureId = structureId;
        this.structureFieldDetailsList = structureFieldDetailsList;
        this.docAccessTypeEnum = docAccessTypeEnum;
        this.documentTypeGroupDetailsList = documentTypeGroupDetailsList;
        this.documentNameUnique = documentNameUnique;
        this.documentNameAuto = documentNameAuto;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public String getName() {
        return name;
    }

    public boolean isVersionable() {
        return versionable;
    }

    public boolean isSingleton() {
        return singleton;
    }

    public Integer getStructureId() {
        return structureId;
    }

    public List<StructureFieldDetails> getStructureFieldDetailsList() {
        return structureFieldDetailsList;
    }

    public DocAccessTypeEnum getDocAccessTypeEnum() {
        return docAccessTypeEnum;
    }

    public List<DocumentTypeGroupDetails> getDocumentTypeGroupDetailsList() {
        return documentTypeGroupDetailsList;
    }

    public boolean isDocumentNameUnique() {
        return documentNameUnique;
    }

    public boolean isDocumentNameAuto() {
        return documentNameAuto;
    }
}
