package com.sydara.tech.injector.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the OkHttpClient handed to the chat socket.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpQualifier {
}
