/*
 * Carries a file name; a file field counts as present only when this name is non-null.
 */
package nc.core.document.util.domain.document.field;

public class FileContentDetails {
    private String filename;

    public FileContentDetails(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
