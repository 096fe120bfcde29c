/*
 * Service contract for listing documents as a page of details objects chosen by a document-version
 * filter.
 */
package nc.core.document.impl.services;

import nc.core.document.util.domain.document.DocumentDetails;
import nc.core.document.util.domain.document.DocumentVersionFilter;
import nc.core.systemutil.base.page.PagedListWithDetails;

public interface DocumentService {

    PagedListWithDetails<DocumentDetails> list(DocumentVersionFilter filter);
}
