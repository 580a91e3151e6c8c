/*
 * A type constructor with no type parameters and no declaration descriptor that is not denotable.
 * Its toString is the fixed text IntegerValueType(0).
 */
package app.types;

import builtins.KotlinBuiltIns;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import kotlin.collections.EmptyList;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import typesystem.KotlinType;
import typesystem.TypeConstructor;

public final class IntegerValueType implements TypeConstructor {

    @Override
    public @NotNull String toString() {
        return "IntegerValueType(0)";
    }

    @Override
    public @NotNull List<TypeParameterDescriptor> getParameters() {
        // EmptyList.INSTANCE is a shared empty list, so callers get no parameters and must not
        // modify it.
        return EmptyList.INSTANCE;
    }

    @Override
    public @NotNull Collection<KotlinType> getSupertypes() {
        return null;
    }

    @Override
    public @NotNull KotlinBuiltIns getBuiltIns() {
        throw null;
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public boolean isDenotable() {
        // Returning false marks the type as one that cannot be written in source.
        return false;
    }
}
