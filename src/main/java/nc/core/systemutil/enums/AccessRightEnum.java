/*
 * Rights a permission can grant; VIEW is the only one.
 */
package nc.core.systemutil.enums;

public enum AccessRightEnum {
    VIEW
}
