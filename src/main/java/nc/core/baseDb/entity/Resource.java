/*
 * Mapped superclass giving JPA entities a UUID key, an owner, creation and modification
 * timestamps, a status and a cascaded permission list. The mapping annotations sit on the getters,
 * so JPA uses property access and reads and writes state through the getters and setters rather
 * than the fields. The public constructor stamps both timestamps with one instant and swaps a null
 * permission list for an empty one. The protected constructor serves JPA.
 */
package nc.core.baseDb.entity;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;

import nc.core.systemutil.utils.DateUtils;
import nc.core.util.enums.ResourceStatusEnum;

@MappedSuperclass
public abstract class Resource {
    private UUID uuid;
    private UUID ownerUuid;
    private Timestamp createdDate;
    private Timestamp lastModifiedDate;
    private ResourceStatusEnum resourceStatusEnum;
    /**
     * Starts empty, so an instance made through the protected constructor has a list before JPA
     * sets one.
     */
    private List<Permission> permissionList = new ArrayList<>();

    protected Resource() {

    }

    public Resource(UUID uuid, UUID ownerUuid, ResourceStatusEnum resourceStatusEnum, List<Permission> permissionList) {
        this.uuid = uuid;
        this.ownerUuid = ownerUuid;
        this.createdDate = DateUtils.nowTimeStamp();
        // Reuses the creation instant, so a new resource starts with equal created and
        // last-modified times.
        this.lastModifiedDate = this.createdDate;
        this.resourceStatusEnum = resourceStatusEnum;
        // A null argument becomes a fresh empty list. A non-null list is stored as given, so later
        // changes the caller makes to it show here.
        this.permissionList = permissionList == null ? new ArrayList<>() : permissionList;
    }

    /**
     * Putting the id mapping on the getter makes property access the rule for every subclass
     * entity. The provider generates the UUID on persist and stores it in a 16-byte column.
     */
    @Id
    @GeneratedValue
    @Column(length = 16)
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Timestamp lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public void setResourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
    }

    /**
     * Persisting, merging or removing a resource cascades to its permissions, so they need no
     * separate save.
     */
    @OneToMany(cascade = CascadeType.ALL)
    public List<Permission> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<Permission> permissionList) {
        this.permissionList = permissionList;
    }
}
