/*
 * Service contract for reading, listing, saving and deleting document types as details objects.
 * Lookups work by name or by UUID, and save takes a single item or a list together with a flag for
 * assigning groups.
 */
package nc.core.document.impl.services;

import java.util.List;
import java.util.UUID;

import nc.core.document.util.domain.documentType.DocumentTypeDetails;
import nc.core.document.util.domain.documentType.DocumentTypeFilter;
import nc.core.systemutil.base.page.PagedListWithDetails;

public interface DocumentTypeService {

    DocumentTypeDetails getDocumentType(String name, boolean checkPermission);

    PagedListWithDetails<DocumentTypeDetails> list(DocumentTypeFilter filter);

    List<DocumentTypeDetails> save(List<DocumentTypeDetails> list, boolean assignGroups);

    DocumentTypeDetails save(DocumentTypeDetails details, boolean assignGroups);

    void delete(UUID documentTypeId);

    DocumentTypeDetails get(UUID uuid);
}
