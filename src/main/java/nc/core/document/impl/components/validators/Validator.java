/*
 * Generic single-method contract for checking one item of type T, with no return value.
 */
package nc.core.document.impl.components.validators;

public interface Validator<T> {

    void validate(T item);
}
