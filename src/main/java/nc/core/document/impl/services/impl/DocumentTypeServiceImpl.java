/*
 * Spring service that reads, lists, creates, updates and deletes document types, and converts
 * between DocumentType entities and DocumentTypeDetails. The class-level transactional annotation
 * wraps each public method, and the read methods narrow it to read-only transactions. Saving
 * follows a fixed path: validate, load or create the entity, merge the incoming details into it,
 * flush, refresh, then convert back to details. Lookups by name or id that find nothing raise the
 * document-type-not-found exception through DocumentExceptionUtils.
 */
package nc.core.document.impl.services.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.base.dao.AbstractDao;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.services.PermissionService;
import nc.core.baseDb.utils.PageUtils;
import nc.core.document.impl.components.validators.DocumentTypeValidator;
import nc.core.document.impl.dao.DocumentDao;
import nc.core.document.impl.dao.DocumentTypeDao;
import nc.core.document.impl.dao.DocumentTypeGroupDao;
import nc.core.document.impl.dao.StructureDao;
import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.entity.document.DocumentTypeGroup;
import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.impl.services.DocumentPermissionService;
import nc.core.document.impl.services.DocumentTypeService;
import nc.core.document.impl.utils.DocumentExceptionUtils;
import nc.core.document.impl.utils.DocumentTypeGroupUtils;
import nc.core.document.impl.utils.DocumentTypeUtils;
import nc.core.document.util.domain.documentType.DocumentTypeDetails;
import nc.core.document.util.domain.documentType.DocumentTypeFilter;
import nc.core.document.util.enums.DocumentMessagesCodes;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.utils.DateUtils;
import nc.core.util.configs.AuthenticationToken;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@TransactionalForThrowable
public class DocumentTypeServiceImpl implements DocumentTypeService {

    @Autowired
    private AbstractDao abstractDao;

    @Autowired
    private DocumentTypeDao documentTypeDao;
    
    @Autowired
    private DocumentTypeGroupDao documentTypeGroupDao;

    @Autowired
    private PermissionService permissionService;
    
    @Autowired
    private DocumentPermissionService documentPermissionService;
    
    @Autowired
    private StructureDao structureDao;
    
    @Autowired
    private DocumentDao documentDao;

    @Autowired
    private DocumentTypeValidator documentTypeValidator;
    
    @Autowired
    private AuthenticationToken authenticationToken;

    /**
     * Looks up by exact name and throws if nothing is found. When checkPermission is true, the
     * current token's owner uuids must hold VIEW access to the type's documents, or the permission
     * service throws. The entity is converted to details only after both checks pass.
     */
    @Override
    @Transactional(readOnly = true)
    public DocumentTypeDetails getDocumentType(String name, boolean checkPermission) {
        DocumentType documentType = documentTypeDao.findByName(name);
        DocumentExceptionUtils.throwDocumentTypeNotFoundExceptionIfNull(documentType, name);
        if (checkPermission) {
            List<UUID> userIdList = authenticationToken.getOwnerUuidList();
            documentPermissionService.throwIfNoAccessToDocumentTypeDocuments(documentType, userIdList, AccessRightEnum.VIEW);
        }
        return DocumentTypeUtils.toDetails(documentType);
    }

    /**
     * Normalises the filter in place before querying, so the caller's filter object is changed by
     * this call.
     */
    @Override
    @Transactional(readOnly = true)
    public PagedListWithDetails<DocumentTypeDetails> list(DocumentTypeFilter filter) {
        // Uses a default sort on uuid so that paging has a stable order when the caller gives
        // none.
        if (StringUtils.isEmpty(filter.getOrderBy())) {
            filter.setOrderBy("uuid");
        }
        // A whitespace-only name becomes null, so the DAO treats it as "no name filter" rather
        // than matching blank names.
        if (StringUtils.isBlank(filter.getName())) {
            filter.setName(null);
        }
        String groupName = filter.getDocumenTypeGroupName();
        // The group is matched by name ignoring case and then filtered by its id. An unknown group
        // name returns an empty result at once, without running the document type query.
        if (StringUtils.isNotBlank(groupName)) {
            DocumentTypeGroup documentTypeGroup = documentTypeGroupDao.findByNameIgnoreCase(groupName);
            if (documentTypeGroup == null) {
                return new PagedListWithDetails<>(1, 0L, new ArrayList<>());
            } else {
                filter.setDocumenTypeGroupId(documentTypeGroup.getId());
            }
        }

        Page<DocumentType> page = documentTypeDao.list(filter);

        // The view flags are defaulted after the query, so they affect only how each row is
        // converted. A value of 0 means base fields plus groups.
        if (filter.getViewTypeEnum() == 0) {
            filter.setViewTypeEnum(DocumentTypeFilter.DocumentTypeViewBase + DocumentTypeFilter.DocumentTypeViewGroup);
        }

        // The flags are bits. For example, with the default Base+Group value, loadGroup is true
        // and loadStructure is false unless the Structure bit is also set.
        boolean loadGroup = (filter.getViewTypeEnum() & DocumentTypeFilter.DocumentTypeViewGroup) > 0;
        boolean loadStructure = (filter.getViewTypeEnum() & DocumentTypeFilter.DocumentTypeViewStructure) > 0;
        
        return PageUtils.newPagedListWithDetails(page, x -> {
            return DocumentTypeUtils.toDetails(x, loadGroup, loadStructure);
        });

    }

