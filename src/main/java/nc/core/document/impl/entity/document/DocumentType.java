/*
 * JPA entity for a document type: a named resource that links to one Structure and to any number
 * of document type groups, and holds the flags for versioning, singleton use, access type and
 * document naming. Mapping annotations sit on the getters, so the persistence provider reads and
 * writes state through these getters and setters. It is stored in its own table joined to the
 * Resource table, and subclasses get joined tables of their own. The public constructor is used by
 * DocumentTypeBuilder, and the protected one is used by the provider when it loads rows.
 */
package nc.core.document.impl.entity.document;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.util.enums.DocAccessTypeEnum;
import nc.core.util.enums.ResourceStatusEnum;

import org.apache.commons.lang3.ObjectUtils;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class DocumentType extends Resource implements Serializable{
    private String name;
    private boolean versionable;
    private boolean singleton;
    private Structure structure;
    private DocAccessTypeEnum accessType;
    private List<DocumentTypeGroup> documentTypeGroupList;
    private boolean documentNameUnique;
    private boolean documentNameAuto;

    /**
     * Needed by JPA to create instances before it fills them from a row; not meant for application
     * code.
     */
    protected DocumentType () {

    }

    public DocumentType(UUID uuid, String name, ResourceStatusEnum resourceStatusEnum, List<Permission> permissionList,
                        boolean versionable, boolean singleton, Structure structure, DocAccessTypeEnum accessType, List<DocumentTypeGroup> documentTypeGroupList, 
                        boolean documentNameUnique, boolean documentNameAuto) {
        // The second argument to the Resource constructor is always null here; the uuid, status
        // and permissions are passed straight through.
        super(uuid, null, resourceStatusEnum, permissionList);
        this.name = name;
        this.versionable = versionable;
        this.singleton = singleton;
        this.structure = structure;
        this.accessType = accessType;
        // A null group list becomes a new empty ArrayList, so getDocumentTypeGroupList on a
        // freshly built entity never returns null.
        this.documentTypeGroupList = ObjectUtils.defaultIfNull(documentTypeGroupList, new ArrayList<>());
        this.documentNameUnique = documentNameUnique;
        this.documentNameAuto = documentNameAuto;
    }

    /**
     * The name must be present and unique across all document types. This is why the service
     * renames a type when it is marked DELETED, which frees the name for reuse.
     */
    @Column(nullable = false, unique = true)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Every document type must reference a structure, both in the mapping and as a non-null
     * foreign key column. The structure is loaded lazily, so reading it after the persistence
     * context has closed can fail.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(nullable = false, foreignKey = @ForeignKey(name = "fk_documentType_structure"))
    public Structure getStructure() {
        return structure;
    }

    public void setStructure(Structure structure) {
        this.structure = structure;
    }

    @Column(nullable = false)
    public boolean isVersionable() {
        return versionable;
    }

    public void setVersionable(boolean versionable) {
        this.versionable = versionable;
    }

    @Column(nullable = false)
    public boolean isSingleton() {
        return singleton;
    }

    public void setSingleton(boolean singleton) {
        this.singleton = singleton;
    }

    /**
     * No nullable constraint, so the access type may be null.
     */
    @Column
    public DocAccessTypeEnum getAccessType() {
        return accessType;
    }

    public void setAccessType(DocAccessTypeEnum accessType) {
        this.accessType = accessType;
    }

    /**
     * The join table holds one row per (document type, group) pair. Replacing this list through
     * the setter changes which rows are written on the next flush.
     */
    @ManyToMany( fetch = FetchType.LAZY)
    @JoinTable(name = "documentTypeGroup_documentType", joinColumns = @JoinColumn(name = "documentType_id"),
            inverseJoinColumns = @JoinColumn(name = "documentTypeGroup_id"))
    public List<DocumentTypeGroup> getDocumentTypeGroupList() {
        return documentTypeGroupList;
    }

    public void setDocumentTypeGroupList(List<DocumentTypeGroup> documentTypeGroupList) {
        this.documentTypeGroupList = documentTypeGroupList;
    }

    @Column(nullable = false)
    public boolean isDocumentNameUnique() {
        return documentNameUnique;
    }

    public void setDocumentNameUnique(boolean documentNameUnique) {
        this.documentNameUnique = documentNameUnique;
    }
	
    @Column(nullable = false)
    public boolean isDocumentNameAuto() {
        return documentNameAuto;
    }

    public void setDocumentNameAuto(boolean documentNameAuto) {
        this.documentNameAuto = documentNameAuto;
    }
    
}
