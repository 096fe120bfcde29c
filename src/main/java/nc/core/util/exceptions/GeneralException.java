/*
 * Unchecked exception carrying any enum constant as a code alongside its message, so throwing
 * methods need no throws clause.
 */
package nc.core.util.exceptions;

public class GeneralException extends RuntimeException {

    private final Enum<?> code;

    public GeneralException(Enum<?> code, String message) {
        super(message);
        this.code = code;
    }

    public Enum<?> getCode() {
        return code;
    }
}
