/*
 * Spring Data repository with inherited CRUD and paging for Structure by Integer id.
 */
package nc.core.document.impl.dao;

import nc.core.document.impl.entity.structure.Structure;

import org.springframework.data.jpa.repository.JpaRepository;

public interface StructureDao extends JpaRepository<Structure, Integer> {
}
