/*
 * JPA static metamodel for Resource; the provider fills these volatile fields at startup so
 * criteria queries can name uuid and status type-safely.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.util.enums.ResourceStatusEnum;

@StaticMetamodel(Resource.class)
public abstract class Resource_ {

    public static volatile SingularAttribute<Resource, UUID> uuid;
    public static volatile SingularAttribute<Resource, ResourceStatusEnum> resourceStatusEnum;
}
