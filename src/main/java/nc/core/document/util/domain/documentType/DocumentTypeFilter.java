/*
 * Mutable holder of document type query criteria: page and size, a sort key, name and group
 * filters, a view type and a collection of uuids. Instances start empty or come from
 * DocumentTypeDetailsUtils.newFilter, which fills only page and size, and every other criterion is
 * set afterwards through setters. No setter validates or defaults its input, so unset ints read as
 * 0 and unset objects as null.
 */
package nc.core.document.util.domain.documentType;

import java.util.Collection;
import java.util.UUID;

public class DocumentTypeFilter {
    /**
     * Distinct powers of two, so they can be joined with bitwise OR without overlap:
     * DocumentTypeViewBase | DocumentTypeViewStructure gives 5.
     */
    public static final int DocumentTypeViewBase = 1;
    public static final int DocumentTypeViewGroup = 2;
    public static final int DocumentTypeViewStructure = 4;

    private int page;
    private int size;
    private String orderBy;
    private String name;
    private String documenTypeGroupName;
    /**
     * Boxed, so an unset group id reads as null rather than 0.
     */
    private Integer documenTypeGroupId;
    /**
     * Plain int with no check against the constants above; left unset it is 0, which matches none
     * of them.
     */
    private int viewTypeEnum;
    private Collection<UUID> uuidList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocumenTypeGroupName() {
        return documenTypeGroupName;
    }

    public void setDocumenTypeGroupName(String documenTypeGroupName) {
        this.documenTypeGroupName = documenTypeGroupName;
    }

    public Integer getDocumenTypeGroupId() {
        return documenTypeGroupId;
    }

    public void setDocumenTypeGroupId(Integer documenTypeGroupId) {
        this.documenTypeGroupId = documenTypeGroupId;
    }

    public int getViewTypeEnum() {
        return viewTypeEnum;
    }

    public void setViewTypeEnum(int viewTypeEnum) {
        this.viewTypeEnum = viewTypeEnum;
    }

    public Collection<UUID> getUuidList() {
        return uuidList;
    }

    /**
     * Keeps the given collection itself, not a copy, so later changes by the caller show through
     * getUuidList.
     */
    public void setUuidList(Collection<UUID> uuidList) {
        this.uuidList = uuidList;
    }
}
