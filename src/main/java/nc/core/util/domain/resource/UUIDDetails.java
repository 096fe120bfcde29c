/*
 * Read-only wrapper around one UUID, fixed at construction and possibly null.
 */
package nc.core.util.domain.resource;

import java.util.UUID;

public class UUIDDetails {

    private UUID uuid;

    public UUIDDetails(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