    /**
     * Saves each item in turn through the single-item save and keeps the input order. All items
     * share the surrounding transaction, so a failure on one item raises an exception for the
     * whole call.
     */
    @Override
    public List<DocumentTypeDetails> save(List<DocumentTypeDetails> list, boolean assignGroups) {
        return list.stream().map(item -> save(item, assignGroups)).collect(Collectors.toList());
    }

    @Override
    public DocumentTypeDetails save(DocumentTypeDetails details, boolean assignGroups) {
        // Validation runs before any lookup, so invalid details never reach the database.
        documentTypeValidator.validate(details);
        DocumentType entity;
        if (details.getUuid() != null) {
            // Optional.get throws NoSuchElementException if no type exists with the given uuid.
            entity = documentTypeDao.findById(details.getUuid()).get();
        } else {
            entity = DocumentTypeUtils.toEntity(details);
        }
        entity = merge(entity, details, assignGroups);
        // The flush forces the insert or update, so constraint violations such as a duplicate name
        // surface here. The refresh then reloads the entity's state, so the returned details
        // reflect what was written.
        entity = documentTypeDao.saveAndFlush(entity);
        abstractDao.refresh(entity);
        return DocumentTypeUtils.toDetails(entity);
    }

    /**
     * Copies every scalar field from details onto the entity, which overwrites existing values,
     * including flags that were left false in the details. The groups are touched only when
     * assignGroups is true.
     */
    protected DocumentType merge(DocumentType entity, DocumentTypeDetails details, boolean assignGroups) {
        entity.setLastModifiedDate(DateUtils.nowTimeStamp());
        entity.setName(details.getName());
        // A missing status defaults to ACTIVE.
        entity.setResourceStatusEnum(details.getResourceStatusEnum() == null ? ResourceStatusEnum.ACTIVE : details.getResourceStatusEnum());
        entity.setVersionable(details.isVersionable());
        entity.setSingleton(details.isSingleton());
        entity.setAccessType(details.getDocAccessTypeEnum());
        entity.setDocumentNameUnique(details.isDocumentNameUnique());
        entity.setDocumentNameAuto(details.isDocumentNameAuto());

        // An unknown structure id leaves the structure null, which the non-null structure column
        // rejects when the entity is flushed.
        Structure structure = structureDao.findById(details.getStructureId()).orElse(null);
        entity.setStructure(structure);

        // This runs after the name has been copied from details. For example, a type named
        // "Invoice" marked DELETED is stored as "Invoice_DELETED_" followed by the formatted
        // current time, which frees "Invoice" under the unique name constraint.
        if (entity.getResourceStatusEnum() == ResourceStatusEnum.DELETED) {
            entity.setName(entity.getName() + "_DELETED_" + DateUtils.formatDateTime(DateUtils.nowTimeStamp()));
        }
        if (assignGroups) {
            // A null group list in details counts as empty. Each group detail is converted to an
            // entity and merged with the current groups by DocumentTypeGroupUtils.merge.
            List<DocumentTypeGroup> groupList = Optional.ofNullable(details.getDocumentTypeGroupDetailsList()).orElse(new ArrayList<>())
                    .stream().map(DocumentTypeGroupUtils::toEntity).collect(Collectors.toList());
            entity.setDocumentTypeGroupList(DocumentTypeGroupUtils.merge(entity.getDocumentTypeGroupList(), groupList));
        }
        
        return entity;
    }

    /**
     * Deletion is refused with DOCTYPE_DocumentExist while any document still uses this type. An
     * unknown id throws the not-found exception before the count runs.
     */
    @Override
    public void delete(UUID documentTypeId) {
        DocumentType type = documentTypeDao.findById(documentTypeId).orElse(null);
        DocumentExceptionUtils.throwDocumentTypeNotFoundExceptionIfNull(type, documentTypeId);
        int docCount = documentDao.countByType(type);
        if (docCount > 0) {
            throw new GeneralException(DocumentMessagesCodes.DOCTYPE_DocumentExist, "Document type with id=" + documentTypeId + " not empty!");
        }
        documentTypeDao.delete(type);
    }

    /**
     * Fetches by uuid with no permission check, unlike getDocumentType.
     */
    @Override
    @Transactional(readOnly = true)
    public DocumentTypeDetails get(UUID uuid) {
        DocumentType type = documentTypeDao.findById(uuid).orElse(null);
        DocumentExceptionUtils.throwDocumentTypeNotFoundExceptionIfNull(type, uuid);
        return DocumentTypeUtils.toDetails(type);
    }
}
