/*
 * Spring Data repository for documents keyed by UUID; the count and find methods are derived
 * queries that filter on the document's type relation.
 */
package nc.core.document.impl.dao;

import java.util.List;
import java.util.UUID;

import nc.core.document.impl.entity.document.Document;
import nc.core.document.impl.entity.document.DocumentType;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DocumentDao extends JpaRepository<Document, UUID> {

    Integer countByType(DocumentType type);

    List<Document> findByType(DocumentType type);
}
