/*
 * Spring component exposing the document.name-required property; the placeholder has no default,
 * so startup fails when the property is missing.
 */
package nc.core.document.impl.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class DocumentConfig {

    @Value("${document.name-required}")
    private boolean nameRequired;

    public boolean isNameRequired() {
        return nameRequired;
    }
}
