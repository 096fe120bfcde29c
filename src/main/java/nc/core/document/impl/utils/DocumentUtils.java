/*
 * Walks a tree of document fields depth-first and unions the locale keys of their localized values
 * into one enum set.
 */
package nc.core.document.impl.utils;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import nc.core.document.util.domain.document.field.DocumentFieldDetails;
import nc.core.systemutil.enums.LocaleEnum;

public class DocumentUtils {

    // the locales that any field value carries, child fields included
    public static Set<LocaleEnum> getAvailableLanguages(List<DocumentFieldDetails> fieldList) {
        Set<LocaleEnum> languages = EnumSet.noneOf(LocaleEnum.class);
        // A null list ends the recursion, so a field with no child list adds nothing further.
        if (fieldList != null) {
            for (DocumentFieldDetails field : fieldList) {
                if (field.getValue() != null && field.getValue().getLocalizedValues() != null) {
                    // Keys are added even when their text is blank, so a locale with only empty
                    // text still counts as available.
                    languages.addAll(field.getValue().getLocalizedValues().keySet());
                }
                languages.addAll(getAvailableLanguages(field.getFieldList()));
            }
        }
        return languages;
    }
}
