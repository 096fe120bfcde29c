/*
 * Permission contract for the document module; its implementation throws when none of the given
 * owners holds the requested right on a document type.
 */
package nc.core.document.impl.services;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.services.PermissionService;
import nc.core.document.impl.entity.document.DocumentType;
import nc.core.systemutil.enums.AccessRightEnum;

public interface DocumentPermissionService extends PermissionService {

    void throwIfNoAccessToDocumentTypeDocuments(DocumentType documentType, List<UUID> ownerUuidList, AccessRightEnum accessRight);
}
