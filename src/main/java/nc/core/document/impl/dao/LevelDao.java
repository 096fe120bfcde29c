/*
 * Spring Data repository with inherited CRUD and paging for Level.
 */
package nc.core.document.impl.dao;

import nc.core.document.impl.entity.structure.Level;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LevelDao extends JpaRepository<Level, Integer> {
}
