/*
 * JPA entity pairing one owner UUID with one access right; permission checks need both fields to
 * match the caller's owner list and the requested right.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import nc.core.systemutil.enums.AccessRightEnum;

@Entity
public class Permission {
    @Id
    @GeneratedValue
    private Integer id;
    private UUID ownerUuid;
    private AccessRightEnum accessRight;

    /**
     * No-argument constructor that JPA needs to create instances before it fills their fields.
     */
    protected Permission() {

    }

    public Permission(UUID ownerUuid, AccessRightEnum accessRight) {
        this.ownerUuid = ownerUuid;
        this.accessRight = accessRight;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public AccessRightEnum getAccessRight() {
        return accessRight;
    }
}
