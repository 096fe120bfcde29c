/*
 * Filtered, paged listing of document versions through a JPA criteria specification that always
 * inner-joins each version to its document. Each non-null filter field adds one AND-ed condition.
 * Status, type and exclusion tests apply to the joined document, while name tests apply to the
 * version itself.
 */
package nc.core.document.impl.dao;

import javax.persistence.criteria.Join;
import javax.persistence.criteria.Predicate;

import nc.core.baseDb.entity.Resource_;
import nc.core.document.impl.entity.document.Document;
import nc.core.document.impl.entity.document.DocumentVersion;
import nc.core.document.util.domain.document.DocumentVersionFilter;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface DocumentVersionDao extends JpaRepository<DocumentVersion, Integer>, JpaSpecificationExecutor<DocumentVersion> {

    default Page<DocumentVersion> list(DocumentVersionFilter filter) {
        return findAll((root, query, builder) -> {
            // The join is made even when no document condition is used; it drops nothing, since
            // every version must have a document.
            Join<DocumentVersion, Document> document = root.join("document");
            Predicate predicate = builder.conjunction();
            if (filter.getResourceStatusEnum() != null) {
                predicate = builder.and(predicate, builder.equal(document.get(Resource_.resourceStatusEnum), filter.getResourceStatusEnum()));
            }
            if (filter.getDocTypeId() != null) {
                predicate = builder.and(predicate, builder.equal(document.get("type").get("uuid"), filter.getDocTypeId()));
            }
            if (filter.getDocumentName() != null) {
                // Exact mode compares case-sensitively. Otherwise a name of "Spec" matches any
                // version whose lowercased name contains "spec".
                predicate = builder.and(predicate, filter.isExactName()
                        ? builder.equal(root.get("name"), filter.getDocumentName())
                        : builder.like(builder.lower(root.<String>get("name")), "%" + filter.getDocumentName().toLowerCase() + "%"));
            }
            if (filter.getDocumentNameList() != null) {
                // When a single name is also set, a version must satisfy both conditions.
                predicate = builder.and(predicate, root.get("name").in(filter.getDocumentNameList()));
            }
            if (filter.getExcludedDocumentUuid() != null) {
                predicate = builder.and(predicate, builder.notEqual(document.get(Resource_.uuid), filter.getExcludedDocumentUuid()));
            }
            return predicate;
        }, PageRequest.of(filter.getPage() - 1, filter.getSize()));
    }
}
