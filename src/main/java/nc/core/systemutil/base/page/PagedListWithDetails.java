/*
 * Generic page of results holding a size, a long total and a list, all set once in the constructor
 * and exposed through getters. The static getList reads the items without the caller checking for
 * null.
 */
package nc.core.systemutil.base.page;

import java.util.ArrayList;
import java.util.List;

public class PagedListWithDetails<T> {

    private int size;
    private long total;
    private List<T> list;

    public PagedListWithDetails(int size, long total, List<T> list) {
        this.size = size;
        this.total = total;
        this.list = list;
    }

    public static <T> List<T> getList(PagedListWithDetails<T> pagedList) {
        // Gives a new, empty ArrayList when either the paged list or its list is null; otherwise
        // it returns the stored list itself, not a copy.
        return pagedList == null || pagedList.getList() == null ? new ArrayList<>() : pagedList.getList();
    }

    public int getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
