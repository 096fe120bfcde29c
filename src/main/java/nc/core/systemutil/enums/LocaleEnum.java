/*
 * Two locale codes, EN and RU, with no language data attached.
 */
package nc.core.systemutil.enums;

public enum LocaleEnum {
    EN, RU
}
