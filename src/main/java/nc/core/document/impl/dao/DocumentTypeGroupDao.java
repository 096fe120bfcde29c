/*
 * Spring Data repository for DocumentTypeGroup; the derived finder matches a group name ignoring
 * case.
 */
package nc.core.document.impl.dao;

import nc.core.document.impl.entity.document.DocumentTypeGroup;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DocumentTypeGroupDao extends JpaRepository<DocumentTypeGroup, Integer> {

    DocumentTypeGroup findByNameIgnoreCase(String name);
}
