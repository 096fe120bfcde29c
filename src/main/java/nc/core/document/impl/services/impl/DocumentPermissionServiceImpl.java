/*
 * Checks whether any of a caller's owner UUIDs holds a given access right on a document type. When
 * none does, it throws a general exception with the no-access code.
 */
package nc.core.document.impl.services.impl;

import java.util.List;
import java.util.UUID;

import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.services.DocumentPermissionService;
import nc.core.document.util.enums.DocAccessTypeEnum;
import nc.core.document.util.enums.DocumentMessagesCodes;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.util.exceptions.GeneralException;

import org.springframework.stereotype.Service;

@Service
public class DocumentPermissionServiceImpl implements DocumentPermissionService {

    @Override
    public void throwIfNoAccessToDocumentTypeDocuments(DocumentType documentType, List<UUID> ownerUuidList, AccessRightEnum accessRight) {
        // Any access type other than PRIVATE, including null, passes without looking at
        // permissions.
        if (documentType.getAccessType() != DocAccessTypeEnum.PRIVATE) {
            return;
        }
        // Right and owner must match on the same permission. An owner that holds only a different
        // right, or an empty owner list, gives no access.
        boolean hasAccess = documentType.getPermissionList().stream()
                .anyMatch(x -> x.getAccessRight() == accessRight && ownerUuidList.contains(x.getOwnerUuid()));
        if (!hasAccess) {
            throw new GeneralException(DocumentMessagesCodes.DOCTYPE_NoAccess,
                    String.format("No %s access to document type '%s'", accessRight, documentType.getName()));
        }
    }
}
