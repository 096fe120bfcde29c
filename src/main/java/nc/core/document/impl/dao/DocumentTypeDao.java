/*
 * Spring Data repository for document types, offering a name lookup and a filtered, paged listing
 * built as a JPA criteria specification. Each non-null filter field adds one AND-ed condition to
 * an always-true conjunction, so an empty filter returns every type.
 */
package nc.core.document.impl.dao;

import java.util.UUID;

import javax.persistence.criteria.Predicate;

import nc.core.baseDb.entity.Resource_;
import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.entity.document.DocumentType_;
import nc.core.document.util.domain.documentType.DocumentTypeFilter;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface DocumentTypeDao extends JpaRepository<DocumentType, UUID>, JpaSpecificationExecutor<DocumentType> {

    DocumentType findByName(String name);

    default Page<DocumentType> list(DocumentTypeFilter filter) {
        return findAll((root, query, builder) -> {
            Predicate predicate = builder.conjunction();
            if (filter.getName() != null) {
                // Case-insensitive substring match: a name of "Inv" becomes the pattern %inv%,
                // tested against the lowercased column.
                predicate = builder.and(predicate, builder.like(builder.lower(root.get(DocumentType_.name)),
                        "%" + filter.getName().toLowerCase() + "%"));
            }
            if (filter.getDocumenTypeGroupId() != null) {
                // Inner join on the groups, so only types belonging to the given group id remain.
                predicate = builder.and(predicate, builder.equal(root.join(DocumentType_.documentTypeGroupList)
                        .get("id"), filter.getDocumenTypeGroupId()));
            }
            if (filter.getUuidList() != null) {
                predicate = builder.and(predicate, root.get(Resource_.uuid).in(filter.getUuidList()));
            }
            return predicate;
        }, PageRequest.of(filter.getPage() - 1, filter.getSize(), Sort.by(filter.getOrderBy())));
    }
}
