package com.landavo.base.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of an activity's subcomponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerApp {
}
