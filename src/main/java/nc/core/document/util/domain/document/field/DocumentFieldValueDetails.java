/*
 * Holds a field value in three forms: plain string, per-locale texts or file content. The field's
 * type decides which form validation reads.
 */
package nc.core.document.util.domain.document.field;

import java.util.Map;

import nc.core.systemutil.enums.LocaleEnum;

public class DocumentFieldValueDetails {
    private String stringValue;
    /**
     * Validation needs non-blank text here for every available locale and tests each stored text
     * against the field pattern.
     */
    private Map<LocaleEnum, String> localizedValues;
    private FileContentDetails fileContent;

    public DocumentFieldValueDetails(String stringValue, Map<LocaleEnum, String> localizedValues, FileContentDetails fileContent) {
        this.stringValue = stringValue;
        this.localizedValues = localizedValues;
        this.fileContent = fileContent;
    }

    public String getStringValue() {
        return stringValue;
    }

    public Map<LocaleEnum, String> getLocalizedValues() {
        return localizedValues;
    }

    public FileContentDetails getFileContent() {
        return fileContent;
    }
}
