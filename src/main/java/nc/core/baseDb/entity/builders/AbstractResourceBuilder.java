/*
 * Base for fluent resource builders that collect a uuid, a status and a permission list. The self
 * type B lets each setter return the concrete builder, so a chain keeps subclass methods in reach,
 * and build() turns the collected values into a T.
 */
package nc.core.baseDb.entity.builders;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Permission;
import nc.core.util.enums.ResourceStatusEnum;

public abstract class AbstractResourceBuilder<T, B extends AbstractResourceBuilder<T, B>> {
    protected UUID uuid;
    protected ResourceStatusEnum resourceStatusEnum;
    protected List<Permission> permissionList;

    @SuppressWarnings("unchecked")
    public B uuid(UUID uuid) {
        this.uuid = uuid;
        // This unchecked cast holds only when a subclass passes itself as B.
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B resourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B permissionList(List<Permission> permissionList) {
        this.permissionList = permissionList;
        return (B) this;
    }

    public abstract T build();
}
