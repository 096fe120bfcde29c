/*
 * JPA static metamodel for DocumentType, used to build type-checked criteria queries. The
 * persistence provider fills the static attribute fields when it starts, so they are null before
 * then and must not be read during class initialisation. The string constants give the same
 * property names for APIs that take names as text. These names have to match the getter-derived
 * properties of DocumentType, or queries that use them will fail.
 */
package nc.core.document.impl.entity.document;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.baseDb.entity.Resource_;
import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.util.enums.DocAccessTypeEnum;

@StaticMetamodel(DocumentType.class)
public abstract class DocumentType_ extends Resource_ {

    /**
     * The boolean properties are declared as Boolean because metamodel attributes take object
     * types even when the entity uses primitives.
     */
    public static volatile SingularAttribute<DocumentType, Boolean> singleton;
    public static volatile SingularAttribute<DocumentType, DocAccessTypeEnum> accessType;
    /**
     * A ListAttribute rather than a SingularAttribute, because it maps the many-to-many group
     * collection; joins on groups go through it.
     */
    public static volatile ListAttribute<DocumentType, DocumentTypeGroup> documentTypeGroupList;
    public static volatile SingularAttribute<DocumentType, String> name;
    public static volatile SingularAttribute<DocumentType, Boolean> versionable;
    public static volatile SingularAttribute<DocumentType, Structure> structure;
    public static volatile SingularAttribute<DocumentType, Boolean> documentNameUnique;
    public static volatile SingularAttribute<DocumentType, Boolean> documentNameAuto;
    
    /**
     * These values must stay identical to the attribute field names above.
     */
    public static final String SINGLETON = "singleton";
    public static final String ACCESS_TYPE = "accessType";
    public static final String DOCUMENT_TYPE_GROUP_LIST = "documentTypeGroupList";
    public static final String NAME = "name";
    public static final String VERSIONABLE = "versionable";
    public static final String STRUCTURE = "structure";
    public static final String DOCUMENT_NAME_UNIQUE = "documentNameUnique";
    public static final String DOCUMENT_NAME_AUTO = "documentNameAuto";
}
