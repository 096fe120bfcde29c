/*
 * Two-valued access setting, PUBLIC or PRIVATE, with no other data.
 */
package nc.core.document.util.enums;

public enum DocAccessTypeEnum {
    PUBLIC, PRIVATE
}
