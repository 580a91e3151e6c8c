/*
 * An abstract ConstantValue subclass that only passes its value to the superclass.
 */
package app.types;

public abstract class IntegerValueConstant<T> extends ConstantValue<T> {

    public IntegerValueConstant(T value) {
        super(value);
    }
}
