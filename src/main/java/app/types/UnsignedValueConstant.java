/*
 * An abstract ConstantValue subclass whose constructor just forwards its value to ConstantValue.
 */
package app.types;

public abstract class UnsignedValueConstant<T> extends ConstantValue<T> {
    public UnsignedValueConstant(T value) {
        super(value);
    }
}
