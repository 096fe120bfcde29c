/*
 * Stand-in for the web layer's sign-in, which is not part of this code:
 * it only holds the caller's owner uuids (the user and its groups), empty until the caller sets them.
 */
package nc.core.util.configs;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class AuthenticationToken {

    private List<UUID> ownerUuidList = new ArrayList<>();

    public List<UUID> getOwnerUuidList() {
        return ownerUuidList;
    }

    public void setOwnerUuidList(List<UUID> ownerUuidList) {
        this.ownerUuidList = ownerUuidList;
    }
}
