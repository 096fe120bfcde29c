/*
 * Criteria for the document version listing. Page and size are fixed at construction. Each other
 * criterion is optional, and null leaves its condition out, while exactName only chooses how
 * documentName is compared.
 */
package nc.core.document.util.domain.document;

import java.util.List;
import java.util.UUID;

import nc.core.util.enums.ResourceStatusEnum;

public class DocumentVersionFilter {
    /**
     * One-based: the query subtracts 1 before building its page request, so 1 is the first page.
     */
    private int page;
    private int size;
    private UUID docTypeId;
    /**
     * Matched against version names, as a case-insensitive substring unless exactName is set.
     */
    private String documentName;
    /**
     * The version name must be one of these; when documentName is also set, both must hold.
     */
    private List<String> documentNameList;
    /**
     * Versions belonging to this document are left out.
     */
    private UUID excludedDocumentUuid;
    private ResourceStatusEnum resourceStatusEnum;
    /**
     * False by default, which gives substring matching.
     */
    private boolean exactName;

    public DocumentVersionFilter(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public UUID getDocTypeId() {
        return docTypeId;
    }

    public void setDocTypeId(UUID docTypeId) {
        this.docTypeId = docTypeId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public List<String> getDocumentNameList() {
        return documentNameList;
    }

    public void setDocumentNameList(List<String> documentNameList) {
        this.documentNameList = documentNameList;
    }

    public UUID getExcludedDocumentUuid() {
        return excludedDocumentUuid;
    }

    public void setExcludedDocumentUuid(UUID excludedDocumentUuid) {
        this.excludedDocumentUuid = excludedDocumentUuid;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public void setResourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
    }

    public boolean isExactName() {
        return exactName;
    }

    public void setExactName(boolean exactName) {
        this.exactName = exactName;
    }
}
