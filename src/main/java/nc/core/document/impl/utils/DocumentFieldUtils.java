/*
 * Static checks for a document field value against its structure field. validateFieldValue tests
 * presence, judged by field type, and throws whenever the value is absent, without reading the
 * required flag. validateValueRegexp tests each non-empty string against the field pattern. Both
 * throw a general exception with a document message code.
 */
package nc.core.document.impl.utils;

import static nc.core.document.util.enums.DocumentMessagesCodes.*;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import nc.core.document.impl.entity.structure.StructureField;
import nc.core.document.util.domain.document.field.DocumentFieldValueDetails;
import nc.core.document.util.enums.StructureFieldTypeEnum;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.exceptions.GeneralException;

import org.apache.commons.lang3.StringUtils;

public class DocumentFieldUtils {

    public static void validateFieldValue(DocumentFieldValueDetails value, Set<LocaleEnum> availableLanguages, StructureField structureField) {
        boolean present;
        // A null value always counts as absent.
        if (value == null) {
            present = false;
        } else if (structureField.getFieldTypeEnum() == StructureFieldTypeEnum.FILE_CONTENT) {
            // A file value needs file content with a non-null filename.
            present = value.getFileContent() != null && value.getFileContent().getFilename() != null;
        } else if (structureField.getFieldTypeEnum() == StructureFieldTypeEnum.LOCALIZED_STRING) {
            // Every available language needs non-blank text, so a blank text in any one of them
            // fails. An empty language set passes any non-null map.
            present = value.getLocalizedValues() != null
                    && availableLanguages.stream().allMatch(x -> StringUtils.isNotBlank(value.getLocalizedValues().get(x)));
        } else {
            present = StringUtils.isNotBlank(value.getStringValue());
        }
        if (!present) {
            throw new GeneralException(DOC_DocumentFieldValueIsRequired, String.format("Field '%s' is required", structureField.getName()));
        }
    }

    public static void validateValueRegexp(DocumentFieldValueDetails value, StructureFieldTypeEnum fieldTypeEnum, String valueRegexp) {
        if (value == null) {
            return;
        }
        // Localized fields test every stored translation. Other types test only the plain string,
        // and a missing map gives nothing to test.
        Collection<String> valueList = fieldTypeEnum != StructureFieldTypeEnum.LOCALIZED_STRING
                ? Collections.singletonList(value.getStringValue())
                : value.getLocalizedValues() == null ? Collections.emptyList() : value.getLocalizedValues().values();
        for (String item : valueList) {
            // matches needs the whole value to fit, so the pattern [0-9]+ rejects "12a". Null or
            // empty items skip the test.
            if (StringUtils.isNotEmpty(item) && !item.matches(valueRegexp)) {
                throw new GeneralException(DOC_DocumentFieldValueDoesNotMatchPattern,
                        String.format("Value '%s' does not match pattern '%s'", item, valueRegexp));
            }
        }
    }
}
