/*
 * Validates documents against their type, the structure level they name and that level's field
 * definitions. validate(DocumentDetails) resolves the type, requires or fills in the name, checks
 * that the level's structure is the type's structure, walks the submitted fields recursively
 * against the level's structure fields, then enforces singleton types. validate(List) runs that
 * for each document and then checks, for ACTIVE documents of name-unique types, that names repeat
 * neither within the batch nor among stored active documents. Failures are GeneralException with a
 * message code; the single-document validate may set the name on the passed object.
 */
package nc.core.document.impl.components.validators;

import static nc.core.document.util.enums.DocumentMessagesCodes.*;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import nc.core.document.impl.config.DocumentConfig;
import nc.core.document.impl.dao.DocumentDao;
import nc.core.document.impl.dao.DocumentTypeDao;
import nc.core.document.impl.dao.DocumentVersionDao;
import nc.core.document.impl.dao.LevelDao;
import nc.core.document.impl.dao.StructureDao;
import nc.core.document.impl.entity.document.Document;
import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.entity.structure.Level;
import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.impl.entity.structure.StructureField;
import nc.core.document.impl.services.DocumentService;
import nc.core.document.impl.services.DocumentTypeService;
import nc.core.document.impl.utils.DocumentFieldUtils;
import nc.core.document.impl.utils.DocumentTypeUtils;
import nc.core.document.impl.utils.DocumentUtils;
import nc.core.document.impl.utils.StructureUtils;
import nc.core.document.util.domain.document.DocumentDetails;
import nc.core.document.util.domain.document.DocumentVersionFilter;
import nc.core.document.util.domain.document.field.DocumentFieldDetails;
import nc.core.document.util.domain.documentType.DocumentTypeDetails;
import nc.core.document.util.domain.documentType.DocumentTypeFilter;
import nc.core.document.util.domain.structure.StructureFieldDetails;
import nc.core.document.util.enums.StructureFieldTypeEnum;
import nc.core.document.util.utils.DocumentVersionFilterUtils;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.resource.UUIDDetails;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocumentValidator implements Validator<DocumentDetails> {

    @Autowired
    private StructureDao structureDao;

    @Autowired
    private LevelDao levelDao;

    @Autowired
    private DocumentTypeDao documentTypeDao;

    @Autowired
    private DocumentDao documentDao;

    @Autowired
    private DocumentConfig documentConfig;

    @Autowired
    private DocumentVersionDao documentVersionDao;

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private DocumentService documentService;

    /**
     * Every document is validated first, so names filled in from the type take part in the
     * uniqueness check; the first failure stops the whole batch.
     */
    public void validate(List<DocumentDetails> list) {
        list.forEach(this::validate);
    
        validateUniqueDocument(list);
    }

    @Override
    public void validate(DocumentDetails documentDetails) {
        DocumentType documentType = validateDocumentType(documentDetails);
        if (documentDetails == null) {
            throw new GeneralException(DOC_DocumentNameIsRequired, "failure");
        }

        // A blank name throws only when the type's automatic naming is off and the configuration
        // requires names; otherwise the document takes the type's name. For example, a type
        // Invoice with automatic naming gives the document the name Invoice, and two such
        // documents in one batch of a name-unique type then fail the uniqueness check.
        if (StringUtils.isBlank(documentDetails.getName())) {
            if (!documentType.isDocumentNameAuto()
                    && documentConfig.isNameRequired()) {
                throw new GeneralException(DOC_DocumentNameIsRequired, "Document name is required");
            } else {
                documentDetails.setName(documentType.getName());
            }
        }

        Structure structureFromDocument = validateDocumentStructure(documentDetails);
        // Compared by id because the two structures are loaded along different paths: level to
        // structure version to structure, and type to structure.
        Structure structureFromDocumentType = structureDao.findById(documentType.getStructure().getId()).get();

        if (!structureFromDocument.getId().equals(structureFromDocumentType.getId())) {
            throw new GeneralException(DOC_DocumentIsCorrupted,
                    String.format("Document uuid='%s', Structures from document='%s' and from documentType='%s' are different!", documentDetails.getUuid(),
                            structureFromDocument.getId(), structureFromDocumentType.getId()));
        }

        // The level is looked up again by the id that validateDocumentStructure already proved
        // exists, so get() does not fail here.
        List<StructureField> structureFieldList = levelDao.findById(documentDetails.getLevel().getLevelId()).get().getStructureFieldList();

        this.validateFieldsByStructure(documentDetails.getFieldList(), structureFieldList);

        this.validateSingletonDocument(documentDetails, documentType);
    }

    /**
     * Only the first document returned for the type is compared. The check passes when there is
     * none, or when that document has the incoming uuid, as for an update. A new document with a
     * null uuid fails whenever one already exists.
     */
    private void validateSingletonDocument(DocumentDetails documentDetails, DocumentType documentType) {
        if (documentType.isSingleton()) {
            List<Document> documentList = documentDao.findByType(documentType);
            if (!documentList.isEmpty()) {
                Document document = documentList.get(0);
                if (!document.getUuid().equals(documentDetails.getUuid())) {
                    throw new GeneralException(DOC_IsSingleton, String.format("Document type '%s' is singleton type and can have only 1 document", documentType.getUuid()));
                }
            }
        }
    }

    /**
     * A null level, a null level id and an unknown id each throw DOC_DocumentIsCorrupted;
     * otherwise the structure is reached through the level's structure version.
     */
    private Structure validateDocumentStructure(DocumentDetails documentDetails) {
        if (documentDetails.getLevel() == null) {
            throw new GeneralException(DOC_DocumentIsCorrupted, "Document level can not be null!");
        }
        Integer levelId = documentDetails.getLevel().getLevelId();
        if (levelId == null) {
            throw new GeneralException(DOC_DocumentIsCorrupted, "Document level id can not be null!");
        }

        Level level;
        if ((level = levelDao.findById(levelId).orElse(null)) == null) {
            throw new GeneralException(DOC_DocumentIsCorrupted, "There is no level with specified levelId!");
        }
        return level.getStructureVersion().getStructure();
    }

    /**
     * Resolves the type by its uuid alone; the rest of the submitted type details are not read.
     */
    private DocumentType validateDocumentType(DocumentDetails documentDetails) {
        if (documentDetails.getType() == null) {
            throw new GeneralException(DOC_DocumentIsCorrupted, "Document type can not be null!");
        }
        UUID id = documentDetails.getType().getUuid();
        if (id == null) {
            throw new GeneralException(DOC_DocumentIsCorrupted, "Document type name can not be null!");
        }

        DocumentType documentType = documentTypeDao.findById(id).orElse(null);
        if (documentType == null) {
            throw new GeneralException(DOC_DocumentIsCorrupted, "There is not documentType with specified documentTypeId!");
        }

        return documentType;
    }

    private void validateFieldsByStructure(List<DocumentFieldDetails> fieldList, List<StructureField> structureFieldList) {
        // Languages are collected once from the top-level fields and passed unchanged to every
        // nested level, so required-value checks at any depth use the same language set.
        Set<LocaleEnum> availableLanguages = DocumentUtils.getAvailableLanguages(fieldList);
        this.validate(fieldList, availableLanguages, structureFieldList);
    }

    /**
     * Recursive check of one level of fields. Required structure fields are keyed by id, and each
     * matched submitted field removes its id; whatever remains is reported as missing. For
     * example, with required A (id 1) and optional B (id 2), submitting only B leaves {1: A} and
     * throws "Some (A) required fields are empty". Collectors.toMap throws IllegalStateException
     * if two required fields share an id.
     */
    private void validate(List<DocumentFieldDetails> fieldList, Set<LocaleEnum> availableLanguages, List<StructureField> structureFieldList) {
        Map<Integer, StructureField> fieldByIdMap = structureFieldList.stream()
                .filter(StructureField::getRequired)
                .collect(Collectors.toMap(StructureField::getId, Function.identity()));

        // A null or empty field list skips the loop, so every required field at this level is
        // reported missing.
        if (fieldList != null && !fieldList.isEmpty()) {
            for (DocumentFieldDetails field : fieldList) {
                StructureFieldDetails structureFieldDetails = field.getStructureField();
                Integer structureFieldDetailsId = structureFieldDetails.getFieldId();
                StructureField structureField = StructureUtils.findStructureField(structureFieldDetailsId, structureFieldList);
                if (structureFieldDetailsId == null)
                    throw new GeneralException(STRUCT_StructureFieldsAreCorrupted, "Structure field does not have id!");
                if (structureField == null) {
                    throw new GeneralException(STRUCT_StructureFieldsAreCorrupted, "Structure field is empty!");
                }

                // if structureField are required then value of document field must be present
                if (structureField.getRequired()) {
                    DocumentFieldUtils.validateFieldValue(field.getValue(), availableLanguages, structureField);
                }

                // The file and option branches use the field type sent with the submitted field,
                // whereas the regexp check below uses the stored structure field's type.
                if (structureFieldDetails.getFieldTypeEnum() == StructureFieldTypeEnum.FILE_CONTENT) {

                    if (field.getValue().getFileContent() != null && field.getValue().getFileContent().getFilename() != null) {
                        // if structureField doesn't have allowed extension then skip this check
                        if (!structureField.getAllowedExtensionList().isEmpty()) {
                            String fileName = field.getValue().getFileContent().getFilename();
                            // The match uses endsWith, so it is case-sensitive: with the allowed
                            // entry pdf, report.pdf passes and report.PDF fails.
                            String foundExtension = structureField.getAllowedExtensionList().stream().filter(fileName::endsWith).findFirst()
                                .orElse(null);
                            if (foundExtension == null) {
                                throw new GeneralException(STRUCT_InvalidFileExtension, "File type is not in allowed file types page");
                            }
                        }
                    }
                }

                // Option values are checked for exact equality against the same allowed-extension
                // list, and a null string value skips the check.
                if (structureFieldDetails.getFieldTypeEnum() == StructureFieldTypeEnum.OPTION_SELECT) {
                    if (field.getValue().getStringValue() != null) {
                        if (structureField.getAllowedExtensionList().stream()
                                .noneMatch(x -> field.getValue().getStringValue().equals(x))) {
                            throw new GeneralException(STRUCT_InvalidOption, "Option " + field.getValue().getStringValue() + " is not in the allowed list");
                        }
                    }
                }

                // Child fields are checked against the child definitions of the matched structure
                // field, which applies the required-field rule again at each depth.
                validate(field.getFieldList(), availableLanguages, structureField.getChildStructureFieldList());

                if (StringUtils.isNotEmpty(structureField.getValueRegexp())) {
                    DocumentFieldUtils.validateValueRegexp(field.getValue(), structureField.getFieldTypeEnum(), structureField.getValueRegexp());
                }

                // Removing the id marks the required field as supplied; an optional field's id is
                // simply not in the map.
                fieldByIdMap.remove(structureFieldDetailsId);
            }
        }

        if (!fieldByIdMap.isEmpty()) {
            String missingNameList = fieldByIdMap.values().stream()
                    .map(StructureField::getName)
                    .collect(Collectors.joining(", "));
            throw new GeneralException(DOC_DocumentFieldValueIsRequired, String.format("Some (%s) required fields are empty", missingNameList));
        }
    }

    /**
     * Only ACTIVE documents are checked. Their distinct type uuids are fetched with a page size
     * equal to their count, so all types arrive on the first page.
     */
    private void validateUniqueDocument(List<DocumentDetails> documentList) {
        List<DocumentDetails> list = documentList.stream()
                .filter(x -> x.getResourceStatusEnum() == ResourceStatusEnum.ACTIVE)
                .collect(Collectors.toList());

        if (!list.isEmpty()) {
            Set<UUID> typeUuidSet = list.stream()
                    .map(x -> x.getType().getUuid())
                    .collect(Collectors.toSet());
    
            DocumentTypeFilter typeFilter = DocumentTypeUtils.newFilter(1, typeUuidSet.size());
            typeFilter.setUuidList(typeUuidSet);
            List<DocumentTypeDetails> typeList = PagedListWithDetails.getList(documentTypeService.list(typeFilter));
    
            Map<UUID, DocumentTypeDetails> typeByIdMap = typeList.stream()
                    .collect(Collectors.toMap(UUIDDetails::getUuid, Function.identity()));
    
            // Types not flagged name-unique are skipped entirely, so their documents may share
            // names.
            typeList.stream()
                    .filter(DocumentTypeDetails::isDocumentNameUnique)
                    .forEach(documentType -> {
                        List<DocumentDetails> listToCheck = list.stream()
                                .filter(x -> x.getType().getUuid().equals(documentType.getUuid()))
                                .collect(Collectors.toList());
    
                        if (!listToCheck.isEmpty()) {
                            List<String> nameList = listToCheck.stream()
                                    .map(DocumentDetails::getName)
                                    .collect(Collectors.toList());
                            // The page size is twice the number of documents, and the filter asks
                            // for exact matches on the batch's names among active documents of
                            // this type.
                            DocumentVersionFilter filter = DocumentVersionFilterUtils.newFilter(1, listToCheck.size() * 2);
                            filter.setResourceStatusEnum(ResourceStatusEnum.ACTIVE);
                            filter.setDocTypeId(documentType.getUuid());
                            filter.setDocumentNameList(nameList);
                            filter.setExactName(true);
    
    
                            List<DocumentDetails> dublicateList = PagedListWithDetails.getList(documentService.list(filter));
    
                            listToCheck.forEach(document -> {
                                // A name appearing twice in the batch throws at once. A stored
                                // match counts only when its uuid differs, so updating a document
                                // under its own name passes, while a new document with a null uuid
                                // fails against any stored namesake.
                                boolean dublicateExists = Collections.frequency(nameList, document.getName()) > 1 || dublicateList.stream()
                                        .anyMatch(x -> x.getName().equals(document.getName()) && !x.getUuid().equals(document.getUuid()));
    
                                if (dublicateExists) {
                                    throw new GeneralException(DOC_DocumentNameMustBeUnique,
                                            String.format("Document with name \"%s\" already exists", document.getName()));
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Single-document form of the uniqueness check. It runs only for name-unique types and ACTIVE
     * documents, passing the type uuid, name, document uuid and ACTIVE status to the version
     * filter, and any match throws.
     */
    private void validateUniqueDocument(DocumentDetails documentDetails, DocumentType documentType) {
        if (documentType.isDocumentNameUnique() && documentDetails.getResourceStatusEnum() == ResourceStatusEnum.ACTIVE) {
            DocumentVersionFilter filter = DocumentVersionFilterUtils.newFilter(1, 1, null, null,
                    documentType.getUuid(), null, null,
                    documentDetails.getName(), null, null, null, null, documentDetails.getUuid(),
                    ResourceStatusEnum.ACTIVE, null, false, false, true, null);

            if (this.documentVersionDao.list(filter).getTotalElements() != 0) {
                throw new GeneralException(DOC_DocumentNameMustBeUnique,
                        String.format("Document with name \"%s\" already exists", documentDetails.getName()));
            }
        }
    }

}
