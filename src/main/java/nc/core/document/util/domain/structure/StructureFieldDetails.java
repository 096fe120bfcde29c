/*
 * Read-only pairing of a field id with its StructureFieldTypeEnum kind (STRING, LOCALIZED_STRING,
 * OPTION_SELECT or FILE_CONTENT), both fixed at construction and readable only through getters.
 */
package nc.core.document.util.domain.structure;

import nc.core.document.util.enums.StructureFieldTypeEnum;

public class StructureFieldDetails {
    private Integer fieldId;
    private StructureFieldTypeEnum fieldTypeEnum;

    public StructureFieldDetails(Integer fieldId, StructureFieldTypeEnum fieldTypeEnum) {
        this.fieldId = fieldId;
        this.fieldTypeEnum = fieldTypeEnum;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public StructureFieldTypeEnum getFieldTypeEnum() {
        return fieldTypeEnum;
    }
}
