/*
 * Turns a missing document type into a general exception with the not-found code, quoting the id
 * or name used in the lookup.
 */
package nc.core.document.impl.utils;

import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.util.enums.DocumentMessagesCodes;
import nc.core.util.exceptions.GeneralException;

public class DocumentExceptionUtils {

    public static void throwDocumentTypeNotFoundExceptionIfNull(DocumentType documentType, Object id) {
        if (documentType == null) {
            throw new GeneralException(DocumentMessagesCodes.DOCTYPE_DocumentTypeNotFound, String.format("Document type '%s' not found", id));
        }
    }
}
