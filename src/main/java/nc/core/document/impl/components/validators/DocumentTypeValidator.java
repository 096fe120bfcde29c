/*
 * Checks a document type before it is stored. The name must be present and not used by another
 * type, and the structure id must point to a stored structure. A singleton type may hold at most
 * one document, and a type being marked deleted may have no active document versions. validate
 * runs these four checks in that order, and the first failure throws a GeneralException carrying a
 * message code; nothing is returned or changed. A null uuid means a new type, and it skips the
 * singleton and delete checks.
 */
package nc.core.document.impl.components.validators;

import static nc.core.document.util.enums.DocumentMessagesCodes.*;

import nc.core.document.impl.dao.DocumentDao;
import nc.core.document.impl.dao.DocumentTypeDao;
import nc.core.document.impl.dao.DocumentVersionDao;
import nc.core.document.impl.dao.StructureDao;
import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.impl.utils.DocumentExceptionUtils;
import nc.core.document.util.domain.document.DocumentVersionFilter;
import nc.core.document.util.domain.documentType.DocumentTypeDetails;
import nc.core.document.util.utils.DocumentVersionFilterUtils;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocumentTypeValidator implements Validator<DocumentTypeDetails> {

    @Autowired
    private StructureDao structureDao;

    @Autowired
    private DocumentTypeDao documentTypeDao;

    @Autowired
    private DocumentDao documentDao;

    @Autowired
    private DocumentVersionDao documentVersionDao;

    private DocumentTypeValidator() {
    }

    /**
     * Sets only the structure and type DAOs, while validateSingletonField and validateDelete also
     * read the document and version DAOs.
     */
    public DocumentTypeValidator(StructureDao structureDao, DocumentTypeDao documentTypeDao) {
        this.structureDao = structureDao;
        this.documentTypeDao = documentTypeDao;
    }

    @Override
    public void validate(DocumentTypeDetails documentType) {
        validateDocumentTypeName(documentType);
        validateDocumentTypeStructure(documentType);
        this.validateSingletonField(documentType);
        this.validateDelete(documentType);
    }

    /**
     * A name that is null or empty fails with DOC_TYPE NameRequired. A type found by the same name
     * counts as taken only if its uuid differs. For example, a new type with a null uuid named
     * Invoice fails when Invoice already exists, but renaming nothing on existing type X passes.
     */
    private void validateDocumentTypeName(DocumentTypeDetails documentType) {
        if (documentType.getName() != null
                && !documentType.getName().isEmpty()) {
            DocumentType type = documentTypeDao.findByName(documentType.getName());
            if (type != null
                    && !type.getUuid().equals(documentType.getUuid())) {
                throw new GeneralException(DOCTYPE_NameAlreadyTaken, String.format("Document type name '%s' already taken", documentType.getName()));
            }
        } else {
            throw new GeneralException(DOCTYPE_NameRequired, "Document name is required");
        }
    }

    /**
     * A null structure id and an id with no stored structure raise the same code and message.
     */
    private void validateDocumentTypeStructure(DocumentTypeDetails documentType) {
        if (documentType.getStructureId() == null) {
            throw new GeneralException(DOCTYPE_StructureRequired, "Document type must have structure");
        }
        Structure structure = structureDao.findById(documentType.getStructureId()).orElse(null);
        if (structure == null) {
            throw new GeneralException(DOCTYPE_StructureRequired, "Document type must have structure");
        }
    }

    /**
     * An unknown uuid throws not-found even when the singleton flag is off. With the flag on, a
     * count of 2 throws, while 0 or 1 passes, so a type that already has one document may become
     * singleton.
     */
    private void validateSingletonField(DocumentTypeDetails documentType) {
        if (documentType.getUuid() != null) {
            DocumentType docType = this.documentTypeDao.findById(documentType.getUuid()).orElse(null);
            DocumentExceptionUtils.throwDocumentTypeNotFoundExceptionIfNull(docType, documentType.getUuid());
            if (documentType.isSingleton()) {
                Integer documentCount = this.documentDao.countByType(docType);
                if (documentCount > 1) {
                    throw new GeneralException(DOCTYPE_CanHaveOnlyOneDocument, String.format("Document type '%s' can have only 1 document. Now have '%s'", documentType.getUuid(), documentCount));
                }
            }
        }
    }

    private void validateDelete(DocumentTypeDetails documentType) {
        if (documentType.getUuid() != null && documentType.getResourceStatusEnum() == ResourceStatusEnum.DELETED) {
            // Filters on this type's uuid with ACTIVE status, first page of 10; only the total
            // element count is read.
            DocumentVersionFilter filter = DocumentVersionFilterUtils.newFilter(1, 10, null, null,
                    documentType.getUuid(), null, null, null, null,
                    null, null, null, null, ResourceStatusEnum.ACTIVE, null, false, false, false, null);

            if (this.documentVersionDao.list(filter).getTotalElements() != 0) {
                throw new GeneralException(DOCTYPE_DocumentExist, String.format("Document type \"%s\" still has assigned ACTIVE documents", documentType.getName()));
            }
        }
    }

}
