/*
 * Marker interface with no methods, extended by module-specific permission services.
 */
package nc.core.baseDb.services;

public interface PermissionService {
}
