/*
 * Four field kinds, carried by StructureFieldDetails as its fieldTypeEnum.
 */
package nc.core.document.util.enums;

public enum StructureFieldTypeEnum {
    STRING, LOCALIZED_STRING, OPTION_SELECT, FILE_CONTENT
}
