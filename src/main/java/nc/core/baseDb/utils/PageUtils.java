/*
 * Converts a Spring Data page into the shared paged-list type, mapping each content element to a
 * details object with the given function.
 */
package nc.core.baseDb.utils;

import java.util.function.Function;
import java.util.stream.Collectors;

import nc.core.systemutil.base.page.PagedListWithDetails;

import org.springframework.data.domain.Page;

public class PageUtils {

    public static <E, D> PagedListWithDetails<D> newPagedListWithDetails(Page<E> page, Function<E, D> toDetails) {
        // Carries the page size and the total count across all pages; only the current page's
        // items are mapped.
        return new PagedListWithDetails<>(page.getSize(), page.getTotalElements(),
                page.getContent().stream().map(toDetails).collect(Collectors.toList()));
    }
}
