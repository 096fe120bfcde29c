/*
 * Spring repository bean holding a container-injected JPA entity manager, used here only to reload
 * an entity's state from the database.
 */
package nc.core.base.dao;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Repository;

@Repository
public class AbstractDao {

    @PersistenceContext
    private EntityManager entityManager;

    public void refresh(Object entity) {
        entityManager.refresh(entity);
    }
}
