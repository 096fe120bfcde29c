/*
 * Factory for a DocumentTypeFilter with only page and size filled; callers set any other criteria
 * on the returned object.
 */
package nc.core.document.util.utils;

import nc.core.document.util.domain.documentType.DocumentTypeFilter;

public class DocumentTypeDetailsUtils {

    public static DocumentTypeFilter newFilter(int page, int size) {
        DocumentTypeFilter filter = new DocumentTypeFilter();
        filter.setPage(page);
        filter.setSize(size);
        return filter;
    }
}
