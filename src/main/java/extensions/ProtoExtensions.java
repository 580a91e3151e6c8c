/*
 * Declares twelve static descriptors, each pairing an instance of a container type with a value
 * type, a numeric tag and a wire-type constant from x_2. registerAllExtensions passes every one of
 * them to the supplied registry.
 */
package extensions;

import b9.h_2;
import b9.x_2;

import java.util.List;

import v8.a_2;
import v8.b_2;
import v8.c;
import v8.f_2;
import v8.k_2;
import v8.m_2;
import v8.p_2;
import v8.r_2;
import v8.t_2;

public final class ProtoExtensions {
    /**
     * Unlike the list-valued fields, this one is built through h_2.d with 0 and null as extra
     * arguments, and it carries a single INT32 value under tag 151.
     */
    public static final h_2.e<k_2, Integer> packageFqName = h_2.d(k_2.m, 0, null, 151, x_2.INT32, Integer.class);
    /**
     * Every list-valued field is built through h_2.c with a_2 elements and tag 150, except the
     * getter and setter fields on m_2.
     */
    public static final h_2.e<b_2, List<a_2>> classAnnotation = h_2.c(b_2.L, a_2.i, 150, x_2.MESSAGE, a_2.class);
    public static final h_2.e<c, List<a_2>> constructorAnnotation = h_2.c(c.k, a_2.i, 150, x_2.MESSAGE, a_2.class);
    public static final h_2.e<v8.h_2, List<a_2>> functionAnnotation = h_2.c(v8.h_2.w, a_2.i, 150, x_2.MESSAGE, a_2.class);
    public static final h_2.e<m_2, List<a_2>> propertyAnnotation = h_2.c(m_2.w, a_2.i, 150, x_2.MESSAGE, a_2.class);
    /**
     * Four fields share m_2 as their container, so their tags differ: 150 for propertyAnnotation,
     * 151 for compileTimeValue, 152 here and 153 for the setter.
     */
    public static final h_2.e<m_2, List<a_2>> propertyGetterAnnotation = h_2.c(m_2.w, a_2.i, 152, x_2.MESSAGE, a_2.class);
    public static final h_2.e<m_2, List<a_2>> propertySetterAnnotation = h_2.c(m_2.w, a_2.i, 153, x_2.MESSAGE, a_2.class);
    public static final h_2.e<m_2, a_2.b_2.c> compileTimeValue = h_2.d(m_2.w, a_2.b_2.c.r, a_2.b_2.c.r, 151, x_2.MESSAGE, a_2.b_2.c.class);
    public static final h_2.e<f_2, List<a_2>> enumEntryAnnotation = h_2.c(f_2.i, a_2.i, 150, x_2.MESSAGE, a_2.class);
    public static final h_2.e<t_2, List<a_2>> parameterAnnotation = h_2.c(t_2.n, a_2.i, 150, x_2.MESSAGE, a_2.class);
    public static final h_2.e<p_2, List<a_2>> typeAnnotation = h_2.c(p_2.v, a_2.i, 150, x_2.MESSAGE, a_2.class);
    public static final h_2.e<r_2, List<a_2>> typeParameterAnnotation = h_2.c(r_2.o, a_2.i, 150, x_2.MESSAGE, a_2.class);

    /**
     * There is one call per field, so a field added above needs its own call here to reach the
     * registry.
     */
    public static void registerAllExtensions(b9.f_2 registry) {
        registry.a(packageFqName);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(compileTimeValue);
        registry.a(enumEntryAnnotation);
        registry.a(parameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
