/*
 * Paged result of DocumentTypeDetails whose constructor hands size, total and list straight to
 * PagedListWithDetails.
 */
package nc.core.document.util.domain.documentType;

import java.util.List;

import nc.core.systemutil.base.page.PagedListWithDetails;

public class DocumentTypeList extends PagedListWithDetails<DocumentTypeDetails> {

    public DocumentTypeList(int size, long total, List<DocumentTypeDetails> documentTypeList) {
        super(size, total, documentTypeList);
    }

    /**
     * Returns the inherited list as is, null if null was passed in, whereas
     * PagedListWithDetails.getList(this) would give an empty list.
     */
    public List<DocumentTypeDetails> getDocumentTypeList() {
        return getList();
    }
}
