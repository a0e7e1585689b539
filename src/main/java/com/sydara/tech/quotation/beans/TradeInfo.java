/*
 * An empty class with no members; instances hold nothing beyond Object.
 */
package com.sydara.tech.quotation.beans;

public class TradeInfo {
}
