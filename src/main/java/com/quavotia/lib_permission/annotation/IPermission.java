/*
 * RUNTIME retention keeps the annotation readable through reflection while the app runs, and it
 * applies to methods only.
 */
package com.quavotia.lib_permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that asks for a permission group under the request code it uses with
 * PermissionManager.requestPermissions.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IPermission {
    /**
     * There is no default, so every use must give a code.
     */
    int value();
}
