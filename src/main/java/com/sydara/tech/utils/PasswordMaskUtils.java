package com.sydara.tech.utils;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;

/**
 * The mask for hidden amounts: the text stays set and is drawn as dots.
 */
public class PasswordMaskUtils {

    public static TransformationMethod getInstance() {
        return PasswordTransformationMethod.getInstance();
    }
}
