/*
 * Builds a ViewBinding for a host object by reading the binding class from the type arguments of
 * the host's superclass chain and calling that class's static inflate method by reflection. Each
 * public overload chooses an inflate signature and passes it to the search as a lambda. A missing
 * inflate method moves the search on to the next candidate, while an error thrown inside inflate
 * ends the search.
 */
package com.lanvaro.common.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingUtil {

    /**
     * Inflates with no parent, so the root gets no layout params from a container. It calls
     * inflate(LayoutInflater) on the first type argument that declares one.
     */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object host, LayoutInflater inflate) {
        return withGenericBindingClass(host, (Class<VB> vbClass) -> {
            Method method = vbClass.getMethod("inflate", LayoutInflater.class);
            return (VB) method.invoke(null, inflate);
        });
    }

    /**
     * The inflater comes from the parent's context, and the root is never attached, so the caller
     * must add it. The parent is still passed to inflate.
     */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object host, ViewGroup parent) {
        return inflateWithGeneric(host, LayoutInflater.from(parent.getContext()), parent, false);
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object host, LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
        return withGenericBindingClass(host, (Class<VB> vbClass) -> {
            Method method = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) method.invoke(null, inflate, parent, attachToParent);
        });
    }

    private static <VB extends ViewBinding> Class<VB> withGenericBindingClass(Object object) {
        Type genericSuperclass = object.getClass().getGenericSuperclass();
        Class<?> superclass = object.getClass().getSuperclass();
        while (superclass != null) {
            if (genericSuperclass instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                for (Type type : actualTypeArguments) {
                    try {
                        //noinspection unchecked
                        return (Class<VB>) type;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            genericSuperclass = superclass.getGenericSuperclass();
            superclass = superclass.getSuperclass();
        }
        throw new IllegalArgumentException("ViewBinding generic was found, but creation failed.");
    }

    /**
     * Example: for host class A extending B<X, VB>, where B extends Object, the loop checks B<X,
     * VB>, tries X and then VB, moves on to Object, which is not parameterized, and throws if
     * nothing produced a binding.
     */
    private static <VB extends ViewBinding> VB withGenericBindingClass(Object object, Block<VB> block) {
        Type genericSuperclass = object.getClass().getGenericSuperclass();
        Class<?> superclass = object.getClass().getSuperclass();
        while (superclass != null) {
            if (genericSuperclass instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                for (Type type : actualTypeArguments) {
                    // A type argument that is not a Class fails the cast. Like any other
                    // unexpected exception, it is printed and skipped. NoSuchMethodException moves
                    // silently to the next argument.
                    try {
                        //noinspection unchecked
                        return block.invoke((Class<VB>) type);
                    } catch (NoSuchMethodException ignored) {
                    } catch (InvocationTargetException e) {
                        // Nested reflective wrappers are peeled off first. Any failure inside
                        // inflate stops the search, and the underlying error is kept as the cause.
                        Throwable cause = e.getCause();
                        while (cause instanceof InvocationTargetException) {
                            cause = cause.getCause();
                        }
                        // getCause can be null when the wrapper was built without a cause, so the
                        // exception is then thrown without one.
                        if (cause == null) {
                            throw new IllegalArgumentException("ViewBinding generic was found, but creation failed.");
                        }
                        throw new IllegalArgumentException("ViewBinding generic was found, but creation failed.", cause);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reads the generic form of the next superclass before superclass itself moves up,
            // which keeps the two variables describing the same level.
            genericSuperclass = superclass.getGenericSuperclass();
            superclass = superclass.getSuperclass();
        }
        throw new IllegalArgumentException("ViewBinding generic was found, but creation failed.");
    }

    /**
     * The callback declares throws Exception so that reflective exceptions from getMethod and
     * invoke reach the search loop's catch blocks.
     */
    interface Block<VB extends ViewBinding> {
        VB invoke(Class<VB> vbClass) throws Exception;
    }
}
