/*
 * Single method that yields the text a component shows on screen.
 */
package com.sydara.tech.views;

/**
 * 提供展示文案的接口
 */
public interface DisplayTextProvider {
	public CharSequence getDisplayText();
}
