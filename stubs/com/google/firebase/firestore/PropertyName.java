// Stand-in for Firestore's com.google.firebase.firestore.PropertyName (not served): the stored name of a
// property, read by stubbackend.DocMapper when documents are written from and read into objects.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
