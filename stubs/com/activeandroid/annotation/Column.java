// Stands in for ActiveAndroid's @Column (not served anywhere reachable): the column a field is stored
// in. It targets fields only, so Kotlin puts it on a property's backing field.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();
}
