/*
 * Transfer object for one document field: the structure field it fills, its value and its nested
 * child fields, forming a tree that the language collection walks recursively.
 */
package nc.core.document.util.domain.document.field;

import java.util.List;

import nc.core.document.util.domain.structure.StructureFieldDetails;

public class DocumentFieldDetails {
    private StructureFieldDetails structureField;
    private DocumentFieldValueDetails value;
    /**
     * Null is allowed; the language walk treats it as having no children.
     */
    private List<DocumentFieldDetails> fieldList;

    public DocumentFieldDetails(StructureFieldDetails structureField, DocumentFieldValueDetails value, List<DocumentFieldDetails> fieldList) {
        this.structureField = structureField;
        this.value = value;
        this.fieldList = fieldList;
    }

    public StructureFieldDetails getStructureField() {
        return structureField;
    }

    public DocumentFieldValueDetails getValue() {
        return value;
    }

    public List<DocumentFieldDetails> getFieldList() {
        return fieldList;
    }
}
