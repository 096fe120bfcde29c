/*
 * Fluent builder that collects the settings of a document type and turns them into a new
 * DocumentType entity. Each setter stores one value and returns the same builder, so calls can be
 * chained in any order before build. The uuid, status and permission list come from fields of the
 * generic parent builder, which build passes on together with the values set here.
 */
package nc.core.document.impl.entity.builders;

import java.util.List;

import nc.core.baseDb.entity.builders.AbstractResourceBuilder;
import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.entity.document.DocumentTypeGroup;
import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.util.enums.DocAccessTypeEnum;

public class DocumentTypeBuilder extends AbstractResourceBuilder<DocumentType, DocumentTypeBuilder>{
	private String name;
    /**
     * Boxed so that a caller can leave it unset; build turns null into false.
     */
    private Boolean versionable;
    private Boolean singleton;
    private Structure structure;
    private DocAccessTypeEnum accessType;
    private List<DocumentTypeGroup> documentTypeGroupList;
    /**
     * Primitive, so it is false unless documentNameUnique is called with true; the same holds for
     * documentNameAuto.
     */
    private boolean documentNameUnique;
    private boolean documentNameAuto;
	
    public DocumentTypeBuilder name(String name) {
        this.name = name;
        return this;
    }

    public DocumentTypeBuilder versionable(Boolean versionable) {
        this.versionable = versionable;
        return this;
    }

    public DocumentTypeBuilder singleton(Boolean singleton) {
        this.singleton = singleton;
        return this;
    }

    public DocumentTypeBuilder structure(Structure structure) {
        this.structure = structure;
        return this;
    }

    public DocumentTypeBuilder accessType(DocAccessTypeEnum accessType) {
        this.accessType = accessType;
        return this;
    }

    /**
     * Stores the list reference as given; a null list becomes an empty list in the DocumentType
     * constructor.
     */
    public DocumentTypeBuilder documentTypeGroupList(List<DocumentTypeGroup> documentTypeGroupList) {
        this.documentTypeGroupList = documentTypeGroupList;
        return this;
    }
    
    public DocumentTypeBuilder documentNameUnique(boolean documentNameUnique) {
        this.documentNameUnique = documentNameUnique;
        return this;
    }
    
    public DocumentTypeBuilder documentNameAuto(boolean documentNameAuto) {
        this.documentNameAuto = documentNameAuto;
        return this;
    }

    /**
     * Creates a new entity on each call, so one builder can produce several entities with the same
     * settings. Boolean.TRUE.equals makes an unset (null) versionable or singleton flag false
     * rather than failing on unboxing.
     */
    @Override
    public DocumentType build() {
        return new DocumentType(uuid, name, resourceStatusEnum, permissionList, Boolean.TRUE.equals(versionable), Boolean.TRUE.equals(singleton), structure, accessType, documentTypeGroupList, documentNameUnique, documentNameAuto);
    }
}
