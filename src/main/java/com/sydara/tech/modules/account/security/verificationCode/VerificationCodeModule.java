package com.sydara.tech.modules.account.security.verificationCode;

import dagger.Module;

/**
 * VerificationCodeActivity's module: the screen takes only the capital API from the app's graph,
 * so it binds nothing of its own.
 */
@Module
public abstract class VerificationCodeModule {
}
