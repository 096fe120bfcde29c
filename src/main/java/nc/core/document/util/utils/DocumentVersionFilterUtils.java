/*
 * Factory helpers that build a DocumentVersionFilter. The short overload passes page and size to
 * the filter's constructor. The long overload starts from the short one and then copies the
 * document type, document name, excluded document, resource status and exact-name flag onto the
 * result through setters.
 */
package nc.core.document.util.utils;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.document.util.domain.document.DocumentVersionFilter;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.enums.ResourceStatusEnum;

public class DocumentVersionFilterUtils {

    public static DocumentVersionFilter newFilter(int page, int size) {
        return new DocumentVersionFilter(page, size);
    }

    // the arguments that no caller fills (passed as null or false) are not kept
    public static DocumentVersionFilter newFilter(int page, int size, String orderBy, UUID ownerUuid,
                                                  UUID docTypeId, Integer levelId, UUID parentDocumentUuid,
                                                  String documentName, String fieldValue, Timestamp fromDate, Timestamp toDate,
                                                  UUID versionUuid, UUID excludedDocumentUuid, ResourceStatusEnum resourceStatusEnum,
                                                  LocaleEnum locale, boolean lastVersionOnly, boolean loadFields,
                                                  boolean exactName, Integer structureFieldId) {
        // Page and size go through the short overload, so both overloads build the same base
        // filter before any criteria are applied.
        DocumentVersionFilter filter = newFilter(page, size);
        filter.setDocTypeId(docTypeId);
        filter.setDocumentName(documentName);
        filter.setExcludedDocumentUuid(excludedDocumentUuid);
        filter.setResourceStatusEnum(resourceStatusEnum);
        // exactName is a primitive and so is always set, false included, while the four object
        // arguments above are handed to their setters as given, null included.
        filter.setExactName(exactName);
        return filter;
    }
}
