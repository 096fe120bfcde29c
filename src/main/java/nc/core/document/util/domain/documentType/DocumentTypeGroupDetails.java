/*
 * Read-only pair of a group id and name, fixed in the constructor and exposed only through
 * getters.
 */
package nc.core.document.util.domain.documentType;

public class DocumentTypeGroupDetails {
    private Integer id;
    private String name;

    public DocumentTypeGroupDetails(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
