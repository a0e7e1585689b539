package com.sydara.tech.shared.profile.upload;

/**
 * A profile field whose value is an uploaded file. The constant's name() is sent as the upload's
 * uploadType.
 */
public enum ProfileField {
    PROFILE_PHOTO
}
